/*
 * Shows one booking from mModel: its category, rating, image, name and address, tariff label,
 * price, license plate and dates, plus a map and actions. initUI wires the cancel button and asks
 * the subclass to request parking info, and updateUI fills the views. Calling initMap loads the
 * map fragment asynchronously, which ends in loadParkingOnMap through onMapReady. Clicks open the
 * full parking view, post a subscription deactivation request on the bus, or start navigation to
 * the parking coordinates.
 */
package com.brasator.view.fragment.booking

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.booking.DeactivateSubscriptionRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.custom.PTSpannableTextView
import com.brasator.custom.text.CustomEditText
import com.brasator.custom.text.CustomTextInputLayout
import com.brasator.enums.FilterOptions
import com.brasator.enums.ParkerSubscriptionStatus
import com.brasator.enums.ParkingCategory
import com.brasator.enums.PriceDuration
import com.brasator.extensions.formatAsCurrency
import com.brasator.extensions.openNavigationTo
import com.brasator.util.DateUtil
import com.brasator.view.fragment.AbstractView
import com.squareup.picasso.Picasso

/**
 *  Generic {@link AbstractView}  for showing information about booking.
 */

abstract class AbstractBookingDetailsView : AbstractView<BookingDetails>(), OnMapReadyCallback {

    /**
     * Set in updateUI, falling back to SPACE when the booking has no category. It is lateinit, so
     * reading it before updateUI throws.
     */
    protected lateinit var mParkingCategory : ParkingCategory

    /**
     * Called at the end of initUI, after the cancel button is wired.
     */
    protected abstract fun sendParkingInfoRequest()

    /**
     * Opens the full parking view.
      */
    protected abstract fun goToFullParkingInfoView()

    /**
     * Loads the parking on the map.
     *
     * @param map Google maps object.
     */
    protected abstract fun loadParkingOnMap(map : GoogleMap)

    override fun getTitle(): String = getString("str_nav_reservations")

    override fun getLayoutId(): Int = R.layout.view_bookings_details

    /**
     * No binding is inflated here. Views are looked up with findViewById instead.
     */
    override fun isBound(): Boolean = false

    @CallSuper
    override fun initUI(){
        val cancelBtn = findViewById<Button>(R.id.view_booking_details_cancel_btn)
        cancelBtn.text = getString( "str_cancel_subscription")
        // This view handles its own clicks, and onClick routes them by view id.
        cancelBtn.setOnClickListener(this)
        sendParkingInfoRequest()
    }

    protected fun initMap(){
        // The cast is unchecked, so the layout must hold a SupportMapFragment with id booking_map
        // or this throws. getMapAsync later calls onMapReady on this object.
        val mapFragment = childFragmentManager.findFragmentById(R.id.booking_map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.parking_info_button -> goToFullParkingInfoView()
            R.id.view_booking_details_cancel_btn -> {
                val deactivateSubscriptionRequest = DeactivateSubscriptionRequest()
                // The request targets the model's in-progress session id with
                // cancelledSubscription set. It is only posted on the bus, and nothing here waits
                // for a reply.
                deactivateSubscriptionRequest.id = mModel.parkingInProgressSessionId
                deactivateSubscriptionRequest.cancelledSubscription = true
                mBus.post(deactivateSubscriptionRequest)
            }
            R.id.view_booking_details_fab -> {
                val lat = mModel.parkingLat
                val lng = mModel.parkingLng
                // Navigation uses the coordinates stored on the model.
                mContext.openNavigationTo(lat, lng)
            }
        }
    }

