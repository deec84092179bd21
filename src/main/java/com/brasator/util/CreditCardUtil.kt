/*
 * Encrypts card details with Adyen client-side encryption, using a public key read from app
 * resources. It returns either one combined encrypted string or an EncryptedCard with each field
 * encrypted separately. Both public functions build the card through createCard and then encrypt
 * it. If encryption throws EncryptionException, the exception goes to ExceptionHandler and the
 * function returns null. Callers must handle that null.
 */
package com.brasator.util

import android.util.Log
import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.EncryptedCard
import com.adyen.checkout.cse.exception.EncryptionException
import com.adyen.checkout.cse.UnencryptedCard
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.common.ExceptionHandler

object CreditCardUtil {
    @JvmStatic
    fun packCreditCardData(cardholderName: String,
                           cvc: String,
                           cardNumber: String,
                           expiryMonth: String,
                           expiryYear: String): String? {
        // createCard takes the expiry before the number, unlike the public parameter order.
        val encryptedCardData = encryptCardData(createCard(cardholderName, cvc, expiryMonth, expiryYear, cardNumber))
        // Only the encrypted output is logged here, and it is null if encryption failed.
        PTLogger.log("Adyen encrypted card data2", encryptedCardData)
        Log.d("TEST_ADYEN", "Adyen encrypted card data2 $encryptedCardData")
        return encryptedCardData
    }

    @JvmStatic
    fun packCreditCardFields(cardholderName: String,
                             cvc: String,
                             cardNumber: String,
                             expiryMonth: String,
                             expiryYear: String): EncryptedCard? {
        // Unlike packCreditCardData, this returns each field encrypted separately rather than one
        // combined string.
        val encryptedCardFields = encryptCardFields(createCard(cardholderName, cvc, expiryMonth, expiryYear, cardNumber))
        // Logs just the encrypted card number, using ?. because the whole result is null when
        // encryption failed.
        PTLogger.log("Adyen encrypted card data3", encryptedCardFields?.encryptedCardNumber)
        return encryptedCardFields
    }

    private fun createCard(_cardHolderName: String,
                           _cvc: String,
                           _expiryMonth: String,
                           _expiryYear: String,
                           _cardNumber: String): UnencryptedCard {
        // The builder is filled by parameter name, so the positional order at the call sites must
        // match createCard's expiry-before-number signature.
        return UnencryptedCard.Builder()
                .setNumber(_cardNumber)
                .setExpiryMonth(_expiryMonth).setExpiryYear(_expiryYear)
                .setCvc(_cvc)
                .setHolderName(_cardHolderName)
                .build()
    }

    private fun encryptCardData(unencryptedCard: UnencryptedCard): String? {
        var encryptedCardData: String? = null
        try {
            // The key is read from resources through the application context on every call, so a
            // missing app context fails here.
            encryptedCardData = CardEncrypter.encrypt(unencryptedCard, ParkingTelecomApp.getAppContext().resources.getString(R.string.adyenPublicKey))
        } catch (e: EncryptionException) {
            ExceptionHandler.Handle(e)
        }
        return encryptedCardData
    }

    private fun encryptCardFields(unencryptedCard: UnencryptedCard): EncryptedCard? {
        var encryptedCardFields: EncryptedCard? = null
        try {
            // This mirrors encryptCardData's error handling but uses encryptFields, so the result
            // keeps the fields apart.
            encryptedCardFields = CardEncrypter.encryptFields(unencryptedCard, ParkingTelecomApp.getAppContext().resources.getString(R.string.adyenPublicKey))
        } catch (e: EncryptionException) {
            ExceptionHandler.Handle(e)
        }
        return encryptedCardFields
    }
}
