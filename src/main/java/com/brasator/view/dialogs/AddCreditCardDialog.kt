/*
 * Shows a cancelable dialog where the user enters a credit card, then runs a chain of event-bus
 * requests to save the card and refresh related data. Tapping save validates the form and posts an
 * AddCreditCardRequest carrying the card fields that the form encrypted. The @Subscribe handlers
 * then take over in order: the add result triggers a card list reload, the card list result stores
 * the data in the view model and requests the personal or business profile, and the profile result
 * dismisses the dialog. On dismissal the last added card, read from the card view model, goes to
 * the dismiss listener.
 */
package com.brasator.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.adyen.checkout.cse.EncryptedCard
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.profile.AddCreditCardRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.GetCreditCardsRequest
import com.brasator.api.request.profile.PersonalProfileRequest
import com.brasator.api.response.profile.AddCreditCardResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.common.PTViewModelProvider
import com.brasator.databinding.ViewAddNewCreditCardBinding
import com.brasator.enums.ProfileType
import com.brasator.model.MaskedCreditCard
import com.brasator.util.Translator
import com.squareup.otto.Subscribe

class AddCreditCardDialog : PTBaseDialogFragment(), View.OnClickListener {

    /**
     * Stays null until a card list response arrives, so a dialog cancelled before that reports
     * null to the dismiss listener.
     */
    private var lastAddedCreditCard: MaskedCreditCard? = null
    private var onDismissListener: OnAddCreditCardDialogDismissListener? = null
    private lateinit var binding: ViewAddNewCreditCardBinding

    /**
     * Null when no view in the activity has focus.
     */
    override val mainView: View? get() {
        return requireActivity().currentFocus
    }

    interface OnAddCreditCardDialogDismissListener {
        fun onDismiss(addedCreditCard: MaskedCreditCard?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent, so no container layout params apply to the root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_add_new_credit_card, null, false)

        isCancelable = true

        initLayout()
        return binding.root
    }

    fun setOnDismissListener(onDismissListener: OnAddCreditCardDialogDismissListener) {
        this.onDismissListener = onDismissListener
    }

    private fun initLayout() {
        binding.dialogTitle.text = "Enter a credit card"
        binding.addNewCardButton.text = getString("str_save")
        binding.cancelButton.text = getString("str_cancel")
        binding.addNewCardButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.cancelButton.isEnabled = true
        binding.addNewCardButton.isEnabled = true

        // Attach the fragment manager to the credit card form.
        val fm = fragmentManager
        // fragmentManager is null when the fragment is not attached, and then the form gets no
        // manager.
        fm?.let {
            binding.creditCardForm.setFragmentManager(it)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_new_card_button -> {
                // When validation fails nothing is posted and both buttons stay enabled.
                if (binding.creditCardForm.validateCreditCard()) {
                    sendEncryptedCardFieldsToServer(binding.creditCardForm.encryptedCreditCardFields) }
            }
            R.id.cancel_button -> dismiss()
            else -> { }
        }
    }

    private fun sendEncryptedCardDataToServer(encryptedCardData: String) {
        binding.addCreditCardProgress.visibility = View.VISIBLE
        binding.cancelButton.isEnabled = false
        binding.addNewCardButton.isEnabled = false
        val request = AddCreditCardRequest()
        request.encryptedCard = encryptedCardData
        bus.post(request)
    }

    /**
     * Sends the separately encrypted card fields to the server.
     */
    private fun sendEncryptedCardFieldsToServer(encryptedCardData: EncryptedCard?) {
        // Both buttons are disabled while the request is pending so the card can't be submitted
        // twice; onPreconditionFailedEvent enables them again.
        binding.addCreditCardProgress.visibility = View.VISIBLE
        binding.cancelButton.isEnabled = false
        binding.addNewCardButton.isEnabled = false
        val request = AddCreditCardRequest()
        // A null EncryptedCard leaves all four encrypted fields null in the request.
        request.encryptedCardNumber = encryptedCardData?.encryptedCardNumber
        request.encryptedExpiryMonth = encryptedCardData?.encryptedExpiryMonth
        request.encryptedExpiryYear = encryptedCardData?.encryptedExpiryYear
        request.encryptedSecurityCode = encryptedCardData?.encryptedSecurityCode
        bus.post(request)
    }

