/*
 * Two payment states: payed or not payed.
 */
package com.brasator.enums

enum class PaymentStatus {
    PAYED, NOT_PAYED
}
