/*
 * Holds the user's personal profile response and exposes its default card and plate ids. It
 * resolves those ids into display text or objects by searching the card and plate view models
 * passed in. Changing either default writes the id into the current response and then posts an
 * update request built from it on the application bus. A response stored through setCache can be
 * restored with revert.
 */
package com.brasator.viewmodels

import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UpdatePersonalProfileRequest
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.model.MaskedCreditCard
import com.brasator.viewmodels.interfaces.RevertableViewModel

class PersonalProfileViewModel : ProfileViewModel<PersonalProfileResponse>(), RevertableViewModel {

    /**
     * Last response given to setCache; while it is null, revert does nothing.
     */
    private var cache: PersonalProfileResponse? = null

    override fun getDefaultCardId() = data?.value?.defaultCardId

    fun setDefaultCardId(cardId: Long?) {
            // The id is written into the current response in place, and a null id is also written
            // and sent. Nothing is posted unless a response is loaded.
            data?.value?.defaultCardId = cardId
            data?.let {
                sendUpdatePersonalProfileRequestToServer()
            }
        }

    override fun getDefaultPlateId() = data?.value?.defaultPlateId

    fun setDefaultPlateId(plateId: Long?) {
            data?.value?.defaultPlateId = plateId
            data?.let {
                sendUpdatePersonalProfileRequestToServer()
            }
        }

    fun getCreditCardText(creditCardsViewModel: CreditCardsViewModel): String {

        // Gives empty text when cards are not loaded or no default is set; the lookup below also
        // gives empty text when no card has the default id.
        if (creditCardsViewModel.creditCards == null || getDefaultCardId() == null) {
            return ""
        }

        return creditCardsViewModel.creditCards?.firstOrNull { getDefaultCardId() == it.id }?.humanReadableFormat ?: ""

    }

    fun getDefaultCreditCard(creditCardsViewModel: CreditCardsViewModel): MaskedCreditCard? {

        if (creditCardsViewModel.creditCards == null || getDefaultCardId() == null) {
            return null
        }

        return creditCardsViewModel.creditCards?.firstOrNull { getDefaultCardId() == it.id }

    }

    fun getPlateText(platesViewModel: PlatesViewModel): String {

        if (platesViewModel.plates == null || getDefaultPlateId() == null) {
            return ""
        }

        return platesViewModel.plates?.firstOrNull { getDefaultPlateId() == it.id }?.value ?: ""

    }

    private fun sendUpdatePersonalProfileRequestToServer() {
        // The whole current response, with the id just changed, becomes the update request.
        this.data?.value?.let { request ->
            ParkingTelecomApp.instance.applicationBus.post(UpdatePersonalProfileRequest(request))
        }
    }

    override fun setCache(data: PersonalProfileResponse?) {
        this.cache = data
    }

    override fun revert() {
        cache?.let { safeCache ->
            setData(safeCache)
        }
    }

}
