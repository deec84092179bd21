/*
 * Fills a horizontal row with icons for a parking spot's amenities and restrictions. Each call
 * clears the old icons, then looks up every non-null name as an enum constant and adds a 28dp
 * ImageView for its drawable. Amenities are added first, then restrictions. Unknown names are
 * reported to ExceptionHandler and skipped, and constants whose drawable id is 0 add nothing.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.brasator.R
import com.brasator.common.ExceptionHandler
import com.brasator.enums.ParkingAmenities
import com.brasator.enums.ParkingRestrictions
import com.brasator.extensions.convertDpToPixelRounded

class CustomAmenitiesView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Icon size in dp, converted to whole pixels on every call for the current context's
        // density.
        private const val DP_ICON_WIDTH = 28f
        private const val DP_ICON_HEIGHT = 28f
    }

    fun fillParkingAmenitiesAndRestrictions(amenities: Array<String?>?, restrictions: Array<String?>?) {
        // Clearing first means repeated calls replace the icons rather than adding to them. If
        // both arrays are null, the view is left empty.
        removeAllViews()

        if (amenities == null && restrictions == null)
            return
        if (amenities != null) {
            for (name in amenities) {
                name?.let {
                    try {
                        // valueOf needs the exact constant name. A mismatch throws
                        // IllegalArgumentException, which is caught below so only that one entry
                        // is dropped.
                        val parkingAmenity = ParkingAmenities.valueOf(it)
                        produceImageViewWithDrawable(parkingAmenity.amenityDrawableRes)?.let { addView(it) }
                    } catch (e: IllegalArgumentException) {
                        ExceptionHandler.Handle(e)
                    }
                }
            }
        }
        if (restrictions != null) {
            for (name in restrictions) {
                name?.let {
                    try {
                        val parkingRestriction = ParkingRestrictions.valueOf(it)
                        produceImageViewWithDrawable(parkingRestriction.restrictionDrawableRes)?.let { addView(it) }
                    } catch (e: IllegalArgumentException) {
                        ExceptionHandler.Handle(e)
                    }
                }
            }
        }
    }

    /**
     * A resource id of 0 means no drawable, so null is returned and the caller adds nothing.
     */
    private fun produceImageViewWithDrawable(drawableResourceId: Int): ImageView? {
        if (drawableResourceId != 0)
            return ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                        DP_ICON_WIDTH.convertDpToPixelRounded(context),
                        DP_ICON_HEIGHT.convertDpToPixelRounded(context))
                setImageResource(drawableResourceId)
                // The right padding spaces consecutive icons. It lies inside the 28dp box, so it
                // narrows the drawn image rather than widening the view.
                setPadding(0, 0, resources.getDimensionPixelOffset(R.dimen.dp8), 0)
            }
        else
            return null
    }
}
