package com.brasator.validator

/**
 * Common Validator interface
 */
interface Validator<T> {
    /**
     * Gets first error string for type. If no error, return null
     *
     * @param input         input value
     * @param validatorType type of the object
     * @return first error string or null
     */
    fun findError(input: T, validatorType: ValidatorType): String?

    /**
     * Gets first error string for type. If no error, return null
     *
     * @param input         input value
     * @param validatorType type of the object
     * @param emptyDataErrorMsg message returned when the input is empty
     * @return first error string or null
     */
    fun findError(input: T, validatorType: ValidatorType, emptyDataErrorMsg: String): String?
}
