/*
 * Holds the common profile (name, phone, image URL) and sends each edit to the server. It changes
 * the live value in place, then posts an UpdateCommonProfileRequest on the application bus. Edits
 * are dropped while no profile is loaded. revert re-applies the snapshot kept by setCache.
 */
package com.brasator.viewmodels

import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UpdateCommonProfileRequest
import com.brasator.api.request.registration.Name
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.extensions.isValidUrl
import com.brasator.model.Phone
import com.brasator.viewmodels.interfaces.RevertableViewModel

class CommonProfileViewModel : PTViewModel<CommonProfileResponse>(), RevertableViewModel {

    /** overridden methods **/

    private var cache: CommonProfileResponse? = null

    override fun setCache(data: CommonProfileResponse?) {
        cache = data
    }

    override fun revert() {
        cache?.let { setData(it) }
    }

    /** additional methods **/

    val nonNullName: Name
        get() = data?.value?.name?.let {
            // Builds a new Name with missing parts set to empty strings, so editing it does not
            // touch the stored profile; call setName to save a change.
            Name(it.first ?: "", it.last ?: "")
        } ?: Name("", "")

    val nonNullPhone: Phone
        get() {
            return data?.value?.run {
                Phone(this.phone?.prefix ?: "", this.phone?.number ?: "")
            } ?: Phone("", "")
        }

    fun setName(name: Name) {
        data?.value?.let {
            it.name = name
            sendUpdateCommonProfileRequestToServer()
        }
    }

    fun setPhone(phone: Phone) {
        data?.value?.let {
            it.phone = phone
            sendUpdateCommonProfileRequestToServer()
        }
    }

    fun setImageURL(imageURL: String) {
        // An invalid URL is ignored, with no request and no error.
        if (imageURL.isValidUrl()) {
            data?.value?.let {
                it.imageURL = imageURL
                sendUpdateCommonProfileRequestToServer()
            }
        }
    }

    private fun sendUpdateCommonProfileRequestToServer() {
        data?.value?.let { ParkingTelecomApp.instance.getApplicationBus().post(UpdateCommonProfileRequest(it)) }
    }
}
