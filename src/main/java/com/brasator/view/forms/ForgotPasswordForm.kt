/*
 * Runs the password-reset form. The constructors inflate the layout. The first call to setAction
 * sets the labels and attaches the click listeners, so nothing responds to taps before that call.
 * On submit, the email is validated and, if it passes, a ForgottenPasswordRequest is posted to the
 * application bus. Every click also posts a ChildrenFormActionEvent on the same bus, which a
 * listener uses to show or hide progress or to go back.
 */
package com.brasator.view.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.events.ChildrenFormActionEvent
import com.brasator.api.request.login.ForgottenPasswordRequest
import com.brasator.databinding.ForgotPasswordFormBinding
import com.brasator.enums.ChildrenFormAction
import com.brasator.enums.SplashScreenAction
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.SplashActivity

class ForgotPasswordForm : BaseForm, View.OnClickListener {
    private lateinit var binding: ForgotPasswordFormBinding
    /**
     * Flips to true after the first initInputFields run, so later setAction calls do not set the
     * texts and listeners again.
     */
    private var initialized = false

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = ForgotPasswordFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ForgotPasswordFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setAction() {
        // Runs on every call, even when the form is already initialized, so SplashActivity always
        // records this form as the current screen.
        SplashActivity.splashScreenAction = SplashScreenAction.FORGOT_PASSWORD
        if (!initialized) {
            initInputFields()
            initialized = true
        }
    }

    private fun initInputFields() {
        binding.forgotPasswordEmailLayout.hint = getString("str_email")
        binding.forgotPasswordSubmitButton.text = getString("str_submit")
        binding.returnToLoginButton.text = getString("str_back_to_login")

        // Both buttons share this form as their listener, and onClick tells them apart by view id.
        binding.forgotPasswordSubmitButton.setOnClickListener(this)
        binding.returnToLoginButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val childrenFormActionEvent = ChildrenFormActionEvent()
        when (view.id) {
            R.id.forgot_password_submit_button -> {
                // Starts as SHOW_PROGRESS and becomes HIDE_PROGRESS only if validation fails, so
                // progress stays visible only while a real request is on its way.
                childrenFormActionEvent.action = ChildrenFormAction.SHOW_PROGRESS
                val emailInput = binding.forgotPasswordEmailInput.text.toString()
                // The validator result alone decides whether sendRequest runs; the layout is
                // passed along with the text.
                if (validate(PTValidator.getInstance(), emailInput, ValidatorType.EMAIL, binding.forgotPasswordEmailLayout)) {
                    sendRequest()
                } else {
                    childrenFormActionEvent.action = ChildrenFormAction.HIDE_PROGRESS
                }
            }
            R.id.return_to_login_button ->
                childrenFormActionEvent.action = ChildrenFormAction.ON_BACK_TO_INIT_BUTTON_CLICK
        }
        // Posted for every click, even one whose id matches neither branch; such an event carries
        // whatever action ChildrenFormActionEvent starts with.
        ParkingTelecomApp.getInstance().applicationBus.post(childrenFormActionEvent)
    }

    private fun sendRequest() {
        val forgottenPasswordRequest = ForgottenPasswordRequest()
        // Reads the input again instead of taking the value onClick validated; nothing changes the
        // text between the two reads.
        forgottenPasswordRequest.email = binding.forgotPasswordEmailInput.text.toString()
        ParkingTelecomApp.getInstance().applicationBus.post(forgottenPasswordRequest)
    }
}
