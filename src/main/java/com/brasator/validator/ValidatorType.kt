package com.brasator.validator

/**
 * Represents the different types of field user data that could be validated
 */
enum class ValidatorType {
    BIRTHDATE,
    USERNAME,
    PASSWORD,
    CARDHOLDER_NAME,
    CARD_NUMBER,
    COMPANY_DETAILS,
    CVC,
    LICENSE_PLATE,
    /**
     * NAME and NOT_EMPTY have no rules in PTValidator, so only emptiness is checked.
     */
    NAME,
    EMAIL,
    EXPIRATION_DATE,
    NOT_EMPTY,
    SUPPORT_SUBJECT,
    SUPPORT_MESSAGE
}
