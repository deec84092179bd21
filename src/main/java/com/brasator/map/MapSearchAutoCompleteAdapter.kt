/*
 * Turns text typed into an autocomplete field into address suggestions from the Places
 * autocomplete service, held as SearchPlaceResult items. getFilter builds one Filter and one
 * Places client and reuses them. performFiltering sends an asynchronous geocode request. Its
 * success listener, if the request is still the newest, fills the results and calls
 * publishResults, which rebuilds the adapter's items. A volatile generation counter is the only
 * state shared between filtering passes and listeners.
 */
package com.brasator.map

import android.content.Context
import android.widget.Filter
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.brasator.R
import com.brasator.custom.adapter.BaseFilterableArrayAdapter
import com.brasator.util.PTLogger

/**
 * Adapter for AutoCompleteTextView that fills itself with Places autocomplete predictions.
 *
 */
class MapSearchAutoCompleteAdapter @JvmOverloads constructor(context: Context, addresses: MutableList<SearchPlaceResult?> = mutableListOf()) : BaseFilterableArrayAdapter(context, R.layout.item_geo_auto_complete_address, addresses) {

    /**
     * Created on the first getFilter call and returned by every later call, so the Places client
     * is also created only once per adapter.
     */
    private var mFilter: Filter? = null

    /** Counts filter passes so that only the newest request's predictions are published. */
    @Volatile
    private var mRequestGeneration = 0
    override fun getFilter(): Filter {
        if (mFilter == null) {
            val placesClient = Places.createClient(context);
            mFilter = object : Filter() {

                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    // Taken before the null check, so a null constraint also supersedes any
                    // pending request. For example, typing "pa" then "par" takes generations 1 and
                    // 2, and a late reply for "pa" sees 2 and is dropped.
                    val generation = ++mRequestGeneration
                    if (constraint != null) {
                        notifyPerformFiltering(constraint)
                        // Start autocomplete search search
                        val token = AutocompleteSessionToken.newInstance()
                        // Spans the whole globe, so the bias does not narrow results to any
                        // region.
                        val bounds = RectangularBounds.newInstance(
                                LatLng(-90.00, -180.00),
                                LatLng(90.00, 180.00)
                        )

                        val request =
                                FindAutocompletePredictionsRequest.builder() // Call either setLocationBias() OR setLocationRestriction().
                                        .setTypeFilter(TypeFilter.GEOCODE)
                                        .setSessionToken(token)
                                        .setLocationBias(bounds)
                                        .setQuery(constraint.toString())
                                        .build();

                        // The task completes after this method has returned; the listener then
                        // fills this same FilterResults and calls publishResults itself.
                        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                            if (generation != mRequestGeneration) return@addOnSuccessListener
                            for (prediction in response.autocompletePredictions) {
                                PTLogger.log("DDD",prediction.getPrimaryText(null).toString() );
                            }
                            filterResults.values = response.autocompletePredictions
                            filterResults.count = response.autocompletePredictions.size
                            publishResults(constraint,filterResults);
                        }.addOnFailureListener{ exception: Exception ->
                            if (exception is ApiException) {
                                // Failures only log the status code of an ApiException, and the
                                // current suggestions stay as they were.
                                PTLogger.log("DDD","Place not found: " + exception.statusCode)
                            }
                        }
                    }
                    // Returned before the request completes, so the filter framework first
                    // publishes it with no values and count zero, which empties the list until the
                    // response arrives.
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    // Clearing first keeps items from earlier constraints out of the new list.
                    clear()
                    results.let {
                        results.values?.let {
                            results.values.let {
                                // The cast holds because values is only set, in the success
                                // listener, from the prediction list.
                                var values = it as MutableList<AutocompletePrediction>

                                if (!values.isNullOrEmpty()) {
                                    values.forEach{
                                        // Full text is taken with no character style and paired
                                        // with the prediction's place id.
                                        val placeAddress = it.getFullText(null)
                                        val placeId = it.placeId
                                        val searchPlaceResult = SearchPlaceResult(placeAddress, placeId)
                                        add(searchPlaceResult)
                                    }
                                }
                            }
                        }
                    }

                    // Empty results invalidate the data set instead of reporting a change.
                    if (count > 0) notifyDataSetChanged() else notifyDataSetInvalidated()
                    lastFilterConstraint = constraint
                    notifyFilterComplete(constraint)
                }

            }
        }

        return mFilter!!
    }
}
