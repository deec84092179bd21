/*
 * Lists the parker's current bookings. initUI posts a request filtered to PAYED status on the bus
 * and creates the adapter. The subscribed handler then fills the recycler or shows the empty view.
 * Tapping an item's info button opens the matching details screen, and adapter errors appear as
 * error messages.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.BookingViewHolder
import com.brasator.adapters.ParkerReservationsRecyclerAdapter
import com.brasator.api.request.booking.CurrentBookingListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.CurrentBookingListResponse
import com.brasator.enums.ParkingStatus
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

class CurrentBookingsView : AbstractRecyclerViewWithEmptySupport() {

    private lateinit var mCurrentBookingsAdapter : AbstractRecyclerAdapter<BookingResponse, BookingViewHolder>

    override fun initUI() {
        super.initUI()
        val currentBookingListRequest = CurrentBookingListRequest()
        currentBookingListRequest.status = ParkingStatus.PAYED.toString()
        mBus.post(currentBookingListRequest)

        mCurrentBookingsAdapter = ParkerReservationsRecyclerAdapter()
    }

    @Subscribe
    fun onBookingListResponse(response : CurrentBookingListResponse){
        if (response.isSuccessful){
            // A successful response with null content does nothing, so neither the list nor the
            // empty view is shown.
            response.content?.let {
                if (!it.isEmpty()) {
                    mCurrentBookingsAdapter.setItems(it)
                    // The adapter is attached only once a non-empty list arrives, so until then
                    // the recycler has no adapter.
                    binding.viewRecyclerRec.adapter = mCurrentBookingsAdapter
                    (mCurrentBookingsAdapter as ParkerReservationsRecyclerAdapter).setOnInfoButtonClickListener(object : ParkerReservationsRecyclerAdapter.OnReservationInfoButtonAction{
                        override fun onClick(bookingDetails: BookingDetails) {
                            openBookingDetailsView(bookingDetails)
                        }

                        override fun onError(message: String) {
                            this@CurrentBookingsView.showError(message)
                        }
                    })
                } else {
                    setEmptyViewVisible()
                }
            }
        } else{
            // A failed response shows a generic retry message rather than the empty view.
            showError(getString( "str_action_try_again"))
        }
    }
}
