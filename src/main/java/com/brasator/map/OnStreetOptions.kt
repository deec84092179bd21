/*
 * Pairs optional polyline options with optional marker options, either of which may be null.
 */
package com.brasator.map

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

data class OnStreetOptions(var polylineOptions: PolylineOptions?, var onStreetIcon: MarkerOptions?)
