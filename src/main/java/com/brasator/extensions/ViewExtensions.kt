/*
 * Gathers stateless helpers for the UI: slide and fade animations, recursive searches of a view
 * tree for CustomEditText and CustomTextInputLayout children, keyboard and layout-listener
 * utilities, unit conversions, and intents that send the user to the store, the launcher or a maps
 * app. The extension functions do the work. The nullable top-level variants renamed with @JvmName
 * only forward to them and turn a null group into an empty result. animateIn and animateOut report
 * whether a fade actually started. signOut clears tokens and cached view models before restarting
 * at the splash screen.
 */
package com.brasator.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.appcompat.widget.Toolbar
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.common.PTViewModelProvider
import com.brasator.custom.text.CustomEditText
import com.brasator.custom.text.CustomTextInputLayout
import com.brasator.util.ApiToken
import com.brasator.view.activity.HostActivity
import com.brasator.view.activity.SplashActivity
import kotlin.math.roundToInt

/**
 * Makes the view visible and moves it from one view-height below its place up to its place over
 * 500 ms; fillAfter keeps the end position once the animation stops.
 */
fun View.slideUp() {
    this.visibility = View.VISIBLE
    val animate = TranslateAnimation(
        0f,
        0f,
        this.height.toFloat(),
        0f
    )
    animate.duration = 500
    animate.fillAfter = true
    this.startAnimation(animate)
}

/**
 * Moves the view from its place down by its own height over 500 ms and sets it GONE in the same
 * call.
 */
fun View.slideDown() {
    val animate = TranslateAnimation(
        0f,
        0f,
        0f,
        this.height.toFloat()
    )
    animate.duration = 500
    animate.fillAfter = true
    this.startAnimation(animate)
    this.visibility = View.GONE
}

/**
 * The array index matches the traversal order of getEditTextsFromView, so a form with three fields
 * yields three strings in layout order.
 */
fun ViewGroup.getAllValuesFromEditTexts(): Array<String> {
    val editTexts = getEditTextsFromView()
    return Array(editTexts.size) { editTexts[it].text.toString() }
}

/**
 * Depth-first in child order: a match is added as is, and any other ViewGroup is searched
 * recursively. An empty group gives an empty list.
 */
fun ViewGroup.getEditTextsFromView(): List<CustomEditText>
{
    val editTexts = ArrayList<CustomEditText>()
    for (i in 0 until childCount)
    {
        val view = getChildAt(i)

        if (view is CustomEditText)
        {
            editTexts.add(view)
        }

        else if (view is ViewGroup)
            editTexts.addAll(view.getEditTextsFromView())
    }

    return editTexts
}

/**
 * A null view, or no context from either source, makes this a no-op; a view with no background
 * passes null on, which changeDrawableColor ignores.
 */
fun View?.changeBackgroundDrawableColor(colorResId: Int, ctx: Context?) {
    // Falls back to the view's own context when none is given
    val context = ctx ?: this?.context
    if (this != null && context != null) {
        val color = ContextCompat.getColor(context, colorResId)
        changeDrawableColor(this.background, color)
    }
}

/**
 * A matched layout is added without searching inside it, so a layout nested within another match
 * is not returned.
 */
fun ViewGroup.getCustomTextInputLayoutsFromView(): List<CustomTextInputLayout>
{
    val textLayouts = ArrayList<CustomTextInputLayout>()
    for (i in 0 until childCount)
    {
        val view = getChildAt(i)

        if (view is CustomTextInputLayout)
            textLayouts.add(view)
        else if (view is ViewGroup)
            textLayouts.addAll(view.getCustomTextInputLayoutsFromView())
    }

    return textLayouts
}

/**
 * Durations in milliseconds.
 */
const val DURATION_BRIEF: Long = 150

const val DURATION_SHORT: Long = 300

const val DURATION_MEDIUM: Long = 500

const val DURATION_LONG: Long = 800

/**
 * Delay before initialShowWorkaround shows the button again after its first draw.
 */
const val INITIAL_SHOW_DELAY_MILLIS: Int = 50

/**
 * Created once and shared: animateIn uses this one and animateOut uses the fast-out one below.
 */
val linearOutSlowInInterpolator: Interpolator = LinearOutSlowInInterpolator()

val fastOutLinearInInterpolator: Interpolator = FastOutLinearInInterpolator()

