package com.brasator.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

private const val DEFAULT_MAX_TEXT_LENGTH = 20
private const val ELLIPSIS = "..."
private const val BLUETOOTH_RESPONSE_PACKAGE = "com.brasator.common.ble.response"

/**
 * Adds (or replaces) one string field of a JSON object given as text:
 * `{"a":1}`.append("session", "x") gives `{"a":1,"session":"x"}`. Text that is not a JSON object
 * is returned unchanged.
 */
fun String.append(key: String, value: String): String =
    try {
        JSONObject(this).put(key, value).toString()
    } catch (e: JSONException) {
        this
    }

/**
 * Reads this JSON text into an instance of the named class. The name is either fully qualified
 * or the simple name of one of the Bluetooth response classes.
 */
@Throws(IOException::class, ClassNotFoundException::class)
fun String.deserialize(className: String): Any? {
    val type = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        if (className.contains('.')) throw e
        Class.forName("$BLUETOOTH_RESPONSE_PACKAGE.$className")
    }
    return Moshi.Builder().build().adapter(type).fromJson(this)
}

/**
 * Shortens text longer than maxLength to maxLength characters, the last three being "...".
 */
@JvmOverloads
fun String?.fitLongText(maxLength: Int = DEFAULT_MAX_TEXT_LENGTH): String? {
    if (this == null || length <= maxLength) return this
    if (maxLength <= ELLIPSIS.length) return substring(0, maxLength)
    return substring(0, maxLength - ELLIPSIS.length) + ELLIPSIS
}

fun String?.isValidUrl(): Boolean =
    this != null && URLUtil.isValidUrl(this) && Patterns.WEB_URL.matcher(this).matches()

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Month number with two digits: 3 gives "03", 11 gives "11".
 */
fun completeTwoDigitsInMonth(month: Int): String = String.format(Locale.US, "%02d", month)

/**
 * Currency format for this ISO 4217 code, or null when the code is null or unknown.
 */
fun String?.getCurrencyFormat(): NumberFormat? {
    if (this.isNullOrBlank()) return null
    return try {
        val currency = Currency.getInstance(this.trim().uppercase(Locale.ROOT))
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault())
        format.currency = currency
        format.minimumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        format.maximumFractionDigits = currency.defaultFractionDigits.coerceAtLeast(0)
        format
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * The amount in the currency's format; with no usable currency code, the amount with two decimals
 * followed by the code (if any).
 */
fun Double.formatAsCurrency(currencyCode: String?): String =
    currencyCode.getCurrencyFormat()?.format(this)
        ?: "${String.format(Locale.getDefault(), "%.2f", this)} ${currencyCode ?: ""}".trim()

fun Float.formatAsCurrency(currencyCode: String?): String = toDouble().formatAsCurrency(currencyCode)

@JvmName("formatAmountAsCurrency")
fun formatAsCurrency(amount: Double, currencyCode: String?): String = amount.formatAsCurrency(currencyCode)

/**
 * For "Label: value" texts: the label (up to and including the first ':') is drawn in the hint
 * colour, the value in the dark text colour and bold. Text without ':' is all value.
 */
fun String.setColorsToSpannableString(): CharSequence {
    val context = ParkingTelecomApp.appContext
    val spannable = SpannableString(this)
    val split = indexOf(':') + 1
    if (split > 0) {
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)),
            0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (split < length) {
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_dark)),
            split, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), split, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
