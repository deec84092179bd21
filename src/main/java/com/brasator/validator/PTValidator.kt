/*
 * Validates user-entered strings against per-field length and format patterns and returns a
 * localized error message, or null when the input passes. StringValidator.findError rejects empty
 * input first and then calls validateString. validateString refills this singleton's error,
 * sizeRegex and ruleRegex fields for the given ValidatorType and then matches the input. Each
 * pattern must match the whole input, and a null pattern never reports an error. Messages come
 * from Translator.getString, so they follow the current language code.
 */
package com.brasator.validator

import com.brasator.util.Translator

/**
 * Application client specific validator
 */
class PTValidator private constructor() : StringValidator() {

    /**
     * Pattern that bounds the input length. It is reset to null on every validation, and null
     * means no length check.
     */
    private var sizeRegex: String? = null
    private var ruleRegex: String? = null
    var error: String? = null

    /**
     * Both checks run independently and either failure returns the same message. For PASSWORD,
     * "abcdefgh" passes the 8 to 45 length pattern but fails the digit-and-letter rule, so the
     * password error is returned.
     */
    protected override fun validateString(input: String, validatorType: ValidatorType): String? {
        customizeValidatorByType(validatorType)
        val errorSize = sizeRegex?.toRegex()?.matches(input)?.not() ?: false
        val errorFormat = ruleRegex?.toRegex()?.matches(input)?.not() ?: false
        return if (errorSize || errorFormat) error else null
    }

    private fun customizeValidatorByType(type: ValidatorType) {
        // The fields are cleared first so the patterns and message of the previous type cannot
        // carry over into this one.
        error = null
        sizeRegex = null
        ruleRegex = null
        // NAME and NOT_EMPTY fall to the empty branch and keep null patterns, so any non-empty
        // input passes.
        when (type) {
            ValidatorType.BIRTHDATE -> {
                error = Translator.instance.getString("str_invalid_birthdate_length")
                sizeRegex = MIN_MAX_BIRTHDATE_REGEX
            }
            ValidatorType.USERNAME -> {
                error = Translator.instance.getString("str_invalid_name_length")
                sizeRegex = MIN_MAX_USERNAME_REGEX
            }
            ValidatorType.PASSWORD -> {
                error = Translator.instance.getString("str_failed_pass_min")
                sizeRegex = MIN_MAX_PASSWORD_REGEX
                ruleRegex = PASSWORD_REGEX
            }
            ValidatorType.CARDHOLDER_NAME -> {
                error = Translator.instance.getString("str_invalid_card_holder")
                sizeRegex = MIN_MAX_CARDHOLDER_NAME_REGEX
            }
            ValidatorType.CARD_NUMBER -> {
                error = Translator.instance.getString("str_invalid_card_number")
                sizeRegex = MIN_MAX_CARD_NUMBER_REGEX
            }
            ValidatorType.COMPANY_DETAILS -> {
                error = Translator.instance.getString("str_invalid_company_detail")
                sizeRegex = MIN_MAX_COMPANY_DETAILS_REGEX
            }
            ValidatorType.CVC -> {
                error = Translator.instance.getString("str_invalid_cvc")
                sizeRegex = MIN_MAX_CVC_REGEX
            }
            ValidatorType.LICENSE_PLATE -> {
                error = Translator.instance.getString("str_invalid_license_plate")
                sizeRegex = MIN_MAX_LICENSE_PLATE_REGEX
            }
            ValidatorType.EMAIL -> {
                error = Translator.instance.getString("str_invalid_email")
                sizeRegex = MIN_MAX_EMAIL_REGEX
                ruleRegex = EMAIL_REGEX
            }
            ValidatorType.EXPIRATION_DATE -> {
                error = Translator.instance.getString("str_invalid_expiry_date")
                sizeRegex = MIN_MAX_EXPIRATION_DATE_REGEX
            }
            ValidatorType.SUPPORT_SUBJECT -> {
                error = Translator.instance.getString("str_invalid_subject_support")
                sizeRegex = MIN_MAX_SUBJECT_SUPPORT
            }
            ValidatorType.SUPPORT_MESSAGE -> {
                error = Translator.instance.getString("str_invalid_message_support")
                sizeRegex = MIN_MAX_MESSAGE_SUPPORT
            }
            else -> {
            }
        }
    }

    companion object {

        //Regular Expressions
        private const val EMAIL_REGEX = "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        /**
         * The lookaheads require at least one digit and one ASCII letter anywhere in 8 to 45
         * characters of any kind.
         */
        private const val PASSWORD_REGEX = "^(?=.*\\d)(?=.*[a-zA-Z]).{8,45}$"

        //Min - Max Size Regular Expressions
        private const val MIN_MAX_BIRTHDATE_REGEX = "^.{1,25}$"
        private const val MIN_MAX_USERNAME_REGEX = "^.{1,45}$"
        private const val MIN_MAX_PASSWORD_REGEX = "^.{8,45}$"
        private const val MIN_MAX_CARDHOLDER_NAME_REGEX = "^.{3,45}$"
        private const val MIN_MAX_CARD_NUMBER_REGEX = "^.{12,19}$"
        private const val MIN_MAX_COMPANY_DETAILS_REGEX = "^.{3,40}$"
        private const val MIN_MAX_CVC_REGEX = "^.{3,4}$"
        /**
         * Matches one character of any kind followed by 2 to 25 uppercase letters or digits, so
         * "AB12" passes and "ab12" fails on the lowercase b.
         */
        private const val MIN_MAX_LICENSE_PLATE_REGEX = "^.[A-Z0-9]{2,25}$"
        private const val MIN_MAX_EMAIL_REGEX = "^.{3,100}$"
        private const val MIN_MAX_EXPIRATION_DATE_REGEX = "^.{6,7}$"
        private const val MIN_MAX_SUBJECT_SUPPORT = "^.{1,50}$"
        private const val MIN_MAX_MESSAGE_SUPPORT = "^.{1,500}$"


        /**
         * The JvmName lets Java call instance() while Kotlin reads the property, and lazy delays
         * creation until first access.
         */
        @get:JvmName("instance")
        val instance: PTValidator by lazy { Holder.instance }

        fun getInstance(): PTValidator = instance
    }

    /**
     * The holder builds the one instance, and the private constructor prevents any other from
     * being built.
     */
    private object Holder { val instance = PTValidator() }
}
