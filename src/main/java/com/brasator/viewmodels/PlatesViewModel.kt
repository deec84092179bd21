/*
 * Exposes the loaded plates response as an array, a copied list and a list of plate values, and
 * can roll back to a cached response.
 */
package com.brasator.viewmodels

import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.model.Plate
import com.brasator.viewmodels.interfaces.RevertableViewModel

class PlatesViewModel: PTViewModel<GetPlatesResponse>(), RevertableViewModel {

    private var cache: GetPlatesResponse? = null

    val plates: Array<Plate>?
        get() = super.data?.value?.data

    /**
     * Copies the plates into a new ArrayList, so callers can change it without touching the
     * response array.
     */
    fun getPlatesList(): List<Plate>? =
        plates?.toList()?.let { ArrayList(it) }

    val platesNumbersList: List<String?>?
        get() = plates?.map { it.value }?.toList()

    override fun setCache(data: GetPlatesResponse?) {
        cache = data
    }

    override fun revert() {
        cache?.let { safeCache ->
            setData(safeCache)
        }
    }

}
