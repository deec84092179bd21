/*
 * Serializable holder for a parking card's QR code and its representative QR id.
 */
package com.brasator.model

import java.io.Serializable

class ParkingCard : Serializable {
    var qrCode: String? = null
    var representativeQRId: String? = null
}
