/*
 * Forwards profile, credit-card and plate requests posted on the Otto bus to matching calls on the
 * api() client, with one @Subscribe method per request type. Plain reads ignore their request
 * object and call the api with no arguments. Deletes and single-item reads pass only an id, and
 * updates, additions and uploads hand over the whole request. The class holds no state of its own,
 * so handlers do not depend on each other or on call order.
 */
package com.brasator.controller

import com.brasator.api.request.profile.AddCreditCardRequest
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.BusinessProfileRequest
import com.brasator.api.request.profile.CommonDataProfileRequest
import com.brasator.api.request.profile.DefaultProfileChangeRequest
import com.brasator.api.request.profile.DeleteCreditCardRequest
import com.brasator.api.request.profile.DeleteCurrentUserProfileRequest
import com.brasator.api.request.profile.DeletePlateRequest
import com.brasator.api.request.profile.GetCreditCardRequest
import com.brasator.api.request.profile.GetCreditCardsRequest
import com.brasator.api.request.profile.GetPlateRequest
import com.brasator.api.request.profile.GetPlatesRequest
import com.brasator.api.request.profile.ParkerProfileRequest
import com.brasator.api.request.profile.PersonalProfileRequest
import com.brasator.api.request.profile.UpdateBusinessProfileRequest
import com.brasator.api.request.profile.UpdateCommonProfileRequest
import com.brasator.api.request.profile.UpdateParkerProfileRequest
import com.brasator.api.request.profile.UpdatePersonalProfileRequest
import com.brasator.api.request.profile.UploadProfileImageRequest
import com.squareup.otto.Subscribe

class ProfileController : AbstractController() {

    /**
     * Posting a CommonDataProfileRequest is the trigger itself; none of its fields are read.
     */
    @Subscribe
    fun onCommonProfileRequest(request: CommonDataProfileRequest) {
        api().getCommonProfile()
    }

    @Subscribe
    fun onPersonalProfileRequest(request: PersonalProfileRequest) {
        api().getPersonalProfile()
    }

    @Subscribe
    fun onBusinessProfileRequest(request: BusinessProfileRequest) {
        api().getBusinessProfile()
    }

    @Subscribe
    fun onParkerProfileRequest(request: ParkerProfileRequest) {
        api().getParkerProfile()
    }

    @Subscribe
    fun onUpdateParkerProfileRequest(request: UpdateParkerProfileRequest) {
        api().updateParkerProfile(request)
    }

    @Subscribe
    fun onDefaultProfileChange(request: DefaultProfileChangeRequest) {
        // Only defaultProfile is forwarded; the request's other fields, if any, are ignored.
        api().changeDefaultProfile(request.defaultProfile)
    }

    @Subscribe
    fun onUploadProfilePicture(request: UploadProfileImageRequest) {
        // The whole upload request is passed on, so whatever image data it carries is read by the
        // api, not here.
        api().uploadProfilePicture(request)
    }

    @Subscribe
    fun onUpdatePersonalProfileRequest(request: UpdatePersonalProfileRequest) {
        api().updatePersonalProfile(request)
    }

    @Subscribe
    fun onUpdateBusinessProfileRequest(request: UpdateBusinessProfileRequest) {
        api().updateBusinessProfile(request)
    }

    @Subscribe
    fun onUpdateCommonProfileRequest(request: UpdateCommonProfileRequest) {
        api().updateCommonProfile(request)
    }

    @Subscribe
    fun onGetCreditCardsRequest(request: GetCreditCardsRequest) {
        // Reads the full card list; the request serves only as a trigger.
        api().getCreditCards()
    }

    @Subscribe
    fun onAddCreditCardRequest(request: AddCreditCardRequest) {
        api().addCreditCard(request)
    }

    @Subscribe
    fun onDeleteCreditCardRequest(request: DeleteCreditCardRequest) {
        // Keyed by creditCardId; no check on the id happens here, it goes to the api as given.
        api().deleteCreditCard(request.creditCardId)
    }

    @Subscribe
    fun onGetCreditCardRequest(request: GetCreditCardRequest) {
        api().getCreditCard(request.creditCardId)
    }

    @Subscribe
    fun onGetPlatesRequest(request: GetPlatesRequest) {
        api().getPlates()
    }

    @Subscribe
    fun onAddPlateRequest(request: AddPlateRequest) {
        api().addPlate(request)
    }

    @Subscribe
    fun onDeletePlateRequest(request: DeletePlateRequest) {
        // Plates are addressed by the request's id field, as cards are by creditCardId.
        api().deletePlate(request.id)
    }

    @Subscribe
    fun onGetPlateRequest(request: GetPlateRequest) {
        api().getPlate(request.id)
    }

    @Subscribe
    fun onDeleteCurrentUserRequest(request: DeleteCurrentUserProfileRequest) {
        // No id is passed; the request only triggers deleteCurrentUserProfile.
        api().deleteCurrentUserProfile()
    }
}
