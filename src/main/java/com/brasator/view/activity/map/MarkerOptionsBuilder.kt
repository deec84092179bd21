/*
 * Turns parking data into Google Maps marker options, marker bitmaps and on-street polylines. A
 * caller fills the constructor fields, then calls one build method. Each icon is made by inflating
 * a fresh layout through a private view holder, setting its image, glyph and text from the
 * builder's fields, and rendering it to a bitmap. On-street objects pair a coloured polyline with
 * a marker at the first point. The on-street points must be stored before the polyline is built,
 * and the marker is built from the same fields.
 */
package com.brasator.view.activity.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.brasator.R
import com.brasator.enums.ParkingAvailability
import com.brasator.enums.ParkingCategory
import com.brasator.enums.ParkingType
import com.brasator.extensions.createBitmapFromView
import com.brasator.extensions.font
import com.brasator.extensions.getCurrencyFormat
import com.brasator.extensions.ifNotNull
import com.brasator.map.OnStreetOptions

/**
 * Every field except ctx, isCluster and clusterNumber has a default, so callers name only what
 * they need; lat, lng and onStreetPoints are overwritten by the on-street build path.
 */
class MarkerOptionsBuilder
(val ctx: Context, var price: Float = 0f, var lat: Double? = null, var lng: Double? = null, var currency: String? = null, var parkingAvailability: ParkingAvailability? = null, var selected: Boolean = false, var parkingCategory: ParkingCategory? = null, var type: ParkingType? = null , val isCluster: Boolean, val clusterNumber: Int = 0)
{
    // Written by buildOnStreetObject just before OnstreetViewHolder reads it; the polyline sees
    // null if this is not set first.
    private var onStreetPoints: Array<LatLng>? = null

    companion object {
        /**
         * Builds a new MarkerViewHolder for each call, so no inflated view is shared between
         * markers; the colour, glyph and price steps touch separate child views, so their order
         * does not change the result.
         */
        private fun constructIcon(builder: MarkerOptionsBuilder): BitmapDescriptor
        {
            val viewHolder = MarkerViewHolder(builder.ctx)
            updatePinColor(viewHolder, builder)
            updatePinIcon(viewHolder, builder)
            updatePinPrice(viewHolder, builder)

            return BitmapDescriptorFactory.fromBitmap(viewHolder.bitmap())
        }

        /**
         * The rendered layout is resized to a fixed 60 by 60 pixels without filtering, whatever
         * size the layout measured at.
         */
        private fun constructClusterIcon(builder: MarkerOptionsBuilder, clusterNumber: Int): BitmapDescriptor
        {
            val viewHolder = ClusterViewHolder(builder.ctx)
            viewHolder.mPinIcon.setTypeface(font, Typeface.BOLD)
            viewHolder.mPinIcon.text = clusterNumber.toString()
            viewHolder.mPinImage.setImageResource(R.drawable.ic_cluster_pin)
            val icon = viewHolder.bitmap()
            val scaledIcon = Bitmap.createScaledBitmap(icon, 60, 60, false)
            return BitmapDescriptorFactory.fromBitmap(scaledIcon)
        }

        private fun constructOnstreetObject(builder: MarkerOptionsBuilder): PolylineOptions?
        {
            return OnstreetViewHolder(builder).polylineOptions
        }

        /**
         * Returns a plain Bitmap rather than a BitmapDescriptor, so the caller decides how to use
         * it; a selected builder ignores availability.
         */
        private fun constructStandaloneOnStreetIcon(builder: MarkerOptionsBuilder): Bitmap
        {
            val viewHolder = OnStreetIconViewHolder(builder.ctx)
            val icon = if (builder.selected) R.drawable.circle_icon_outline_selected else when (builder.parkingAvailability) {
                ParkingAvailability.LOW -> R.drawable.circle_icon_outline_high
                ParkingAvailability.MEDIUM -> R.drawable.circle_icon_outline_medium
                ParkingAvailability.HIGH -> R.drawable.circle_icon_outline_low
                else -> R.drawable.circle_icon_outline_default
            }
            viewHolder.mPinIcon.setTypeface(font, Typeface.BOLD)
            viewHolder.mPinIcon.text = "\uf0e4"
            viewHolder.mPinImage.setImageResource(icon)
            return viewHolder.bitmap()
        }

        /**
         * A null type or any other type falls through to the letter P.
         */
        private fun updatePinIcon(viewHolder: MarkerViewHolder, builder: MarkerOptionsBuilder)
        {
            val icon = when (builder.type) {
                ParkingType.ONSTREET -> "\uf0e4"
                ParkingType.EXCHANGE -> "\uf021"

                else -> "P"
            }
            viewHolder.mPinIcon.setTypeface(font, Typeface.BOLD)
            viewHolder.mPinIcon.text = icon
        }

        private fun updatePinColor(viewHolder: MarkerViewHolder, builder: MarkerOptionsBuilder)
        {
            // Selection takes precedence over availability; a null availability gets the default
            // pin.
            val color = if (builder.selected) R.drawable.marker_pin_brand else when (builder.parkingAvailability) {
                ParkingAvailability.LOW -> R.drawable.marker_pin_high
                ParkingAvailability.MEDIUM -> R.drawable.marker_pin_medium
                ParkingAvailability.HIGH -> R.drawable.marker_pin_low
                else -> R.drawable.marker_pin_default
            }
            viewHolder.mPinImage.setImageResource(color)
        }

        /**
         * Only a strictly positive price is shown: 0f or a negative value hides the price view.
         * With no currency format, a price of 2.5f is shown as the text "2.5".
         */
        private fun updatePinPrice(viewHolder: MarkerViewHolder, builder: MarkerOptionsBuilder)
        {
            if (builder.price > 0) {
                val formatted = builder.currency.getCurrencyFormat()
                if (formatted != null) viewHolder.mPinPrice.text = formatted.format(builder.price.toDouble())
                else viewHolder.mPinPrice.text = "" + builder.price
            } else viewHolder.mPinPrice.visibility = View.GONE
        }

        /**
         * Changes the given options in place and returns that same instance; a null availability
         * gets the default colour.
         */
        private fun setPolylineColor(context: Context, polylineOptions: PolylineOptions, builder: MarkerOptionsBuilder): PolylineOptions
        {
            polylineOptions.color(
                when (builder.parkingAvailability) {
                    ParkingAvailability.LOW -> ContextCompat.getColor(context, R.color.high_state)
                    ParkingAvailability.MEDIUM -> ContextCompat.getColor(context, R.color.medium_state)
                    ParkingAvailability.HIGH -> ContextCompat.getColor(context, R.color.low_state)
                    else -> ContextCompat.getColor(context, R.color.default_state)
                }
            )
            return polylineOptions
        }
    }

    // Position starts at (0, 0) and is replaced only inside the ifNotNull block. The anchor is
    // given as fractions of the icon's width and height.
    fun buildMarker(): MarkerOptions
    {
        val icon = if (isCluster) constructClusterIcon(this, clusterNumber) else constructIcon(this)
        var position = LatLng(0.0, 0.0)
        ifNotNull(lat, lng) { lat, lng -> position = LatLng(lat, lng) }
        return MarkerOptions()
                .position(position)
                .anchor(0.25f, 0.97f)
                .icon(icon)
    }

    fun buildStandaloneOnStreetMarker(): Bitmap
    {
        return constructStandaloneOnStreetIcon(this)
    }

    // Stores the coordinates on the builder itself, so any later buildMarker() call on this
    // instance reuses them.
    private fun buildMarker(lat: Double?, lng: Double?): MarkerOptions
    {
        this.lat = lat
        this.lng = lng
        return buildMarker()
    }

    // A null points array gives a null polyline and a null marker. An empty array gives a polyline
    // with no points and still a null marker. Otherwise the marker sits on the first point.
    fun buildOnStreetObject(onStreetPoints: Array<LatLng>?): OnStreetOptions
    {
        this.onStreetPoints = onStreetPoints
        val onStreetPolyLine = constructOnstreetObject(this)
        var marker: MarkerOptions? = null
        if (onStreetPoints != null && onStreetPoints.isNotEmpty())
        {
            marker = buildMarker(onStreetPoints[0].latitude, onStreetPoints[0].longitude)
        }
        return OnStreetOptions(onStreetPolyLine, marker)
    }

    // Inflated with no parent, so the view is only measured and drawn to a bitmap, never attached
    // to a screen.
    private class MarkerViewHolder(private val mContext: Context)
    {
        val mView: View = LayoutInflater.from(mContext).inflate(R.layout.custom_marker_drop, null)
        val mPinImage: ImageView = mView.findViewById<View>(R.id.marker_pin) as ImageView
        val mPinIcon: TextView = mView.findViewById<View>(R.id.marker_icon) as TextView
        val mPinPrice: TextView = mView.findViewById<View>(R.id.marker_pin_price) as TextView

        fun bitmap(): Bitmap
        {
            return mContext.createBitmapFromView(mView)
        }
    }

    private class OnStreetIconViewHolder(private val mContext: Context)
    {
        val mView: View = LayoutInflater.from(mContext).inflate(R.layout.custom_on_street_icon, null)
        val mPinImage: ImageView = mView.findViewById<View>(R.id.marker_pin) as ImageView
        val mPinIcon: TextView = mView.findViewById<View>(R.id.marker_icon) as TextView

        fun bitmap(): Bitmap
        {
            return mContext.createBitmapFromView(mView)
        }
    }

    private class ClusterViewHolder(private val mContext: Context)
    {
        val mView: View = LayoutInflater.from(mContext).inflate(R.layout.custom_marker_cluster, null)
        val mPinImage: ImageView = mView.findViewById<View>(R.id.cluster_marker_pin) as ImageView
        val mPinIcon: TextView = mView.findViewById<View>(R.id.cluster_marker_icon) as TextView

        fun bitmap(): Bitmap
        {
            return mContext.createBitmapFromView(mView)
        }
    }

    // All work runs in init. polylineOptions stays null when the points are null; otherwise it is
    // a 6-pixel-wide line through the points in array order, then coloured by availability.
    private class OnstreetViewHolder(builder: MarkerOptionsBuilder)
    {
        var polylineOptions: PolylineOptions? = null

        init {
            val ctx = builder.ctx
            if (ctx != null)
            {
                val onStreetPoints = builder.onStreetPoints
                if (onStreetPoints != null)
                {
                    polylineOptions = PolylineOptions().width(6f)
                    for (point in onStreetPoints)
                    {
                        polylineOptions?.add(point)
                    }

                    if (polylineOptions != null)
                    {
                        polylineOptions = setPolylineColor(ctx, polylineOptions!!, builder)
                    }
                }
            }
        }
    }
}
