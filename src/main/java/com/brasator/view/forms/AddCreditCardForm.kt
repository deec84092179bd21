/*
 * Credit card entry form that collects holder name, card number, expiry and CVC. A card
 * illustration flips between front and back as fields change focus. Tapping the expiry field opens
 * a date picker through a FragmentManager that callers must first supply with setFragmentManager.
 * The picked month and year are kept in fields and rendered as text. validateCreditCard checks all
 * four inputs through BaseForm.validate, and two getters pass the current values to
 * CreditCardUtil, packed either as a string or as an EncryptedCard.
 */
package com.brasator.view.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager

import com.adyen.checkout.cse.EncryptedCard
import com.brasator.R
import com.brasator.common.ExceptionHandler
import com.brasator.databinding.AddCreditCardFormBinding
import com.brasator.exceptions.ViewException
import com.brasator.extensions.completeTwoDigitsInMonth
import com.brasator.util.CreditCardUtil
import com.brasator.util.DialogUtil
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.dialogs.AlertDialogPickDate

import java.text.MessageFormat

class AddCreditCardForm : BaseForm, View.OnTouchListener, View.OnFocusChangeListener {
    private lateinit var binding: AddCreditCardFormBinding
    /**
     * Set only by the date picker callback, together with expiryYear; until a date is picked, both
     * stay null and the packing getters pass empty strings instead.
     */
    private var expiryMonth: String? = null
    private var expiryYear: String? = null
    /**
     * Must be set before the expiry field is tapped; without it, openExpirationDateSetDialog
     * throws ViewException.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Mirrors which flipper child is shown, so rotateCardTo switches the flipper only when the
     * side actually changes.
     */
    private var currentCreditCardSide = CreditCardSide.FRONT

    enum class CreditCardSide {
        FRONT, BACK
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this form (attachToRoot true), so the form itself is the
        // container for its fields.
        binding = AddCreditCardFormBinding.inflate(inflater, this, true)

        initInputFields()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val inflater = LayoutInflater.from(context)
        binding = AddCreditCardFormBinding.inflate(inflater, this, true)

        initInputFields()
    }

    /**
     * Reads the field values at call time; the card number comes from getPlainCreditCardNumber
     * rather than the field text, and missing expiry values become empty strings.
     */
    fun getEncryptedCreditCardData(): String? {
        val holderName = binding.cardHolder.text.toString()
        val cvc = binding.cvc.text.toString()
        val creditCardNumber = binding.cardNumber.getPlainCreditCardNumber()
        return CreditCardUtil.packCreditCardData(holderName, cvc, creditCardNumber, if (expiryMonth == null) "" else expiryMonth!!, if (expiryYear == null) "" else expiryYear!!)
    }

    /**
     * Takes the same inputs as getEncryptedCreditCardData but packs them into the checkout
     * library's EncryptedCard; the value is recomputed on every read.
     */
    val encryptedCreditCardFields: EncryptedCard? get() {
        val holderName = binding.cardHolder.text.toString()
        val cvc = binding.cvc.text.toString()
        val creditCardNumber = binding.cardNumber.getPlainCreditCardNumber()
        return CreditCardUtil.packCreditCardFields(holderName, cvc, creditCardNumber, if (expiryMonth == null) "" else expiryMonth!!, if (expiryYear == null) "" else expiryYear!!)
    }

    private fun initInputFields() {
        binding.cardHolderTil.hint = getString("str_name")
        binding.cardNumberTil.hint = getString("str_card_number")
        binding.expirationDateTil.hint = getString("str_expiration_date")
        binding.cvcTil.hint = getString("str_cvc")

        // Touches on the expiry field go to onTouch, which opens the picker.
        binding.expirationDate.setOnTouchListener(this)

        binding.cardHolder.onFocusChangeListener = this
        binding.cardNumber.onFocusChangeListener = this
        binding.cvc.onFocusChangeListener = this
        // Touches on the card image also reach onTouch, where they fall through to the view's own
        // onTouchEvent.
        binding.cardFlipper.setOnTouchListener(this)
    }

