/*
 * Shows the owner's sales as a list of cards. initUI creates the adapter and posts an
 * OwnerSalesRequest on the bus. A successful OwnerSalesResponse is passed to update, and a failed
 * one shows a translated retry error. updateUI copies each OwnerSale from mModel.content into the
 * adapter and attaches it to the recycler. Each row shows the parking name, date, plate and three
 * money amounts.
 */
package com.brasator.view.fragment.owner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.api.entity.OwnerSale
import com.brasator.api.request.owner.OwnerSalesRequest
import com.brasator.api.response.owner.OwnerSalesResponse
import com.brasator.databinding.ItemOwnerSaleBinding
import com.brasator.databinding.ViewRecyclerBinding
import com.brasator.extensions.formatAsCurrency
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.AbstractView
import com.squareup.otto.Subscribe

class OwnerSalesView : AbstractView<OwnerSalesResponse>() {

    private lateinit var binding: ViewRecyclerBinding
    private lateinit var mAdapter: AbstractRecyclerAdapter<OwnerSale, ViewHolder>

    /**
     * Inflates view_recycler with attachToRoot set to true, so the layout is added into
     * mViewContainer here. binding must be assigned before initUI or updateUI use it, because
     * reading an unassigned lateinit field throws.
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

        // The adapter and layout manager are set up before the request is posted, so mAdapter is
        // already assigned by the time a response can lead to updateUI.
        mBus.post(OwnerSalesRequest())
    }

    @Subscribe
    fun onOwnerSalesResponse(response: OwnerSalesResponse) {
        when {
            response.isSuccessful -> update(response)
            else -> showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

    override fun updateUI() {
        // Items are added before the adapter is attached, so the recycler's first layout has the
        // full list; a null model or null content leaves the list empty.
        fillAdapter(mAdapter)
        binding.viewRecyclerRec.adapter = mAdapter
    }

    override fun getTitle(): String {
        return getString("str_owner_sales")
    }

    private fun fillAdapter(adapter: AbstractRecyclerAdapter<OwnerSale, ViewHolder>) {
        mModel?.content?.forEach {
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

    private inner class ViewHolder(val binding: ItemOwnerSaleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OwnerSale) {
            binding.ownerSaleResponse = item
            // executePendingBindings runs the layout's binding expressions now instead of on the
            // next frame, so they do not overwrite the explicit assignments that updateViewHolder
            // makes after bind.
            binding.executePendingBindings()
        }
    }

    private inner class RecyclerAdapter : AbstractRecyclerAdapter<OwnerSale, ViewHolder>() {

        override fun initViewHolder(parent: ViewGroup): ViewHolder {
            return ViewHolder(
                ItemOwnerSaleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun updateViewHolder(item: OwnerSale, holder: ViewHolder, viewType: Int) {
            holder.bind(item)
            holder.binding.parkingName.text = item.parking?.name
            holder.binding.ownerSaleDate.text = DateUtil.getBookingDateReverse(item.paymentDateTime)
            holder.binding.ownerSalePlateTil.hint = getString("str_prof_license")
            holder.binding.ownerSalePriceTil.hint = getString("str_price")
            holder.binding.ownerSaleCommissionTil.hint = getString("str_commission")
            holder.binding.ownerSaleProfitTil.hint = getString("str_profit")
            holder.binding.ownerSalePlateEt.setText(item.licensePlate)

            // A missing price or amount falls back to 0.0, so a sale whose price is null still
            // shows a formatted zero in all three fields; in that case the currency code passed is
            // null as well.
            holder.binding.ownerSalePriceEt
                .setText((item.price?.fullAmount?.toDouble() ?: 0.0)
                    .formatAsCurrency(item.price?.currencyCode))
            holder.binding.ownerSaleCommissionEt
                .setText((item.price?.commission?.toDouble() ?: 0.0)
                    .formatAsCurrency(item.price?.currencyCode))
            holder.binding.ownerSaleProfitEt
                .setText((item.price?.netAmount?.toDouble() ?: 0.0)
                    .formatAsCurrency(item.price?.currencyCode))
        }

        override fun getLayoutIdFor(viewType: Int): Int {
            return R.layout.item_owner_sale
        }
    }
}