fun View?.animateIn(
    duration: Long,
    listener: ViewPropertyAnimatorListener?
): Boolean {
    // Returns false at once for null, or for a view that is already VISIBLE at alpha 1; a visible
    // view at alpha 0.5 still fades up.
    if (this != null && (this.visibility != View.VISIBLE || this.alpha != 1.0f)) {
        this.visibility = View.VISIBLE
        val isLaidOut = ViewCompat.isLaidOut(this)
        // A view that is not laid out yet is made visible but keeps its current alpha, and the
        // caller gets false.
        if (isLaidOut) {
            ViewCompat.animate(this).apply {
                alpha(1.0f)
                setDuration(duration)
                setInterpolator(linearOutSlowInInterpolator)
                setListener(listener)
                start()
            }
        }
        return isLaidOut
    }
    return false
}

fun View?.animateOut(
    duration: Long,
    listener: ViewPropertyAnimatorListener?
): Boolean {
    // Only a VISIBLE view is faded; an INVISIBLE or GONE view returns false unchanged.
    if (this != null && this.visibility == View.VISIBLE) {
        val isLaidOut = ViewCompat.isLaidOut(this)
        if (isLaidOut) {
            ViewCompat.animate(this).apply {
                alpha(0.0f)
                setDuration(duration)
                setInterpolator(fastOutLinearInInterpolator)
                // Wraps the caller's listener so the view turns INVISIBLE when the fade ends,
                // before the caller's end callback runs; start and cancel are only forwarded.
                setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View) {
                        listener?.onAnimationStart(view)
                    }

                    override fun onAnimationCancel(view: View) {
                        listener?.onAnimationCancel(view)
                    }

                    override fun onAnimationEnd(view: View) {
                        view.visibility = View.INVISIBLE
                        listener?.onAnimationEnd(view)
                    }
                })
                start()
            }
        } else {
            // Without layout there is nothing to animate, so the view is hidden immediately and
            // false is returned.
            this.visibility = View.INVISIBLE
        }
        return isLaidOut
    }
    return false
}

fun EditText.showKeyboardForEditText()
{
    // The input method shows for the focused view, so focus is taken first.
    this.requestFocus()
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput( this, InputMethodManager.SHOW_IMPLICIT )
}

fun EditText.hideKeyboardForEditText()
{
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the field's window token, so it works for any focused view in the same window; flags 0
    // hides the keyboard however it was shown.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.addOneTimeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    // Inside the wrapper, `this` is the wrapper itself, and viewTreeObserver is read again from
    // the view, so the registered object is the one removed.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing before delegating makes the caller's listener run exactly once, even if it
            // triggers another layout pass.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener.onGlobalLayout()
        }
    })
}

// Hides the button and shows it again shortly after its first draw
fun FloatingActionButton.initialShowWorkaround() {
    // Starts hidden so the show() posted after the first draw runs the button's show animation.
    hide()
    this.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Unregisters on the first pre-draw so the delayed show is scheduled only once.
                this@initialShowWorkaround.viewTreeObserver.removeOnPreDrawListener(
                    this
                )
                this@initialShowWorkaround.postDelayed(
                    { this@initialShowWorkaround.show() },
                    INITIAL_SHOW_DELAY_MILLIS.toLong()
                )
                // True lets this first frame draw normally.
                return true
            }
        })
}

/*
 * The three helpers above as plain calls on a view group that may be null (null gives nothing).
 */
@JvmName("getAllValuesFromEditTextsOf")
fun getAllValuesFromEditTexts(viewGroup: ViewGroup?): Array<String> =
    viewGroup?.getAllValuesFromEditTexts() ?: emptyArray()

/**
 * The extension above compiles to a static getEditTextsFromView(ViewGroup) method, so this
 * overload needs a different JVM name to avoid a signature clash.
 */
@JvmName("getEditTextsFromViewOf")
fun getEditTextsFromView(viewGroup: ViewGroup?): List<CustomEditText> =
    viewGroup?.getEditTextsFromView() ?: emptyList()

@JvmName("getCustomTextInputLayoutsFromViewOf")
fun getCustomTextInputLayoutsFromView(viewGroup: ViewGroup?): List<CustomTextInputLayout> =
    viewGroup?.getCustomTextInputLayoutsFromView() ?: emptyList()

