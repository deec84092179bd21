/*
 * Lists the user's parkings that are still running. initUI posts a GetAllParkingsInProgressRequest
 * on the bus, and onParkingsInProgressResponse fills RecyclerAdapter with the reply and attaches
 * it to the recycler. Each row shows a type label, the common info section and a time text whose
 * meaning depends on the parking type. Tapping a row's arrow calls openNext, which uses the same
 * type to choose the next screen and the extras it receives.
 */
package com.brasator.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import com.brasator.api.request.GetAllParkingsInProgressRequest
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.api.response.ParkingsInProgressResponse
import com.brasator.custom.ParkingCommonInfoSection.OnInfoButtonClickEvent
import com.brasator.custom.ParkingCommonInfoSection.ParkingInfoButtonType.ARROW
import com.brasator.databinding.ItemParkingInProgressBinding
import com.brasator.databinding.ViewRecyclerBinding
import com.brasator.enums.ParkingType
import com.brasator.enums.ParkingType.EXCHANGE
import com.brasator.enums.ParkingType.OFFSTREET
import com.brasator.enums.ParkingType.ONSTREET
import com.brasator.model.EmptyModel
import com.brasator.util.DateUtil
import com.brasator.util.Translator
import com.brasator.view.adapter.AbstractRecyclerAdapter
import com.brasator.view.fragment.payment.EditBookingView
import com.brasator.view.fragment.payment.PayOffstreetBookingView
import com.squareup.otto.Subscribe
import java.io.Serializable
import java.text.MessageFormat
import java.util.Calendar

class ParkingsInProgressView : AbstractView<EmptyModel>() {

    /**
     * Assigned in isBound, so initUI and the response handler rely on isBound having run first.
     */
    private lateinit var binding: ViewRecyclerBinding
    /**
     * Created in initUI, but attached to the recycler only when a successful response with content
     * arrives.
     */
    private var mAdapter: AbstractRecyclerAdapter<ParkingInProgress, ViewHolder>? = null

