/*
 * Shows the full details of one parking. The parking id comes from the fragment arguments. initUI
 * labels the static fields and posts a ParkingInfoRequest on the bus, and onParkingInfoResponse
 * fills the data fields from the reply. The binding is a lateinit set in isBound, so initUI and
 * the response handler both need isBound to have run first. Price, price label and cancellation
 * policy come from the tariff matching the currently selected ParkingFilter, not from the response
 * alone.
 */
package com.brasator.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.request.map.ParkingInfoRequest
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.common.ParkingFilter
import com.brasator.databinding.ViewFullParkingDescriptionBinding
import com.brasator.extensions.formatAsCurrency
import com.brasator.model.EmptyModel
import com.brasator.util.DialogUtil
import com.brasator.view.dialogs.ParkingGalleryDialog
import com.squareup.otto.Subscribe

/** Screen displaying full description of a parking.
 *
 * Besides the basic parking information it shows:
 *   - number of pictures present in the parking gallery,
 *   - detailed information about working hours, zone number, price based on selected filter,
 *   - description, cancellation policy and shuttle information.
 * */
class FullParkingDescriptionView : AbstractView<EmptyModel>() {
    private lateinit var binding: ViewFullParkingDescriptionBinding

    private var parkingId: String? = null
    private lateinit var parkingGalleryImagesUrls: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no "parking_id" key; the value is still sent as-is
        // in the request.
        parkingId = arguments?.getString("parking_id")
    }

    override fun getLayoutId() = R.layout.view_full_parking_description
    override fun getTitle() = getString("str_parking_description")
    override fun subscribe() = true
    override fun enableScroll() = true

    override fun isBound(): Boolean {
        val inflater = LayoutInflater.from(activity)
        // Passing true attaches the inflated layout straight to mViewContainer.
        binding = DataBindingUtil.inflate(inflater, layoutId, mViewContainer, true)
        return true
    }

    override fun initUI() {
        binding.infoWindowMapMarkerTilWorkingHours.hint = getString("str_working_hours")
        binding.infoWindowMapMarkerTilRestrictions.hint = getString("str_restrictions_amenities")
        binding.infoWindowMapMarkerTilZoneNumber.hint = getString("str_zone_number")
        binding.aboutParkingLabel.text = getString("str_nav_about")
        binding.shuttleInfoParkingLabel.text = getString("str_shuttle_information")
        binding.cancelationParkingLabel.text = getString("str_cancellation")
        // Posted last, after the labels are set; the reply is handled in onParkingInfoResponse.
        mBus.post(ParkingInfoRequest(parkingId))
    }

    override fun updateUI() {}

    @Subscribe
    fun onParkingInfoResponse(response: ParkingInfoResponse) {
        // On failure nothing is filled, so only the labels from initUI are shown.
        if (response.isSuccessful) {
            response.parkingType?.let { binding.infoWindowMapMarkerParkingTypeLabel.text = getString(response.parkingType?.localizationKey) }
            binding.parkingRating.rating = response.rating.toFloat()
            binding.infoWindowMapMarkerRating.text = response.formattedRating
            // Read from the ParkingFilter singleton when the response arrives, so it follows
            // whatever filter is selected at that moment.
            binding.infoWindowMapMarkerTilPrice.hint = ParkingFilter.instance.getTariffNameFromSelectedFilter()

            binding.mainParkingImage.placeParkingImage(response.thumbnailImageURL)
            response.imageUrls?.let {
                if (it.isNotEmpty()) binding.counter.visibility = View.VISIBLE

                // The lateinit list is only assigned when imageUrls is non-null, and it is read
                // only inside the click listener set after this assignment.
                parkingGalleryImagesUrls = ArrayList(it.toList())
                // With an empty list the counter stays hidden and the gallery button gets no
                // listener here.
                if (parkingGalleryImagesUrls.size > 0) {
                    binding.counter.text = parkingGalleryImagesUrls.size.toString()
                    binding.circleButtonWithCounter.setOnClickListener {
                        ParkingGalleryDialog.newInstance(parkingGalleryImagesUrls).show(mActivity.supportFragmentManager, "")
                    }
                }
            }

            binding.infoWindowMapMarkerParkingNameAddress.setSpannableText(response.name, response.address)

            val tariffDetails = ParkingFilter.instance.getTariffDetailsFromSelectedFilter(response)
            // Null when no tariff matches the filter or it has no price; setText(null) then leaves
            // the price field empty.
            val parkingCostText = tariffDetails?.price?.formatAsCurrency(response.currency)
            binding.infoWindowMapMarkerEtPrice.setText(parkingCostText)

            // Both ends must be present; otherwise the working hours field is left untouched.
            if (response.workingHours != null && response.workingHours?.from != null && response.workingHours?.to != null)
                binding.infoWindowMapMarkerEtWorkingHours.setText(response.formattedWorkingHours)

            // A missing zone number is shown as a single space.
            val zoneNumber = response.zoneNumber ?: " "
            binding.infoWindowMapMarkerEtZoneNumber.setText(zoneNumber)

            binding.infoWindowMapMarkerRestrictionsContainer.fillParkingAmenitiesAndRestrictions(response.amenities, response.restrictions)
            // Captured in a local so the info dialog shows this response's objects.
            val amenitiesAdRestrictionsInfoObjects = response.amenitiesAdRestrictionsInfoObjects
            binding.restrictionsInfoIcon.setOnClickListener {
                DialogUtil.showDialogAmenitiesAndRestrictionsInfo(requireContext(), amenitiesAdRestrictionsInfoObjects)
            }

            response.description?.let { binding.aboutParkingText.setText(it) }

            // The cancellation text also depends on the selected filter's tariff and is skipped
            // when that tariff or its policy is null.
            tariffDetails?.cancellationPolicyType?.let { binding.cancelationParkingText.setText(getString(it.localizationKey)) }

            response.shuttleInformation?.let { binding.shuttleInfoParkingText.setText(it) }
        }
    }
}
