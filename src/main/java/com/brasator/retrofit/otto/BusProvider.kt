/*
 * Holds one process-wide Otto bus, created eagerly with the companion object. Construction
 * registers one instance of each app controller on that bus, so events posted to it reach their
 * subscriber methods.
 */
package com.brasator.retrofit.otto

import com.brasator.controller.LoginController
import com.brasator.controller.MapController
import com.brasator.controller.MiscController
import com.brasator.controller.OwnerController
import com.brasator.controller.PaymentController
import com.brasator.controller.ProfileController
import com.brasator.controller.RegistrationController
import com.brasator.util.PTLogger
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

class BusProvider private constructor() {

    var bus: Bus

    private fun initControllers(bus: Bus) {
        bus.register(LoginController())
        bus.register(RegistrationController())
        bus.register(MapController())
        bus.register(PaymentController())
        bus.register(ProfileController())
        bus.register(MiscController())
        bus.register(OwnerController())
    }

    companion object {

        @JvmStatic
        @get:JvmName("instance")
        var instance: BusProvider = BusProvider()

        @JvmStatic
        fun getInstance(): BusProvider = instance
    }

    init {
        // ThreadEnforcer.ANY lets events be posted and handlers registered from any thread, not
        // only the main thread.
        this.bus = Bus(ThreadEnforcer.ANY)
        initControllers(bus)
        PTLogger.log("DDD init bus", "here")
    }
}
