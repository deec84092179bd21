/*
 * Shows and edits the personal profile tab. It inflates a data-bound layout and fills its rows
 * from the shared profile, credit-card and plate view models each time their data changes. Row
 * clicks lead to dialogs or other views. Edits go to the view models or are posted as requests on
 * the event bus. The @Subscribe handlers take the replies off the bus to keep or revert view-model
 * data, refetch plates, upload a chosen image or sign out after the account is deleted. The
 * country list is requested in initUI and cached in a field, and the phone dialog cannot open
 * until it arrives.
 */
package com.brasator.view.fragment.profile

import android.app.AlertDialog
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputLayout
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.events.ProfileImageAcceptedEvent
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.DeleteCurrentUserProfileRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.request.registration.Name
import com.brasator.api.response.CountriesResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.api.response.profile.DeleteCurrentUserProfileResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.api.response.profile.UploadProfileImageResponse
import com.brasator.common.ImageManager
import com.brasator.custom.CustomPhotoOptionsView
import com.brasator.databinding.PersonalProfileTabBinding
import com.brasator.enums.ImageSource
import com.brasator.enums.ProfileType
import com.brasator.extensions.signOut
import com.brasator.model.Country
import com.brasator.model.EmptyModel
import com.brasator.model.Phone
import com.brasator.util.DialogUtil
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.HostActivity
import com.brasator.view.dialogs.AddCreditCardDialog
import com.squareup.otto.Subscribe

/**
 * This view is responsible for displaying personal profile of the user.
 */
class PersonalProfileView : AbstractProfileTabView<EmptyModel>(), View.OnClickListener {

    /**
     * Set only by isBound. Because it is lateinit, initUI, getPhotoOptionView or any data-change
     * callback that reaches it before isBound has run throws.
     */
    private lateinit var binding: PersonalProfileTabBinding
    /**
     * Stays null until a successful countries response requested for the PERSONAL profile type
     * arrives. While it is null, initUI requests it again and the phone row shows an error instead
     * of a dialog.
     */
    private var countries: List<Country>? = null

    override fun getLayoutId(): Int = R.layout.personal_profile_tab

    override fun getPhotoOptionView(): CustomPhotoOptionsView = binding.pickImageOptionViewPersonal

    override fun getTitle(): String? = getString("str_personal_profile")

    override fun subscribe(): Boolean = true

    override fun isBound(): Boolean {
        // Inflates with attachToParent set to true, so the layout is added to mViewContainer here,
        // and the method always reports true.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun initUI() {
        super.initUI()
        // Every clickable row and the delete button share this view's onClick, which dispatches on
        // the view id.
        binding.apply {
            personalProfileImage.setOnClickListener(this@PersonalProfileView)
            personalName.setOnClickListener(this@PersonalProfileView)
            personalPhone.setOnClickListener(this@PersonalProfileView)
            personalDefaultPayment.setOnClickListener(this@PersonalProfileView)
            personalDefaultLicensePlate.setOnClickListener(this@PersonalProfileView)

            personalDefaultDeleteAccountBtn.text = getString("str_delete_account")
            personalDefaultDeleteAccountBtn.setOnClickListener(this@PersonalProfileView)
        }

        /**
         * Request the countries for the PERSONAL profile type if they are not loaded yet.
         */
        if (countries == null) {
            // The reply is handled by onGetCountriesResponse, which keeps it only when
            // requestedFromProfileType is PERSONAL.
            requestCountriesFromServer(ProfileType.PERSONAL)
        }
    }

    override fun onChangedCommonProfileData(commonProfileResponse: CommonProfileResponse?) {
        super.onChangedCommonProfileData(commonProfileResponse)

        // A null response leaves the rows showing what they held before. Email falls back to an
        // empty string, but name and phone are passed on as they come.
        if (commonProfileResponse != null) {
            val fullName = commonProfileResponse.fullName
            val email = commonProfileResponse.email ?: ""
            val phone = commonProfileResponse.fullPhone

            binding.apply {
                personalName.setText(getString("str_name"), fullName, false)
                personalEmail.setText(getString("str_email"), email, false)
                personalPhone.setText(getString("str_phone_number"), phone, false)
                commonProfileResponse.placeProfileImageInto(personalProfileImage)
            }
        }
    }

    override fun onChangedPersonalProfileData(personalProfileResponse: PersonalProfileResponse?) {
        super.onChangedPersonalProfileData(personalProfileResponse)

        if (personalProfileResponse != null) {

            // Both texts are derived by personalProfileVM from the other view models, so these
            // rows are rebuilt here and again in onChangedCreditCardData and onChangedPlatesData.
            // The !! throws if personalProfileVM is null.
            val defaultPayment = viewModelProvider.personalProfileVM!!.getCreditCardText(viewModelProvider.creditCardsVM)

            binding.personalDefaultPayment.setText(getString("str_prof_default_payment"),
                    defaultPayment,
                    true)

            val defLicense = viewModelProvider.personalProfileVM!!.getPlateText(viewModelProvider.platesVM)

            binding.personalDefaultLicensePlate.setText(getString("str_prof_default_plate"), defLicense, true)
        }
    }

