package com.brasator

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasator.util.SharedPrefs
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The backend stand-in, one per test JVM, that the app reaches through its "baseUrl" preference. */
object TestBackend {
    val server: BackendServer by lazy { BackendServer.start() }

    /**
     * Points the app at the stand-in; call before the app's first request. The VM is named as on a
     * device, so that Retrofit delivers its callbacks on the main thread there as it does on one.
     */
    fun connect(): BackendServer {
        System.setProperty("java.vm.name", "Dalvik")
        return server.also { SharedPrefs.put("baseUrl", it.baseUrl) }
    }
}

/** Runs the main looper, where Retrofit and AsyncTask deliver, until [done] holds. */
fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The texts that the activity's window shows. */
fun Activity.visibleTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}
