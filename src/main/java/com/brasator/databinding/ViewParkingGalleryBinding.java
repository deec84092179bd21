/*
 * Gives typed access to the six views of the view_parking_gallery layout, either by inflating that
 * layout or by attaching to a view already inflated from it. Each inflate and bind overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * matching overload that takes one, and only those overloads call into ViewDataBinding with the
 * layout id. The view fields are filled once, through the protected constructor that
 * ViewParkingGalleryBindingImpl calls with the views it looked up by id.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brasator.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class ViewParkingGalleryBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout dotPointer;

  @NonNull
  public final ImageButton galleryCloseButton;

  @NonNull
  public final AppCompatTextView galleryTitle;

  @NonNull
  public final ViewPager galleryViewPager;

  @NonNull
  public final AVLoadingIndicatorView photosLoadingProgress;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Stores each view exactly as passed, after the superclass has kept the component, root and
   * local field count; ViewParkingGalleryBindingImpl passes a count of 0.
   */
  protected ViewParkingGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout dotPointer, ImageButton galleryCloseButton, AppCompatTextView galleryTitle,
      ViewPager galleryViewPager, AVLoadingIndicatorView photosLoadingProgress,
      LinearLayout titleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotPointer = dotPointer;
    this.galleryCloseButton = galleryCloseButton;
    this.galleryTitle = galleryTitle;
    this.galleryViewPager = galleryViewPager;
    this.photosLoadingProgress = photosLoadingProgress;
    this.titleContainer = titleContainer;
  }

  @NonNull
  public static ViewParkingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot on unchanged and adds only the default component, so root may
    // still be null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  @NonNull
  public static ViewParkingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the returned binding type, and the layout id ties the
    // inflation to view_parking_gallery.
    return ViewDataBinding.<ViewParkingGalleryBinding>inflateInternal(inflater, R.layout.view_parking_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ViewParkingGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  @NonNull
  public static ViewParkingGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with no parent and attachToRoot false, so the
    // returned layout is not added to any ViewGroup and the caller must add it.
    return ViewDataBinding.<ViewParkingGalleryBinding>inflateInternal(inflater, R.layout.view_parking_gallery, null, false, component);
  }

  public static ViewParkingGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Do not use incompatible Object types in your code.
   */
  @Deprecated
  public static ViewParkingGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this view and layout id is a
    // ViewParkingGalleryBinding, so the view should be the root of a view_parking_gallery layout.
    return (ViewParkingGalleryBinding)bind(component, view, R.layout.view_parking_gallery);
  }
}
