package com.brasator.adapters

/** The owner's reservation rows use the parker's booking row and binding. */
typealias OwnerReservationViewHolder = BookingViewHolder
