/*
 * Splash screen actions, with NONE standing for no action.
 */
package com.brasator.enums

enum class SplashScreenAction {
    INIT,
    LOGIN, 
    REGISTER, 
    FORGOT_PASSWORD,

    NONE
}
