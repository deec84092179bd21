/*
 * Handles the search key on the map's address field by moving the map to the first autocomplete
 * suggestion. If the text matches the adapter's last filter constraint, the results are current
 * and are used at once. Otherwise a callback waits for filtering to finish. An empty adapter shows
 * the address-not-found error.
 */
package com.brasator.view.activity.map

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.brasator.custom.adapter.BaseFilterableArrayAdapter
import com.brasator.map.MapSearchAutoCompleteAdapter

class MapSearchEditorActionListener(private val adapter: MapSearchAutoCompleteAdapter,
                                    private val activity: MapActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val textToSearch = v.text
            textToSearch?.apply {
                val lastConstraint = adapter.lastFilterConstraint
                // Compared as strings, so the same text in a different CharSequence type still
                // counts as a match.
                if (lastConstraint != null && this.toString() == lastConstraint.toString()) {
                    goToFirstResult()
                } else {
                    adapter.putFilteringCallback(this, object : BaseFilterableArrayAdapter.FilteringCallback {
                        override fun onFilterComplete() {
                            goToFirstResult()
                            // this@apply is the text the callback was registered under, so the
                            // callback runs only once.
                            adapter.removeFilteringCallback(this@apply)
                        }

                        override fun onPerformFiltering() {

                        }
                    })
                }
            }

            // The search action counts as handled even when the text is null.
            return true
        }

        return false
    }

    private fun goToFirstResult() {
        if (adapter.count > 0) {
            val item = adapter.getItem(0)
            item?.apply {
                activity.goToSearchPlace(this)
                activity.binding
                        .mapCoordinatorLayoutInclude
                        .mapContentLayoutInclude
                        .mapEditText
                        .dismissDropDown()
            }
        } else {
            activity.showAddressNotFoundError()
        }
    }
}
