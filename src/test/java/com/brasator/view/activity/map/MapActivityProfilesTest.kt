/*
 * Checks what the map shows once a test account has signed in. The shared view models hold the
 * server's cards, plates and company, and the drawer header, toolbar and profile switcher reflect
 * them. The second test switches to the business profile and checks that the server stored it as
 * the default. It then sets the default back to personal so later tests find the original state.
 */
package com.brasator.view.activity.map

import android.widget.RadioButton
import android.widget.TextView
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.common.PTViewModelProvider
import com.brasator.tap
import com.brasator.view.activity.BusinessProfileActivity
import com.brasator.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapActivityProfilesTest {

    private val server = TestBackend.connect()

    @Test
    fun afterSignInTheProfilesFillTheDrawerToolbarAndSwitcher() {
        // signInAndOpenMap returns the signed-in map; the view models below are read from the
        // shared provider instance.
        val map = server.signInAndOpenMap("anna.parker@example.com", "Parker2024")
        val vms = PTViewModelProvider.instance
        // Cards are compared in server order, each by its humanReadableFormat; a null list makes
        // the comparison fail rather than throw.
        assertEquals(listOf("VISA •••• 1111", "MASTERCARD •••• 4444"), vms.creditCardsVM.getCreditCardsList()?.map { it?.humanReadableFormat })
        assertEquals(listOf("CA1234AB", "CB9876XT"), vms.platesVM.plates?.map { it.value })
        assertEquals("Petrova Consulting Ltd", vms.businessProfileVM.nonNullCompanyName)

        // The header fills asynchronously, so the test waits here before the synchronous checks
        // that follow.
        waitUntil { map.findViewById<TextView>(R.id.drawer_header_tv_username).text == "Anna Petrova" }
        assertEquals("4.5", map.findViewById<TextView>(R.id.drawer_header_tv_rating).text.toString())
        assertEquals("Personal", map.findViewById<TextView>(R.id.toolbar_right_text_button).text.toString())
        // Opens the profile switcher, whose radio buttons each carry the label of that profile's
        // card.
        map.findViewById<android.view.View>(R.id.toolbar_right_button).tap()
        assertTrue(map.findViewById<RadioButton>(R.id.radio_button_personal).isChecked)
        assertTrue(map.findViewById<RadioButton>(R.id.radio_button_personal).text.contains("VISA •••• 1111"))
        assertTrue(map.findViewById<RadioButton>(R.id.radio_button_business).text.contains("MASTERCARD •••• 4444"))
    }

    @Test
    fun theSwitcherMakesBusinessTheDefaultOnTheServerAndOpensIt() {
        val map = server.signInAndOpenMap("anna.parker@example.com", "Parker2024")
        map.findViewById<android.view.View>(R.id.toolbar_right_button).tap()
        map.findViewById<RadioButton>(R.id.radio_button_business).tap()
        val business = startedBy(map, BusinessProfileActivity::class.java)
        assertTrue(business.intent.getBooleanExtra("standalone", false))
        // Polls the server's stored profile until the app's change to the business default has
        // landed.
        waitUntil { server.read("exchange/account/profile/parker").contains("\"defaultProfileType\":\"business\"") }
        // Restores the personal default directly on the server.
        server.send("PUT", "exchange/account/profile/parker", """{"defaultProfileType":"personal"}""")
    }
}
