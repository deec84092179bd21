package com.brasator.util

import android.util.Log
import com.adyen.checkout.cse.CardEncrypter
import com.adyen.checkout.cse.EncryptedCard
import com.adyen.checkout.cse.exception.EncryptionException
import com.adyen.checkout.cse.UnencryptedCard
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.common.ExceptionHandler

/**
 * Both pack methods return null when encryption fails; the error goes to ExceptionHandler, not to
 * the caller.
 */
object CreditCardUtil {
    @JvmStatic
    fun packCreditCardData2(cardholderName: String,
                            cvc: String,
                            cardNumber: String,
                            expiryMonth: String,
                            expiryYear: String): String? {
        // createCard2 takes the expiry before the number, unlike the public parameter order.
        val encryptedCardData = encryptCardData2(createCard2(cardholderName, cvc, expiryMonth, expiryYear, cardNumber))
        PTLogger.log("Adyen encrypted card data2", encryptedCardData)
        Log.d("TEST_ADYEN", "Adyen encrypted card data2 $encryptedCardData")
        return encryptedCardData
    }

    @JvmStatic
    fun packCreditCardData3(cardholderName: String,
                            cvc: String,
                            cardNumber: String,
                            expiryMonth: String,
                            expiryYear: String): EncryptedCard? {
        // Unlike packCreditCardData2, this returns each field encrypted separately rather than one
        // combined string.
        val encryptedCardData3 = encryptCardData3(createCard2(cardholderName, cvc, expiryMonth, expiryYear, cardNumber))
        // Only the encrypted number is logged; it logs null if encryption failed.
        PTLogger.log("Adyen encrypted card data3", encryptedCardData3?.encryptedCardNumber)
        return encryptedCardData3
    }

    private fun createCard2(_cardHolderName: String,
                            _cvc: String,
                            _expiryMonth: String,
                            _expiryYear: String,
                            _cardNumber: String): UnencryptedCard {
        return UnencryptedCard.Builder()
                .setNumber(_cardNumber)
                .setExpiryMonth(_expiryMonth).setExpiryYear(_expiryYear)
                .setCvc(_cvc)
                .setHolderName(_cardHolderName)
                .build()
    }

    private fun encryptCardData2(unencryptedCard: UnencryptedCard): String? {
        var mEncryptedCardData: String? = null
        try {
            // The public key is read from resources on every call.
            mEncryptedCardData = CardEncrypter.encrypt(unencryptedCard, ParkingTelecomApp.getAppContext().resources.getString(R.string.adyenPublicKey))
        } catch (e: EncryptionException) {
            ExceptionHandler.Handle(e)
        }
        return mEncryptedCardData
    }

    private fun encryptCardData3(unencryptedCard: UnencryptedCard): EncryptedCard? {
        var mEncryptedCardData: EncryptedCard? = null
        try {
            mEncryptedCardData = CardEncrypter.encryptFields(unencryptedCard, ParkingTelecomApp.getAppContext().resources.getString(R.string.adyenPublicKey))
        } catch (e: EncryptionException) {
            ExceptionHandler.Handle(e)
        }
        return mEncryptedCardData
    }
}
