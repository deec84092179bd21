/*
 * Feeds the messaging service the intents Firebase would deliver, a new token and a data message
 * with title and message extras, by building the service in Robolectric and starting it with each
 * intent. The token test checks that the token is stored in shared preferences and, once a
 * signed-in map runs, reaches the backend. The message test moves the app through three states,
 * closed, an activity resumed, and that activity paused. It expects a notification, then a toast,
 * then a notification again, and the activity a notification opens depends on the state.
 */
package com.brasator.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.common.LifecycleManager
import com.brasator.enums.AppState
import com.brasator.util.SharedPrefs
import com.brasator.view.activity.HelpActivity
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.view.fragment.startSignedIn
import com.brasator.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PTFirebaseMessagingServiceTest {

    private val server = TestBackend.connect()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * create runs the service's onCreate before startCommand hands it the intent with flags 0 and
     * start id 1.
     */
    private fun deliver(intent: Intent) =
        Robolectric.buildService(PTFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)

    /**
     * The extras are translation keys; the assertions below expect them shown translated, as
     * "Bookings" and "Parking unavailable".
     */
    private fun push() = deliver(Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "str_nav_bookings").putExtra("message", "str_parking_unavailable"))

    /**
     * Reads only the notification posted under id 123, so one posted under another id reads as
     * null and fails the callers' !!.
     */
    private fun notification(): Notification? =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(123)

    /**
     * The content intent's saved intent names the activity that a tap on the notification would
     * start.
     */
    private fun Notification.opens() = shadowOf(contentIntent).savedIntent.component?.className

    @Test
    fun aNewTokenIsStoredAndTheMapSendsItToTheServer() {
        deliver(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "fresh"))
        var token: String? = null
        // token is set only if the success listener has run before the next line; the assertion
        // then needs the stored FCM token to equal it.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { token = it.token }
        assertEquals(token, SharedPrefs.getString(app.getString(R.string.strSharedPrefsFCMToken)))

        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // Polls the backend until the device token it holds for this user matches the one just
        // stored.
        waitUntil { server.deviceTokenOf("anna.parker@example.com") == token }
        assertTrue("MapActivityVisitedEvent" in FirebaseAnalytics.getInstance(map).loggedEvents)
    }

    @Test
    fun aMessageShowsAToastInFrontAndANotificationOtherwise() {
        startSignedIn(server, "anna.parker@example.com", "Parker2024")
        // As in a process where no activity has run: the notification opens the app from its start.
        LifecycleManager.getInstance().appState = AppState.CLOSED
        push()
        val closed = notification()!!
        assertEquals(SplashActivity::class.java.name, closed.opens())
        assertEquals("Bookings", closed.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Parking unavailable", closed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // A resumed activity puts the app in front, so the next push must become a toast instead
        // of a notification.
        val screen = Robolectric.buildActivity(HelpActivity::class.java).setup()
        push()
        // The toast is only recorded once the main looper has run what the push posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Parking unavailable", ShadowToast.getTextOfLatestToast())

        // Paused, the app is running but not in front: the notification is back, and now opens the
        // map instead of the splash screen.
        screen.pause()
        push()
        assertEquals(MapActivity::class.java.name, notification()!!.opens())
    }
}
