/*
 * Otto subscriber that turns each login-related request event into an API call through the proxy
 * from AbstractController. The handlers run only once an instance is registered on a bus, and
 * results come back as bus posts, not return values.
 */
package com.brasator.controller

import com.brasator.api.BusinessContexts
import com.brasator.api.request.NotificationTokenRequest
import com.brasator.api.request.login.AutoLoginRequest
import com.brasator.api.request.login.ChangePasswordRequest
import com.brasator.api.request.login.ForgottenPasswordRequest
import com.brasator.api.request.login.LoginRequest
import com.brasator.api.request.login.SocialLoginRequest
import com.brasator.api.request.login.SystemMessageRequest
import com.squareup.otto.Subscribe

class LoginController : AbstractController() {

    @Subscribe
    fun onLoginRequest(credentials: LoginRequest) {
        // Only the two credential logins tag their responses with the LOGIN context, letting
        // subscribers tell them apart; the other handlers pass none.
        api(BusinessContexts.Login.LOGIN).login(credentials)
    }

    @Subscribe
    fun onSocialLoginRequest(credentials: SocialLoginRequest) {
        api(BusinessContexts.Login.LOGIN).socialLogin(credentials)
    }

    @Subscribe
    fun onAutoLoginRequest(credentials: AutoLoginRequest) {
        api().autoLogin(credentials)
    }

    @Subscribe
    fun onForgottenPasswordRequest(request: ForgottenPasswordRequest) {
        api().sendPasswordChangeRequest(request)
    }

    @Subscribe
    fun onChangePasswordRequest(request: ChangePasswordRequest) {
        api().changePassword(request)
    }

    @Subscribe
    fun onSystemMessageRequest(request: SystemMessageRequest) {
        api().checkSystemMessage(request)
    }

    @Subscribe
    fun onSendNotificationTokenRequest(request: NotificationTokenRequest) {
        api().sendNotificationToken(request)
    }
}
