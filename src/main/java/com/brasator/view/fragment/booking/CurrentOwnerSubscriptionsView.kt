/*
 * Shows subscriptions currently active on parkings the user owns. initUI posts the list request on
 * the event bus and builds an adapter flagged for active subscriptions. The response handler then
 * attaches it with the items, shows the empty view, or shows a retry error. No info-button
 * listener is set on this list.
 */
package com.brasator.view.fragment.booking

import com.brasator.adapters.OwnerSubscriptionViewHolder
import com.brasator.adapters.OwnerSubscriptionsRecyclerAdapter
import com.brasator.api.request.booking.OwnerCurrentSubscriptionsListRequest
import com.brasator.api.response.booking.CurrentOwnerSubscriptionsListResponse
import com.brasator.api.response.booking.SubscriptionResponse
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.base.AbstractRecyclerViewWithEmptySupport
import com.squareup.otto.Subscribe

/*
Przeglądanie listy aktualnych subskrypcji postawionych na parkingi posiadane przez użytkownika
 */
class CurrentOwnerSubscriptionsView: AbstractRecyclerViewWithEmptySupport() {

    private lateinit var mCurrentOwnerSubscriptionsAdapter: AbstractRecyclerAdapter<SubscriptionResponse, OwnerSubscriptionViewHolder>

    override fun initUI() {
        super.initUI()

        mBus.post(OwnerCurrentSubscriptionsListRequest())
        mCurrentOwnerSubscriptionsAdapter = OwnerSubscriptionsRecyclerAdapter().apply { setActiveSubscriptions(true) }
    }

    @Subscribe
    fun onCurrentOwnerSubscriptionsListResponse(response : CurrentOwnerSubscriptionsListResponse) {
        if(response.isSuccessful) {
            // Null content on a successful response leaves the screen unchanged; only an empty
            // list brings up the empty view.
            response.content?.let {
                if(it.isNotEmpty()) {
                    mCurrentOwnerSubscriptionsAdapter.setItems(it)
                    binding.viewRecyclerRec.adapter = mCurrentOwnerSubscriptionsAdapter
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