    override fun setAction() {

    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(v?.id) {
            R.id.expiration_date -> {
                // Only ACTION_DOWN opens the picker and is consumed; other actions on the expiry
                // field fall through to the return below.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    try {
                        rotateCardTo(CreditCardSide.FRONT)
                        openExpirationDateSetDialog(fragmentManager)
                    } catch (e: ViewException) {
                        // A missing FragmentManager surfaces here as ViewException and goes to the
                        // app's handler instead of propagating out of the touch callback.
                        ExceptionHandler.Handle(e)
                    }

                    return true
                }
            }
        }

        // For other views, the event goes to their own onTouchEvent; a null view counts as
        // handled.
        return v?.onTouchEvent(event) ?: true
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // hasFocus is not read, so the same update runs whether a field gains or loses focus.
        when(v?.id) {
            R.id.card_holder -> {
                // The name and number fields each set their own front image before turning the
                // card to the front.
                binding.creditCardFront.setImageResource(R.drawable.ic_credit_card_name)
                rotateCardTo(CreditCardSide.FRONT)
            }
            R.id.card_number -> {
                binding.creditCardFront.setImageResource(R.drawable.ic_credit_card_number)
                rotateCardTo(CreditCardSide.FRONT)
            }
            R.id.cvc -> rotateCardTo(CreditCardSide.BACK)
        }
    }

    // The flipper shows the card front as child 0 and the back as child 1
    private fun rotateCardTo(requestedSide: CreditCardSide) {
        // Example: when the front is shown and the back is requested, child 1 is displayed.
        // Requesting the side already shown changes only the stored side.
        if (currentCreditCardSide == CreditCardSide.FRONT && currentCreditCardSide != requestedSide) {
            binding.cardFlipper.displayedChild = 1
        }

        if (currentCreditCardSide == CreditCardSide.BACK && currentCreditCardSide != requestedSide) {
            binding.cardFlipper.displayedChild = 0
        }

        currentCreditCardSide = requestedSide
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    fun validateCreditCard(): Boolean {
        // All four checks run before their results are combined, so every field gets its error set
        // or cleared even when an earlier check fails.
        val cardHolderValidation = validate(PTValidator.getInstance(), binding.cardHolder.text.toString(), ValidatorType.CARDHOLDER_NAME, binding.cardHolderTil)
        val cardNumberValidation = validate(PTValidator.getInstance(), binding.cardNumber.text.toString(), ValidatorType.CARD_NUMBER, binding.cardNumberTil)
        val expirationDateValidation = validate(PTValidator.getInstance(), binding.expirationDate.text.toString(), ValidatorType.EXPIRATION_DATE, binding.expirationDateTil)
        val securityCodeValidation = validate(PTValidator.getInstance(), binding.cvc.text.toString(), ValidatorType.CVC, binding.cvcTil)

        return cardHolderValidation && cardNumberValidation && expirationDateValidation && securityCodeValidation
    }

    private fun openExpirationDateSetDialog(fragmentManager: FragmentManager?) {
        // The only caller shown, onTouch, catches this exception.
        if (fragmentManager == null) {
            throw ViewException("There's not fragment manager set for this view! Please, call setFragmentManager() method first!")
        }

        val dialog = DialogUtil.openExpirationDateSetDialog()
        dialog.setOnDateResult(object : AlertDialogPickDate.OnDialogResult {
            override fun onNumberPickerDialogResult(day: Int, month: Int, year: Int) {
                // Stores the picker month plus one, unpadded; for example, a picker month of 2
                // stores "3", while the displayed text uses completeTwoDigitsInMonth(3).
                expiryMonth = (month + 1).toString()
                expiryYear = year.toString()

                // Formats the visible text with the strFormatExpiration resource, then moves focus
                // to the CVC, which through onFocusChange turns the card to its back.
                binding.expirationDate.setText(MessageFormat.format(resources.getString(R.string.strFormatExpiration), completeTwoDigitsInMonth(month + 1), expiryYear))
                binding.cvc.requestFocus()
            }
        })

        // Shown with an empty tag on the supplied manager.
        dialog.show(fragmentManager, "")
    }
}
