/*
 * Shows a parking photo or a placeholder by switching visibility between two views in the inflated
 * layout. The URL overload loads the image through Picasso only when the string is non-null and
 * passes isValidUrl; otherwise it shows the placeholder. The bitmap overload displays the given
 * bitmap immediately.
 */
package com.brasator.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.brasator.ParkingTelecomApp
import com.brasator.databinding.CustomParkingPictureViewBinding
import com.brasator.extensions.isValidUrl
import com.squareup.picasso.Picasso

class CustomParkingPictureView : FrameLayout {

    /**
     * Each constructor inflates the layout itself, since none of them chains to another.
     */
    private lateinit var binding: CustomParkingPictureViewBinding

    constructor(context: Context) : super(context) {
        binding = CustomParkingPictureViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = CustomParkingPictureViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CustomParkingPictureViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun placeParkingImage(imageURL: String?) {
        // For a null or invalid URL, the placeholder is shown and the image view is only hidden,
        // so it keeps whatever it last displayed.
        if (imageURL != null && imageURL.isValidUrl()) {
            binding.noImagePlaceholder.visibility = View.GONE
            binding.parkingImage.visibility = View.VISIBLE

            // The image view is made visible before Picasso's load completes.
            downloadParkingImage(binding.parkingImage, imageURL)
        }
        else {
            binding.noImagePlaceholder.visibility = View.VISIBLE
            binding.parkingImage.visibility = View.GONE
        }
    }
    
    /**
     * No check is made on the bitmap; it is shown synchronously and replaces the placeholder.
     */
    fun placeParkingImage(bitmap: Bitmap) {
        binding.noImagePlaceholder.visibility = View.GONE
        binding.parkingImage.visibility = View.VISIBLE
        binding.parkingImage.setImageBitmap(bitmap)
    }

    private fun downloadParkingImage(imageView: ImageView, imageURL: String) {
        // Picasso is obtained with the application-wide context from ParkingTelecomApp rather than
        // this view's context.
        Picasso.with(ParkingTelecomApp.appContext)
                .load(imageURL)
                .into(imageView)
    }
}
