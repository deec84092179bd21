package com.brasator.viewmodels

import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UpdatePersonalProfileRequest
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.model.MaskedCreditCard
import com.brasator.viewmodels.interfaces.RevertableViewModel

class PersonalProfileViewModel : ProfileViewModel<PersonalProfileResponse>(), RevertableViewModel {

    private var cache: PersonalProfileResponse? = null

    /**
     * Writing the default card updates the loaded response in place and then sends the whole
     * response to the server. With no loaded value, nothing changes and no request goes out.
     */
    public override var defaultCardId: Long?
        get() = data?.value?.defaultCardId
        set(cardId) {
            data?.value?.defaultCardId = cardId
            data?.let {
                sendUpdatePersonalProfileRequestToServer()
            }
        }

    /**
     * Behaves like defaultCardId: the loaded response is changed in place and then posted.
     */
    public override var defaultPlateId: Long?
        get() = data?.value?.defaultPlateId
        set(plateId) {
            data?.value?.defaultPlateId = plateId
            data?.let {
                sendUpdatePersonalProfileRequestToServer()
            }
        }

    fun getCreditCardText(creditCardsViewModel: CreditCardsViewModel): String {

        if (creditCardsViewModel.creditCards == null || defaultCardId == null) {
            return ""
        }

        // Gives an empty string when cards aren't loaded, no default is set, or the default id
        // matches no card.
        return creditCardsViewModel.creditCards?.firstOrNull { defaultCardId == it.id }?.humanReadableFormat ?: ""

    }

    fun getDefaultCreditCard(creditCardsViewModel: CreditCardsViewModel): MaskedCreditCard? {

        if (creditCardsViewModel.creditCards == null || defaultCardId == null) {
            return null
        }

        return creditCardsViewModel.creditCards?.firstOrNull { defaultCardId == it.id }

    }

    fun getPlateText(platesViewModel: PlatesViewModel): String {

        if (platesViewModel.plates == null || defaultPlateId == null) {
            return ""
        }

        return platesViewModel.plates?.firstOrNull { defaultPlateId == it.id }?.value ?: ""

    }

    /**
     * The request carries the full current response, not just the changed field. It is skipped
     * when no value is loaded.
     */
    private fun sendUpdatePersonalProfileRequestToServer() {
        this.data?.value?.let { request ->
            ParkingTelecomApp.instance.applicationBus.post(UpdatePersonalProfileRequest(request))
        }
    }

    override fun setCache(data: PersonalProfileResponse?) {
        this.cache = data
    }

    /**
     * Does nothing until setCache has received a non-null response.
     */
    override fun revert() {
        cache?.let { safeCache ->
            setData(safeCache)
        }
    }

}
