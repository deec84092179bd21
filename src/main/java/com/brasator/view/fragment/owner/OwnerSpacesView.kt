/*
 * Lists the owner's parking spaces and lets the owner publish or unpublish the approved ones.
 * initUI posts an OwnerSpacesRequest on the bus, a successful OwnerSpacesResponse goes to update,
 * and updateUI fills the adapter from mModel.data. Each row shows the title and localized status,
 * plus a switch. Toggling the switch changes the item's isPublished and posts an
 * OwnerSpaceUpdateRequest. Replies to that request and precondition-failure events are only used
 * to report errors.
 */
package com.brasator.view.fragment.owner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.api.entity.OwnerSpace
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.owner.OwnerSpaceUpdateRequest
import com.brasator.api.request.owner.OwnerSpacesRequest
import com.brasator.api.response.owner.OwnerSpacesResponse
import com.brasator.databinding.ItemOwnerSpaceBinding
import com.brasator.databinding.ViewRecyclerBinding
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.AbstractView
import com.squareup.otto.Subscribe

class OwnerSpacesView : AbstractView<OwnerSpacesResponse>() {

    private lateinit var binding: ViewRecyclerBinding
    private lateinit var mAdapter: AbstractRecyclerAdapter<OwnerSpace, ViewHolder>

    /**
     * Inflates view_recycler attached to mViewContainer. binding must be set here before initUI
     * and updateUI use it, since an unassigned lateinit field throws on access.
     */
    override fun isBound(): Boolean {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            layoutId,
            mViewContainer,
            true
        )
        return true
    }

    override fun initUI() {
        mAdapter = RecyclerAdapter()
        binding.viewRecyclerRec.layoutManager = LinearLayoutManager(activity)

        // mAdapter is assigned before the request is posted, so it exists by the time a response
        // can reach updateUI.
        mBus.post(OwnerSpacesRequest())
    }

    @Subscribe
    fun onOwnerSpacesResponse(response: OwnerSpacesResponse) {
        when {
            response.isSuccessful -> update(response)
            else -> showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

    @Subscribe
    fun onOwnerSpaceUpdateResponse(response: OwnerSpace) {
        // A successful update needs no action, because the switch already shows the state the user
        // chose.
        if (!response.isSuccessful) {
            showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

    @Subscribe
    fun onApiResponsePreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {
        // Only codes 130 and 157 produce a message, in fixed English text; any other code is
        // ignored.
        when (event.code) {
            130 -> showError("Incorrect status received")
            157 -> showError("Form invalid")
        }
    }

    override fun updateUI() {
        fillAdapter(mAdapter)
        binding.viewRecyclerRec.adapter = mAdapter
    }

    override fun getTitle(): String {
        return getString("str_owner_spaces")
    }

    private fun fillAdapter(adapter: AbstractRecyclerAdapter<OwnerSpace, ViewHolder>) {
        // A null model or null data leaves the list empty.
        mModel?.data?.forEach {
            adapter.add(it)
        }
    }

    override fun enableScroll(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.view_recycler
    }

    override fun subscribe(): Boolean {
        return true
    }

    private inner class ViewHolder(val binding: ItemOwnerSpaceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OwnerSpace) {
            binding.ownerSpaceResponse = item
            // Runs the layout's binding expressions immediately, so they do not later replace the
            // explicit text and switch state set in updateViewHolder.
            binding.executePendingBindings()
        }
    }

    private inner class RecyclerAdapter : AbstractRecyclerAdapter<OwnerSpace, ViewHolder>() {

        override fun initViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(
                ItemOwnerSpaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun updateViewHolder(item: OwnerSpace, holder: ViewHolder, viewType: Int) {
            holder.bind(item)
            holder.binding.spaceName.text = item.title
            holder.binding.ownerSpaceStatusTil.hint = getString("str_status")
            holder.binding.ownerPublishedLabel.text = getString("str_space_status_published")
            holder.binding.ownerSpaceStatusEt.setText(getString(item.status?.localizationKey))
            // The listener is cleared before isChecked is set because holders are recycled. The
            // old listener still refers to the previous item, and setting the switch could fire
            // it, flipping that item's isPublished and posting an update for it.
            holder.binding.ownerPublishedSwitch.setOnCheckedChangeListener(null)
            holder.binding.ownerPublishedSwitch.isChecked = item.isPublished

            // Only approved spaces get an enabled switch with a listener. For all other spaces the
            // listener stays null from above, so the switch only displays the state.
            if (item.isApproved) {
                holder.binding.ownerPublishedSwitch.isEnabled = true
                holder.binding.ownerPublishedSwitch
                    .setOnCheckedChangeListener { _, isChecked ->
                        item.isPublished = isChecked
                        mBus.post(
                            OwnerSpaceUpdateRequest(item)
                        )
                    }
            } else {
                holder.binding.ownerPublishedSwitch.isEnabled = false
            }
        }

        override fun getLayoutIdFor(viewType: Int): Int {
            return R.layout.item_owner_space
        }
    }
}