    @Subscribe
    fun onAddCreditCardResponse(response: AddCreditCardResponse) {
        // The card list is reloaded whether or not the add succeeded, so the chain still reaches
        // the profile request and the dismiss.
        if (response.isSuccessful) {
            showToast(getString("str_success_credit_card"))
            bus.post(GetCreditCardsRequest())
        } else {
            binding.addCreditCardProgress.visibility = View.GONE
            showToast(getString("str_err_unexpected"))
            bus.post(GetCreditCardsRequest())
        }
    }

    @Subscribe
    fun onPreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {
        // Re-enables the form so the user can correct the card and submit again.
        binding.addCreditCardProgress.visibility = View.GONE
        binding.cancelButton.isEnabled = true
        binding.addNewCardButton.isEnabled = true
        // Codes 330, 332 and 333 each show their own translated message; 331 and every other code
        // show the unexpected-error text.
        when (event.code) {
            330 -> showToast(Translator.getInstance().getString("str_invalid_card_body"))
            331 -> showToast(Translator.getInstance().getString("str_err_unexpected"))
            332 -> showToast(Translator.getInstance().getString("str_duplicate_card_body"))
            333 -> showToast(Translator.getInstance().getString("str_unsupported_card_body"))
            else -> showToast(Translator.getInstance().getString("str_err_unexpected"))
        }
    }

    @Subscribe
    fun onGetCreditCardsResponse(response: GetCreditCardsResponse) {
        binding.addCreditCardProgress.visibility = View.GONE
        if (response.isSuccessful) {
            val vmProvider = PTViewModelProvider.getInstance()
            vmProvider.creditCardsVM.setData(response)
            // Captured here so onDismiss can pass it on, even if the later profile request fails.
            lastAddedCreditCard = vmProvider.creditCardsVM.lastAddedCreditCard
            val profileType = vmProvider.parkerProfileVM.nonNullProfileType
            // Only PERSONAL and BUSINESS post a profile request; for any other type nothing
            // further is posted and nothing here dismisses the dialog.
            when (profileType) {
                ProfileType.PERSONAL -> bus.post(PersonalProfileRequest())
                ProfileType.BUSINESS -> bus.post(BusinessProfileRequest())
                else -> { }
            }
        } else {
            // On failure the dialog stays open with the progress hidden.
            showToast(getString("str_err_unexpected"))
        }
    }

    /**
     * Runs for cancel, back press and the dismiss calls in the profile handlers alike, so the
     * listener gets whatever lastAddedCreditCard holds at that moment, possibly null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(lastAddedCreditCard)
    }

    @Subscribe
    fun onPersonalProfileResponse(response: PersonalProfileResponse) {
        // The dialog is dismissed whether or not the profile loaded; only the view model update
        // depends on success.
        if (response.isSuccessful) {
            val vmProvider = PTViewModelProvider.getInstance()
            vmProvider.personalProfileVM.setData(response)
            dismiss()
        } else {
            showToast(getString("str_err_unexpected"))
            dismiss()
        }
    }

    @Subscribe
    fun onBusinessProfileResponse(response: BusinessProfileResponse) {
        // Same as the personal case: the dialog is dismissed either way, and only a successful
        // response updates the business view model.
        if (response.isSuccessful) {
            val vmProvider = PTViewModelProvider.getInstance()
            vmProvider.businessProfileVM.setData(response)
            dismiss()
        } else {
            showToast(getString("str_err_unexpected"))
            dismiss()
        }
    }

    override fun subscribe(): Boolean {
        return true
    }

}
