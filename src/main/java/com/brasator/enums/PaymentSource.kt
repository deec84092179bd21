/*
 * Three sources a payment can come from: ticket, plate or booking.
 */
package com.brasator.enums

enum class PaymentSource {
    TICKET, PLATE,BOOKING
}
