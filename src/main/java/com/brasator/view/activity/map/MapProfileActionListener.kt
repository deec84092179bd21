/*
 * When a profile checkbox is checked, tells the parker profile view model the chosen type and
 * whether the business profile is filled in. It then clears MapActivity's pending profile request
 * and opens the matching profile screen with a standalone flag.
 */
package com.brasator.view.activity.map

import android.os.Bundle
import com.brasator.custom.CustomProfilePanelSwitcher
import com.brasator.enums.ProfileType
import com.brasator.view.activity.BusinessProfileActivity
import com.brasator.view.activity.PersonalProfileActivity

class MapProfileActionListener(private val activity: MapActivity) : CustomProfilePanelSwitcher.OnProfileCheckboxAction {
    override fun onCheckboxChecked(profileType: ProfileType) {
        val bundle = Bundle()
        bundle.putBoolean("standalone", true)

        activity.viewModelProvider?.apply {
            // If the provider or business view model is null, the type is not set, but the screen
            // still opens.
            businessProfileVM?.let {
                val isProfileFilledIn = it.isBusinessProfileFilledIn
                activity.viewModelProvider?.parkerProfileVM?.setProfileType(profileType, isProfileFilledIn)
            }
        }

        activity.mIsProfileRequested = false
        // Any other ProfileType opens nothing.
        when {
            profileType == ProfileType.PERSONAL -> {
                activity.openActivity(PersonalProfileActivity::class.java, bundle)
            }
            profileType == ProfileType.BUSINESS -> {
                activity.openActivity(BusinessProfileActivity::class.java, bundle)
            }
        }
    }
}
