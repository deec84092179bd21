/*
 * Names button-click actions and progress show and hide actions, with no data attached to any
 * constant.
 */
package com.brasator.enums

enum class ChildrenFormAction {
    ON_BACK_TO_INIT_BUTTON_CLICK,
    ON_LOGIN_BUTTON_CLICK,
    ON_REGISTRATION_BUTTON_CLICK,
    ON_FORGOT_PASSWORD_BUTTON_CLICK,
    SHOW_PROGRESS,
    HIDE_PROGRESS,
    ON_RETURN_TO_LOGIN_BUTTON_CLICK
}
