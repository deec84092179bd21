/*
 * Fills a map info panel for one parking place in two steps. First, requestParkingInfo labels the
 * fields, wires the navigation and booking buttons, shows a loading state and posts a
 * ParkingInfoRequest on the Otto bus. Later the answer is passed to onParkingInfoResponse, which
 * hides the progress and either fills the details or shows an error. parkingId is set in the first
 * step and currentParkingInfoResponse in the second, and the booking click reads both. Labels come
 * from the Translator singleton, and the price field follows the tariff selected in ParkingFilter.
 */
package com.brasator.custom

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.brasator.R
import com.brasator.api.request.map.ParkingInfoRequest
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.common.ParkingFilter
import com.brasator.databinding.InfoWindowMapMarkerBinding
import com.brasator.extensions.changeBackgroundDrawableColor
import com.brasator.extensions.formatAsCurrency
import com.brasator.util.DialogUtil
import com.brasator.util.Translator
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.brasator.view.activity.map.MapActivity
import com.squareup.otto.Bus

class ParkingInfoPanel: RelativeLayout {

    private lateinit var binding: InfoWindowMapMarkerBinding
    /**
     * Set by requestParkingInfo and read later by the booking and info-button click handlers.
     */
    private var parkingId: String? = null
    /**
     * Only updated on a successful response. Until then it can be null or still hold the
     * previously shown parking.
     */
    private var currentParkingInfoResponse: ParkingInfoResponse? = null

    companion object {
        /**
         * Bundle key under which the parking id is handed to FullParkingDescriptionActivity.
         */
        const val PARKING_ID = "parking_id"
    }

    constructor(context: Context) : super(context) {
        binding = InfoWindowMapMarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = InfoWindowMapMarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = InfoWindowMapMarkerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Exposes the navigation button outside this view.
     */
    val fab get() = binding.infoWindowMapMarkerFab

    /**
     * Must run before onParkingInfoResponse. It stores the id the handlers use and resets the
     * panel to its loading state.
     */
    fun requestParkingInfo(mapActivity: MapActivity, parking: MapSearchResponse.Parking, mBus: Bus) {
        binding.infoWindowMapMarkerTvError.text = Translator.getInstance().getString("str_err_unexpected")
        binding.infoWindowMapMarkerTilWorkingHours.hint = Translator.getInstance().getString("str_working_hours")
        binding.infoWindowMapMarkerTilRestrictions.hint = Translator.getInstance().getString("str_restrictions_amenities")
        binding.infoWindowMapMarkerTilZoneNumber.hint = Translator.getInstance().getString("str_zone_number")
        // Listeners are reassigned on every call. The book handler reads parkingId and
        // currentParkingInfoResponse when clicked, not when set, so it sees their latest values.
        binding.infoWindowMapMarkerFab.setOnClickListener {
            mapActivity.navigateToPosition()
        }
        binding.infoWindowMapMarkerBtnBook.text = Translator.getInstance().getString("str_btn_book")
        binding.infoWindowMapMarkerBtnBook.setOnClickListener {
            mapActivity.goToBooking(currentParkingInfoResponse, parkingId)
        }
        // Loading state: the content becomes INVISIBLE rather than GONE, so it keeps its space
        // while progress shows, and any earlier error is hidden.
        binding.infoWindowMapMarkerProgress.visibility = View.VISIBLE
        binding.infoWindowMapMarkerContent.visibility = View.INVISIBLE
        binding.infoWindowMapMarkerTvError.visibility = View.GONE
        parkingId = parking.parkingId
        // The id is stored before posting, so clicks made while loading already refer to the new
        // parking.
        mBus.post(ParkingInfoRequest(parkingId))
    }

    /**
     * Progress is hidden in both outcomes. On failure the content stays invisible from the loading
     * state and only the error text appears.
     */
    fun onParkingInfoResponse(response: ParkingInfoResponse, mapActivity: MapActivity) {
        binding.infoWindowMapMarkerProgress.visibility = View.GONE
        if(response.isSuccessful) {
            binding.infoWindowMapMarkerContent.visibility = View.VISIBLE
            binding.infoWindowMapMarkerParkingTypeLabel.text = Translator.getInstance()
                .getString(response.parkingCategory?.localizationKey ?: "")
            binding.infoWindowMapMarkerRating.text = response.formattedRating
            // The price hint and the price value both come from the currently selected filter, so
            // they describe the same tariff.
            binding.infoWindowMapMarkerTilPrice.hint = ParkingFilter.getInstance().getTariffNameFromSelectedFilter()

            binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(
                response.thumbnailImageURL,
                response.name.orEmpty(),
                response.address.orEmpty(),
                ParkingCommonInfoSection.ParkingInfoButtonType.CIRCLE,
                object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        // Does nothing if no id has been set.
                        parkingId?.let {
                            mapActivity.openActivity(FullParkingDescriptionActivity::class.java, Bundle().apply {
                                putString(PARKING_ID, it)
                            })
                        }
                    }
                }
            )
            mapActivity.hideSearchBarFromMap()

            val priceResponse = ParkingFilter.getInstance().getTariffDetailsFromSelectedFilter(response)?.price?.toString()?.toDoubleOrNull()
            val formattedPrice = priceResponse?.formatAsCurrency(response.currency)
            binding.infoWindowMapMarkerEtPrice.setText(formattedPrice)
            binding.infoWindowMapMarkerEtWorkingHours.setText(response.formattedWorkingHours)
            // A missing zone number shows a single space instead of null.
            binding.infoWindowMapMarkerEtZoneNumber.setText(response.zoneNumber ?: " ")

            binding.infoWindowMapMarkerRestrictionsContainer.fillParkingAmenitiesAndRestrictions(
                response.amenities,
                response.restrictions
            )
            // The list is captured into the click handler, which is replaced on each successful
            // response.
            val amenitiesRestrictions = response.amenitiesAdRestrictionsInfoObjects
            binding.restrictionsInfoIcon.setOnClickListener {
                DialogUtil.showDialogAmenitiesAndRestrictionsInfo(
                    context,
                    amenitiesRestrictions
                )
            }

            binding.infoWindowMapMarkerBtnBook.isEnabled = true
            // canBook sets both the enabled state and the colour: true gives the accent colour,
            // false the disabled text colour.
            if (response.canBook) {
                binding.infoWindowMapMarkerBtnBook.isEnabled = true
                binding.infoWindowMapMarkerBtnBook.changeBackgroundDrawableColor(R.color.accent, context)
            } else {
                binding.infoWindowMapMarkerBtnBook.isEnabled = false
                binding.infoWindowMapMarkerBtnBook.changeBackgroundDrawableColor(R.color.text_disabled, context)
            }
            // Stored last, after the view is filled. A failed response leaves the previous value
            // in place for the booking click.
            currentParkingInfoResponse = response
        } else {
            binding.infoWindowMapMarkerTvError.visibility = View.VISIBLE
            mapActivity.collapseKeyboardAndSlidingUpPanelIfExpanded()
        }
    }
}
