/*
 * Base for profile view models: subclasses supply the default card and plate ids, and the shared
 * helpers find them in lists passed in. setCache does nothing here, so only subclasses that
 * override it keep a response to revert to.
 */
package com.brasator.viewmodels

import com.brasator.api.BusinessContext
import com.brasator.api.response.BaseResponse
import com.brasator.model.MaskedCreditCard
import com.brasator.model.Plate

/**
 * Abstract class to share similar fields between profile view models
 */
abstract class ProfileViewModel<M : BaseResponse<BusinessContext>> : PTViewModel<M>() {

    abstract fun getDefaultCardId(): Long?

    abstract fun getDefaultPlateId(): Long?

    override fun setCache(data: M?) {
    }

    /**
     * Returns null for a null or empty list, a missing default id or no match. Null entries never
     * match, because the id is non-null inside the let.
     */
    fun getDefaultCardIdFromArray(cards: List<MaskedCreditCard?>?) : MaskedCreditCard? {

        @Suppress("UselessCallOnCollection")
        getDefaultCardId().takeIf { cards.orEmpty().isNotEmpty() }?.let { safeCardId ->
            return cards?.firstOrNull { safeCardId == it?.id }
        }

        return null
    }

    fun getDefaultPlateIdFromArray(plates: List<Plate?>?) : Plate? {

        @Suppress("UselessCallOnCollection")
        getDefaultPlateId().takeIf { plates.orEmpty().isNotEmpty() }?.let { safePlateId ->
            return plates?.firstOrNull { safePlateId == it?.id }
        }

        return null
    }

}
