package com.brasator

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brasator.common.PTViewModelProvider
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.time.Duration
import java.util.Calendar

/** The seeded parker (cards, plates, bookings, sessions), signed in as the app is after login. */
object Parker {

    /** Signs in by plain HTTP, as SplashActivityTest does, and stores the tokens as the app does. */
    fun signIn(server: BackendServer, email: String = "anna.parker@example.com", password: String = "Parker2024") {
        val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"$email","password":"$password"}""")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build())
                .execute().use {
                    ApiToken.accessToken = it.header("Authorization")
                    ApiToken.userToken = it.header("Refresh-Token")
                }
    }

    /** Opens the map from the app's start, and waits until it has loaded the profiles, cards and plates. */
    fun openMap(): MapActivity {
        val vm = PTViewModelProvider.getInstance()
        fun values() = if (!vm.isInitialized) listOf(null, null, null, null, null) else listOf(vm.creditCardsVM.getValue(),
                vm.platesVM.getValue(), vm.personalProfileVM.getValue(), vm.parkerProfileVM.getValue(), vm.commonProfileVM.getValue())
        val before = values()
        // The app's start: the splash loads the translations, signs in with the stored user token and opens the map.
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val map = Robolectric.buildActivity(MapActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitUntil { values().zip(before).all { (now, was) -> now != null && now !== was } }
        return map
    }

    /** The controller of the activity that [from] started last, created and resumed. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> nextController(from: Activity): ActivityController<A> {
        val intent = shadowOf(from).nextStartedActivity!!
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Builds the activity that [from] started last, with the intent it started it with. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> next(from: Activity): A = nextController<A>(from).get()
}

/** Whether a user sees the view: shown, and laid out with a size. */
fun View.shownToUser() = isShown && width > 0 && height > 0

/** Clicks as a user does: on a view that is shown, later than the views' rapid-click guard allows. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    check(shownToUser()) { "not shown to the user: $this" }
    check(performClick() || this is android.widget.CompoundButton) { "no click listener on $this" }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Presses OK on the shown date or time picker (wdullaer) with the tag, accepting the suggested value, or on a date
 * picker the day [daysAhead] days from today.
 */
fun FragmentActivity.confirmPicker(tag: String, daysAhead: Int = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    val picker = supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    if (daysAhead > 0) Calendar.getInstance().apply { add(Calendar.DATE, daysAhead) }.let {
        (picker as DatePickerDialog).onDayOfMonthSelected(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DATE])
    }
    picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The text of the snackbar the activity shows, if any. */
fun Activity.snackbarText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    return window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}

/** Whether a shown text, or the snackbar, contains [part]. */
fun Activity.shows(part: String) = visibleTexts().any { it.contains(part) } || snackbarText()?.contains(part) == true

/** Waits until the activity shows [part]; else fails naming what it shows. */
fun Activity.waitToShow(part: String) = try {
    waitUntil { shows(part) }
} catch (e: IllegalStateException) {
    throw AssertionError("\"$part\" not shown; shown: ${visibleTexts()}, snackbar: ${snackbarText()}")
}

/** Opens the row of the list of parkings in progress that names [parking], by its arrow. */
fun Activity.openParkingInProgress(parking: String) {
    waitToShow(parking)
    val rows = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.view_recycler_rec)
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> row.texts().any { it.contains(parking) } }
            .findViewById<View>(R.id.parking_info_button_clickable_area).tap()
}

/** Check-in and check-out of a booking form as its pickers suggest them: a quarter of an hour from about now, or [daysAhead]. */
fun FragmentActivity.chooseTimes(daysAhead: Int = 0) {
    findViewById<View>(R.id.view_pay_booking_et_duration_from).tap()
    confirmPicker("date_picker_dialog", daysAhead)
    confirmPicker("time_picker_dialog")
    findViewById<View>(R.id.view_pay_booking_et_duration_until).tap()
    confirmPicker("date_picker_dialog")
    confirmPicker("time_picker_dialog")
}

/** Every text in the view and its children, shown or not. */
fun View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
