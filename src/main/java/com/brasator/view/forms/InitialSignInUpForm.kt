/*
 * Runs the entry form with sign-in, sign-up, Facebook and Google buttons. The constructors inflate
 * the layout, and each setAction call sets the labels and listeners and records INIT as the splash
 * screen state. Each click becomes a ChildrenFormActionEvent posted on the application bus. The
 * two social buttons also start a login through services held by a SocialLoginViewModel. Because
 * of that, setData must run before either social button is tapped.
 */
package com.brasator.view.forms

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.events.ChildrenFormActionEvent
import com.brasator.databinding.InitSignupSigninFormBinding
import com.brasator.enums.ChildrenFormAction
import com.brasator.enums.SplashScreenAction
import com.brasator.view.activity.SplashActivity
import com.brasator.viewmodels.SocialLoginViewModel

class InitialSignInUpForm : BaseForm, View.OnClickListener {
    private lateinit var binding: InitSignupSigninFormBinding
    /**
     * A lateinit property, so a social button click before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var socialLoginViewModel: SocialLoginViewModel

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = InitSignupSigninFormBinding.inflate(LayoutInflater.from(context), this, true)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = InitSignupSigninFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setAction() {
        SplashActivity.splashScreenAction = SplashScreenAction.INIT
        // Has no initialized guard, unlike the password-reset form, so every setAction call
        // assigns the same texts and listeners again.
        initInputFields()
    }

    fun setData(socialLoginViewModel: SocialLoginViewModel) {
        this.socialLoginViewModel = socialLoginViewModel
    }

    private fun initInputFields() {
        binding.signinButton.text = getString("str_sign_in")
        binding.signupButton.text = getString("str_sign_up")

        binding.signinButton.setOnClickListener(this)
        binding.signupButton.setOnClickListener(this)

        binding.signinSocialsText.text = getString("str_sign_in_with")
        binding.loginFacebookButton.setOnClickListener(this)
        binding.loginGoogleButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        val childrenFormActionEvent = ChildrenFormActionEvent()
        when (view.id) {
            // The sign-in button sends the same action used elsewhere to return to the login form.
            R.id.signin_button -> childrenFormActionEvent.action = ChildrenFormAction.ON_RETURN_TO_LOGIN_BUTTON_CLICK
            R.id.signup_button -> childrenFormActionEvent.action = ChildrenFormAction.ON_REGISTRATION_BUTTON_CLICK
            R.id.login_facebook_button -> {
                childrenFormActionEvent.action = ChildrenFormAction.SHOW_PROGRESS
                // The service holder may return null. In that case no login starts, but
                // SHOW_PROGRESS is still posted below.
                socialLoginViewModel.facebookLoginService.get()?.login()
            }
            R.id.login_google_button -> {
                childrenFormActionEvent.action = ChildrenFormAction.SHOW_PROGRESS
                // The cast requires the hosting context to be a SplashActivity; any other context
                // throws ClassCastException here.
                socialLoginViewModel.googleSignInService.get()?.signIn(context as SplashActivity)
            }
        }
        // One event goes out per click. For the sign-in and sign-up buttons it is only a
        // navigation action.
        ParkingTelecomApp.getInstance().applicationBus.post(childrenFormActionEvent)
    }
}
