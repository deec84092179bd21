/*
 * Shows future reservations made on parkings the user owns. initUI posts the request on the event
 * bus and builds the adapter. When the matching response arrives, a non-empty list is loaded into
 * the adapter and the adapter is attached. Its info button is then wired to open booking details
 * or show errors. An empty list shows the empty view, and a failed response shows a retry message.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.OwnerReservationViewHolder
import com.brasator.adapters.OwnerReservationsRecyclerAdapter
import com.brasator.api.request.booking.OwnerFutureReservationsListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.FutureOwnerReservationsListResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

/*
Przeglądanie listy przyszłych rezerwacji postawionych na parkingi posiadane przez użytkownika
 */
class FutureOwnerReservationsView: AbstractRecyclerViewWithEmptySupport() {

    /**
     * Holds BookingResponse items. It is created in initUI and only filled once the bus delivers a
     * non-empty list.
     */
    private lateinit var mFutureReservationsAdapter: AbstractRecyclerAdapter<BookingResponse, OwnerReservationViewHolder>

    override fun initUI() {
        super.initUI()
        mBus.post(OwnerFutureReservationsListRequest())
        mFutureReservationsAdapter = OwnerReservationsRecyclerAdapter()
    }

    @Subscribe
    fun onFutureOwnerReservationsListResponse(response: FutureOwnerReservationsListResponse) {
        if(response.isSuccessful) {
            response.content?.let {
                if(it.isNotEmpty()) {
                    mFutureReservationsAdapter.setItems(it)
                    binding.viewRecyclerRec.adapter = mFutureReservationsAdapter

                    (mFutureReservationsAdapter as OwnerReservationsRecyclerAdapter).apply {
                        setOnInfoButtonClickListener(object : OwnerReservationsRecyclerAdapter.OnReservationInfoButtonAction {
                            override fun onClick(bookingDetails: BookingDetails) {
                                openBookingDetailsView(bookingDetails)
                            }

                            override fun onError(message: String) {
                                this@FutureOwnerReservationsView.showError(message)
                            }
                        })
                    }
                }
                else {
                    setEmptyViewVisible()
                }
            }
        }
        else {
            showError(getString("str_action_try_again"))
        }
    }
}
