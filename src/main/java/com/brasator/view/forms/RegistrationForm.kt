/*
 * Shows a registration form that gathers e-mail, password and first and last name into a
 * RegistrationData. It talks to the rest of the app only by posting objects on the application
 * bus. setAction must run before any input is handled: it starts a fresh data object, marks the
 * splash action as registration, and wires the fields and listeners on its first call. A tap on
 * sign-up reads the inputs, validates them and posts a RegistrationVerificationRequest. Each tap
 * also posts a ChildrenFormActionEvent so the parent can show or hide progress or go back.
 */
package com.brasator.view.forms

import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.BusinessContexts
import com.brasator.api.events.ChildrenFormActionEvent
import com.brasator.api.request.login.LoginRequest
import com.brasator.api.request.registration.Name
import com.brasator.api.request.registration.RegistrationVerificationRequest
import com.brasator.custom.CustomCheckbox
import com.brasator.databinding.RegistrationFormBinding
import com.brasator.enums.ChildrenFormAction
import com.brasator.enums.SplashScreenAction
import com.brasator.extensions.fromHtml
import com.brasator.model.RegistrationData
import com.brasator.util.ApiToken
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.SplashActivity

class RegistrationForm : BaseForm, View.OnClickListener {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this form
     * as soon as it is constructed.
     */
    private var binding: RegistrationFormBinding = RegistrationFormBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Reading this before the first setAction throws UninitializedPropertyAccessException. Each
     * setAction replaces the instance, and the checkbox listener writes through the property, so
     * it always updates the current one.
     */
    lateinit var registrationData: RegistrationData
        private set
    /**
     * Keeps repeated setAction calls from re-applying hints and adding the click and checked
     * listeners again.
     */
    private var initialized: Boolean = false

    companion object {
        private const val URL_TERMS: String = "https://mobility-portal.example/en/terms/"
        private const val URL_PRIVACY: String = "https://mobility-portal.example/en/privacy/"
    }

    /**
     * The data is rebuilt on every call, but the checkbox keeps its state, so privacy is copied
     * from it here rather than defaulted. Notification is always turned on.
     */
    override fun setAction() {
        SplashActivity.splashScreenAction = SplashScreenAction.REGISTER
        registrationData = RegistrationData()
        registrationData.notification = true
        registrationData.privacy = binding.checkboxAgreeTnc.isChecked

        if (!initialized) {
            initInputFields()
            initialized = true
        }
    }

    private fun initInputFields() {
        binding.registerEmailLayout.hint = getString("str_email")
        binding.registerPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.registerPasswordLayout.hint = getString("str_password")
        binding.registerFirstNameLayout.hint = getString("str_first_name")
        binding.registerLastNameLayout.hint = getString("str_last_name")
        // Builds HTML holding two anchors, for terms and for privacy, after the agreement text.
        // setCheckboxTextWithLinks makes them tappable.
        setCheckboxTextWithLinks(binding.checkboxAgreeTnc, "${getString("str_agree_tc")}<a href='$URL_TERMS'>" +
                "${getString("str_terms_service")}</a>, <a href='$URL_PRIVACY'>${getString("str_privacy_policy")}</a>")

        // Keeps privacy and the sign-up button in step with the checkbox, so only a checked box
        // enables sign-up.
        binding.checkboxAgreeTnc.setOnCheckedChangeListener { _, isChecked ->
            registrationData.privacy = isChecked
            setButtonState(binding.signupButton, isChecked)
        }

        binding.signupButton.text = getString("str_sign_up")
        binding.returnToLoginButton.text = getString("str_back_to_login")
        binding.signupButton.setOnClickListener(this)
        binding.returnToLoginButton.setOnClickListener(this)
        setButtonState(binding.signupButton, false)
    }

    /**
     * An event is posted for every click. For ids not listed it is posted with its default action.
     * On sign-up, progress is shown only when validation passes and the verification request is
     * posted. Otherwise the same event switches to HIDE_PROGRESS.
     */
    override fun onClick(view: View) {
        val event = ChildrenFormActionEvent()

        when (view.id) {
            R.id.signup_button -> {
                event.action = ChildrenFormAction.SHOW_PROGRESS
                // Must run before inputValidation, which reads e-mail and password from
                // registrationData rather than from the fields.
                readInputs()

                if (inputValidation()) {
                    verifyRegistration()
                } else {
                    event.action = ChildrenFormAction.HIDE_PROGRESS
                }
            }
            R.id.return_to_login_button -> event.action = ChildrenFormAction.ON_BACK_TO_INIT_BUTTON_CLICK
        }

        ParkingTelecomApp.getInstance().applicationBus.post(event)
    }

    /**
     * Every validate call is stored in a val before combining, so each layout gets its error state
     * even when an earlier check fails. A null e-mail or password is validated as an empty string.
     */
    private fun inputValidation(): Boolean {
        val validFirstName = validate(PTValidator.instance, binding.registerFirstNameInput.text.toString(), ValidatorType.USERNAME, binding.registerFirstNameLayout)
        val validLastName = validate(PTValidator.instance, binding.registerLastNameInput.text.toString(), ValidatorType.USERNAME, binding.registerLastNameLayout)
        val validEmail = validate(PTValidator.instance, registrationData.email ?: "", ValidatorType.EMAIL, binding.registerEmailLayout)

        // social sign-up only needs a valid e-mail
        if (!registrationData.socialType.isNullOrEmpty()) {
            // With a social type, name results and privacy are ignored, and the password is never
            // checked.
            return validEmail
        }

        val validPassword = validate(PTValidator.instance, registrationData.password ?: "", ValidatorType.PASSWORD, binding.registerPasswordLayout)

        // An unchecked privacy box makes this false without setting an error on any layout.
        return (validEmail && validPassword && validFirstName && validLastName && registrationData.privacy)
    }

    /**
     * Only the e-mail goes into the verification request. The rest of registrationData stays on
     * this form.
     */
    private fun verifyRegistration() {
        val request = RegistrationVerificationRequest()
        request.email = registrationData.email
        ParkingTelecomApp.getInstance().applicationBus.post(request)
    }

    /**
     * Public and not called in this form. It reads e-mail and password straight from the fields,
     * so it does not depend on readInputs, and it clears the stored access token before posting.
     */
    fun login() {
        ApiToken.accessToken = null
        val loginRequest = LoginRequest()
        loginRequest.username = binding.registerEmailInput.text.toString()
        loginRequest.password = binding.registerPasswordInput.text.toString()
        loginRequest.setBusinessContext(BusinessContexts.Login.LOGIN)
        ParkingTelecomApp.getInstance().applicationBus.post(loginRequest)
    }

    private fun readInputs() {
        registrationData.email = binding.registerEmailInput.text.toString()
        if (registrationData.socialType == null) {
            registrationData.password = binding.registerPasswordInput.text.toString()
        }
        registrationData.name = Name(binding.registerFirstNameInput.text.toString(), binding.registerLastNameInput.text.toString())
    }

    private fun setCheckboxTextWithLinks(checkbox: CustomCheckbox, htmlText: String) {
        checkbox.text = htmlText.fromHtml()
        // Without LinkMovementMethod the anchors would render but would not respond to taps.
        checkbox.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * isChecked gives the button its enabled look, and isClickable blocks taps while the state is
     * false.
     */
    private fun setButtonState(button: AppCompatCheckedTextView, state: Boolean) {
        button.isChecked = state
        button.isClickable = state
    }
}
