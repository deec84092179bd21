/*
 * Checks the shared validator's findError contract: null means the value is valid, otherwise the
 * result is the translated message of the rule that failed. Expected messages come from the
 * translator by key, so the tests hold whatever language is loaded.
 */
package com.brasator.validator

import com.brasator.util.Translator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PTValidatorTest {

    private val validator = PTValidator.instance
    private fun message(key: String) = Translator.instance.getString(key)

    @Test
    fun passwordNeedsALetterAndADigitAndEightCharacters() {
        assertNull(validator.findError("abcdefg1", ValidatorType.PASSWORD))
        // Eight letters with no digit gets the same message as a value that is too short.
        assertEquals(message("str_failed_pass_min"), validator.findError("abcdefgh", ValidatorType.PASSWORD))
        assertEquals(message("str_failed_pass_min"), validator.findError("abc1", ValidatorType.PASSWORD))
        // An empty value fails the required rule instead of the length rule.
        assertEquals(message("str_err_required"), validator.findError("", ValidatorType.PASSWORD))
    }

    @Test
    fun emailAndPlateFollowTheirFormats() {
        assertNull(validator.findError("ann@example.com", ValidatorType.EMAIL))
        assertEquals(message("str_invalid_email"), validator.findError("ann@example", ValidatorType.EMAIL))
        assertNull(validator.findError("AB123", ValidatorType.LICENSE_PLATE))
        // The lower-case letter and the hyphen fail the plate format.
        assertEquals(message("str_invalid_license_plate"), validator.findError("Ab-12", ValidatorType.LICENSE_PLATE))
    }
}
