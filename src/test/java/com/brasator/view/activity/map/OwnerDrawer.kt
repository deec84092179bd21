package com.brasator.view.activity.map

import android.app.Activity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.PTNavigationView
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Signs in by plain HTTP, as SplashActivityTest does, and starts the app: the splash loads the
 * translations, signs in with the stored user token and opens the map with its drawer.
 */
fun openMapSignedIn(email: String, password: String): MapActivity {
    val server = TestBackend.connect()
    val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"$email","password":"$password"}""")
    OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build()).execute().use {
        ApiToken.userToken = it.header("Refresh-Token")
    }
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(MapActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
}

/** Picks [itemId] in the owner's drawer, once the server's spaces showed the owner group, and opens what the app opens. */
fun openFromOwnerDrawer(itemId: Int): Activity {
    val map = openMapSignedIn("owen.owner@example.com", "Owner2024")
    val nav = map.findViewById<PTNavigationView>(R.id.drawer_navigation_view)
    waitUntil { nav.menu.findItem(itemId).isVisible }
    val drawer = map.findViewById<DrawerLayout>(R.id.drawer_layout)
    drawer.openDrawer(GravityCompat.START, false)
    nav.menu.performIdentifierAction(itemId, 0)
    // The app opens the choice once the drawer has closed; the test ends the closing at once.
    drawer.closeDrawer(GravityCompat.START, false)
    waitUntil { shadowOf(map).peekNextStartedActivity() != null }
    val intent = shadowOf(map).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup().get()
}

/** The texts under [this] view, shown or not. */
fun android.view.View.textsUnder(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsUnder() }
    else -> emptyList()
}
