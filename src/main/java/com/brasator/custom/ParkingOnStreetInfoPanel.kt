/*
 * Shows the details of one on-street parking spot in a panel and lets the user book it or open its
 * full description. requestOnStreetParkingInfo puts the panel into a loading state, wires the
 * buttons, stores the parking id and posts a short-info request on the Otto bus. The panel has no
 * bus subscription of its own, so the caller must pass the reply to
 * onOnStreetParkingShortInfoResponse. On success that method fills the fields, renders a marker
 * bitmap and keeps the response; on failure it shows the error text. The info button reads the
 * stored id and bitmap and passes them in a Bundle to the full-description activity.
 */
package com.brasator.custom

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brasator.api.request.OnStreetParkingShortInfoRequest
import com.brasator.api.response.OnStreetParkingShortInfoResponse
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.databinding.InfoWindowMapOnStreetMarkerBinding
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingType
import com.brasator.util.Translator
import com.brasator.view.activity.FullOnStreetParkingDescriptionActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.view.activity.map.MarkerOptionsBuilder
import com.squareup.otto.Bus

import java.io.ByteArrayOutputStream

class ParkingOnStreetInfoPanel : RelativeLayout {
    /**
     * Set only in the successful branch of the response handler. The book button's lambda reads it
     * at click time, so it holds whatever was stored last (null before any success).
     */
    private var currentParkingInfoResponse: OnStreetParkingShortInfoResponse? = null

    private var mParkingId: String? = null
    /**
     * Holds the marker icon rendered for the current response. It is compressed to PNG bytes only
     * when the info button is clicked.
     */
    private var mParkingImage: Bitmap? = null

    /**
     * Each constructor inflates with attachToRoot true, so the layout's views become direct
     * children of this RelativeLayout.
     */
    private val binding: InfoWindowMapOnStreetMarkerBinding

    constructor(context: Context) : super(context) {
        binding = InfoWindowMapOnStreetMarkerBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = InfoWindowMapOnStreetMarkerBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = InfoWindowMapOnStreetMarkerBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )
    }

    /**
     * Exposes the button that requestOnStreetParkingInfo wires to mapActivity.navigateToPosition.
     */
    val fab: FloatingActionButton get() {
        return binding.infoWindowMapMarkerFab
    }

    fun requestOnStreetParkingInfo(
        mapActivity: MapActivity,
        parking: MapSearchResponse.Parking,
        mBus: Bus
    ) {
        // Labels are re-read from Translator on every request, so a panel reused across requests
        // shows current translations.
        binding.infoWindowMapMarkerTvError.text = Translator.getInstance().getString("str_err_unexpected")
        binding.infoWindowMapMarkerTilSectionNumber.hint = Translator.getInstance().getString(
            "str_section_number"
        )
        binding.infoWindowMapMarkerFab.setOnClickListener {
            mapActivity.navigateToPosition()
        }
        binding.infoWindowMapMarkerBtnBook.text = Translator.getInstance().getString("str_btn_book")
        // The lambda reads the fields when clicked, not when wired, so it sees the response and id
        // stored afterwards.
        binding.infoWindowMapMarkerBtnBook.setOnClickListener {
            mapActivity.goToOnStreetBooking(
                currentParkingInfoResponse,
                mParkingId
            )
        }
        // Loading state: content is INVISIBLE so it keeps its layout space, and the error is GONE
        // so it takes none.
        binding.infoWindowMapMarkerProgress.visibility = VISIBLE
        binding.infoWindowMapMarkerContent.visibility = INVISIBLE
        binding.infoWindowMapMarkerTvError.visibility = GONE
        // The id is stored before posting. The response handler does not compare ids, so the info
        // button uses whatever id was requested last.
        mParkingId = parking.parkingId
        val req = OnStreetParkingShortInfoRequest()
        req.parkingId = mParkingId
        mBus.post(req)
    }

    fun onOnStreetParkingShortInfoResponse(
        response: OnStreetParkingShortInfoResponse,
        mapActivity: MapActivity
    ) {
        binding.infoWindowMapMarkerProgress.visibility = GONE
        if (response.isSuccessful) {
            binding.infoWindowMapMarkerContent.visibility = VISIBLE
            binding.infoWindowMapMarkerParkingTypeLabel.text = Translator.getInstance().getString(ParkingType.ONSTREET.localizationKey)
            binding.infoWindowMapMarkerTilAvailability.hint = Translator.getInstance().getString(
                "str_availability"
            )
            binding.infoWindowMapMarkerTilPrices.hint = Translator.getInstance().getString(
                "str_current_prices"
            )

            // A null name or address is shown as an empty string rather than failing.
            binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(
                null,
                response.name ?: "",
                response.address ?: "",
                ParkingCommonInfoSection.ParkingInfoButtonType.CIRCLE,
                object: ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        // With no stored id the click does nothing.
                        mParkingId?.let { parkingId ->
                            val bundle = Bundle().also {
                                it.putString(PARKING_ID, parkingId)
                                val bs = ByteArrayOutputStream()
                                // Without an image, compress is skipped and an empty byte array is
                                // stored. PNG is lossless, so the quality argument 0 does not
                                // reduce quality.
                                mParkingImage?.compress(Bitmap.CompressFormat.PNG, 0, bs)
                                it.putByteArray(PARKING_IMAGE, bs.toByteArray())
                            }
                            mapActivity.openActivity(
                                FullOnStreetParkingDescriptionActivity::class.java,
                                bundle
                            )
                        }
                    }
                }
            )

            // Only the availability comes from the response; every other argument is constant, so
            // the icon differs between responses only by availability.
            val iconBitmap = MarkerOptionsBuilder(
                context,
                0f,
                0.0,
                0.0,
                null,
                response.availability,
                false,
                ParkingCategory.ONSTREET,
                ParkingType.ONSTREET,
                false,
                0
            ).buildStandaloneOnStreetMarker()

            // Assigned even when null, which drops any image left from an earlier response.
            mParkingImage = iconBitmap

            iconBitmap?.let {
                binding.parkingCommonInfoSection.setParkingImage(
                    it
                )
            }

            mapActivity.hideSearchBarFromMap()
            // The availability enum's name is used directly as the Translator key.
            binding.infoWindowMapMarkerEtAvailability.setText(
                Translator.getInstance().getString(
                    response.availability.name
                )
            )
            binding.infoWindowMapMarkerEtPrices.setText(response.currentPricesAsString)
            binding.infoWindowMapMarkerEtSectionNumber.setText(response.sectionNumber)
            // Enabling happens only here. The request path never disables the button.
            binding.infoWindowMapMarkerBtnBook.isEnabled = true
            currentParkingInfoResponse = response
        } else {
            // Content stays INVISIBLE from the loading state, and currentParkingInfoResponse keeps
            // its earlier value.
            binding.infoWindowMapMarkerTvError.visibility = VISIBLE
            mapActivity.collapseKeyboardAndSlidingUpPanelIfExpanded()
        }
    }

    companion object {
        /**
         * Keys under which the description Bundle carries the parking id and the PNG bytes.
         */
        const val PARKING_ID = "parking_id"
        const val PARKING_IMAGE = "parking_image"
    }
}
