/*
 * Describes a map area by its bottom-right and top-left LatLng corners, plus a non-null zoom
 * level.
 */
package com.brasator.api.request.map

import com.google.android.gms.maps.model.LatLng
import com.brasator.api.BusinessContext
import com.brasator.api.request.BaseRequest

class MapSearchRequest(var bottomRight: LatLng?, var topLeft: LatLng?, var zoom: Float) : BaseRequest<BusinessContext>()
