/*
 * Shows the details of one on-street parking. onCreate reads the parking id and optional image
 * bytes from the fragment arguments, decodes the image and posts an OnStreetParkingInfoRequest on
 * the bus. The @Subscribe handler then fills the bound layout from the response. The decoded
 * bitmap is kept in mParkingImage between these two steps. Because the handler writes to binding,
 * it relies on isBound having run before the response arrives.
 */
package com.brasator.view.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.adapters.WeekTimeSlotsPagerAdapter
import com.brasator.api.request.OnStreetParkingInfoRequest
import com.brasator.api.response.OnStreetParkingInfoResponse
import com.brasator.databinding.ViewFullOnstreetParkingDescriptionBinding
import com.brasator.extensions.formatAsCurrency
import com.brasator.model.EmptyModel
import com.brasator.util.Translator
import com.squareup.otto.Subscribe
import java.text.MessageFormat

class FullOnStreetParkingDescriptionView : AbstractView<EmptyModel>() {
    private lateinit var binding: ViewFullOnstreetParkingDescriptionBinding
    /**
     * Stays null when no image bytes were passed or they could not be decoded. The image is then
     * not placed.
     */
    private var mParkingImage: Bitmap? = null

    override fun getTitle(): String? = getString("str_parking_description")

    override fun isBound(): Boolean {
        binding = (DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true) as ViewFullOnstreetParkingDescriptionBinding)
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are optional; a missing parking_id is posted as a null id.
        val parkingId = arguments?.getString("parking_id")
        val parkingImageByteArray = arguments?.getByteArray("parking_image")
        if (parkingImageByteArray != null) {
            mParkingImage = BitmapFactory.decodeByteArray(parkingImageByteArray, 0, parkingImageByteArray.size)
        }
        val onStreetParkingInfoRequest = OnStreetParkingInfoRequest()
        onStreetParkingInfoRequest.parkingId = parkingId
        mBus.post(onStreetParkingInfoRequest)
    }

    override fun initUI() {
        binding.infoWindowMapMarkerTilSectionNumber.hint = getString("str_section_number")
        binding.pricesLabel.text = getString("str_prices")
        binding.maximumPayLabel.text = Translator.instance.getString("str_maximum_stay")
        binding.penaltyFeeLabel.text = Translator.instance.getString("str_penalty_fee")
    }

    override fun enableScroll(): Boolean = true

    override fun getLayoutId(): Int = R.layout.view_full_onstreet_parking_description

    override fun updateUI() {}

    @Subscribe
    fun onParkingInfoResponse(response: OnStreetParkingInfoResponse) {
        // An unsuccessful response leaves the labels from initUI and shows no error.
        if (response.isSuccessful) {

            binding.infoWindowMapMarkerParkingTypeLabel.text = getString(response.parkingType.localizationKey)
            if (mParkingImage != null) {
                binding.mainParkingImage.placeParkingImage(mParkingImage!!)
            }
            binding.infoWindowMapMarkerParkingNameAddress.setSpannableText(response.name, response.address)
            // A null section number is shown as a single space.
            binding.infoWindowMapMarkerEtSectionNumber.setText(response.sectionNumber ?: " ")

            if (response.prices != null) {
                // The week pager and its tabs are set up only when prices are present, with an
                // empty currency string standing in for null.
                binding.weekPager.adapter = WeekTimeSlotsPagerAdapter(requireFragmentManager(), response.prices!!, response.currency
                    ?: "")
                binding.weekdaysTabs.setupWithViewPager(binding.weekPager)
            }

            if (response.maxStay != null) {
                response.maxStay!!.toInt()
                // Fills the pattern from the strPlaceholderWithSpace resource with maxStay and the
                // translated per-day suffix.
                binding.payFeeValues.timeSlotValue.text = MessageFormat.format(ParkingTelecomApp.appContext.getString(R.string.strPlaceholderWithSpace), response.maxStay, Translator.instance.getString("str_hrs_per_day"))
            }

            if (response.penalty != null) {
                response.penalty!!.toDouble()
                // The penalty is converted to Double and formatted as currency with the response's
                // currency.
                binding.payFeeValues.packageValue.text = if (response.penalty != null) response.penalty!!.toDouble().formatAsCurrency(response.currency) else null
            }
        }
    }

    override fun subscribe(): Boolean = true
}
