package com.brasator.custom.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.brasator.map.SearchPlaceResult

/**
 * ArrayAdapter whose filtering can be followed from outside: a FilteringCallback registered for a
 * constraint is told when filtering for exactly that text starts and when its results are
 * published. Subclasses call notifyPerformFiltering / notifyFilterComplete from their Filter.
 */
open class BaseFilterableArrayAdapter(
    context: Context,
    resource: Int,
    objects: MutableList<SearchPlaceResult?>
) : ArrayAdapter<SearchPlaceResult?>(context, resource, objects) {

    /** The constraint of the last published results. */
    var lastFilterConstraint: CharSequence? = null

    private val filteringCallbacks = HashMap<String, FilteringCallback>()

    fun putFilteringCallback(constraint: CharSequence, callback: FilteringCallback) {
        synchronized(filteringCallbacks) {
            filteringCallbacks[constraint.toString()] = callback
        }
    }

    fun removeFilteringCallback(constraint: CharSequence) {
        synchronized(filteringCallbacks) {
            filteringCallbacks.remove(constraint.toString())
        }
    }

    fun notifyPerformFiltering(constraint: CharSequence) {
        callbackFor(constraint)?.onPerformFiltering()
    }

    fun notifyFilterComplete(constraint: CharSequence?) {
        constraint ?: return
        callbackFor(constraint)?.onFilterComplete()
    }

    private fun callbackFor(constraint: CharSequence): FilteringCallback? =
        synchronized(filteringCallbacks) { filteringCallbacks[constraint.toString()] }

    interface FilteringCallback {
        fun onFilterComplete()
        fun onPerformFiltering()
    }
}
