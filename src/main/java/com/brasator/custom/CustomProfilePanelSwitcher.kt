/*
 * Shows a panel that slides down from above and lets the user pick either the personal or the
 * business profile through two radio buttons. A host registers an OnProfileCheckboxAction with
 * setCheckboxBehaviour, then calls interact() to open or close the panel. Opening first runs
 * getCurrentProfileAndSetUI(), which checks the button for the current profile type and labels
 * each button with the profile name and, on a smaller hint-coloured second line, its default card
 * or a no-default message. Checking a button hides the panel and reports that profile type to the
 * callback. mState tracks SHOWN or HIDDEN, so show() and hide() play their animation only when the
 * state actually changes.
 */
package com.brasator.custom

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.brasator.R
import com.brasator.common.PTViewModelProvider
import com.brasator.databinding.ProfileSwitcherBinding
import com.brasator.enums.ProfileType
import com.brasator.util.Translator
import java.text.MessageFormat

class CustomProfilePanelSwitcher : LinearLayout {

  /**
   * Implemented by the host and called with the profile type whose radio button the user has just
   * checked.
   */
  interface OnProfileCheckboxAction {
    fun onCheckboxChecked(profileType: ProfileType)
  }

  /**
   * Every constructor assigns this before doing anything else, so it is ready in all public
   * methods.
   */
  private lateinit var binding: ProfileSwitcherBinding

  /**
   * State attributes
   */
  private var mState = HIDDEN

  /**
   * Null until setCheckboxBehaviour runs; it is kept so getCurrentProfileAndSetUI can attach the
   * same listeners again after removing them.
   */
  private var mCallback: OnProfileCheckboxAction? = null

  companion object {
    /**
     * Only these two values are ever assigned to mState.
     */
    const val SHOWN = 1
    const val HIDDEN = 2
  }

