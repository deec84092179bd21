/*
 * Lists a parker's previous bookings. initUI posts a PreviousBookingListRequest and creates a
 * ParkerReservationsRecyclerAdapter. onBookingListResponse then shows the returned bookings, shows
 * the empty view for an empty list, or shows a try-again error when the response failed.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.BookingViewHolder
import com.brasator.adapters.ParkerReservationsRecyclerAdapter
import com.brasator.api.request.booking.PreviousBookingListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PreviousBookingListResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

class PreviousBookingsView : AbstractRecyclerViewWithEmptySupport() {

    /**
     * Typed as the abstract adapter, so the info-button setter needs a cast to
     * ParkerReservationsRecyclerAdapter.
     */
    private var mPreviousBookingsAdapter: AbstractRecyclerAdapter<BookingResponse, BookingViewHolder>? =
            null

    override fun initUI() {
        super.initUI()
        mBus.post(PreviousBookingListRequest())
        mPreviousBookingsAdapter = ParkerReservationsRecyclerAdapter()
    }

    @Subscribe
    fun onBookingListResponse(response: PreviousBookingListResponse) {
        if (response.isSuccessful) {
            // When content is null, the screen stays unchanged.
            response.content?.let { content ->
                if (content.isNotEmpty()) {
                    mPreviousBookingsAdapter?.setItems(content)
                    // Items are set before the adapter is attached. The listener installed on each
                    // successful response sends info taps to openBookingDetailsView and adapter
                    // errors to showError.
                    binding.viewRecyclerRec.adapter = mPreviousBookingsAdapter
                    (mPreviousBookingsAdapter as ParkerReservationsRecyclerAdapter).setOnInfoButtonClickListener(object :
                            ParkerReservationsRecyclerAdapter.OnReservationInfoButtonAction {
                        override fun onClick(bookingDetails: BookingDetails) {
                            openBookingDetailsView(bookingDetails)
                        }

                        override fun onError(message: String) {
                            showError(message)
                        }
                    })
                } else {
                    setEmptyViewVisible()
                }
            }
        } else {
            showError(getString("str_action_try_again"))
        }
    }
}
