/*
 * Holds the common profile fields and builds display strings from them; the image method hands the
 * URL and name to a picture view.
 */
package com.brasator.api.response.profile

import com.brasator.api.BusinessContext
import com.brasator.api.request.registration.Name
import com.brasator.api.response.BaseResponse
import com.brasator.custom.CustomProfilePictureView
import com.brasator.model.Phone

class CommonProfileResponse : BaseResponse<BusinessContext>() {
    var name: Name? = null
    var email: String? = null
        private set
    var authId: Long? = null
        private set
    var phone: Phone? = null
    var imageURL:String? = null

    /**
     * Without a prefix the result still starts with a space, so number 555 alone gives " 555";
     * with no phone at all the result is empty.
     */
    val fullPhone: String
        get() = StringBuilder().let {
            if (phone?.prefix != null) it.append(phone?.prefix)
            if (phone?.number != null) it.append(" ").append(phone?.number)
            it.toString()
        }

    /**
     * Joins first and last with one space; a null last gives the first name alone.
     */
    val fullName: String
        get() = StringBuilder().let {
            if (name?.first != null) it.append(name?.first)
            if (name?.last != null) it.append(" ").append(name?.last)
            it.toString()
        }

    fun placeProfileImageInto(profileImageView: CustomProfilePictureView) {
        profileImageView.placeProfileImage(imageURL, name)
    }
}
