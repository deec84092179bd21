/*
 * Shows the user's successful payments as a list, with short parking info added to each order.
 * initUI posts a payments request on the bus. The payments response wraps each payment in a
 * FullOrderHistory, collects the distinct parking ids and posts one lookup per id. Each
 * parking-info response or not-found event adds to dataLoadingSteps, and once that count equals
 * the number of distinct ids the list is handed to the adapter and attached to the RecyclerView.
 * An empty payment list shows the empty-state text instead.
 */
package com.brasator.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brasator.R
import com.brasator.api.events.ApiResponseNotFoundEvent
import com.brasator.api.request.GetAllSuccessfulPaymentsRequest
import com.brasator.api.request.ParkingSearchByIdRequest
import com.brasator.api.response.OrdersHistoryResponse
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.custom.ParkingCommonInfoSection
import com.brasator.databinding.ItemOrderHistoryMainBinding
import com.brasator.databinding.ViewRecyclerBinding
import com.brasator.extensions.formatAsCurrency
import com.brasator.extensions.setColorsToSpannableString
import com.brasator.model.EmptyModel
import com.brasator.model.FullOrderHistory
import com.brasator.util.DateUtil
import com.brasator.view.activity.FullParkingDescriptionActivity
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.squareup.otto.Subscribe

class OrdersHistoryView : AbstractView<EmptyModel>() {

    private lateinit var binding: ViewRecyclerBinding

    /**
     * Created in initRecycler but only attached to the RecyclerView once every parking lookup has
     * been answered.
     */
    private var mAdapter: AbstractRecyclerAdapter<FullOrderHistory, CurrentOrdersViewHolder>? = null

    /**
     * Holds one entry per payment, in response order; the parking responses fill in
     * parkingShortInfo on these same objects in place.
     */
    private val fullOrderHistoryList: MutableList<FullOrderHistory> = mutableListOf()

    /**
     * A set, so orders sharing a parking trigger a single lookup; its size is the number of
     * answers that must arrive before the list is shown.
     */
    private val parkingIdsDistinct = mutableSetOf<String>()
    /**
     * Counts the answers received so far, successful or not; reset to zero once the list is shown.
     */
    private var dataLoadingSteps = 0


    override fun getTitle(): String = getString("str_nav_history")

    override fun isBound(): Boolean {
        // The layout is attached to mViewContainer here, and binding must be set before initUI
        // reads it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), mViewContainer, true)
        return true
    }

    override fun updateUI() {
    }

    override fun initUI() {
        val message = getString("str_no_history")
        binding.viewRecyclerTvEmpty.text = message
        getData()
        initRecycler()
    }