    /**
     * Unlike the personal-profile callback, this runs even for a null response and recomputes the
     * text from creditCardsVM.
     */
    override fun onChangedCreditCardData(getCreditCardsResponse: GetCreditCardsResponse?) {
        super.onChangedCreditCardData(getCreditCardsResponse)

        binding.personalDefaultPayment.setText(getString("str_prof_default_payment"),
                viewModelProvider.personalProfileVM!!.getCreditCardText(viewModelProvider.creditCardsVM),
                true)
    }

    override fun onChangedPlatesData(platesResponse: GetPlatesResponse?) {
        super.onChangedPlatesData(platesResponse)

        val defLicense = viewModelProvider.personalProfileVM!!.getPlateText(viewModelProvider.platesVM)

        binding.personalDefaultLicensePlate.setText(getString("str_prof_default_plate"), defLicense, true)

    }

    override fun onClick(v: View) {
        // A new bundle is made for each click. Only the card and plate branches fill it, with the
        // profile type the list view is opened from.
        val args = Bundle()

        when (v.id) {

            R.id.personal_profile_image -> chooseOrTakePhotoDialog()

            R.id.personal_name -> {

                // Null name parts become empty strings, so the dialog always gets two texts to
                // prefill.
                val firstName = viewModelProvider.commonProfileVM!!.nonNullName.first ?: ""
                val lastName = viewModelProvider.commonProfileVM!!.nonNullName.last ?: ""

                DialogUtil.showDialogNames(activity!!, firstName, lastName, object : DialogUtil.OnDialogWithDataClickEvent {
                    override fun onPositive(dialogView: View?, vararg data: String) {
                        viewModelProvider.commonProfileVM!!.setName(Name(data[0] ?: "", data[1] ?: ""))
                    }
                })
            }

            R.id.personal_phone -> {

                // The phone dialog takes the country list as an argument. Without the list, only
                // an error is shown.
                countries?.let {
                    val countryCode = viewModelProvider.commonProfileVM!!.nonNullPhone.prefix ?: ""
                    val phoneNumber = viewModelProvider.commonProfileVM!!.nonNullPhone.number ?: ""

                    DialogUtil.showDialogPhoneNumber(activity!!,
                            countryCode,
                            phoneNumber,
                            it, object : DialogUtil.OnDialogWithDataClickEvent {
                        override fun onPositive(dialogView: View?, vararg data: String) {
                            // data[0] and data[1] are read in the same order in which countryCode
                            // and phoneNumber were passed to the dialog.
                            viewModelProvider.commonProfileVM!!.setPhone(Phone(data[0], data[1]))
                        }
                    })
                } ?: showError("Countries are null")
            }

            R.id.personal_default_payment -> {

                // A null or empty card list opens the add-card dialog instead; a non-empty list
                // opens the card list.
                viewModelProvider.creditCardsVM!!.creditCards?.let {

                    if (it.isNotEmpty()) {
                        args.putSerializable("from_profile_type", ProfileType.PERSONAL)

                        openView(CreditCardListView::class.java,
                                null,
                                args,
                                true)
                    } else {
                        AddCreditCardDialog().show(mFragmentManager, "")
                    }

                } ?: AddCreditCardDialog().show(mFragmentManager, "")
            }

            R.id.personal_default_license_plate -> {

                // Any non-null plate list, even an empty one, opens LicenseListView. Only a null
                // list opens the add-plate dialog, unlike the card branch above, where an empty
                // list also leads to adding.
                viewModelProvider.platesVM!!.plates?.let {

                    args.putSerializable("from_profile_type", ProfileType.PERSONAL)

                    openView(LicenseListView::class.java,
                            null,
                            args,
                            true)

                } ?: DialogUtil.showAddPlateDialog(activity!!, object : DialogUtil.OnDialogWithDataClickEvent {
                    override fun onPositive(dialogView: View?, vararg data: String) {

                        // The plate is posted only if the validator accepts it as LICENSE_PLATE.
                        // The dialog's TextInputLayout is passed along, and it is null when the
                        // dialog view or the id is absent.
                        if (validate(PTValidator.getInstance(),
                                        data[0],
                                        ValidatorType.LICENSE_PLATE,
                                        dialogView?.findViewById<TextInputLayout>(R.id._add_license_plate_til))) {

                            val request = AddPlateRequest()

                            request.value = data[0]

                            // The reply lands in onAddPlateResponse, which asks for the plate list
                            // again on success.
                            mBus.post(request)

                        }

                    }

                })

            }

            R.id.personal_default_delete_account_btn -> {
                log("Delete account button clicked")

                // The custom style is applied only from Lollipop up; older versions get the
                // default dialog theme.
                val builder: AlertDialog.Builder =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            AlertDialog.Builder(context!!, R.style.AlertDialogCustom)
                        } else {
                            AlertDialog.Builder(context!!)
                        }

                val dialogTitle = getString("str_alert_delete_acc_title")
                val dialogMsg = getString("str_alert_delete_acc_message")

                // The dialog is not cancelable, so back or an outside touch cannot dismiss it;
                // only OK or Cancel close it.
                builder.setCancelable(false)
                        .setTitle(dialogTitle)
                        .setMessage(dialogMsg)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            /**
                             * Send the Request for Deleting Account
                             */
                            mBus.post(DeleteCurrentUserProfileRequest())

                            // Sign-out waits for the delete response (handler below): signing out
                            // here cleared the token before the request had sent it.
                            log("Delete account OK clicked")

                        }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> log("Delete account Cancel clicked") }

