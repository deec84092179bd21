/*
 * Runs the email and password login form. The constructors only inflate the layout, and setAction
 * only records LOGIN as the splash screen state. setData builds a fresh LoginRequest, stores the
 * view model, sets hints and password masking, and attaches the three button listeners, so no
 * button responds until setData has run. On a login click both fields are validated; the stored
 * access token is then cleared, and the filled request is posted to the application bus. Every
 * click also posts a ChildrenFormActionEvent for progress or navigation.
 */
package com.brasator.view.forms

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.BusinessContexts
import com.brasator.api.events.ChildrenFormActionEvent
import com.brasator.api.request.login.LoginRequest
import com.brasator.common.AppSettingsHelper
import com.brasator.databinding.LoginFormBinding
import com.brasator.enums.ChildrenFormAction
import com.brasator.enums.SplashScreenAction
import com.brasator.util.ApiToken
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.SplashActivity
import com.brasator.viewmodels.LoginViewModel

class LoginForm : BaseForm, View.OnClickListener {
    /**
     * Created once per setData call and reused for every login attempt; login overwrites its
     * username and password each time.
     */
    private lateinit var loginCredentials: LoginRequest
    private lateinit var binding: LoginFormBinding
    private var loginViewModel: LoginViewModel? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = LoginFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = LoginFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // Environment name in parentheses for non-production builds, empty for PROD
    private fun getDeploymentTrack(): String {
        // Reads the environment configuration through the application context and its own package
        // name.
        val environConfig = AppSettingsHelper.getEnvironmentConfiguration(
                ParkingTelecomApp.getAppContext(), ParkingTelecomApp.getAppContext().packageName)
        // For example, a configuration named STAGE yields "(STAGE)", while PROD yields an empty
        // string.
        return if (environConfig.name != "PROD") {
            "(" + environConfig.name + ")"
        } else {
            ""
        }
    }

    override fun setAction() {
        SplashActivity.splashScreenAction = SplashScreenAction.LOGIN
    }

    fun setData(loginViewModel: LoginViewModel) {
        loginCredentials = LoginRequest()
        this.loginViewModel = loginViewModel
        // These helpers run only here, so calling setData again assigns the hints, texts and
        // listeners anew.
        initInputFields()
        initForgotPasswordButton()
        initBackToInitFormButton()
        initLoginButton()
    }

    private fun initInputFields() {
        binding.loginEmailLayout.hint = getString("str_email")
        // Masks the typed password characters in the input field.
        binding.loginPasswordInput.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.loginPasswordLayout.hint = getString("str_password")
    }

    private fun initForgotPasswordButton() {
        binding.forgotPasswordButton.setOnClickListener(this)
        binding.forgotPasswordButton.text = getString("str_forgot_password")
    }

    private fun initBackToInitFormButton() {
        binding.backToInitFormButton.setOnClickListener(this)
        binding.backToInitFormButton.text = getString("str_back_to_login")
    }

    private fun initLoginButton() {
        // Appends the suffix with no space, so a STAGE build shows the sign-in text followed
        // directly by "(STAGE)".
        binding.loginButton.text = getString("str_sign_in") + getDeploymentTrack()
        binding.loginButton.setOnClickListener(this)
    }

    private fun inputValidation(): Boolean {
        // Both validate calls run before their results are combined, so the password is still
        // checked when the email fails.
        val validateUsername = validate(PTValidator.getInstance(),
                binding.loginEmailInput.text.toString(),
                ValidatorType.EMAIL,
                binding.loginEmailLayout)
        val validatePassword = validate(PTValidator.getInstance(),
                binding.loginPasswordInput.text.toString(),
                ValidatorType.PASSWORD,
                binding.loginPasswordLayout)
        return validateUsername && validatePassword
    }

    override fun onClick(view: View) {
        val childrenFormActionEvent = ChildrenFormActionEvent()
        when (view.id) {
            R.id.login_button -> {
                childrenFormActionEvent.action = ChildrenFormAction.SHOW_PROGRESS
                // As in the password-reset form, a failed validation turns the progress event into
                // HIDE_PROGRESS and sends no request.
                if (inputValidation()) {
                    login()
                } else {
                    childrenFormActionEvent.action = ChildrenFormAction.HIDE_PROGRESS
                }
            }
            R.id.back_to_init_form_button ->
                childrenFormActionEvent.action = ChildrenFormAction.ON_BACK_TO_INIT_BUTTON_CLICK
            R.id.forgot_password_button ->
                childrenFormActionEvent.action = ChildrenFormAction.ON_FORGOT_PASSWORD_BUTTON_CLICK
        }
        // Posted for every click, alongside the LoginRequest that login() may already have posted.
        ParkingTelecomApp.getInstance().applicationBus.post(childrenFormActionEvent)
    }

    private fun login() {
        // Cleared before the credentials are posted, so ApiToken holds no earlier access token
        // while this login is in progress.
        ApiToken.accessToken = null
        loginCredentials.username = binding.loginEmailInput.text.toString()
        loginCredentials.password = binding.loginPasswordInput.text.toString()
        // Sets the business context on every attempt, right before the request is posted.
        loginCredentials.setBusinessContext(BusinessContexts.Login.LOGIN)
        ParkingTelecomApp.getInstance().applicationBus.post(loginCredentials)
    }
}
