/*
 * Forwards general account, booking, subscription, settings and reference-data events to the API
 * with no business context, one handler per event type. Several handlers ignore their argument, so
 * for them the event's type alone selects the call. Responses are posted on the bus by the proxy's
 * callback.
 */
package com.brasator.controller

import com.brasator.api.request.AboutRequest
import com.brasator.api.request.GetCountriesRequest
import com.brasator.api.request.GetLanguagesRequest
import com.brasator.api.request.GetSettingsRequest
import com.brasator.api.request.HelpRequest
import com.brasator.api.request.SettingsRequest
import com.brasator.api.request.booking.CurrentBookingListRequest
import com.brasator.api.request.booking.CurrentSubscriptionsListRequest
import com.brasator.api.request.booking.DeactivateSubscriptionRequest
import com.brasator.api.request.booking.GetBookingByIdRequest
import com.brasator.api.request.booking.PreviousBookingListRequest
import com.brasator.api.request.booking.PreviousSubscriptionsListRequest
import com.brasator.api.request.booking.UpdateBookingByIdRequest
import com.brasator.api.request.login.SystemInfoRequest
import com.squareup.otto.Subscribe

class MiscController : AbstractController() {

    @Subscribe
    fun onSystemInfoRequest(request: SystemInfoRequest) {
        // The request object is unused; receiving a SystemInfoRequest is itself the trigger.
        api().getSystemInfo()
    }

    @Subscribe
    fun onAbout(request: AboutRequest) {
        api().about()
    }

    @Subscribe
    fun onSendHelpRequest(request: HelpRequest) {
        api().sendHelpRequest(request)
    }

    @Subscribe
    fun onParkerCurrentBookingList(request: CurrentBookingListRequest) {
        // Status filter and paging come straight from the event and are not checked here.
        api().getAllCurrentBookingsForParker(request.status, request.page, request.size)
    }

    @Subscribe
    fun onParkerPreviousBookingList(request: PreviousBookingListRequest) {
        api().getAllPreviousBookingsForParker(
            request.page,
            request.size,
            request.sortDirection.name
        )
    }

    @Subscribe
    fun onBookingDetails(request: GetBookingByIdRequest) {
        api().getParkerBookingById(request.id)
    }

    @Subscribe
    fun onUpdateBookingDetails(request: UpdateBookingByIdRequest) {
        // The id goes as its own argument while the same request object is also passed in full.
        api().updateParkerBooking(request.id, request)
    }

    @Subscribe
    fun onDeactivateSubscription(request: DeactivateSubscriptionRequest) {
        api().deactivateSubscription(request.id, request)
    }

    @Subscribe
    fun onSettings(request: GetSettingsRequest) {
        api().getSettings()
    }

    @Subscribe
    fun onUpdateSettings(request: SettingsRequest) {
        api().updateSettings(request)
    }

    @Subscribe
    fun onGetAppLanguages(request: GetLanguagesRequest) {
        api().getAppLanguages()
    }

    @Subscribe
    fun onGetCountries(request: GetCountriesRequest) {
        api().getCountries()
    }

    @Subscribe
    fun onParkerCurrentSubscriptionsList(request: CurrentSubscriptionsListRequest) {
        // Subscription lists take page and size only, unlike current bookings, which also take a
        // status.
        api().getAllParkerCurrentSubscriptions(request.page, request.size)
    }

    @Subscribe
    fun onParkerPreviousSubscriptionsList(request: PreviousSubscriptionsListRequest) {
        api().getAllParkerPreviousSubscriptions(request.page, request.size)
    }
}
