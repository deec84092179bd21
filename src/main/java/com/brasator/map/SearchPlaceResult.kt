package com.brasator.map

/**
 * Wrapper for a place found by the map search.
 *
 */
class SearchPlaceResult (
        val placeAddress: CharSequence?,
        val placeId: String?
    ) {
        override fun toString(): String {
            // A null address shows as an empty string, not "null".
            return placeAddress?.toString() ?:""
        }
    }
