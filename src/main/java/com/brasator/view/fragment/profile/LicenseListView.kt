/*
 * Shows the user's license plates as a selectable list in which picking one sets the default plate
 * of the personal or business profile. New plates come from a dialog whose text is checked against
 * license plate rules before an add request is posted. A successful add posts a plate fetch and a
 * fetch of the active profile. A successful delete, or precondition code 161, posts only a plate
 * fetch. onGetPlatesResponse stores the result in the plate view model, replaces the list model
 * and redraws, while profile responses are stored in or reverted from their view model.
 */
package com.brasator.view.fragment.profile

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.brasator.R
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.DeletePlateRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.request.profile.PersonalProfileRequest
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.DeletePlateResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.enums.ProfileType
import com.brasator.extensions.setButtonsVisibility
import com.brasator.model.Plate
import com.brasator.util.DialogUtil
import com.brasator.util.Translator
import com.brasator.validator.PTValidator
import com.brasator.validator.ValidatorType
import com.brasator.view.activity.LicensePlateListActivity
import com.squareup.otto.Subscribe

class LicenseListView : AbstractItemListView<ArrayList<Plate>, Plate>() {

    /**
     * The plate resolved as default or last picked by the user.
     */
    private var defaultPlate: Plate? = null
    /**
     * Starts as PERSONAL, but onCreate always overwrites it before the list uses it.
     */
    private var fromProfileType: ProfileType = ProfileType.PERSONAL

    override fun onChangedPersonalProfileData(personalProfileResponse: PersonalProfileResponse?) {
        super.onChangedPersonalProfileData(personalProfileResponse)
        personalProfileResponse?.let { updateUI() }
    }

    override fun onChangedBusinessProfileData(businessProfileResponse: BusinessProfileResponse?) {
        super.onChangedBusinessProfileData(businessProfileResponse)
        businessProfileResponse?.let { updateUI() }
    }

    override fun onChangedPlatesData(platesResponse: GetPlatesResponse?) {
        super.onChangedPlatesData(platesResponse)
        platesResponse?.let { updateUI() }
    }

    override fun getItems(plates: ArrayList<Plate>): ArrayList<Plate> = plates

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Yields null only when arguments is null. Both that case and a missing key end at the
        // host activity's profileType, and the cast throws if the host is another activity.
        val profileType = arguments?.let { args ->
            if (args.getSerializable(FROM_PROFILE_TYPE) != null) {
                args.getSerializable(FROM_PROFILE_TYPE) as ProfileType
            } else {
                (mActivity as LicensePlateListActivity).profileType
            }
        }
        fromProfileType = profileType ?: (mActivity as LicensePlateListActivity).profileType
        // Seeds the list with a copy of the cached plates before any fetch.
        viewModelProvider.platesVM.plates?.let {
            setModel(ArrayList(it.toList()))
        }
    }

    override fun postInitUI() {
        toolbar.setButtonsVisibility(false)
    }

    override fun openAddItemView() {
        // activity is cast to Context, which throws if the fragment is not attached.
        DialogUtil.showAddPlateDialog(activity as Context, object : DialogUtil.OnDialogWithDataClickEvent {
            override fun onPositive(dialogView: View?, vararg data: String) {
                // data[0] is read with no size check, so the dialog must hand back at least one
                // value, the entered plate.
                if (validate(PTValidator.getInstance(), data[0], ValidatorType.LICENSE_PLATE, dialogView?.findViewById<TextInputLayout>(R.id._add_license_plate_til))) {
                    val request = AddPlateRequest()
                    request.value = data[0]
                    // The plate is not inserted locally; it appears after
                    // onAddLicensePlateResponse triggers a refetch.
                    mBus.post(request)
                } else {
                    showError(getString("str_invalid_license_plate"))
                }
            }
        })
    }

    override fun getInitialSelectedItem(): Plate? {
        // Same resolution as for cards: the profile view model finds the default in the current
        // model list.
        defaultPlate = when (fromProfileType) {
            ProfileType.PERSONAL -> viewModelProvider.personalProfileVM.getDefaultPlateIdFromArray(mModel as List<Plate?>)
            ProfileType.BUSINESS -> viewModelProvider.businessProfileVM.getDefaultPlateIdFromArray(mModel as List<Plate?>)
        }
        return defaultPlate
    }

    override fun onItemSelected(item: Plate) {
        defaultPlate = item

        // A plate without an id is remembered in defaultPlate but not sent. Unlike the card list,
        // this does not wait for profile data to be loaded.
        item.id?.let {
            when (fromProfileType) {
                ProfileType.PERSONAL -> viewModelProvider.personalProfileVM.setDefaultPlateId(it)
                ProfileType.BUSINESS -> viewModelProvider.businessProfileVM.setDefaultPlateId(it)
            }
        }
    }

    override fun getItemText(item: Plate): String = item.value

    override fun getTitle(): String = getString("str_prof_license")

    override fun getSubTitle(): String? = null

    override fun notifyOnDeleteBtnClick(selectedItem: Plate) {
        super.notifyOnDeleteBtnClick(selectedItem)

        val request = DeletePlateRequest()
        // The id is passed as is, even if null.
        request.id = selectedItem.id
        mBus.post(request)
    }

    @Subscribe fun onAddLicensePlateResponse(response: AddPlateResponse) {
        if (response.isSuccessful) {
            // Posts both fetches. The plate response goes to onGetPlatesResponse and the profile
            // response to onUpdatePersonalProfile or onUpdateBusinessProfile.
            mBus.post(GetPlatesRequest())
            when (fromProfileType) {
                ProfileType.PERSONAL -> mBus.post(PersonalProfileRequest())
                ProfileType.BUSINESS -> mBus.post(BusinessProfileRequest())
            }
        } else {
            showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

    @Subscribe fun onDeletePlateResponse(response: DeletePlateResponse) {
        if (response.isSuccessful) {
            // As with adds, the list only changes when the refetched plates arrive.
            mBus.post(GetPlatesRequest())
        } else {
            showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

    /**
     * A failed profile response rolls the view model back with revert instead of keeping the
     * pending change.
     */
    @Subscribe fun onUpdatePersonalProfile(response: PersonalProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider.personalProfileVM.setData(response)
        } else {
            viewModelProvider.personalProfileVM.revert()
        }
    }

    @Subscribe fun onUpdateBusinessProfile(response: BusinessProfileResponse) {
        if (response.isSuccessful) {
            viewModelProvider.businessProfileVM.setData(response)
        } else {
            viewModelProvider.businessProfileVM.revert()
        }
    }

    @Subscribe fun onGetPlatesResponse(response: GetPlatesResponse) {
        if (response.isSuccessful) {
            viewModelProvider.platesVM.setData(response)
            // If data is null the previous model stays, yet updateUI still runs.
            response.data?.let { plates ->
                setModel(ArrayList(plates.toList()))
            }
            updateUI()
        } else {
            // On failure only the view model is reverted; the shown list is left as is.
            viewModelProvider.platesVM.revert()
        }
    }

    @Subscribe
    fun onApiResponsePreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        // 161: the default license plate cannot be deleted
        if (event.isSuccessful && event.code == 161) {
            // The message is a fixed literal, not a translated key; the refetch reloads the list
            // from the server.
            showError("Cannot delete default license plate")
            mBus.post(GetPlatesRequest())
        }
    }

    override fun isBound(): Boolean = false

    override fun showFAB(): Boolean = true

    override fun subscribe(): Boolean = true

    companion object {
        /**
         * The same key string as in CreditCardListView.
         */
        const val FROM_PROFILE_TYPE = "from_profile_type"
    }
}
