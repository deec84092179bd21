package com.brasator.view.activity.map

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brasator.R
import java.time.Duration
import android.widget.TextView
import com.brasator.common.PTViewModelProvider
import com.brasator.util.ApiToken
import com.brasator.view.activity.SplashActivity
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
 * Signs in by plain HTTP, keeps the user token as the app does, then starts the app: the splash
 * screen loads the translations, signs in with the stored token and opens the map.
 */
fun BackendServer.signInAndOpenMap(email: String, password: String, prepare: () -> Unit = {}): MapActivity {
    val body = RequestBody.create(MediaType.parse("application/json"), """{"username":"$email","password":"$password"}""")
    OkHttpClient().newCall(Request.Builder().url(baseUrl + "auth/login/mobile").post(body).build()).execute().use {
        ApiToken.accessToken = it.header("Authorization")
        ApiToken.userToken = it.header("Refresh-Token")
    }
    prepare()
    ApiToken.accessToken = null
    val vms = PTViewModelProvider.instance
    if (vms.isInitialized) vms.clearViewModels()
    val app = RuntimeEnvironment.getApplication()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    val map = startedBy(splash, MapActivity::class.java)
    waitUntil {
        vms.isInitialized && vms.commonProfileVM.getValue() != null && vms.personalProfileVM.getValue() != null &&
            vms.businessProfileVM.getValue() != null && vms.parkerProfileVM.getValue() != null &&
            vms.creditCardsVM.getValue() != null && vms.platesVM.getValue() != null
    }
    return map
}

/** What the server answers to GET [path] for the signed-in user, as JSON text. */
fun BackendServer.read(path: String): String =
    OkHttpClient().newCall(Request.Builder().url(baseUrl + path).header("Authorization", ApiToken.accessToken!!).build())
        .execute().use { it.body()!!.string() }

/** Sends [json] to [path] with [method] for the signed-in user (test set-up and clean-up). */
fun BackendServer.send(method: String, path: String, json: String) {
    val body = RequestBody.create(MediaType.parse("application/json"), json)
    OkHttpClient().newCall(Request.Builder().url(baseUrl + path).header("Authorization", ApiToken.accessToken!!)
        .method(method, body).build()).execute().close()
}

/** Starts the activity that [from] asked the system to start, as the system would. */
fun <T : Activity> startedBy(from: Activity, type: Class<T>): T {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    check(intent.component?.className == type.name) { "started ${intent.component?.className}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The row of the list that shows [text]. */
fun RecyclerView.rowWith(text: String): Int = (0 until adapter!!.itemCount).first {
    findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.item_singleline_with_default_et)?.text?.toString() == text
}

/** Swipes the row at [position] off to the right with a finger, and lets the animations run. */
fun RecyclerView.swipe(position: Int) {
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    val y = row.top + row.height / 2f
    val start = SystemClock.uptimeMillis()
    fun touch(action: Int, x: Float, t: Long) = MotionEvent.obtain(start, start + t, action, x, y, 0).also { dispatchTouchEvent(it) }
    touch(MotionEvent.ACTION_DOWN, 5f, 0)
    for (i in 1..10) touch(MotionEvent.ACTION_MOVE, 5f + i * width / 10f, i * 20L)
    touch(MotionEvent.ACTION_UP, 5f + width, 220)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The texts of the snackbars the activity shows. */
fun Activity.snackbarTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        if (v.id == com.google.android.material.R.id.snackbar_text && v is TextView) texts += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}
