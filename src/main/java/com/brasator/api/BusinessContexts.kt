/*
 * Nests enums for the registration, promo code and login contexts, each usable wherever a
 * BusinessContext is expected.
 */
package com.brasator.api

class BusinessContexts {

    enum class Registration: BusinessContext {
        REGISTRATION,
        SOCIAL_REGISTRATION
    }

    enum class PromoCode: BusinessContext {
        ADD,
        REMOVE
    }

    enum class Login: BusinessContext {
        LOGIN
    }

}
