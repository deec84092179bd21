/*
 * Shows a vertical list with an empty-message fallback. isBound inflates the binding into
 * mViewContainer, and initUI, setEmptyViewVisible and subclasses then read it, so isBound must run
 * first. Subclasses that override either method must call super. The base also routes a booking to
 * the details screen that matches its parking type.
 */
package com.brasator.view.fragment.base

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.brasator.R
import com.brasator.api.response.booking.BookingDetails
import com.brasator.databinding.ViewRecyclerBinding
import com.brasator.enums.ParkingType
import com.brasator.model.EmptyModel
import com.brasator.view.fragment.AbstractView
import com.brasator.view.fragment.booking.OffStreetExchangeBookingDetailsView
import com.brasator.view.fragment.booking.OnStreetBookingDetailsView

/**
 * Generic {@link AbstractView} for showing recycler views with empty support.
 */
abstract class AbstractRecyclerViewWithEmptySupport : AbstractView<EmptyModel>() {
    protected lateinit var binding : ViewRecyclerBinding

    override fun getTitle(): String = ""

    override fun getLayoutId(): Int = R.layout.view_recycler

    override fun enableScroll(): Boolean = false

    @CallSuper
    override fun isBound(): Boolean {
        // attachToRoot is true, so the layout is added to mViewContainer here. binding is
        // lateinit, and any read before this line throws.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    @CallSuper
    override fun initUI() {
        binding.viewRecyclerTvEmpty.text = getString( "str_no_bookings")
        // A default LinearLayoutManager lays items out vertically.
        val llm = LinearLayoutManager(context)
        binding.viewRecyclerRec.layoutManager = llm
    }

    /**
     * Shows the empty view and hides the recycler.
     */
    fun setEmptyViewVisible() {
        binding.viewRecyclerTvEmpty.visibility = View.VISIBLE
        binding.viewRecyclerRec.visibility = View.GONE
        // Loading also ends here, so a caller that reaches the empty state after a response does
        // not have to clear it.
        setLoading(false)
    }

    /**
     * Launches the appropriate details page according to the parking type specified on booking.
     */
    fun openBookingDetailsView(bookingDetails: BookingDetails) {
        // OFFSTREET and EXCHANGE share one details view. Any other value falls to the empty else
        // branch, and nothing opens.
        when(bookingDetails.parkingType){
            ParkingType.OFFSTREET, ParkingType.EXCHANGE -> openView(OffStreetExchangeBookingDetailsView::class.java, bookingDetails, true)
            ParkingType.ONSTREET -> openView(OnStreetBookingDetailsView::class.java, bookingDetails, true)
            else -> {}
        }
    }

    override fun subscribe(): Boolean = true

    override fun updateUI() {  }
}
