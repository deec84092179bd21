/*
 * Routes registration, verification and translation requests from the Otto bus to api() calls.
 * Registration data is split between social login and ordinary sign-up by its business context.
 */
package com.brasator.controller

import com.brasator.api.BusinessContexts
import com.brasator.api.request.TranslatorRequest
import com.brasator.api.request.registration.EmailVerificationRequest
import com.brasator.api.request.registration.RegistrationVerificationRequest
import com.brasator.model.RegistrationData
import com.brasator.util.Translator
import com.squareup.otto.Subscribe

class RegistrationController : AbstractController() {

    @Subscribe
    fun onRegistrationData(registrationData: RegistrationData) {
        // This is an identity comparison. Only the exact SOCIAL_REGISTRATION object takes the
        // social path, and any other context value falls through to register.
        if (registrationData.getBusinessContext() === BusinessContexts.Registration.SOCIAL_REGISTRATION) {
            api(BusinessContexts.Registration.SOCIAL_REGISTRATION).socialLogin(registrationData.socialLoginRequest)
        } else {
            api(BusinessContexts.Registration.REGISTRATION).register(registrationData)
        }
    }

    @Subscribe
    fun onRegistrationVerificationRequest(request: RegistrationVerificationRequest) {
        api().validateRegistration(request)
    }

    @Subscribe
    fun onEmailVerificationRequest(request: EmailVerificationRequest) {
        api().verifyEmail(request)
    }

    @Subscribe
    fun onTranslatorRequest(request: TranslatorRequest) {
        val etag = Translator.getInstance().translationsEtag
        // The cached etag is sent with the locale and the platform upper-cased, so "android"
        // becomes "ANDROID". A null platform stays null through the safe call.
        api().getTranslations(etag, request.locale, request.platform?.uppercase())
    }
}