// Tints the drawable (a mutated copy, so other users of the same resource keep their colour).
fun changeDrawableColor(drawable: Drawable?, color: Int) {
    // SRC_ATOP keeps the drawable's own alpha shape and paints the colour over its opaque pixels;
    // a null drawable is ignored.
    drawable?.mutate()?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

/**
 * Example: 16f at density 2.0 gives 32.0, so 32 px; 1.5f at density 1.5 gives 2.25, which rounds
 * to 2.
 */
fun Float.convertDpToPixelRounded(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).roundToInt()

// Physical length in centimetres to screen pixels.
fun Double.convertCmToDpRounded(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, (this * 10).toFloat(), context.resources.displayMetrics).roundToInt()

// Measures and lays out a detached view at its wrapped size and draws it into a bitmap.
fun Context.createBitmapFromView(view: View): Bitmap {
    // Replaces any existing layout params so the measure below sizes the view to its content.
    view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    // UNSPECIFIED lets the view report its full desired size with no limit from a parent.
    val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(unspecified, unspecified)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    // Bitmap.createBitmap throws for a zero width or height, so an empty view still gets a 1×1
    // bitmap.
    val bitmap = Bitmap.createBitmap(Math.max(1, view.measuredWidth), Math.max(1, view.measuredHeight), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

private const val ICON_FONT_ASSET = "fonts/fontawesome-webfont.ttf"

// Icon font for the map pins' glyphs; null (the default typeface) when the asset is missing.
val font: Typeface? by lazy {
    try {
        Typeface.createFromAsset(ParkingTelecomApp.appContext.assets, ICON_FONT_ASSET)
    } catch (e: RuntimeException) {
        null
    }
}

/**
 * A getter, so the SDK level is checked on each read.
 */
val hasJellyBean: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

/**
 * Runs block only when both values are present; otherwise returns null. Example: ifNotNull(1,
 * null) { a, b -> a + b } gives null.
 */
inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    // The nullable cast and safe calls make a missing service or no active network give false.
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/**
 * Either permission is enough; fine location is checked first.
 */
fun checkAnyLocationPermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getAppVersion(packageName: String): String =
    packageManager.getPackageInfo(packageName, 0).versionName ?: ""

// Opens the app's page in the store app, or in the browser when there is no store app.
fun openAppPage(context: Context, packageName: String) {
    try {
        // NEW_TASK lets a non-Activity context start this. If no store app handles the market
        // scheme, the catch below opens the web page; an ActivityNotFoundException there goes to
        // the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

// Leaves the app for the launcher, as the home button does.
fun goToHomeScreen(context: Context) {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    // Replaces all flags with NEW_TASK so any context can start the launcher.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

// Hands the destination to a maps app for navigation.
fun openNavigationTo(context: Context, lat: Double, lng: Double) {
    // The coordinates go in the path and again as the query, e.g. 52.5, 13.4 gives
    // "geo:52.5,13.4?q=52.5,13.4".
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng"))
    // Only a non-Activity context needs NEW_TASK to start an activity.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Without a maps app the user sees the exception message instead of a crash.
        Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
    }
}

// Does nothing without both coordinates.
fun Context.openNavigationTo(lat: Double?, lng: Double?) {
    ifNotNull(lat, lng) { latitude, longitude -> openNavigationTo(this, latitude, longitude) }
}

/*
 * Shows or hides the right-hand buttons next to the toolbar and returns the toolbar's parent,
 * which holds them.
 */
fun setButtonsVisibility(toolbar: Toolbar, visible: Boolean): View {
    // The cast fails if the toolbar has no parent or its parent is not a View, so the toolbar must
    // already be attached.
    val parent = toolbar.parent as View
    val visibility = if (visible) View.VISIBLE else View.GONE
    // Any button id the layout lacks is skipped; GONE also frees the space the buttons took.
    parent.findViewById<View>(R.id.toolbar_right_button)?.visibility = visibility
    parent.findViewById<View>(R.id.toolbar_right_image_button)?.visibility = visibility
    parent.findViewById<View>(R.id.toolbar_right_text_button)?.visibility = visibility
    return parent
}

/**
 * The extension compiles to a static setButtonsVisibility(Toolbar, boolean), which clashes with
 * the function above, so it gets its own JVM name.
 */
@JvmName("setToolbarButtonsVisibility")
fun Toolbar.setButtonsVisibility(visible: Boolean) {
    setButtonsVisibility(this, visible)
}

// Forgets the session (tokens and cached profile data) and starts again from the splash screen.
fun signOut(activity: HostActivity) {
    // Session data is cleared before navigating, so the splash screen starts with no tokens or
    // view models.
    ApiToken.userToken = null
    ApiToken.accessToken = null
    PTViewModelProvider.instance.clearViewModels()
    activity.clearStackAndOpenActivity(SplashActivity::class.java)
}