  /**
   * Constructors
   */
  constructor(context: Context) : super(context) {
    binding = ProfileSwitcherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is needed in order to keep the panel closed by default
     */
    YoYo.with(Techniques.SlideOutUp)
      .duration(100)
      .playOn(this)

    // The short slide-out above moves the panel off-screen as soon as it is built, and HIDDEN
    // matches that, so the first interact() slides it in.
    mState = HIDDEN
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    binding = ProfileSwitcherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is needed in order to keep the panel closed by default
     */
    YoYo.with(Techniques.SlideOutUp)
      .duration(100)
      .playOn(this)

    mState = HIDDEN
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
          : super(context, attrs, defStyleAttr) {
    binding = ProfileSwitcherBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is needed in order to keep the panel closed by default
     */
    YoYo.with(Techniques.SlideOutUp)
      .duration(100)
      .playOn(this)

    mState = HIDDEN
  }

  /**
   * Public methods
   */
  fun setCheckboxBehaviour(callback: OnProfileCheckboxAction) {
    mCallback = callback

    // An event with checked set to false is ignored, so only the button that has just been
    // selected hides the panel and fires the callback.
    binding.radioButtonPersonal.setOnCheckedChangeListener { _, checked ->
      if (checked) {
        // hide() runs before the callback and does nothing when the panel is already HIDDEN.
        hide()
        callback.onCheckboxChecked(ProfileType.PERSONAL)
      }
    }

    binding.radioButtonBusiness.setOnCheckedChangeListener { _, checked ->
      if (checked) {
        hide()
        callback.onCheckboxChecked(ProfileType.BUSINESS)
      }
    }
  }

  fun interact() {
    // Visibility is forced on every call, so a view left GONE or INVISIBLE elsewhere still shows
    // the animation.
    visibility = View.VISIBLE

    when (mState) {
      HIDDEN -> {
        // Labels and the checked state are refreshed before sliding in, so the panel appears with
        // current data.
        getCurrentProfileAndSetUI()
        show()
      }
      SHOWN -> hide()
    }
  }

  /**
   * Helper methods
   */
  private fun show() {
    // With this guard, a repeated show() does not replay the slide-in animation.
    if (mState == HIDDEN) {
      YoYo.with(Techniques.SlideInDown)
        .duration(500)
        .playOn(this)

      mState = SHOWN
    }
  }

  private fun hide() {
    // With this guard, hide() called from a listener while the panel is already closed does not
    // replay the slide-out.
    if (mState == SHOWN) {
      YoYo.with(Techniques.SlideOutUp)
        .duration(300)
        .playOn(this)

      mState = HIDDEN
    }
  }

  fun getCurrentProfileAndSetUI() {
    val vmProvider = PTViewModelProvider.getInstance()
    // Listeners are detached first so that setting isChecked below does not run hide() or the
    // callback. They are attached again once the buttons are set.
    removeOnCheckedChangeListeners()

    // For any other profile type, neither button is changed.
    when (vmProvider.parkerProfileVM.getNonNullProfileType()) {

      ProfileType.PERSONAL -> {
        binding.radioButtonPersonal.isChecked = true
        binding.radioButtonBusiness.isChecked = false
      }
      ProfileType.BUSINESS -> {
        binding.radioButtonPersonal.isChecked = false
        binding.radioButtonBusiness.isChecked = true
      }
      else -> {
        //nothing
      }
    }

    // Listeners come back only when a callback has been registered; without one, the buttons stay
    // without listeners.
    mCallback?.let { setCheckboxBehaviour(it) }

    val translator = Translator.getInstance()

    // The checks short-circuit, so the card lookup runs only when a default card id and the card
    // list both exist. If any check fails, the label falls back to the no-default-payment text.
    if (vmProvider.personalProfileVM.getDefaultCardId() == null
      || vmProvider.creditCardsVM.creditCards == null
      || vmProvider.personalProfileVM.getDefaultCardIdFromArray(vmProvider.creditCardsVM.getCreditCardsList()) == null) {

      val text = MessageFormat.format("{0}\n{1}", translator.getString("str_personal_profile"), translator.getString("str_no_default_payment"))
      binding.radioButtonPersonal.text = setSpannableString(text)

    } else {

      val text = MessageFormat.format("{0}\n{1}",
        translator.getString("str_personal_profile"),
        vmProvider.personalProfileVM.getDefaultCardIdFromArray(vmProvider.creditCardsVM.getCreditCardsList())?.humanReadableFormat)
      binding.radioButtonPersonal.text = setSpannableString(text)

    }

    // Same rule as the personal label, but read from the business profile view model.
    if (vmProvider.businessProfileVM.getDefaultCardId() == null
      || vmProvider.creditCardsVM.creditCards == null
      || vmProvider.businessProfileVM.getDefaultCardIdFromArray(vmProvider.creditCardsVM.getCreditCardsList()) == null) {

      val text = MessageFormat.format("{0}\n{1}", translator.getString("str_business_profile"), translator.getString("str_no_default_payment"))
      binding.radioButtonBusiness.text = setSpannableString(text)

    } else {

      val text = MessageFormat.format("{0}\n{1}",
        translator.getString("str_business_profile"),
        vmProvider.businessProfileVM.getDefaultCardIdFromArray(vmProvider.creditCardsVM.getCreditCardsList())?.humanReadableFormat)
      binding.radioButtonBusiness.text = setSpannableString(text)
    }

  }

  /**
   * Passing null detaches the listener that setCheckboxBehaviour installed.
   */
  private fun removeOnCheckedChangeListeners() {
    binding.radioButtonPersonal.setOnCheckedChangeListener(null)
    binding.radioButtonBusiness.setOnCheckedChangeListener(null)
  }

  /**
   * The text must contain a newline, because the spans start at its index; every caller's
   * "{0}\n{1}" pattern supplies one. For example, with a 16-character first line, both spans cover
   * index 16 to the end, shrinking the second line to 80% and tinting it.
   */
  private fun setSpannableString(text: String): SpannableString {
    val stringSpannable = SpannableString(text)

    val indexOfNewlineCharacter = text.indexOf("\n")
    val length = text.length

    stringSpannable.setSpan(RelativeSizeSpan(.8f), indexOfNewlineCharacter, length, 0)
    stringSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_hint)), indexOfNewlineCharacter, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    return stringSpannable
  }
}
