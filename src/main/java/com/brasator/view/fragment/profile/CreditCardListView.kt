/*
 * Shows the user's saved credit cards as a selectable list in which picking a card makes it the
 * default card of either the personal or the business profile. The profile type is fixed in
 * onCreate and decides which profile view model getInitialSelectedItem and onItemSelected use.
 * Deleting posts a request on the bus. Results come back through the @Subscribe handlers: a
 * successful delete, or precondition code 160, posts a fresh card fetch. That fetch's response
 * stores the cards in the card view model, replaces the list model and redraws, while profile
 * responses are stored in or reverted from their view model.
 */
package com.brasator.view.fragment.profile

import android.os.Bundle
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.request.profile.DeleteCreditCardRequest
import com.brasator.api.request.profile.GetCreditCardsRequest
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.DeleteCreditCardResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.enums.ProfileType
import com.brasator.extensions.setButtonsVisibility
import com.brasator.model.MaskedCreditCard
import com.brasator.util.Translator
import com.brasator.view.activity.CreditCardsListActivity
import com.brasator.view.dialogs.AddCreditCardDialog
import com.squareup.otto.Subscribe

class CreditCardListView : AbstractItemListView<ArrayList<MaskedCreditCard>, MaskedCreditCard>() {

    /**
     * Holds the card resolved as default or last picked; onItemSelected passes its id on to the
     * profile view model.
     */
    private var defaultCard: MaskedCreditCard? = null
    /**
     * Set only in onCreate, so getInitialSelectedItem or onItemSelected running earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var fromProfileType: ProfileType

    /**
     * A null response still reaches super but skips the redraw; the other two change callbacks
     * follow the same rule.
     */
    override fun onChangedPersonalProfileData(personalProfileResponse: PersonalProfileResponse?) {
        super.onChangedPersonalProfileData(personalProfileResponse)
        personalProfileResponse?.let { updateUI() }
    }

    override fun onChangedBusinessProfileData(businessProfileResponse: BusinessProfileResponse?) {
        super.onChangedBusinessProfileData(businessProfileResponse)
        businessProfileResponse?.let { updateUI() }
    }

    override fun onChangedCreditCardData(getCreditCardsResponse: GetCreditCardsResponse?) {
        super.onChangedCreditCardData(getCreditCardsResponse)
        getCreditCardsResponse?.let { updateUI() }
    }

    override fun getItems(creditCards: ArrayList<MaskedCreditCard>): ArrayList<MaskedCreditCard> = creditCards

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment argument wins when present. Otherwise the host must be a
        // CreditCardsListActivity with a non-null profileType, or the cast or !! throws.
        fromProfileType = if (arguments != null && arguments!!.getSerializable(FROM_PROFILE_TYPE) != null) {
            arguments!!.getSerializable(FROM_PROFILE_TYPE) as ProfileType
        } else {
            (mActivity as CreditCardsListActivity).profileType!!
        }
        // Seeds the list from cached cards before any fetch, copying them into a new ArrayList so
        // the model does not share the view model's collection.
        viewModelProvider.creditCardsVM.creditCards?.let {
            setModel(ArrayList(it.toList()))
        }
    }

    override fun postInitUI() {
        toolbar.setButtonsVisibility(false)
    }

    override fun openAddItemView() {
        val dialog = AddCreditCardDialog()
        dialog.setOnDismissListener(object : AddCreditCardDialog.OnAddCreditCardDialogDismissListener {
            // addedCreditCard is ignored; on every dismissal the list is reloaded from the view
            // model and redrawn.
            override fun onDismiss(addedCreditCard: MaskedCreditCard?) {
                viewModelProvider.creditCardsVM.creditCards?.let {
                    setModel(ArrayList(it.toList()))
                }
                updateUI()
            }
        })
        dialog.show(mFragmentManager, "")
    }

    override fun getInitialSelectedItem(): MaskedCreditCard? {
        // Exhaustive over both profile types; the matching profile view model picks the default
        // out of the current model list.
        defaultCard = when (fromProfileType) {
            ProfileType.PERSONAL -> viewModelProvider.personalProfileVM.getDefaultCardIdFromArray(mModel as List<MaskedCreditCard?>)
            ProfileType.BUSINESS -> viewModelProvider.businessProfileVM.getDefaultCardIdFromArray(mModel as List<MaskedCreditCard?>)
        }
        return defaultCard
    }

    override fun getTitle(): String = getString("str_prof_credit_card")

    override fun getSubTitle(): String? = null

    override fun onItemSelected(item: MaskedCreditCard) {
        defaultCard = item

        when (fromProfileType) {
            ProfileType.PERSONAL -> {
                // The new default is sent only once that profile's data is loaded; otherwise the
                // choice lives only in defaultCard.
                viewModelProvider.personalProfileVM.data?.value?.let {
                    viewModelProvider.personalProfileVM.setDefaultCardId(defaultCard?.id)
                }
            }
            ProfileType.BUSINESS -> {
                viewModelProvider.businessProfileVM.data?.value?.let {
                    viewModelProvider.businessProfileVM.setDefaultCardId(defaultCard?.id)
                }
            }
        }
    }

    override fun getItemText(item: MaskedCreditCard): String = item.humanReadableFormat

    override fun notifyOnDeleteBtnClick(selectedItem: MaskedCreditCard) {
        super.notifyOnDeleteBtnClick(selectedItem)

        val request = DeleteCreditCardRequest()
        // A card without an id leaves creditCardId at the request's default, and the request is
        // still posted.
        selectedItem.id?.let {
            request.creditCardId = it.toLong()
        }
        mBus.post(request)
    }

    @Subscribe fun onDeleteCreditCardResponse(response: DeleteCreditCardResponse) {
        if (response.isSuccessful) {
            // Nothing is removed locally; the list changes only when onGetCreditCardsResponse
            // handles this refetch.
            mBus.post(GetCreditCardsRequest())
        } else {
            showError(Translator.getInstance().getString("str_action_try_again"))
        }
    }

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

    @Subscribe fun onGetCreditCardsResponse(response: GetCreditCardsResponse) {
        if (response.isSuccessful) {
            // The view model is updated first, then the model is replaced by a copy. If data is
            // null, the old model stays but the UI is still redrawn.
            viewModelProvider.creditCardsVM.setData(response)
            response.data?.let { cards ->
                setModel(ArrayList(cards.toList()))
            }
            updateUI()
        } else {
            // On failure only the view model is reverted; the shown list is left as is.
            viewModelProvider.creditCardsVM.revert()
        }
    }

    @Subscribe
    fun onApiResponsePreconditionFailed(event: ApiResponsePreconditionFailedEvent) {
        // 160: the default card cannot be deleted
        if (event.isSuccessful && event.code == 160) {
            // The message is a fixed literal rather than a translated key; the refetch reloads the
            // list from the server.
            showError("Cannot delete default card")
            mBus.post(GetCreditCardsRequest())
        }
    }

    override fun isBound(): Boolean = false

    override fun showFAB(): Boolean = true

    override fun subscribe(): Boolean = true

    companion object {
        /**
         * Argument key read in onCreate; LicenseListView uses the same string.
         */
        const val FROM_PROFILE_TYPE = "from_profile_type"
    }
}
