/*
 * Lets the user set a new password from a link that opened the activity. The token and email are
 * read from the launching intent's URI query, then the two password fields are checked. If they
 * pass, a ChangePasswordRequest is posted on the event bus, and the outcome comes back to the
 * @Subscribe handlers. A progress indicator is shown when the request is sent and hidden by
 * whichever handler runs. isBound assigns the lateinit binding, and every other method reads it,
 * so isBound must run first.
 */
package com.brasator.view.fragment

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.login.ChangePasswordRequest
import com.brasator.api.response.login.ChangePasswordResponse
import com.brasator.databinding.ViewChangePasswordBinding
import com.brasator.model.EmptyModel
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.SplashActivity
import com.squareup.otto.Subscribe

class ChangePasswordView : AbstractView<EmptyModel>() {

    companion object {
        private const val QUERY_KEY_TOKEN = "token"
        private const val QUERY_KEY_EMAIL = "email"
    }

    /**
     * Both stay null when the intent has no data URI or the query lacks the key, and are then sent
     * as null in the request.
     */
    private var token: String? = null
    private var email: String? = null
    private lateinit var binding: ViewChangePasswordBinding

    override fun getTitle(): String {
        return getString("str_update_password")
    }

    override fun isBound(): Boolean {
        // Inflates the layout, attaches it to mViewContainer and keeps the binding for initUI,
        // onClick and inputValidation.
        binding = (DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true) as ViewChangePasswordBinding)
        return true
    }

    override fun initUI() {
        getDataFromWebIntent()
        binding.viewNewPasswordTil.hint = getString("str_new_password")
        binding.viewConfirmPasswordTil.hint = getString("str_confirm_new_password")
        binding.viewChangePasswordBtn.text = getString("str_btn_update")
        binding.viewChangePasswordBtn.setOnClickListener(this)
    }

    override fun enableScroll(): Boolean = false

    override fun getLayoutId(): Int = R.layout.view_change_password

    private fun getDataFromWebIntent() {
        val data: Uri? = mActivity.intent.data
        data?.let {
            token = data.getQueryParameter(QUERY_KEY_TOKEN)
            email = data.getQueryParameter(QUERY_KEY_EMAIL)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
           // Sends the new-password field's text only after validation passes, when it equals the
           // confirm field.
           R.id.view_change_password_btn -> if (inputValidation()) sendChangePasswordRequest(binding.viewNewPasswordEt.text.toString()) else Unit
            else -> {
            }
        }
    }

    private fun sendChangePasswordRequest(password: String) {
        showProgressIndicator()
        val req = ChangePasswordRequest()
        req.apply {
            setEmail(this@ChangePasswordView.email)
            setPassword(password)
            setToken(this@ChangePasswordView.token)
        }
        mBus.post(req)
    }

    private fun inputValidation(): Boolean {
        // All three checks are computed before being combined, so a failing first field does not
        // skip the later checks or the mismatch message.
        val isPasswordValid = validate(PTValidator.getInstance(), binding.viewNewPasswordEt.text.toString(), ValidatorType.PASSWORD, binding.viewNewPasswordTil)
        val isMatchedPassword = validate(PTValidator.getInstance(), binding.viewConfirmPasswordEt.text.toString(), ValidatorType.PASSWORD, binding.viewConfirmPasswordTil)
        // Example: "abc123" against "abc124" shows the mismatch error and returns false, even if
        // both pass the PASSWORD rule.
        val isEqualValidation: Boolean = if (binding.viewNewPasswordEt.text.toString() == binding.viewConfirmPasswordEt.text.toString()) {
            true
        } else {
            showError(getString("str_error_not_matching_passwords"))
            false
        }
        return isPasswordValid && isMatchedPassword && isEqualValidation
    }

    @Subscribe
    fun onChangePasswordResponse(response: ChangePasswordResponse) {
        hideProgressIndicator()
        // On success the flow moves to SplashActivity. On failure the user stays here with a
        // generic error and can retry.
        if (response.isSuccessful) {
            openActivitySingleTop(SplashActivity::class.java)
        } else {
            showError(getString("str_err_unexpected"))
        }
    }

    @Subscribe
    fun onPreconditionFailedEvent(preconditionFailedEvent: ApiResponsePreconditionFailedEvent) {
        hideProgressIndicator()
        // Codes 114 and 115 show the same message. Any other code shows no message but still leads
        // to the navigation below.
        when (preconditionFailedEvent.code) {
            114 -> showError(getString("str_unrecognized_token"))
            115 -> showError(getString("str_unrecognized_token"))
            120 -> showError(getString("str_update_password_failed_title"))
            130 -> showError(getString("str_mail_try_again"))
        }
        // Unlike an unsuccessful ChangePasswordResponse, every precondition failure leaves this
        // screen for SplashActivity.
        openActivitySingleTop(SplashActivity::class.java)
    }

    override fun subscribe(): Boolean = true

    override fun updateUI() {}
}
