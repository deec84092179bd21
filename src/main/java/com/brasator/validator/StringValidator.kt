package com.brasator.validator

import com.brasator.util.Translator

/**
 * Base String validator class that manages basic validation for any string.
 */
abstract class StringValidator : Validator<String> {
    override fun findError(input: String, validatorType: ValidatorType, emptyDataErrorMsg: String): String? {
        // Only a zero-length string counts as empty; whitespace such as " " goes on to the
        // type-specific checks.
        if (input.length == 0) {
            return emptyDataErrorMsg
        }
        return validateString(input, validatorType)
    }

    override fun findError(input: String, validatorType: ValidatorType): String? {
        // The default message is looked up on every call, so it follows the current language.
        return findError(input, validatorType, Translator.instance.getString("str_err_required"))
    }

    /**
     * Method where the string should be validated
     *
     * @param input         string for validation
     * @param validatorType type of field to be validated
     * @return null if no validation errors, or error String at the moment of failure
     */
    protected abstract fun validateString(input: String, validatorType: ValidatorType): String?
}
