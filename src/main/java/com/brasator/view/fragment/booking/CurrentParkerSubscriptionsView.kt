/*
 * Shows the user's own current subscriptions as a parker. initUI requests the list over the event
 * bus and prepares an adapter set to active subscriptions. The response handler fills and attaches
 * that adapter and wires its info button to the booking details view. Otherwise it falls back to
 * the empty view or a retry error.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.ParkerSubscriptionsRecyclerAdapter
import com.brasator.adapters.SubscriptionViewHolder
import com.brasator.api.request.booking.CurrentSubscriptionsListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.CurrentSubscriptionsListResponse
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

/*
Przeglądanie listy aktualnych subskrypcji użytkownika
 */
class CurrentParkerSubscriptionsView: AbstractRecyclerViewWithEmptySupport() {

    /**
     * Declared with the abstract adapter type; the cast in the handler relies on initUI assigning
     * ParkerSubscriptionsRecyclerAdapter.
     */
    private lateinit var mCurrentSubscriptionsAdapter: AbstractRecyclerAdapter<SubscriptionResponse, SubscriptionViewHolder>

    override fun initUI() {
        super.initUI()

        mBus.post(CurrentSubscriptionsListRequest())
        mCurrentSubscriptionsAdapter = ParkerSubscriptionsRecyclerAdapter().apply { setActiveSubscriptions(true) }
    }

    @Subscribe
    fun onCurrentSubscriptionsListResponse(response : CurrentSubscriptionsListResponse) {
        if(response.isSuccessful) {
            // If content is null the handler does nothing, even though the request succeeded.
            response.content?.let {
                if(it.isNotEmpty()) {
                    mCurrentSubscriptionsAdapter.setItems(it)
                    binding.viewRecyclerRec.adapter = mCurrentSubscriptionsAdapter

                    (mCurrentSubscriptionsAdapter as ParkerSubscriptionsRecyclerAdapter).apply {
                        setOnInfoButtonClickListener(object : ParkerSubscriptionsRecyclerAdapter.OnReservationInfoButtonAction {
                            override fun onClick(bookingDetails: BookingDetails) {
                                openBookingDetailsView(bookingDetails)
                            }

                            override fun onError(message: String) {
                                // The label sends the call to the fragment's showError, rather
                                // than to a member of the listener object or of the adapter that
                                // apply makes the receiver.
                                this@CurrentParkerSubscriptionsView.showError(message)
                            }
                        })
                    }
                }
                else
                    setEmptyViewVisible()
            }
        }
        else {
            showError(getString("str_action_try_again"))
        }
    }
}
