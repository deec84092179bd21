/*
 * Lists a parker's previous subscriptions. initUI posts a PreviousSubscriptionsListRequest and
 * creates a ParkerSubscriptionsRecyclerAdapter with setActiveSubscriptions(false). When the
 * PreviousSubscriptionsListResponse succeeds with items, the handler fills the adapter, attaches
 * it to viewRecyclerRec and installs an info-button listener. An empty list shows the empty view,
 * and a failed response shows a try-again error.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.ParkerSubscriptionsRecyclerAdapter
import com.brasator.adapters.SubscriptionViewHolder
import com.brasator.api.request.booking.PreviousSubscriptionsListRequest
import com.brasator.api.response.booking.BookingDetails
import com.brasator.api.response.booking.PreviousSubscriptionsListResponse
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

class PastParkerSubscriptionsView : AbstractRecyclerViewWithEmptySupport() {

    /**
     * Held as the abstract adapter type, so each subscriptions-specific setter call first casts it
     * to ParkerSubscriptionsRecyclerAdapter.
     */
    private var mPastSubscriptionsAdapter: AbstractRecyclerAdapter<SubscriptionResponse, SubscriptionViewHolder>? =
            null

    override fun initUI() {
        super.initUI()
        mBus.post(PreviousSubscriptionsListRequest())
        mPastSubscriptionsAdapter = ParkerSubscriptionsRecyclerAdapter()
        (mPastSubscriptionsAdapter as ParkerSubscriptionsRecyclerAdapter).setActiveSubscriptions(false)
    }

    @Subscribe
    fun onPreviousSubscriptionsListResponse(response: PreviousSubscriptionsListResponse) {
        if (response.isSuccessful) {
            // When content is null, nothing is shown, neither the list nor the empty view.
            response.content?.let { content ->
                if (content.isNotEmpty()) {
                    mPastSubscriptionsAdapter?.setItems(content)
                    binding.viewRecyclerRec.adapter = mPastSubscriptionsAdapter
                    (mPastSubscriptionsAdapter as ParkerSubscriptionsRecyclerAdapter).setOnInfoButtonClickListener(object :
                            ParkerSubscriptionsRecyclerAdapter.OnReservationInfoButtonAction {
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