    private fun getData() {
        mBus.post(GetAllSuccessfulPaymentsRequest())
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context)
        binding.viewRecyclerRec.layoutManager = layoutManager
        // The adapter is not set on the RecyclerView yet; the bus handlers attach it after the
        // data is ready.
        mAdapter = CurrentOrdersRecyclerAdapter()

    }

    @Subscribe
    fun onGetAllSuccessfulPaymentsResponse(response: OrdersHistoryResponse) {
        // An unsuccessful response or null content changes nothing, and the list stays unattached.
        if (isResponseSuccessful(response)) {
            val responseContent = response.content
            if (responseContent != null) {
                if (responseContent.isNotEmpty()) {

                    responseContent.forEach {
                        val fullOrderHistory = FullOrderHistory()
                        fullOrderHistory.orderHistory = it
                        fullOrderHistoryList.add(fullOrderHistory)

                        // Orders without a parking id get no lookup and keep a null
                        // parkingShortInfo.
                        it.parkingId?.let { it1 -> parkingIdsDistinct.add(it1) }
                    }

                    // one lookup per distinct parking; each answer or not-found event counts as a loading step
                    parkingIdsDistinct.forEach {
                        val parkingSearchByIdRequest = ParkingSearchByIdRequest()
                        parkingSearchByIdRequest.id = it
                        mBus.post(parkingSearchByIdRequest)
                    }
                    // With no ids no answers will come, so the list is shown now; for example,
                    // three orders with no parking id are displayed straight away.
                    if (parkingIdsDistinct.isEmpty()) {
                        mAdapter?.setItems(fullOrderHistoryList)
                        binding.viewRecyclerRec.adapter = mAdapter
                    }

                } else {
                    binding.viewRecyclerTvEmpty.visibility = View.VISIBLE
                    binding.viewRecyclerRec.visibility = View.GONE
                    // Loading is turned off here only; the other paths do not call setLoading.
                    setLoading(false)
                }
            }
        }
    }


    @Subscribe
    fun onParkingShortInfoResponse(response: ParkingShortInfoResponse) {
        if (isResponseSuccessful(response)) {

            fullOrderHistoryList.forEach {
                // Every order with this parking id gets the same response, so two orders at one
                // parking are both filled by a single answer.
                if (response.parkingId != null && response.parkingId!!.equals(it.orderHistory?.parkingId)) {
                    it.parkingShortInfo = response
                }
            }
        }
        // Counted even when the response is unsuccessful, so a failed lookup still moves loading
        // toward completion.
        ++dataLoadingSteps
        if (ifDataLoadingCompleted()) {
            mAdapter?.setItems(fullOrderHistoryList)
            binding.viewRecyclerRec.adapter = mAdapter
            // The reset lets a later batch of lookups count from zero again.
            dataLoadingSteps = 0
        }
    }

    @Subscribe
    fun onApiResponseNotFoundEvent(event: ApiResponseNotFoundEvent) {
        // A not-found answer counts as one step too, whichever request caused it, so a missing
        // parking does not block the list.
        ++dataLoadingSteps
        if (ifDataLoadingCompleted()) {
            mAdapter?.setItems(fullOrderHistoryList)
            binding.viewRecyclerRec.adapter = mAdapter
            dataLoadingSteps = 0
        }
    }

    /**
     * With two distinct ids, for example, the list appears on the second answer, whether that
     * answer is info or not-found.
     */
    private fun ifDataLoadingCompleted(): Boolean = (dataLoadingSteps == parkingIdsDistinct.size)

    override fun enableScroll(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.view_recycler
    }

    override fun subscribe(): Boolean {
        return true
    }

    class CurrentOrdersViewHolder(val binding: ItemOrderHistoryMainBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FullOrderHistory) {
            // Pending bindings run at once so that the texts set by hand in updateViewHolder are
            // not overwritten later by the data binding.
            binding.fullOrderHistory = item
            binding.executePendingBindings()
        }
    }

    inner class CurrentOrdersRecyclerAdapter : AbstractRecyclerAdapter<FullOrderHistory, CurrentOrdersViewHolder>() {

        override fun getLayoutIdFor(viewType: Int): Int {
            return R.layout.item_order_history_main
        }

        override fun initViewHolder(parent: ViewGroup): CurrentOrdersViewHolder {
            val binding: ItemOrderHistoryMainBinding = ItemOrderHistoryMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CurrentOrdersViewHolder(binding)
        }

        /**
         * The bound item is set first, then the labels are filled in by hand; each label is set
         * only when its field is present.
         */
        override fun updateViewHolder(item: FullOrderHistory, holder: CurrentOrdersViewHolder, viewType: Int) {

            holder.bind(item)

            if (item.orderHistory != null) {
                if (item.orderHistory?.parkingPlaceType != null) {
                    // The place type's localizationKey is looked up as a string resource key.
                    val typePlace: String = getString(item.orderHistory?.parkingPlaceType!!.localizationKey)
                    holder.binding.itemOrdersParkingTypeLabel.text = typePlace
                }

                if (item.orderHistory?.licensePlate != null) {
                    val plate = getString("str_plate_option")
                    val strPlate = String.format(plate, item.orderHistory?.licensePlate)
                    holder.binding.orderPlate.text = strPlate.setColorsToSpannableString()
                }

                if (item.orderHistory?.paymentDateTime != null) {
                    val date = getString("str_date_option")
                    val strDate = String.format(date, DateUtil.getBookingDateReverse(item.orderHistory?.paymentDateTime))
                    holder.binding.orderDate.text = strDate.setColorsToSpannableString()
                }

                if (item.orderHistory?.price != null) {

                    val price = getString("str_amount_option")
                    // A price with no amount is formatted as 0.0 in the given currency.
                    val amount = item.orderHistory?.price?.amount ?: 0.0
                    val currency = item.orderHistory?.price?.currencyCode
                    val strPrice = String.format(price, amount.formatAsCurrency(currency))
                    holder.binding.orderAmount.text = strPrice.setColorsToSpannableString()
                }
            }

            // Orders whose parking lookup failed or never ran show an empty name and address.
            holder.binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(item.parkingShortInfo?.thumbnailImageURL, item.parkingShortInfo?.name?:"",
                item.parkingShortInfo?.address?:"", ParkingCommonInfoSection.ParkingInfoButtonType.CIRCLE, object : ParkingCommonInfoSection.OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        // Details open only when the lookup succeeded; otherwise the
                        // unavailable-parking error is shown.
                        if (item.parkingShortInfo != null) {
                            val bundle = Bundle()
                            // The detail screen receives the order's parking id under the
                            // "parking_id" key.
                            bundle.putString("parking_id", item.orderHistory?.parkingId)
                            openActivity(FullParkingDescriptionActivity::class.java, bundle)
                        } else {
                            showError(getString("str_parking_unavailable"))
                        }
                    }
                })
        }
    }
}
