/*
 * Business profile tab showing company name, company address, default payment and default license
 * plate as rows, each opening an edit flow on click. Data arrives through view-model change
 * callbacks and Otto @Subscribe handlers. Adding a plate posts AddPlateRequest. Its success posts
 * GetPlatesRequest, whose success stores the plates and posts BusinessProfileRequest, which
 * refreshes the tab. The address row needs the country list, which is requested from the first
 * business profile data and then cached. Until it arrives, the address row is left unfilled. This
 * tab offers no photo options, because getPhotoOptionView returns null.
 */
package com.brasator.view.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.brasator.R
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.response.CountriesResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.custom.CustomPhotoOptionsView
import com.brasator.databinding.BusinessProfileTabBinding
import com.brasator.enums.ProfileType
import com.brasator.model.CompanyAddress
import com.brasator.model.Country
import com.brasator.model.EmptyModel
import com.brasator.util.DialogUtil
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.dialogs.AddCreditCardDialog
import com.squareup.otto.Subscribe

class BusinessProfileView : AbstractProfileTabView<EmptyModel>(), View.OnClickListener {

    /**
     * Assigned only in isBound; any access before isBound runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BusinessProfileTabBinding

    /**
     * Null until a successful countries response that BUSINESS requested; a null value here also
     * tells onChangedBusinessProfileData to request the list.
     */
    private var countries: List<Country>? = null

    override fun getTitle(): String? {
        return getString("str_business_profile")
    }

