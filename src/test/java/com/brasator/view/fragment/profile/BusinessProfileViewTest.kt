/*
 * Edits the owner's business profile and checks each change on the server. The test signs in,
 * opens the map, and starts BusinessProfileActivity with the standalone extra. It then edits the
 * company name through its dialog, fills the address dialog and picks a country from the spinner,
 * and finally chooses a default card from the payment list. After each step it reads
 * exchange/account/profile/business from the server or checks the screen's texts.
 */
package com.brasator.view.fragment.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.tap
import com.brasator.view.activity.BusinessProfileActivity
import com.brasator.view.activity.map.read
import com.brasator.view.activity.map.signInAndOpenMap
import com.brasator.visibleTexts
import com.brasator.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BusinessProfileViewTest {

    private val server = TestBackend.connect()

    /**
     * Returns whichever dialog was shown last, so it must be called after the tap that opens the
     * dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun MaterialDialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun companyNameAddressAndDefaultCardAreSaved() {
        val map = server.signInAndOpenMap("owen.owner@example.com", "Owner2024")
        // The profile switcher opens the business profile on its own.
        val business = Robolectric.buildActivity(BusinessProfileActivity::class.java,
            Intent(map, BusinessProfileActivity::class.java).putExtra("standalone", true)).setup().get()
        // The ?. lets the check return false while the view is still missing, instead of throwing.
        waitUntil { business.findViewById<View>(R.id.business_company_name)?.isShown == true }

        business.findViewById<View>(R.id.business_company_name).tap()
        dialog().type(R.id.company_name_et, "Ivanov Trading")
        dialog().getActionButton(WhichButton.POSITIVE).tap()
        waitUntil { business.visibleTexts().contains("Ivanov Trading") }

        business.findViewById<View>(R.id.business_company_address).tap()
        val address = dialog()
        address.type(R.id.address, "Hauptstrasse 5")
        address.type(R.id.city, "Berlin")
        address.type(R.id.state, "Berlin")
        address.type(R.id.zip_code, "10115")
        val countries = address.findViewById<Spinner>(R.id.country_spinner)
        // The user picks Germany from the list of countries the server sent.
        val germany = (0 until countries.count).first { countries.getItemAtPosition(it) == "Germany" }
        countries.setSelection(germany)
        // setSelection is followed by a direct call of the listener with the same position, so the
        // dialog has the choice before OK is tapped.
        countries.onItemSelectedListener!!.onItemSelected(countries, null, germany, germany.toLong())
        address.getActionButton(WhichButton.POSITIVE).tap()
        // Both the postal code and the country code DE must be in the server's copy of the
        // profile.
        waitUntil { server.read("exchange/account/profile/business").let { it.contains("\"postalCode\":\"10115\"") && it.contains("\"countryCode\":\"DE\"") } }
        waitUntil { business.visibleTexts().any { it.contains("Berlin") && it.contains("Germany") } }

        business.findViewById<View>(R.id.business_default_payment).tap()
        waitUntil { business.visibleTexts().contains("VISA •••• 4242") }
        // Position 0's default field is tapped; its view holder is null until the list has laid
        // that row out, and the !! then fails.
        business.findViewById<RecyclerView>(R.id.view_recycler_with_title_rec).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.item_singleline_with_default_et).tap()
        waitUntil { server.read("exchange/account/profile/business").contains("\"defaultCardId\":13") }
    }
}
