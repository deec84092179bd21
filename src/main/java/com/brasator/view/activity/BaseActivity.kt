/*
 * Common base for every screen. On create it registers this activity as a network listener through
 * a receiver and takes the LifecycleManager. It then marks the app FOCUSED on resume and MINIMIZED
 * on pause, and unregisters the receiver on destroy. Each lifecycle step is logged under the
 * concrete subclass name. It also provides navigation helpers, an on/off switch for all touch
 * input, keyboard hiding on touches outside text fields, and long toasts for errors.
 */
package com.brasator.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brasator.common.LifecycleManager
import com.brasator.custom.network.NetworkListener
import com.brasator.custom.network.NetworkReceiver
import com.brasator.enums.AppState
import com.brasator.util.PTLogger
import com.brasator.util.Translator

abstract class BaseActivity : AppCompatActivity(), NetworkListener {

    private var mNetworkReceiver: NetworkReceiver? = null
    /**
     * When false, dispatchTouchEvent swallows every touch before any view sees it.
     */
    private var touchEnabled = true
    private var lifecycleManager: LifecycleManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerNetworkListener()
        initLifecycleManager()

        log("onCreate()")
    }

    protected abstract val isEntryPointToApp: Boolean

    private fun registerNetworkListener() {
        mNetworkReceiver = NetworkReceiver.register(this)
    }

    private fun initLifecycleManager() {
        lifecycleManager = LifecycleManager.getInstance()
    }

    private fun unregisterNetworkReceiver() {
        // Skipped when registration returned null, so destroy does not try to unregister a
        // receiver that was never registered.
        mNetworkReceiver?.let { unregisterReceiver(it) }
    }

    fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onNetworkReconnect() {}

    /**
     * By default, losing the network shows the translated message as a long toast, and
     * reconnecting does nothing.
     */
    override fun onNetworkLost() {
        showError(Translator.instance.getString("str_msg_no_connection"))
    }

    override fun onStart() {
        super.onStart()
        log("onStart()")
    }

    override fun onResume() {
        super.onResume()

        // Set after super so the state reflects the activity now in front. Moving from A to B runs
        // A.onPause, giving MINIMIZED, then B.onResume, giving FOCUSED, so the shared state ends
        // FOCUSED.
        lifecycleManager?.appState = AppState.FOCUSED
        log("onResume()")

        logAppState()
    }

    override fun onPause() {
        super.onPause()
        lifecycleManager?.appState = AppState.MINIMIZED
        log("onPause()")
        logAppState()
    }

    override fun onStop() {
        super.onStop()
        log("onStop()")
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterNetworkReceiver()
        log("onDestroy()")
    }

    open fun openActivity(activityClass: Class<out Activity>) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
    }

    fun openActivity(activityClass: Class<out Activity>, args: Bundle?) {
        val intent = Intent(this, activityClass)
        args?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun enableTouch() {
        this.touchEnabled = true
    }

    fun disableTouch() {
        this.touchEnabled = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning true reports the event as handled, so nothing under the window reacts while
        // touch is disabled.
        return if (!touchEnabled) true else super.dispatchTouchEvent(ev)

    }

    /**
     * Creates a Java overload without args, which starts the target with no extras.
     */
    @JvmOverloads
    fun finishAndOpenActivity(activityClass: Class<out BaseActivity>, args: Bundle? = null) {
        val intent = Intent(this, activityClass)
        if (args != null) {
            intent.putExtras(args)
        }
        startActivity(intent)
        finish()
    }

    fun finishAndOpenActivity(intent: Intent) {
        startActivity(intent)
        finish()
    }

    fun clearStackAndOpenActivity(activityClass: Class<out BaseActivity>) {
        val intent = Intent(this, activityClass)
        // Wipes the current task so the target becomes its only activity; this activity leaves
        // with the cleared task, not through finish().
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun log(message: String) {
        val simpleName: String = this::class.java.simpleName
        PTLogger.log(simpleName, message)
    }

    //method to hide keyboard
    protected fun hideSoftKeyboard(requestingView: View): Boolean {
        // Gives false when the service is unavailable or the keyboard was not hidden.
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        return inputManager != null && inputManager.hideSoftInputFromWindow(requestingView.windowToken, 0)
    }

    //method to set up keyboard OnTouchListener for all view
    fun setupKeyboardInteractor(view: View) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            // Returning false lets the view's own touch handling run after the keyboard is hidden.
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(view)
                false
            }
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            // Recursing into children means taps anywhere in the tree hide the keyboard, while
            // EditTexts are left without the listener.
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupKeyboardInteractor(innerView)
            }
        }
    }

    fun openActivitySingleTop(clazz: Class<out BaseActivity>) {
        val intent = Intent(this, clazz)
        // If an instance of clazz is already in the stack, the activities above it are closed and
        // it receives the intent instead of a new copy starting.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    protected fun showUnexpectedError() {
        showError(Translator.instance.getString("str_err_unexpected"))
    }

    protected fun showError(errorMsg: String) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
    }

    private fun logAppState() {
        log("App state${lifecycleManager?.appState}")
    }


}