    override fun isBound(): Boolean {
        // Inflates getLayoutId's layout and attaches it to mViewContainer (attachToParent = true).
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun initUI() {
        super.initUI()

        binding.businessCompanyName.setOnClickListener(this)
        binding.businessCompanyAddress.setOnClickListener(this)
        binding.businessDefaultPayment.setOnClickListener(this)
        binding.businessDefaultLicensePlate.setOnClickListener(this)
    }

    override fun onClick(view: View) {

        // Shared by the payment and plate branches, which both pass from_profile_type so the list
        // view knows it was opened from the business tab.
        val args = Bundle()

        when (view.id) {

            R.id.business_company_name -> {

                // The dialog is prefilled with the current name; on confirm, only the first
                // returned value is used as the new name.
                DialogUtil.showDialogCompanyName(activity!!, viewModelProvider.businessProfileVM.nonNullCompanyName, object : DialogUtil.OnDialogWithDataClickEvent {
                    override fun onPositive(dialogView: View?, vararg data: String) {
                        val companyName = data[0]
                        if (companyName != null)
                            viewModelProvider.businessProfileVM.setCompanyName(companyName)
                    }
                })
            }

            R.id.business_company_address -> {
                // Editing the address requires a filled company name and a loaded country list;
                // with countries still null the click does nothing and shows no error.
                if (!binding.businessCompanyName.isEmpty()) {
                    countries?.let { countryList ->
                        DialogUtil.showCompanyDetailsDialog(activity!!, viewModelProvider.businessProfileVM.companyAddress, countryList, object : DialogUtil.OnDialogWithDataClickEvent {
                            override fun onPositive(dialogView: View?, vararg data: String) {
                                // The dialog's five values are passed positionally, so their order
                                // must match CompanyAddress's constructor.
                                viewModelProvider.businessProfileVM.companyAddress = CompanyAddress(data[0], data[1], data[2], data[3], data[4])
                            }
                        })
                    }
                } else
                    showError("Fill company name first.")
            }

            R.id.business_default_payment -> {

                // A non-null list, even an empty one, opens the card list; only a null list shows
                // the dialog for adding a first card.
                if (viewModelProvider.creditCardsVM.creditCards != null) {
                    args.putSerializable("from_profile_type", ProfileType.BUSINESS)
                    openView(CreditCardListView::class.java, null, args, true)
                } else {
                    val addDialog = AddCreditCardDialog()
                    addDialog.show(mFragmentManager, "")
                }
            }

            R.id.business_default_license_plate -> {

                // Same rule as payment: a non-null plates list opens the list view, and a null one
                // offers to add the first plate.
                if (viewModelProvider.platesVM.plates != null) {
                    args.putSerializable("from_profile_type", ProfileType.BUSINESS)
                    openView(LicenseListView::class.java, null, args, true)
                } else {
                    DialogUtil.showAddPlateDialog(activity!!, object : DialogUtil.OnDialogWithDataClickEvent {
                        override fun onPositive(dialogView: View?, vararg data: String) {
                            // Invalid input shows its error on the dialog's TextInputLayout and
                            // posts nothing; valid input starts the add-plate chain handled in
                            // onAddPlateResponse.
                            if (validate(PTValidator.getInstance(), data[0], ValidatorType.LICENSE_PLATE, dialogView?.findViewById<TextInputLayout>(R.id._add_license_plate_til))) {
                                val request = AddPlateRequest()
                                request.value = data[0]
                                mBus.post(request)
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Refreshes only the payment row after card data changes; the other rows keep their text.
     */
    override fun onChangedCreditCardData(response: GetCreditCardsResponse?) {
        super.onChangedCreditCardData(response)

        val creditCardText = viewModelProvider.businessProfileVM.getCreditCardText(viewModelProvider.creditCardsVM)
        binding.businessDefaultPayment.setText(getString("str_prof_default_payment"), creditCardText, true)
    }

    override fun onChangedPlatesData(response: GetPlatesResponse?) {
        super.onChangedPlatesData(response)

        val plateText = viewModelProvider.businessProfileVM.getPlateText(viewModelProvider.platesVM)
        // A null plate text leaves whatever the row already shows.
        if (plateText != null) {
            binding.businessDefaultLicensePlate.setText(getString("str_prof_default_plate"), plateText, true)
        }
    }

    override fun onChangedBusinessProfileData(businessProfileResponse: BusinessProfileResponse?) {
        super.onChangedBusinessProfileData(businessProfileResponse)

        if (businessProfileResponse != null) {

            val companyName = businessProfileResponse.companyName ?: ""

            // Only the first profile data with no cached countries triggers the request; the
            // address is filled later in onGetCountriesResponse.
            if (countries == null) {
                requestCountriesFromServer(ProfileType.BUSINESS)
            }

            val creditCardText = viewModelProvider.businessProfileVM.getCreditCardText(viewModelProvider.creditCardsVM)
            binding.businessDefaultPayment.setText(getString("str_prof_default_payment"), creditCardText, true)

            var plateText = viewModelProvider.businessProfileVM.getPlateText(viewModelProvider.platesVM)
            if (plateText != null) {
                binding.businessDefaultLicensePlate.setText(getString("str_prof_default_plate"), plateText, true)
            }

            binding.businessCompanyName.setText(getString("str_company_name"), companyName)

            // On later profile updates the cached countries let the address row refresh at once,
            // without another request.
            if (countries != null) {
                val address = viewModelProvider.businessProfileVM.getFullCompanyAddress(countries!!)
                binding.businessCompanyAddress.setText(getString("str_company_address"), address)
            }
        }
    }

    @Subscribe
    fun onUpdateBusinessProfileResponse(response: BusinessProfileResponse) {

        // A failed update reverts the view model, so edits made through the dialogs are undone.
        if (response.isSuccessful) {
            viewModelProvider.businessProfileVM.setData(response)
        } else {
            viewModelProvider.businessProfileVM.revert()
        }

    }

    @Subscribe
    fun onAddPlateResponse(response: AddPlateResponse) {
        // Plates are reloaded after a successful add, so the new plate reaches platesVM through
        // onGetPlatesResponse.
        if (isResponseSuccessful(response)) {
            mBus.post(GetPlatesRequest())
        }
    }

    @Subscribe
    fun onGetPlatesResponse(response: GetPlatesResponse) {
        // Stores the plates and then reloads the business profile, whose callback redraws the
        // default plate row.
        if (isResponseSuccessful(response)) {
            viewModelProvider.platesVM.setData(response)
            mBus.post(BusinessProfileRequest())
        }
    }

    @Subscribe
    fun onGetCountriesResponse(response: CountriesResponse) {
        // The bus delivers countries to every subscribed tab, so only responses requested for
        // BUSINESS are used.
        if (isResponseSuccessful(response) && requestedFromProfileType == ProfileType.BUSINESS) {

            // A null country list from a successful response leaves the address row unchanged and
            // keeps the next profile update requesting countries again.
            countries = response.countryCodes

            if (countries != null) {
                val address = viewModelProvider.businessProfileVM.getFullCompanyAddress(countries!!)
                binding.businessCompanyAddress.setText(getString("str_company_address"), address)
            }
        }
    }

    override fun subscribe(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.business_profile_tab
    }

    override fun getPhotoOptionView(): CustomPhotoOptionsView? {
        return null
    }

    /**
     * Returns true here, while the base class returns false.
     */
    override fun enableScroll(): Boolean {
        return true
    }
}