    override fun isBound(): Boolean {
        // Passing true attaches the inflated layout to mViewContainer here, and the returned
        // binding holds it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            layoutId,
            mViewContainer,
            true
        )

        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.view_recycler
    }

    override fun subscribe(): Boolean {
        return true
    }

    override fun initUI() {
        mAdapter = RecyclerAdapter()
        val manager = LinearLayoutManager(context)

        binding.viewRecyclerRec.layoutManager = manager

        // Nothing is shown yet; rows appear only once the reply reaches
        // onParkingsInProgressResponse through the bus.
        mBus.post(GetAllParkingsInProgressRequest())

    }

    override fun updateUI() {

    }

    override fun getTitle(): String? {
        return getString("str_parking_progress")
    }

    override fun enableScroll(): Boolean {
        return false
    }

    /**
     * Otto delivers each posted ParkingsInProgressResponse to this method.
     */
    @Subscribe
    fun onParkingsInProgressResponse(response: ParkingsInProgressResponse) {
        // A failed reply leaves whatever list is already showing and only displays the generic
        // retry message.
        if (!response.isSuccessful) {
            showError(Translator.getInstance().getString("str_action_try_again"))
            return
        }

        val content = response.content

        // A successful reply with null content changes nothing; otherwise the items are replaced
        // and the adapter is set on the recycler again.
        if (content != null) {
            mAdapter?.setItems(content)
            binding.viewRecyclerRec.adapter = mAdapter
        }
    }

    inner class RecyclerAdapter : AbstractRecyclerAdapter<ParkingInProgress, ViewHolder>() {
        override fun initViewHolder(parent: ViewGroup): ViewHolder {
            val binding = ItemParkingInProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ViewHolder(binding)

        }

        /**
         * Both time texts are written on every call, as null when no case applies, so a recycled
         * holder never keeps the previous item's time.
         */
        override fun updateViewHolder(item: ParkingInProgress, holder: ViewHolder, viewType: Int) {
            holder.bind(item)
            val parkingType = item.parkingType
            val itemTypeLabel = getString(parkingType?.localizationKey)
            var parkingTimeDescription: String? = null
            var parkingTimeSpan: String? = null

            holder.binding.itemParkingProgressTypeLabel.text = itemTypeLabel
            holder.binding.parkingCommonInfoSection.setUpParkingCommonInfoSection(
                item.thumbnailImageURL,
                item.parkingName ?: "",
                item.parkingAddress ?: "",
                ARROW,
                object : OnInfoButtonClickEvent {
                    override fun onInfoButtonClick() {
                        parkingType?.let { openNext(it, item) }
                    }
                })

            val parkingDuration = item.duration
            if (parkingDuration != null) {
                val extensions = item.extensions
                // Extended parkings use the leave period covering all extensions
                var leavePeriod = if (extensions != null && !extensions.isEmpty())
                    item.leavePeriodForAllExtensions else parkingDuration.leavePeriod
                // This covers an extended parking whose all-extensions period is null: it falls
                // back to the duration's own leave period.
                if (leavePeriod == null) leavePeriod = parkingDuration.leavePeriod

                // A null parkingType, or any type not listed, leaves both time texts null.
                when (parkingType) {
                    // Street and exchange parkings count down, with leavePeriod treated as the
                    // milliseconds left.
                    EXCHANGE, ONSTREET -> {
                        parkingTimeDescription = getString("str_time_remaining")
                        if (leavePeriod != null)
                            parkingTimeSpan = DateUtil.getDurationFromMilliseconds(leavePeriod)
                    }
                    // Off-street parkings count up from the start to until; while until is null,
                    // the current moment, converted to the same string form as from, is used.
                    OFFSTREET -> {
                        // The label is the duration word formatted through the strPlaceholderDots
                        // pattern, with an empty second argument.
                        parkingTimeDescription = MessageFormat.format(resources.getString(R.string.strPlaceholderDots), getString("str_duration"), "")
                        parkingTimeSpan = DateUtil.getTimespanBetween(
                            parkingDuration.from,
                            parkingDuration.until ?: DateUtil.calendarToISO8601String(
                                Calendar.getInstance().time
                            )
                        )
                    }
                    else -> {}
                }
            }

            holder.binding.parkingProgressTimeDescription.text = parkingTimeDescription
            holder.binding.parkingProgressTimeSpan.text = parkingTimeSpan
        }

        override fun getLayoutIdFor(viewType: Int): Int {
            return R.layout.item_parking_in_progress
        }

        /**
         * Called only with a non-null type, from the arrow click; the type decides both the target
         * view and the bundle contents.
         */
        fun openNext(parkingType: ParkingType, item: ParkingInProgress) {
            val bundle = Bundle()
            var nextClass: Class<out com.brasator.view.PTView<*>>? = null
            var intentObject: Serializable? = null

            when (parkingType) {
                // EditBookingView receives the id, the zone and the whole item in the bundle, plus
                // a ParkingShortInfoResponse copied from the item as the separate intent object.
                EXCHANGE, ONSTREET -> {
                    bundle.putString("parking_id", item.parkingId)
                    bundle.putString("parking_zone", item.parkingZone)
                    bundle.putSerializable("parking_in_progress", item)

                    val parkingInfoObject = ParkingShortInfoResponse()
                    parkingInfoObject.name = item.parkingName
                    parkingInfoObject.address = item.parkingAddress
                    parkingInfoObject.thumbnailImageURL = item.thumbnailImageURL
                    parkingInfoObject.parkingType = item.parkingType

                    nextClass = EditBookingView::class.java
                    intentObject = parkingInfoObject
                }
                // PayOffstreetBookingView receives only the item, and intentObject stays null.
                OFFSTREET -> {
                    bundle.putSerializable("parking_in_progress", item)

                    nextClass = PayOffstreetBookingView::class.java
                }
                else -> {}
            }

            openView(nextClass, intentObject, bundle, true)
        }
    }

    inner class ViewHolder(val binding: ItemParkingInProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the item immediately, before updateViewHolder sets the
         * texts in the same layout.
         */
        fun bind(item: ParkingInProgress) {
            binding.parkingInProgressData = item
            binding.executePendingBindings()
        }

    }
}
