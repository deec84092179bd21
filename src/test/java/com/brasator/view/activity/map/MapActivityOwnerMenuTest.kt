package com.brasator.view.activity.map

import android.os.Looper
import com.brasator.R
import com.brasator.custom.PTNavigationView
import com.brasator.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapActivityOwnerMenuTest {

    private fun MapActivity.ownerGroupShown() =
            findViewById<PTNavigationView>(R.id.drawer_navigation_view).menu.findItem(R.id.drawer_spaces).isVisible

    @Test
    fun theOwnerGroupShowsOnlyForAUserWithSpaces() {
        val owner = openMapSignedIn("owen.owner@example.com", "Owner2024")
        waitUntil { owner.ownerGroupShown() }

        val parker = openMapSignedIn("anna.parker@example.com", "Parker2024")
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(parker.ownerGroupShown())
    }
}
