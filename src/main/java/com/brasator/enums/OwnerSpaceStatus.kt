/*
 * Owner space statuses, each paired with a localization key; the PENDING key ends in pending_info
 * instead of following the constant name.
 */
package com.brasator.enums

enum class OwnerSpaceStatus(val localizationKey : String) {
    INCOMPLETE("str_space_status_incomplete"),
    READY("str_space_status_ready"),
    PENDING("str_space_status_pending_info"),
    APPROVED("str_space_status_approved"),
    DENIED("str_space_status_denied")
}
