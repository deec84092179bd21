/*
 * Shows a parking place's image, name with address, and an info button, all inflated from one
 * layout by each constructor. Callers fill it once through setUpParkingCommonInfoSection and can
 * later swap in a loaded bitmap through setParkingImage. Both setters use the binding, so they
 * only work after a constructor has run init.
 */
package com.brasator.custom

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.brasator.R
import com.brasator.databinding.ParkingCommonInfoSectionBinding

class ParkingCommonInfoSection: LinearLayout {

    private lateinit var binding: ParkingCommonInfoSectionBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // attachToRoot is true, so the inflated views become children of this layout rather than a
        // detached tree.
        binding = ParkingCommonInfoSectionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setUpParkingCommonInfoSection(parkingMainImageUrl: String?, parkingName: String?,
                                      parkingAddress: String?, parkingInfoButtonType: ParkingInfoButtonType?,
                              listener: OnInfoButtonClickEvent) {
        binding.mainParkingImage.placeParkingImage(parkingMainImageUrl)
        binding.parkingNameAddress.setSpannableText(parkingName, parkingAddress)
        // CIRCLE swaps the background and sets the label. ARROW only swaps the background and
        // keeps whatever text the button already has. null leaves the button exactly as laid out.
        when(parkingInfoButtonType) {
            ParkingInfoButtonType.CIRCLE -> {
                binding.parkingInfoButton.background = ContextCompat.getDrawable(context, R.drawable.info_circle_icon)
                binding.parkingInfoButton.text = "i"
            }
            ParkingInfoButtonType.ARROW -> {
                binding.parkingInfoButton.background = ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)
            }
            null -> {}
        }
        // The click is taken on a separate clickable-area view, not on the button itself. Each
        // call replaces the previous listener.
        binding.parkingInfoButtonClickableArea.setOnClickListener {
            listener.onInfoButtonClick()
        }
    }

    /**
     * Replaces only the image. Name, address and button keep what setUpParkingCommonInfoSection
     * gave them.
     */
    fun setParkingImage(parkingImageBitmap: Bitmap) {
        binding.mainParkingImage.placeParkingImage(parkingImageBitmap)
    }

    interface OnInfoButtonClickEvent {
        fun onInfoButtonClick()
    }

    enum class ParkingInfoButtonType {
        CIRCLE, ARROW
    }
}