                builder.create()
                builder.show()
            }

        }

    }

    @Subscribe
    fun onImageAcceptedEvent(event: ProfileImageAcceptedEvent) {
        // Starts false, so any source other than camera or gallery ends in the size error below
        // without uploading.
        var ableToContinue = false
        // This empty Uri is replaced in both handled branches. If the manager returns a null Uri,
        // the let below skips the upload.
        var uri: Uri? = Uri.Builder().build()

        when (event.from) {

            ImageSource.CAMERA -> {
                uri = ImageManager.getInstance().cameraOutputUri
                ableToContinue = ImageManager.getInstance().fileSizeMeetsSizeLimitations(uri)

            }

            ImageSource.GALLERY -> {
                uri = ImageManager.getInstance().galleryOutputUri
                ableToContinue = ImageManager.getInstance().fileSizeMeetsSizeLimitations(uri)

            }

            else -> {
            }
        }

        if (ableToContinue) {

            uri?.let {
                val imageRequest = ImageManager.getInstance().buildImageUploadRequest(it)

                // The upload's reply is handled by onImageUploadResponse.
                mBus.post(imageRequest)
            }
        } else {

            showError("File size too big!")
        }

    }

    @Subscribe
    fun onImageUploadResponse(response: UploadProfileImageResponse) {

        if (response.isSuccessful) {
            // A successful response without a signed URL changes nothing. With one, the URL is
            // stored on commonProfileVM as the image URL.
            response.signedUrl?.let {
                viewModelProvider.commonProfileVM!!.setImageURL(it)
            }
        }
    }

    @Subscribe
    fun onUpdateCommonProfileResponse(commonProfileResponse: CommonProfileResponse) {

        if (commonProfileResponse.isSuccessful) {
            // keep the new data
            viewModelProvider.commonProfileVM!!.setData(commonProfileResponse)
        } else {
            // revert to old version
            viewModelProvider.commonProfileVM!!.revert()
        }

    }

    @Subscribe
    fun onUpdatePersonalProfileResponse(personalProfileResponse: PersonalProfileResponse) {

        if (personalProfileResponse.isSuccessful) {
            // keep the new data
            viewModelProvider.personalProfileVM!!.setData(personalProfileResponse)
        } else {
            // revert to old version
            viewModelProvider.personalProfileVM!!.revert()
        }

    }

    @Subscribe
    fun onApiResponsePreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {

        // Only codes 130, 150, 151 and 152 produce a message; any other code is ignored here.
        when (event.code) {

             130 -> showError("Data not valid")
             150 -> showError("File size over limit")
             151 -> showError("File type not supported")
             152 -> showError("File is empty")
        }
    }

    @Subscribe
    fun onAddPlateResponse(response: AddPlateResponse) {

        if (isResponseSuccessful(response)) {
            // After a plate is added, the whole plate list is requested again rather than changing
            // platesVM here.
            mBus.post(GetPlatesRequest())
        }
    }

    @Subscribe
    fun onGetCountriesResponse(response: CountriesResponse) {
        // Responses requested for another profile type are ignored, which leaves countries
        // unchanged.
        if (isResponseSuccessful(response) && requestedFromProfileType == ProfileType.PERSONAL) {
            countries = response.countryCodes
        }
    }

    @Subscribe
    fun onDeleteCurrentUserProfileResponse(response: DeleteCurrentUserProfileResponse){
        // A failed response leaves the user signed in and shows nothing here.
        if(response.isSuccessful){
            signOut(mActivity as HostActivity)
        }
    }

}
