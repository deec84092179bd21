package com.brasator.view.fragment

import android.content.Intent
import android.view.View
import android.view.View.MeasureSpec
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.brasator.R
import com.brasator.util.ApiToken
import com.google.android.material.navigation.NavigationView
import com.brasator.view.activity.SplashActivity
import com.brasator.view.activity.map.MapActivity
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * Starts the app as a returning user does: with the user token stored by an earlier sign-in,
 * SplashActivity loads the server's translations, signs in and opens the map.
 */
internal fun startSignedIn(server: BackendServer, email: String, password: String) {
    val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"$email","password":"$password"}""")
    OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "auth/login/mobile").post(body).build()).execute().use {
        ApiToken.userToken = it.header("Refresh-Token")
    }
    ApiToken.accessToken = null
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
}

/** Lays a list out tall enough for all its rows, as a long screen would. */
internal fun layOutTall(view: View) {
    view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 8000)
}

/**
 * Chooses [item] in the map's navigation drawer and returns the intent of the screen it opens. The
 * drawer's closing slide is not drawn here, so it is ended at once, which calls onDrawerClosed.
 */
internal fun openFromMapDrawer(item: Int): Intent {
    val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
    val drawer = map.findViewById<DrawerLayout>(R.id.drawer_layout)
    drawer.openDrawer(GravityCompat.START, false)
    map.findViewById<NavigationView>(R.id.drawer_navigation_view).menu.performIdentifierAction(item, 0)
    drawer.closeDrawer(GravityCompat.START, false)
    return generateSequence { shadowOf(map).nextStartedActivity }.last { it.component?.className != MapActivity::class.java.name }
}
