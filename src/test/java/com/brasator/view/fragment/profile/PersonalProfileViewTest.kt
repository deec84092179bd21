/*
 * Exercises the personal profile tab under Robolectric against a test backend. Each test signs in
 * and opens ProfileTabActivity through openProfile, edits through its MaterialDialogs, a confirm
 * AlertDialog or a faked gallery result, then checks the screen, the bodies the backend recorded
 * and the shared view models. openProfile must come first in a test, since it stores the
 * controller that the @After teardown destroys. Pictures are generated as temporary files, so
 * their size follows from their dimensions and format.
 */
package com.brasator.view.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.common.PTViewModelProvider
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.view.activity.ProfileTabActivity
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.read
import com.brasator.view.activity.map.signInAndOpenMap
import com.brasator.view.activity.map.snackbarTexts
import com.brasator.visibleTexts
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PersonalProfileViewTest {

    private val server = TestBackend.connect()

    /**
     * Set only by openProfile; it stays null in a test that never opens the screen.
     */
    private var profileScreen: ActivityController<ProfileTabActivity>? = null

    /** Its views leave the bus, which outlives the test, so that the next test's screen alone answers. */
    @After
    fun closeProfile() {
        // Pause, stop and destroy follow the lifecycle order; with no screen opened the chain does
        // nothing.
        profileScreen?.pause()?.stop()?.destroy()
    }

    /** The drawer header's picture opens the profile tabs; the personal tab comes first. */
    private fun openProfile(email: String = "anna.parker@example.com", password: String = "Parker2024"): Activity {
        // The defaults are the account most tests use; other tests pass their own.
        val map = server.signInAndOpenMap(email, password)
        profileScreen = Robolectric.buildActivity(ProfileTabActivity::class.java, Intent(map, ProfileTabActivity::class.java)).setup()
        val tabs = profileScreen!!.get()
        // ?.isShown == true counts a view not yet inflated as not shown, so the wait keeps polling
        // instead of failing.
        waitUntil { tabs.findViewById<View>(R.id.personal_name)?.isShown == true }
        return tabs
    }

    /**
     * Fetched afresh on each call, so after a tap it gives the dialog that tap opened; the cast
     * fails if that is not a MaterialDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as MaterialDialog

    private fun MaterialDialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MaterialDialog.save() = getActionButton(WhichButton.POSITIVE).tap()

    @Test
    fun nameAndPhoneAreSavedAndTheDefaultPlateChosen() {
        val tabs = openProfile()
        tabs.findViewById<View>(R.id.personal_name).tap()
        dialog().type(R.id.first_name_et, "Ana")
        dialog().type(R.id.last_name_et, "Ivanova")
        dialog().save()
        waitUntil { tabs.visibleTexts().contains("Ana Ivanova") }
        // The saved last name is expected in the recorded profile body under the key "last".
        assertTrue(server.read("exchange/profile").contains("\"last\":\"Ivanova\""))

        tabs.findViewById<View>(R.id.personal_phone).tap()
        val phone = dialog()
        val prefixes = phone.findViewById<Spinner>(R.id.country_code_spinner)
        // Picks the first spinner position whose item text mentions Germany; first throws
        // NoSuchElementException when no item does, and the wait below expects that entry to carry
        // the prefix +49.
        prefixes.setSelection((0 until prefixes.count).first { prefixes.getItemAtPosition(it).toString().contains("Germany") })
        // Runs work posted to the main looper by the selection before the number is typed.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        phone.type(R.id.phone_number, "15123456789")
        phone.save()
        // The body must hold prefix and number side by side in this key order.
        waitUntil { server.read("exchange/profile").contains("\"prefix\":\"+49\",\"number\":\"15123456789\"") }

        tabs.findViewById<View>(R.id.personal_default_license_plate).tap()
        waitUntil { tabs.visibleTexts().contains("CB9876XT") }
        tabs.findViewById<View>(R.id.view_recycler_with_title_rec).let { list ->
            val row = (list as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
            row.findViewById<View>(R.id.item_singleline_with_default_et).tap()
        }
        waitUntil { server.read("exchange/account/profile/personal").contains("\"defaultPlateId\":22") }
        // The shared view model must hold the same default as the backend.
        assertEquals(22L, PTViewModelProvider.instance.personalProfileVM.getDefaultPlateId())
    }

    @Test
    fun anEmptyNameShowsTheCodesMessage() {
        val tabs = openProfile()
        tabs.findViewById<View>(R.id.personal_name).tap()
        dialog().type(R.id.first_name_et, "")
        dialog().save()
        // The empty first name is still submitted, and the answer is expected as this snackbar
        // text.
        waitUntil { tabs.snackbarTexts().contains("Data not valid") }
    }

    /** The gallery is another program: it answers the app's request with the picture's Uri. */
    private fun pickFromGallery(tabs: Activity, picture: File) {
        // Granted on the shadow application before the taps, so the app's check for this
        // permission passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tabs.findViewById<View>(R.id.personal_profile_image).tap()
        tabs.findViewById<View>(R.id.gallery_button).tap()
        // nextStartedActivityForResult takes the request the app started, so the result below is
        // matched to it.
        val request = shadowOf(tabs).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, request.action)
        // Delivers RESULT_OK with the file's Uri to the activity as the answer to that request.
        shadowOf(tabs).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitUntil { tabs.findViewById<View>(R.id.accept_button)?.isShown == true }
        tabs.findViewById<View>(R.id.accept_button).tap()
    }

    private fun picture(width: Int, height: Int, format: String): File {
        // The suffix takes the format name, e.g. ".jpg", and ImageIO picks its writer by the same
        // name.
        val file = File.createTempFile("picture", ".$format")
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        // Each pixel gets a colour from its position masked to 24 bits; for x=2, y=3 that is
        // 2*7+3*13=53.
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, (x * 7 + y * 13) and 0xFFFFFF)
        ImageIO.write(image, format, file)
        return file
    }

    @Test
    fun aPickedPictureIsCroppedUploadedAndShown() {
        val tabs = openProfile()
        pickFromGallery(tabs, picture(400, 300, "jpg"))
        val vm = PTViewModelProvider.instance.commonProfileVM
        // The image URL containing images/upload- marks that the upload was answered; the next
        // wait wants the same URL in the recorded profile.
        waitUntil { vm.getValue()?.imageURL?.contains("images/upload-") == true }
        waitUntil { server.read("exchange/profile").contains(vm.getValue()!!.imageURL!!) }
        assertTrue(tabs.findViewById<View>(R.id.personal_profile_image).findViewById<View>(R.id.profile_image).isShown)
    }

    @Test
    fun aPictureOverTheSizeLimitShowsTheMessage() {
        val tabs = openProfile()
        // A 1900×1900 BMP at three bytes per pixel has rows of 5700 bytes, already a multiple of
        // four, so the file is about 10,830,000 bytes.
        pickFromGallery(tabs, picture(1900, 1900, "bmp"))
        waitUntil { tabs.snackbarTexts().contains("File size too big!") }
    }

    @Test
    fun withoutCardsTheDefaultPaymentOpensTheAddCardDialog() {
        // A new account has no cards.
        val body = RequestBody.create(MediaType.parse("application/json"),
                """{"email":"paul.novak@example.com","password":"Welcome2024","name":{"first":"Paul","last":"Novak"}}""")
        // Registers the account directly over HTTP; close() drops the response without checking
        // its status.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/register/mobile").post(body).build()).execute().close()
        val tabs = openProfile("paul.novak@example.com", "Welcome2024")
        tabs.findViewById<View>(R.id.personal_default_payment).tap()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The latest dialog must both be showing and contain the add-card button.
        assertTrue(ShadowDialog.getLatestDialog().let { it.isShowing && it.findViewById<View>(R.id.add_new_card_button) != null })
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndSignsOut() {
        // No registration precedes this, so the backend must already know this account.
        val tabs = openProfile("gina.new@example.com", "Welcome2024")
        tabs.findViewById<View>(R.id.personal_default_delete_account_btn).tap()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).tap()
        // peekNextStartedActivity leaves the start in place, so the next line reads the same one.
        waitUntil { shadowOf(tabs).peekNextStartedActivity() != null }
        assertEquals(SplashActivity::class.java.name, shadowOf(tabs).nextStartedActivity.component?.className)
        assertEquals(null, ApiToken.userToken)
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"gina.new@example.com","password":"Welcome2024"}""")
        // Signing in again with the same credentials must get status 412, and use closes the
        // response.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build()).execute()
            .use { assertEquals(412, it.code()) }
    }
}
