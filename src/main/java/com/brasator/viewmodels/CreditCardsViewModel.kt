/*
 * Exposes the loaded masked credit cards in several forms and reverts to the snapshot kept by
 * setCache.
 */
package com.brasator.viewmodels

import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.model.MaskedCreditCard
import com.brasator.viewmodels.interfaces.RevertableViewModel

class CreditCardsViewModel : PTViewModel<GetCreditCardsResponse>(), RevertableViewModel {

    /** overridden methods **/

    private var cache: GetCreditCardsResponse? = null

    override fun setCache(data: GetCreditCardsResponse?) {
        cache = data
    }

    override fun revert() {
        cache?.let { setData(it) }
    }

    /** additional methods **/

    val creditCards: Array<MaskedCreditCard>?
        get() = data?.value?.data

    /**
     * The last element of the array; null when no cards are loaded or the array is empty.
     */
    val lastAddedCreditCard: MaskedCreditCard?
        get() = creditCards?.lastOrNull()

    /**
     * Copies the array into a new list, so changing the list leaves the loaded array alone; null
     * when nothing is loaded.
     */
    fun getCreditCardsList(): List<MaskedCreditCard>? =
        creditCards?.toMutableList()

    fun getCreditCardsInHumanReadableFormat(): List<String> {
            // One entry per card, so indexes line up with creditCardsList. Empty when
            // there are no cards.
            val humanReadableList: MutableList<String> = mutableListOf()
            getCreditCardsList()?.forEach {
                humanReadableList.add(it.humanReadableFormat)
            }
            return humanReadableList
        }
}
