/*
 * Plain holder, not a PTViewModel, for the social login request and the Facebook and Google
 * sign-in services, kept as observable fields.
 */
package com.brasator.viewmodels

import androidx.databinding.ObservableField
import com.brasator.api.request.login.SocialLoginRequest
import com.brasator.service.FacebookLoginService
import com.brasator.service.GoogleSignInService

class SocialLoginViewModel {
    var socialCredentials: ObservableField<SocialLoginRequest> = ObservableField()
    var facebookLoginService: ObservableField<FacebookLoginService> = ObservableField()
    var googleSignInService: ObservableField<GoogleSignInService> = ObservableField()
}
