/*
 * Lists an owner's past reservations. initUI posts an OwnerPastReservationsListRequest on the bus
 * and creates the adapter. The @Subscribe handler fills the adapter from the response and opens
 * booking details when a row's info button is used. A successful response with items shows the
 * list, a successful response with an empty list shows the empty view, and a failed response shows
 * a try-again error.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.OwnerReservationViewHolder
import com.brasator.adapters.OwnerReservationsRecyclerAdapter
import com.brasator.api.request.booking.OwnerPastReservationsListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.PastOwnerReservationsListResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

class PastOwnerReservationsView : AbstractRecyclerViewWithEmptySupport() {

    /**
     * Declared with the abstract adapter type, so setting the concrete adapter's listener needs a
     * cast.
     */
    private var mPastOwnerReservationsAdapter: AbstractRecyclerAdapter<BookingResponse, OwnerReservationViewHolder>? =
            null

    override fun initUI() {
        super.initUI()
        mBus.post(OwnerPastReservationsListRequest())
        mPastOwnerReservationsAdapter = OwnerReservationsRecyclerAdapter()
    }
    @Subscribe
    fun onPastOwnerReservationsListResponse(response: PastOwnerReservationsListResponse) {
        if (response.isSuccessful) {
            // When content is null, the handler ends here without showing either the list or the
            // empty view.
            response.content?.let { content ->
                if (content.isNotEmpty()) {
                    mPastOwnerReservationsAdapter?.setItems(content)
                    // The info listener is installed after each successful response with items.
                    // Its onClick opens the booking details, and its onError passes the adapter's
                    // message to showError.
                    binding.viewRecyclerRec.adapter = mPastOwnerReservationsAdapter
                    (mPastOwnerReservationsAdapter as OwnerReservationsRecyclerAdapter).setOnInfoButtonClickListener(object :
                            OwnerReservationsRecyclerAdapter.OnReservationInfoButtonAction {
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
