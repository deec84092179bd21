package com.brasator.map

/**
 * Wrapper for a place found by the map search.
 *
 */
class SearchPlaceResult (
        private val placeAddress: CharSequence?,
        private val placeId: String?
    ) {
        fun getPlaceAddress(): CharSequence? = placeAddress

        fun getPlaceId(): String? = placeId

        override fun toString(): String {
            // A null address shows as an empty string, not "null".
            return placeAddress?.toString() ?:""
        }
    }
