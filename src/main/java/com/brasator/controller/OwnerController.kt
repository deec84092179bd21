/*
 * Forwards owner-side events for sales, spaces, reservations and subscriptions to the API with no
 * business context; the list handlers pass the event's page and size, and results arrive on the
 * bus.
 */
package com.brasator.controller

import com.brasator.api.request.booking.OwnerCurrentReservationsListRequest
import com.brasator.api.request.booking.OwnerCurrentSubscriptionsListRequest
import com.brasator.api.request.booking.OwnerFutureReservationsListRequest
import com.brasator.api.request.booking.OwnerFutureSubscriptionsListRequest
import com.brasator.api.request.booking.OwnerPastReservationsListRequest
import com.brasator.api.request.booking.OwnerPastSubscriptionsListRequest
import com.brasator.api.request.owner.OwnerSalesRequest
import com.brasator.api.request.owner.OwnerSpaceUpdateRequest
import com.brasator.api.request.owner.OwnerSpacesRequest
import com.squareup.otto.Subscribe

class OwnerController : AbstractController() {

    @Subscribe
    fun onOwnerSalesRequest(request: OwnerSalesRequest) {
        api().getOwnerSales(request.page, request.size)
    }

    @Subscribe
    fun onOwnerSpacesRequest(request: OwnerSpacesRequest) {
        // The event only triggers the call; none of its fields is read.
        api().getOwnerSpaces()
    }

    @Subscribe
    fun onOwnerSpaceUpdateRequest(request: OwnerSpaceUpdateRequest) {
        // The space id is passed on its own, with the full request alongside it.
        api().updateOwnerSpace(request.id, request)
    }

    @Subscribe
    fun onOwnerCurrentReservationsRequest(request: OwnerCurrentReservationsListRequest) {
        // Reservations and subscriptions are each split into current, future and past calls, and
        // all six pass the event's page and size unchanged.
        api().getAllCurrentOwnerReservations(request.page, request.size)
    }

    @Subscribe
    fun onOwnerFutureReservationsRequest(request: OwnerFutureReservationsListRequest) {
        api().getAllFutureOwnerReservations(request.page, request.size)
    }

    @Subscribe
    fun onOwnerPastReservationsRequest(request: OwnerPastReservationsListRequest) {
        api().getAllPastOwnerReservations(request.page, request.size)
    }

    @Subscribe
    fun onOwnerCurrentSubscriptionsRequest(request: OwnerCurrentSubscriptionsListRequest) {
        api().getAllCurrentOwnerSubscriptions(request.page, request.size)
    }

    @Subscribe
    fun onOwnerFutureSubscriptionsRequest(request: OwnerFutureSubscriptionsListRequest) {
        api().getAllFutureOwnerSubscriptions(request.page, request.size)
    }

    @Subscribe
    fun onOwnerPastSubscriptionsRequest(request: OwnerPastSubscriptionsListRequest) {
        api().getAllPastOwnerSubscriptions(request.page, request.size)
    }
}
