package com.brasator.extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.brasator.custom.text.CustomEditText
import com.brasator.custom.text.CustomTextInputLayout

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

fun ViewGroup.getAllValuesFromEditTexts(): Array<String> {
    val editTexts = getEditTextsFromView()
    return Array(editTexts.size) { editTexts[it].text.toString() }
}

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

fun View?.changeBackgroundDrawableColor(colorResId: Int, ctx: Context?) {
    // Falls back to the view's own context when none is given
    val context = ctx ?: this?.context
    if (this != null && context != null) {
        val color = ContextCompat.getColor(context, colorResId)
        changeDrawableColor(this.background, color)
    }
}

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

const val DURATION_BRIEF: Long = 150

const val DURATION_SHORT: Long = 300

const val DURATION_MEDIUM: Long = 500

const val DURATION_LONG: Long = 800

const val INITIAL_SHOW_DELAY_MILLIS: Int = 50

val linearOutSlowInInterpolator: Interpolator = LinearOutSlowInInterpolator()

val fastOutLinearInInterpolator: Interpolator = FastOutLinearInInterpolator()

fun View?.animateIn(
    duration: Long,
    listener: ViewPropertyAnimatorListener?
): Boolean {
    if (this != null && (this.visibility != View.VISIBLE || this.alpha != 1.0f)) {
        this.visibility = View.VISIBLE
        val isLaidOut = ViewCompat.isLaidOut(this)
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
    if (this != null && this.visibility == View.VISIBLE) {
        val isLaidOut = ViewCompat.isLaidOut(this)
        if (isLaidOut) {
            ViewCompat.animate(this).apply {
                alpha(0.0f)
                setDuration(duration)
                setInterpolator(fastOutLinearInInterpolator)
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
            this.visibility = View.INVISIBLE
        }
        return isLaidOut
    }
    return false
}

fun EditText.showKeyboardForEditText()
{
    this.requestFocus()
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput( this, InputMethodManager.SHOW_IMPLICIT )
}

fun EditText.hideKeyboardForEditText()
{
    val imm: InputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.addOneTimeOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            listener.onGlobalLayout()
        }
    })
}

// Hides the button and shows it again shortly after its first draw
fun FloatingActionButton.initialShowWorkaround() {
    hide()
    this.viewTreeObserver.addOnPreDrawListener(
        object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                this@initialShowWorkaround.viewTreeObserver.removeOnPreDrawListener(
                    this
                )
                this@initialShowWorkaround.postDelayed(
                    { this@initialShowWorkaround.show() },
                    INITIAL_SHOW_DELAY_MILLIS.toLong()
                )
                return true
            }
        })
}
