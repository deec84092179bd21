package com.brasator.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brasator.R
import com.brasator.TestBackend
import com.brasator.custom.PTNavigationView
import com.brasator.tap
import com.brasator.util.ApiToken
import com.brasator.util.Translator
import com.brasator.view.activity.map.MapActivity
import com.brasator.waitUntil
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test support for the signed-in screens: the app started as on a device, up to the map. */
object SignedInApp {

    private val json = MediaType.parse("application/json")

    /** Plain HTTP, as a second device of the same user would act on the server. */
    fun call(method: String, path: String, body: String? = null, token: String? = ApiToken.accessToken): String {
        val request = Request.Builder().url(TestBackend.server.baseUrl + path)
                .method(method, body?.let { RequestBody.create(json, it) })
        token?.let { request.header("Authorization", it) }
        OkHttpClient().newCall(request.build()).execute().use { return it.code().toString() + " " + it.body()!!.string() }
    }

    /** Signs in by the login route, then starts the app from Splash until it opens the map. */
    fun start(email: String, password: String): MapActivity {
        TestBackend.connect()
        ApiToken.accessToken = null
        val body = RequestBody.create(json, """{"username":"$email","password":"$password"}""")
        OkHttpClient().newCall(Request.Builder().url(TestBackend.server.baseUrl + "auth/login/mobile").post(body).build())
                .execute().use { ApiToken.userToken = it.header("Refresh-Token") }
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
                app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(MapActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    /** Opens the drawer of [map], picks [itemId] and builds the activity it starts. */
    fun fromDrawer(map: MapActivity, itemId: Int): FragmentActivity {
        map.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        map.findViewById<PTNavigationView>(R.id.drawer_navigation_view).menu.performIdentifierAction(itemId, 0)
        // The drawer slides shut in draw passes, which Robolectric doesn't run: end the slide.
        map.findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START, false)
        waitUntil { shadowOf(map).peekNextStartedActivity() != null }
        return open(shadowOf(map).nextStartedActivity)
    }

    fun open(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun text(key: String) = Translator.instance.getString(key)

    /** The shown fragment of [type], at any depth. */
    fun <T : Fragment> FragmentActivity.shown(type: Class<T>): T? {
        fun find(fragments: List<Fragment>): T? = fragments.asSequence().mapNotNull {
            if (type.isInstance(it) && it.isAdded && it.isVisible) type.cast(it) else find(it.childFragmentManager.fragments)
        }.firstOrNull()
        return find(supportFragmentManager.fragments)
    }

    /** Clicks the view with [id] whose row shows [text] (the rows of a list, or a whole screen). */
    fun View.clickIn(text: String, id: Int): Boolean {
        fun has(v: View): Boolean = v.isShown && ((v as? android.widget.TextView)?.text?.contains(text) == true ||
                (v is android.view.ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) }))
        fun walk(v: View): Boolean {
            if (v is androidx.recyclerview.widget.RecyclerView) {
                for (i in 0 until v.childCount) {
                    val row = v.getChildAt(i)
                    if (has(row)) return row.findViewById<View>(id).run { tap(); true }
                }
                return false
            }
            return v is android.view.ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }
        }
        return walk(this)
    }
}
