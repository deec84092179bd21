/*
 * Reads and changes the parker's default profile type, personal or business. It posts an
 * UpdateParkerProfileRequest after each accepted change.
 */
package com.brasator.viewmodels

import com.brasator.ParkingTelecomApp
import com.brasator.api.request.profile.UpdateParkerProfileRequest
import com.brasator.api.response.profile.ParkerProfileResponse
import com.brasator.enums.ProfileType
import com.brasator.viewmodels.interfaces.RevertableViewModel

class ParkerProfileViewModel : PTViewModel<ParkerProfileResponse>(), RevertableViewModel {

    /** overridden methods **/

    private var cache: ParkerProfileResponse? = null

    override fun setCache(data: ParkerProfileResponse?) {
        cache = data
    }

    override fun revert() {
        cache?.let { setData(it) }
    }

    /** additional methods **/

    val nonNullProfileType: ProfileType
        /**
         * Compares the stored text with each type's string form, ignoring case. So "Business"
         * gives BUSINESS, while null or unknown text such as "fleet" falls back to PERSONAL.
         * JvmName frees the JVM name getNonNullProfileType for the explicit function below.
         */
        @JvmName("nonNullProfileType") get() {
            data?.value?.defaultProfileType?.let { defaultProfileType ->
                if (defaultProfileType.equals(ProfileType.PERSONAL.toString(), ignoreCase = true)) {
                    return ProfileType.PERSONAL
                } else if (defaultProfileType.equals(ProfileType.BUSINESS.toString(), ignoreCase = true)) {
                    return ProfileType.BUSINESS
                }
            }
            return ProfileType.PERSONAL
        }

    fun getNonNullProfileType(): ProfileType = nonNullProfileType

    fun setProfileType(profileType: ProfileType, isBusinessProfileCreated: Boolean) {
        data?.value?.let { parkerProfileResponse ->
            if (profileType == ProfileType.BUSINESS && isBusinessProfileCreated || profileType == ProfileType.PERSONAL) {
                // && binds tighter than ||, so PERSONAL is always accepted, but BUSINESS only when
                // isBusinessProfileCreated is true; otherwise nothing is stored or sent. The
                // lowercased text still reads back through the case-insensitive match.
                parkerProfileResponse.defaultProfileType = profileType.toString().lowercase()
                sendUpdateParkerProfileRequestToServer()
            }
        }
    }

    private fun sendUpdateParkerProfileRequestToServer() {
        data?.value?.let { ParkingTelecomApp.instance.getApplicationBus().post(UpdateParkerProfileRequest(it)) }
    }
}
