/*
 * Gives typed access to the eleven views of the settings layout: two section headings, four label
 * and switch pairs, and the text that shows the language. Each view sits in a public final field
 * that the constructor sets once. Instances come either from the inflate overloads, which build
 * the tree from R.layout.view_settings, or from bind, which wraps a root that is already inflated.
 * The overloads without a component fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which call the ViewDataBinding helpers.
 */
package com.brasator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasator.R;

/**
 * Binding for R.layout.view_settings: the notification section with its four labelled switches,
 * and the language section with the current language.
 */
public abstract class ViewSettingsBinding extends ViewDataBinding {
  /**
   * Each switch has a matching label field, for example emailLabel with emailSwitch. These fields
   * only expose the views: nothing here reads or sets a switch's checked state.
   */
  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final SwitchCompat emailSwitch;

  /**
   * A plain TextView. This class holds only the view that shows a language, not any list to choose
   * from.
   */
  @NonNull
  public final TextView languageSelection;

  @NonNull
  public final TextView phoneCallsLabel;

  @NonNull
  public final SwitchCompat phoneCallsSwitch;

  @NonNull
  public final TextView pushNotificationsLabel;

  @NonNull
  public final SwitchCompat pushNotificationsSwitch;

  @NonNull
  public final TextView sectionLanguageLabel;

  @NonNull
  public final TextView sectionNotificationsLabel;

  @NonNull
  public final TextView textMessagesLabel;

  @NonNull
  public final SwitchCompat textMessagesSwitch;

  /**
   * The views come in alphabetical order of their field names.
   */
  protected ViewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailLabel, SwitchCompat emailSwitch, TextView languageSelection,
      TextView phoneCallsLabel, SwitchCompat phoneCallsSwitch, TextView pushNotificationsLabel,
      SwitchCompat pushNotificationsSwitch, TextView sectionLanguageLabel,
      TextView sectionNotificationsLabel, TextView textMessagesLabel,
      SwitchCompat textMessagesSwitch) {
    // The local field count goes to ViewDataBinding as the number of observed fields; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailLabel = emailLabel;
    this.emailSwitch = emailSwitch;
    this.languageSelection = languageSelection;
    this.phoneCallsLabel = phoneCallsLabel;
    this.phoneCallsSwitch = phoneCallsSwitch;
    this.pushNotificationsLabel = pushNotificationsLabel;
    this.pushNotificationsSwitch = pushNotificationsSwitch;
    this.sectionLanguageLabel = sectionLanguageLabel;
    this.sectionNotificationsLabel = sectionNotificationsLabel;
    this.textMessagesLabel = textMessagesLabel;
    this.textMessagesSwitch = textMessagesSwitch;
  }

  /**
   * With attachToRoot false, a non-null root only lends its layout parameters to the inflated
   * view.
   */
  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is also added to root.
    return ViewDataBinding.<ViewSettingsBinding>inflateInternal(inflater, R.layout.view_settings, root, attachToRoot, component);
  }

  /**
   * Inflates a detached tree with the default component. This is the same as inflate(inflater,
   * null, false).
   */
  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller adds the returned root itself.
    return ViewDataBinding.<ViewSettingsBinding>inflateInternal(inflater, R.layout.view_settings, null, false, component);
  }

  /**
   * Wraps an existing root instead of inflating a new one, using the default component.
   */
  public static ViewSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The Object component is passed unchanged to ViewDataBinding.bind, and the returned binding is
   * cast to this class.
   */
  @Deprecated
  public static ViewSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view_settings layout.
    return (ViewSettingsBinding)bind(component, view, R.layout.view_settings);
  }
}
