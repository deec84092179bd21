/*
 * Exposes a loaded business profile to the UI and sends each edit to the server. Getters read the
 * live value in data and fall back to empty text or null when nothing is loaded. Setters change
 * that value in place, then post an UpdateBusinessProfileRequest carrying the whole profile on the
 * application bus. Card and plate lookups take the cards or plates view model as an argument and
 * match its items against the stored default ids. revert re-applies the snapshot that setCache
 * holds.
 */
package com.brasator.viewmodels

import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UpdateBusinessProfileRequest
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.model.CompanyAddress
import com.brasator.model.Country
import com.brasator.model.MaskedCreditCard
import com.brasator.util.DialogUtil
import com.brasator.viewmodels.interfaces.RevertableViewModel

class BusinessProfileViewModel : ProfileViewModel<BusinessProfileResponse>(), RevertableViewModel {

    /** overridden methods **/

    private var cache: BusinessProfileResponse? = null

    override fun setCache(data: BusinessProfileResponse?) {
        cache = data
    }

    override fun revert() {
        // setData also stores a copy of its argument as the cache, so this re-applies the data as
        // last passed to setData.
        cache?.let { setData(it) }
    }

    override fun getDefaultCardId() = data?.value?.defaultCardId

    override fun getDefaultPlateId() = data?.value?.defaultPlateId

    /** additional methods **/

    val nonNullCompanyName: String
        get() {
            // Empty string when no profile is loaded or it has no company name.
            return data?.value?.companyName ?: ""
        }

    var companyAddress: CompanyAddress?
        get() {
            return data?.value?.companyAddress
        }
        set(companyAddress) {
            // Does nothing, and sends no request, while no profile is loaded.
            data?.value?.let {
                it.companyAddress = companyAddress
                sendUpdateBusinessProfileRequestToServer()
            }
        }

    fun setDefaultCardId(cardId: Long?) {
        data?.value?.let {
            it.defaultCardId = cardId
            sendUpdateBusinessProfileRequestToServer()
        }
    }

    fun setDefaultPlateId(plateId: Long?) {
        data?.value?.let {
            it.defaultPlateId = plateId
            sendUpdateBusinessProfileRequestToServer()
        }
    }

    val isBusinessProfileFilledIn: Boolean
        get() {
            return data?.value?.let {
                // Any one of the four fields being set is enough; an empty company name is still
                // non-null and so counts as filled in.
                it.companyName != null || it.companyAddress != null || it.defaultCardId != null || it.defaultPlateId != null
            } ?: false
        }

    /**
     * Joins address, city, state, country name and postal code, skipping null parts. A space goes
     * before every part after the address, so a null address with city "Lyon" and state "Rhone"
     * gives " Lyon Rhone" with a leading space. Empty string when no address is set.
     */
    fun getFullCompanyAddress(countries: List<Country>): String {
        var sb = StringBuilder()
        companyAddress?.let { companyAddressVal ->
            companyAddressVal.address?.let {
                sb.append(it)
            }
            companyAddressVal.city?.let {
                sb.append(" ")
                sb.append(it)
            }
            companyAddressVal.state?.let {
                sb.append(" ")
                sb.append(it)
            }
            companyAddressVal.countryCode?.let {
                sb.append(" ")
                // countries is used only here, to turn the stored country code into a name.
                sb.append(DialogUtil.findCountryNameFrom(it, countries))
            }
            companyAddressVal.postalCode?.let {
                sb.append(" ")
                sb.append(it)
            }
        }
        return sb.toString()
    }

    /**
     * Empty string when cards aren't loaded, no default card is set, or no card has that id.
     */
    fun getCreditCardText(creditCardsViewModel: CreditCardsViewModel): String {
        var cardText = ""
        if (creditCardsViewModel.creditCards != null && getDefaultCardId() != null) {
            val defaultCard = creditCardsViewModel.creditCards?.firstOrNull { getDefaultCardId() == it.id }
            defaultCard?.let {
                it.humanReadableFormat?.let { cardName ->
                    cardText = cardName
                }
            }
        }
        return cardText
    }

    /**
     * Same lookup as getCreditCardText, but returns the card itself, or null in each of those
     * cases.
     */
    fun getDefaultCreditCard(creditCardsViewModel: CreditCardsViewModel): MaskedCreditCard? {
        var defaultCard: MaskedCreditCard? = null
        if (creditCardsViewModel.creditCards != null && getDefaultCardId() != null) {
            defaultCard = creditCardsViewModel.creditCards?.firstOrNull { getDefaultCardId() == it.id }
        }
        return defaultCard
    }

    // Returns null when no plate matches the default plate id.
    fun getPlateText(platesViewModel: PlatesViewModel): String? {
        // Stays empty, not null, when plates aren't loaded or no default plate is set, so callers
        // can tell that apart from a failed match.
        var plateText: String? = ""
        if (platesViewModel.plates != null && getDefaultPlateId() != null) {
            val defaultPlate = platesViewModel.plates?.firstOrNull { getDefaultPlateId() == it.id }
            plateText = defaultPlate?.value
        }
        return plateText
    }

    /**
     * Stored as given, with no trimming and no check for empty text.
     */
    fun setCompanyName(companyName: String) {
        data?.value?.let {
            it.companyName = companyName
            sendUpdateBusinessProfileRequestToServer()
        }
    }

    private fun sendUpdateBusinessProfileRequestToServer() {
        // The request wraps the live profile object itself, which already holds the change just
        // made.
        data?.value?.let { ParkingTelecomApp.instance.getApplicationBus().post(UpdateBusinessProfileRequest(it)) }
    }
}
