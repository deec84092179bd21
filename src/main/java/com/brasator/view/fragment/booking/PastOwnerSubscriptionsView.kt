/*
 * Lists an owner's past subscriptions. initUI posts an OwnerPastSubscriptionsListRequest and
 * creates an adapter with setActiveSubscriptions(false). The @Subscribe handler shows the items,
 * shows the empty view for an empty list, or shows a try-again error on failure. Rows get no
 * info-button listener here.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.OwnerSubscriptionViewHolder
import com.brasator.adapters.OwnerSubscriptionsRecyclerAdapter
import com.brasator.api.request.booking.OwnerPastSubscriptionsListRequest
import com.brasator.api.response.booking.PastOwnerSubscriptionsListResponse
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

class PastOwnerSubscriptionsView : AbstractRecyclerViewWithEmptySupport() {

    private var mPastOwnerSubscriptionsAdapter: AbstractRecyclerAdapter<
            SubscriptionResponse, OwnerSubscriptionViewHolder>? = null

    override fun initUI() {
        super.initUI()
        mBus.post(OwnerPastSubscriptionsListRequest())
        mPastOwnerSubscriptionsAdapter = OwnerSubscriptionsRecyclerAdapter()
        (mPastOwnerSubscriptionsAdapter as OwnerSubscriptionsRecyclerAdapter).setActiveSubscriptions(false)
    }

    @Subscribe
    fun onPastOwnerReservationsListResponse(response: PastOwnerSubscriptionsListResponse) {
        if (response.isSuccessful) {
            response.content?.let { content ->
                if (content.isNotEmpty()) {
                    mPastOwnerSubscriptionsAdapter?.setItems(content)
                    binding.viewRecyclerRec.adapter = mPastOwnerSubscriptionsAdapter
                } else {
                    setEmptyViewVisible()
                }
            }
        } else {
            showError(getString("str_action_try_again"))
        }
    }
}