    override fun updateUI() {
        val priceET : CustomEditText = findViewById(R.id.item_booking_details_et_price)
        val licenseET : CustomEditText = findViewById(R.id.item_booking_details_et_license)
        val parkingTypeTV : AppCompatTextView = findViewById(R.id.item_booking_details_parking_type_label)
        val ratingTV : AppCompatTextView = findViewById(R.id.item_booking_details_rating)
        val priceTIL : CustomTextInputLayout = findViewById(R.id.item_booking_details_til_price)
        val licenseTIL : CustomTextInputLayout = findViewById(R.id.item_booking_details_til_license)
        val durationFromTIL : CustomTextInputLayout = findViewById(R.id.item_booking_details_til_duration_from)
        val durationUntilTIL  : CustomTextInputLayout = findViewById(R.id.item_booking_details_til_duration_until)
        val durationFromET : CustomEditText = findViewById(R.id.item_booking_details_et_duration_from)
        val durationUntilET : CustomEditText = findViewById(R.id.item_booking_details_et_duration_until)
        val parkingNameAddress : PTSpannableTextView = findViewById(R.id.item_booking_details_parking_name_address)
        val mainImage : ImageView = findViewById(R.id.item_booking_details_main_parking_image)
        val parkingInfoButton : AppCompatTextView = findViewById(R.id.parking_info_button)
        val parkInfoButton : FloatingActionButton= findViewById(R.id.view_booking_details_fab)
        val parkingDurationLabel : AppCompatTextView = findViewById(R.id.parking_duration_label)
        val cancelButtonContainer : LinearLayout = findViewById(R.id.cancel_button_container)
        val monthlyReservationStatusTV : AppCompatTextView = findViewById(R.id.month_subscription_label)
        val monthlyReservationNextPaymentTV : AppCompatTextView = findViewById(R.id.month_subscription_next_payment)

        // The fallback ensures the type label always gets a localization key.
        mParkingCategory =  mModel.parkingCategory?: ParkingCategory.SPACE
        parkingTypeTV.text = getString(mParkingCategory.localizationKey)
        ratingTV.text = mModel.rating.toString()

        // Without a thumbnail URL the image is removed from the layout, so it leaves no blank
        // space.
        if (mModel.thumbnailImageURL != null){
            mainImage.visibility = View.VISIBLE
            Picasso.with(context).load(mModel.thumbnailImageURL).into(mainImage)
        }else{
            mainImage.visibility = View.GONE
        }

        // Without a name, neither name nor address is set, and the view keeps its current text.
        if (mModel.parkingName != null) {
            parkingNameAddress.setSpannableText(mModel.parkingName, mModel.parkingAddress)
        }

        if (mModel.tariffType != null){
            // The null check just above guards the !!.
            parkingDurationLabel.text = getString(mModel.tariffType!!.localizationKey)
        }

        // These listeners are attached only in updateUI, so clicks on the info button and the FAB
        // reach onClick only after an update.
        parkingInfoButton.setOnClickListener(this)
        parkInfoButton.setOnClickListener(this)

        durationFromTIL.hint = getString( "str_checkin")
        durationUntilTIL.hint = getString( "str_checkout")
        priceTIL.hint = getString("str_price")
        licenseTIL.hint = getString( "str_pay_conf_license_plate")

        // The price is formatted with the currency carried on the same model.
        priceET.setText(mModel.price.formatAsCurrency(mModel.currency))
        licenseET.setText(mModel.licensePlate)

        val duration = mModel.duration
        if (duration != null) {
            //set default format for dates
            var formatOption = FilterOptions.HOURLY_OPT
            // Picks the date format from the tariff. For example, PER_DAY formats both dates with
            // DAILY_OPT, while a null or unlisted tariff keeps HOURLY_OPT.
            when(mModel.tariffType) {
                PriceDuration.PER_HOUR -> formatOption = FilterOptions.HOURLY_OPT
                PriceDuration.PER_DAY -> formatOption = FilterOptions.DAILY_OPT
                PriceDuration.PER_MONTH -> {
                    formatOption = FilterOptions.MONTHLY_OPT
                    // Only monthly tariffs look at subscription status. ACTIVE hides the until
                    // field and shows the status line, the next-payment line and the cancel
                    // button. CANCELLED relabels the two fields as start and end. Any other status
                    // changes nothing.
                    when(mModel.subscriptionStatus) {
                        ParkerSubscriptionStatus.ACTIVE -> {
                            durationUntilTIL.visibility = View.GONE
                            monthlyReservationStatusTV.visibility = View.VISIBLE
                            monthlyReservationNextPaymentTV.visibility = View.VISIBLE
                            monthlyReservationStatusTV.text = getString("str_month_subscription_label")
                            // The next payment date is duration.until, formatted monthly and
                            // filled into the localized pattern with String.format.
                            val nextPaymentPrompt = String.format(getString("str_month_subscription_next_payment"),
                                    DateUtil.calendarToFormattedStringByOption(DateUtil.fromISO8601DateTimeToCal(duration.until), formatOption))
                            monthlyReservationNextPaymentTV.text = nextPaymentPrompt
                            // The cancel button is made visible only in this branch, and its click
                            // posts the deactivation request.
                            cancelButtonContainer.visibility = View.VISIBLE
                        }
                        ParkerSubscriptionStatus.CANCELLED -> {
                            durationFromTIL.hint = getString( "str_start")
                            durationUntilTIL.hint = getString( "str_end")
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
            // Both dates are parsed from ISO 8601 strings and formatted with the chosen option.
            // The until text is set even when its field is hidden for an active subscription.
            durationFromET.setText(DateUtil.calendarToFormattedStringByOption(DateUtil.fromISO8601DateTimeToCal(duration.from), formatOption))
            durationUntilET.setText(DateUtil.calendarToFormattedStringByOption(DateUtil.fromISO8601DateTimeToCal(duration.until), formatOption))
        }
    }

    override fun onMapReady(map: GoogleMap) {
        loadParkingOnMap(map)
    }

    override fun subscribe(): Boolean = false

    /**
     * Shows message according
     * the API error
     */
    protected fun showMessageFrom(event : ApiResponsePreconditionFailedEvent){
        // Maps known precondition codes to messages, and 5503 and 5504 share one message. Any
        // other code shows nothing.
        when(event.code){
            130 -> showError(getString( "str_mail_try_again"))
            230 -> showError(getString("str_parking_session_state_invalid"))
            5500 -> showError(getString("str_maximum_stay_duration_exceeded"))
            5501 -> showError(getString("str_booking_time_slot_free"))
            5502 -> showError(getString("str_exceeded_max_parking_time"))
            5503, 5504 -> showError(getString("str_start_end_in_maintenance"))
        }
    }
}
