/*
 * Lets the user send a support message and open a fixed help page. Clicking send validates the
 * subject and message, switches on loading and posts a HelpRequest on the bus. onHelpResponse then
 * reports the outcome, clears the form on success and switches loading off. The binding is a
 * lateinit set in isBound, so initUI, onClick and the handler depend on it having run first.
 */
package com.brasator.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brasator.R
import com.brasator.api.request.HelpRequest
import com.brasator.api.response.HelpResponse
import com.brasator.databinding.ViewHelpBinding
import com.brasator.model.EmptyModel
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.squareup.otto.Subscribe

/** Screen responsible for sending support request to server and displaying help URL. */
class HelpView : AbstractView<EmptyModel>(), View.OnClickListener {
    private lateinit var binding: ViewHelpBinding

    override fun getLayoutId() = R.layout.view_help
    override fun getTitle(): String = getString("str_nav_help")
    override fun subscribe() = true
    override fun updateUI() {}

    override fun isBound(): Boolean {
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, layoutId, mViewContainer, true)
        return true
    }

    override fun initUI() {
        binding.helpInformationButton.text = getString("str_help_information")
        binding.contactSupportLabel.text = getString("str_contact_support")
        binding.subjectLayout.hint = getString("str_subject")
        binding.messageLayout.hint = getString("str_message")
        binding.sendButton.text = getString("str_send")
        binding.sendButton.setOnClickListener(this)
        binding.helpInformationButton.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.help_information_button -> loadUrlInWebview(HELP_INFORMATION_URL)

            // Loading is switched on before posting and only switched off again in onHelpResponse.
            R.id.send_button -> if (validateForm()) {
                setLoading(true)

                val request = HelpRequest()
                request.subject = binding.subjectEditText.text.toString()
                request.payload = binding.messageEditText.text.toString()

                mBus.post(request)
            }
        }
    }

    private fun validateForm(): Boolean {
        // Both fields are validated before the && below, so each layout gets its error state even
        // when the other field fails.
        val subjectValid = validate(PTValidator.instance, binding.subjectEditText.text.toString(),
                ValidatorType.SUPPORT_SUBJECT, binding.subjectLayout)
        val messageValid = validate(PTValidator.instance, binding.messageEditText.text.toString(),
                ValidatorType.SUPPORT_MESSAGE, binding.messageLayout)

        return subjectValid && messageValid
    }

    @Subscribe
    fun onHelpResponse(response: HelpResponse) {
        if (response.isSuccessful) {
            // The success text also goes through showError.
            showError(getString("str_success_message_support"))
            // Cleared only on success, so a failed message stays in the form for another try.
            clearForm()
        } else {
            showError(getString("str_error_message_support"))
        }

        // Runs for both outcomes, ending the loading state started in onClick.
        setLoading(false)
    }

    private fun clearForm() {
        binding.subjectEditText.setText("")
        binding.messageEditText.setText("")
    }

    companion object {
        /**
         * Fixed help page opened by the help information button.
         */
        private const val HELP_INFORMATION_URL =
                "https://helpdesk.example/customer/en/portal/topics/1112531-parking-owners/articles?b_id=16653"
    }
}
