/*
 * Shows the reservations currently in progress on parkings the user owns. initUI posts a list
 * request on the event bus and creates the adapter. The bus later delivers the matching response
 * to the subscriber method. That method either fills and attaches the adapter, shows the empty
 * view, or shows a retry error. The adapter field links the two methods, so initUI has to have run
 * before the response is handled.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.OwnerParkingInProgressViewHolder
import com.brasator.adapters.OwnerParkingsInProgressRecyclerAdapter
import com.brasator.api.request.booking.OwnerCurrentReservationsListRequest
import com.brasator.api.response.OwnerParkingInProgress
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.CurrentOwnerReservationsListResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

/*
Przeglądanie listy aktualnych rezerwacji postawionych na parkingi posiadane przez użytkownika
 */
class CurrentOwnerReservationsView: AbstractRecyclerViewWithEmptySupport() {

    /**
     * Typed as the abstract adapter. The handler casts it back to
     * OwnerParkingsInProgressRecyclerAdapter, which holds because initUI always assigns that
     * class.
     */
    private lateinit var mCurrentOwnerReservationsAdapter: AbstractRecyclerAdapter<OwnerParkingInProgress, OwnerParkingInProgressViewHolder>

    override fun initUI() {
        super.initUI()
        mBus.post(OwnerCurrentReservationsListRequest())
        mCurrentOwnerReservationsAdapter = OwnerParkingsInProgressRecyclerAdapter()
    }

    @Subscribe
    fun onCurrentOwnerReservationsListResponse(response : CurrentOwnerReservationsListResponse) {
        if(response.isSuccessful) {
            // A successful response with null content does nothing: no list, no empty view and no
            // error.
            response.content?.let {
                if(it.isNotEmpty()) {
                    mCurrentOwnerReservationsAdapter.setItems(it)
                    binding.viewRecyclerRec.adapter = mCurrentOwnerReservationsAdapter

                    (mCurrentOwnerReservationsAdapter as OwnerParkingsInProgressRecyclerAdapter).apply {
                        setOnInfoButtonClickListener(object : OwnerParkingsInProgressRecyclerAdapter.OnReservationInfoButtonAction {
                            override fun onClick(bookingDetails: BookingDetails) {
                                openBookingDetailsView(bookingDetails)
                            }

                            override fun onError(message: String) {
                                this@CurrentOwnerReservationsView.showError(message)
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
