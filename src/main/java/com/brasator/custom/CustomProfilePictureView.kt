/*
 * Shows either a profile photo loaded from a URL or, failing that, the person's initials.
 * placeProfileImage chooses between the two. For a usable URL it hides the initials view, shows
 * the image view and asks Picasso to fetch the picture. Otherwise it hides the image view and
 * fills the placeholder with the first letters of the first and last name.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brasator.ParkingTelecomApp
import com.brasator.api.request.registration.Name
import com.brasator.databinding.CustomProfilePictureViewBinding
import com.brasator.extensions.isValidUrl
import com.squareup.picasso.Picasso

class CustomProfilePictureView : FrameLayout {

  private lateinit var binding: CustomProfilePictureViewBinding

  constructor(context: Context) : super(context) {
    binding = CustomProfilePictureViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    binding = CustomProfilePictureViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
          : super(context, attrs, defStyleAttr) {
    binding = CustomProfilePictureViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun placeProfileImage(imageURL: String?, personName: Name?) {
    // A null URL or one rejected by isValidUrl falls through to the initials branch.
    if (imageURL != null && imageURL.isValidUrl()) {
      binding.initialsPlaceholder.visibility = View.GONE
      binding.profileImage.visibility = View.VISIBLE

      downloadProfileImage(binding.profileImage, imageURL)

    } else {

      binding.initialsPlaceholder.visibility = View.VISIBLE
      binding.profileImage.visibility = View.GONE

      binding.initialsPlaceholder.text = getInitialsFrom(personName)

    }
  }

  /**
   * Picasso loads the image asynchronously into imageView, using the application context rather
   * than the view's.
   */
  private fun downloadProfileImage(imageView: ImageView, imageURL: String) {
    Picasso
      .with(ParkingTelecomApp.appContext)
      .load(imageURL)
      .into(imageView)
  }

  /**
   * Helper method
   */
  private fun getInitialsFrom(name: Name?): String {
    // Each name part adds its first character only when it is non-null and non-empty. For example,
    // first "Ana" with an empty last name gives "A", and a null name gives an empty placeholder.
    return if (name != null) {
      (if (!name.first.isNullOrEmpty()) name.first!![0].toString() else "") + if (!name.last.isNullOrEmpty()) name.last!![0].toString() else ""
    } else {
      ""
    }
  }
}
