/*
 * Runs the app's start screen: on first resume it fetches translations, or reuses cached ones,
 * then asks for a system message and builds the login forms. A system-message dialog, or the lack
 * of one, leads to an auto-login with the stored user token, and a successful login opens the map.
 * Requests go out on the network-aware Otto bus, and replies come back through the @Subscribe
 * methods, so the required order is translations, then system message and forms, then the
 * auto-login. Facebook and Google sign-in share socialLoginViewModel. The companion
 * splashScreenAction picks which error text a failed request shows.
 */
package com.brasator.view.activity

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.brasator.ParkingTelecomApp
import com.brasator.R
import com.brasator.api.BusinessContexts
import com.brasator.api.events.ApiResponseNotModifiedEvent
import com.brasator.api.events.ApiResponsePreconditionFailedEvent
import com.brasator.api.events.ApiTokenExpiredEvent
import com.brasator.api.events.ChildrenFormActionEvent
import com.brasator.api.request.TranslatorRequest
import com.brasator.api.request.login.AutoLoginRequest
import com.brasator.api.request.login.SocialLoginRequest
import com.brasator.api.request.login.SystemMessageRequest
import com.brasator.api.response.TranslatorResponse
import com.brasator.api.response.login.ForgottenPasswordResponse
import com.brasator.api.response.login.LoginResponse
import com.brasator.api.response.login.SystemMessageResponse
import com.brasator.api.response.registration.RegistrationResponse
import com.brasator.api.response.registration.VerifyRegistrationResponse
import com.brasator.common.AutoLoginHandler
import com.brasator.common.AutoLoginListener
import com.brasator.common.ExceptionHandler
import com.brasator.databinding.ActivitySplashBinding
import com.brasator.enums.ChildrenFormAction
import com.brasator.enums.LogLevel
import com.brasator.enums.SocialType
import com.brasator.enums.SplashScreenAction
import com.brasator.extensions.addOneTimeOnGlobalLayoutListener
import com.brasator.extensions.getAppVersion
import com.brasator.retrofit.otto.events.FacebookGraphRequestEvent
import com.brasator.service.FacebookLoginService
import com.brasator.service.GoogleSignInService
import com.brasator.util.ApiToken
import com.brasator.util.DialogUtil
import com.brasator.util.LogUtil
import com.brasator.util.PTLogger
import com.brasator.util.Translator
import com.brasator.view.NetworkStateBusInterceptor
import com.brasator.view.activity.map.MapActivity
import com.brasator.viewmodels.LoginViewModel
import com.brasator.viewmodels.SocialLoginViewModel
import com.squareup.otto.Subscribe

/**
 * Passed as the cancel listener to postWithOnCancel, so cancelling a pending translation or
 * auto-login request ends in onCancel; also passed to GoogleSignInService for connection failures.
 */
class SplashActivity : BaseActivity(), DialogInterface.OnCancelListener, GoogleApiClient.OnConnectionFailedListener {
    private lateinit var binding: ActivitySplashBinding
    private lateinit var mBus: NetworkStateBusInterceptor
    private lateinit var autoLoginHandler: AutoLoginHandler
    /**
     * Holds the Facebook and Google sign-in services and the latest social credentials, which both
     * sign-in paths overwrite and post.
     */
    private var socialLoginViewModel = SocialLoginViewModel()
    private var mChosenLocale: String? = null
    /**
     * True only when the launching intent carried a locale, which forces translations to be
     * fetched again even if some are already cached.
     */
    private var refreshTranslations: Boolean = false
    /**
     * Reset on each onCreate, so translations are requested once per activity instance, not on
     * every resume.
     */
    private var mApplicationDataRequestSent: Boolean = false
    /**
     * Stays null until initializeForms runs, so a Facebook activity result that arrives earlier is
     * dropped by the safe call.
     */
    private var mCallbackManager: CallbackManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        mBus = NetworkStateBusInterceptor.getInstance(this)
        // This bus is also published as the application bus; unregistered only in onDestroy.
        mBus.register(this)
        ParkingTelecomApp.getInstance().applicationBus = mBus

        mApplicationDataRequestSent = false
        // With no "locale_key" extra, the Translator's current language is kept and cached
        // translations can be reused.
        mChosenLocale = intent.getStringExtra("locale_key")
        if (mChosenLocale == null) {
            mChosenLocale = Translator.getInstance().languageCode
        } else {
            refreshTranslations = true
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        setupKeyboardInteractor(binding.root)

        autoLoginHandler = AutoLoginHandler()
        autoLoginHandler.stopAutoLogin()
        autoLoginHandler.setAutoLoginListener(object : AutoLoginListener {
            // A stored token means a login is under way, so the video stops and only the spinner
            // shows; otherwise the video plays and the spinner hides.
            override fun onAutoLogin(isAutoLoginAvailable: Boolean) {
                if (isAutoLoginAvailable) {
                    binding.splashVideo.stopPlayback()
                    binding.splashVideo.visibility = View.GONE
                    binding.activitySplashProgress.visibility = View.VISIBLE
                } else {
                    binding.splashVideo.visibility = View.VISIBLE
                    binding.splashVideo.start()
                    binding.activitySplashProgress.visibility = View.GONE
                }
            }
        })

        initUI()
    }

    /**
     * Runs only after translations are ready, since the forms read translated strings. The
     * Facebook service is recreated on every call, but the Google one only when absent.
     */
    private fun initializeForms() {
        socialLoginViewModel.facebookLoginService.set(FacebookLoginService(this))
        mCallbackManager = socialLoginViewModel.facebookLoginService.get()?.registerCallback()
        if (socialLoginViewModel.googleSignInService.get() == null) {
            socialLoginViewModel.googleSignInService.set(GoogleSignInService(baseContext, this, this@SplashActivity))
        }

        binding.loginForm.setData(LoginViewModel())
        binding.initForm.setData(socialLoginViewModel)
        onBackToMainFormButtonClicked()

        showLogoByAvailableHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBus.unregister(this)
    }

    private fun initUI() {
        // Points the VideoView at a raw resource, and the prepared listener makes it loop until
        // auto-login hides it.
        val path = "android.resource://$packageName/${R.raw.intro}"
        binding.splashVideo.setVideoURI(Uri.parse(path))
        binding.splashVideo.setOnPreparedListener { mp -> mp.isLooping = true }
        binding.activitySplashProgress.visibility = View.VISIBLE
    }

    @Subscribe
    fun onFacebookGraphRequestCompleted(event: FacebookGraphRequestEvent) {
        // A null event object yields a null email; JSONObject.optString returns an empty string
        // when the key is missing.
        val email = event.`object`?.optString("email")
        val accessToken = event.accessToken?.token
        val socialMediaType = SocialType.facebook.toString()

        socialLoginViewModel.socialCredentials.set(createSocialCredentials(email, accessToken, socialMediaType))

        socialLoginViewModel.socialCredentials.get()?.setBusinessContext(BusinessContexts.Login.LOGIN)
        socialLoginViewModel.socialCredentials.get()?.let { mBus.post(it) }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 9001: Google sign-in request code
        if (requestCode == 9001) {
            // A null result intent is ignored; every other request code is handed to the Facebook
            // callback manager, if one exists.
            data?.let { onGoogleSignIn(it) }
        } else {
            mCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onGoogleSignIn(data: Intent) {
        val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
        // On success the server auth code, not an ID token, is sent as the credential; on failure
        // the spinner hides and a toast appears.
        if (result.isSuccess) {
            val acct = result.signInAccount
            acct?.let {
                val email = it.email
                val accessToken = it.serverAuthCode
                val socialMediaType = SocialType.google.toString()
                socialLoginViewModel.socialCredentials.set(createSocialCredentials(email, accessToken, socialMediaType))
                socialLoginViewModel.socialCredentials.get()?.setBusinessContext(BusinessContexts.Login.LOGIN)
                socialLoginViewModel.socialCredentials.get()?.let { mBus.post(it) }
            }
        } else {
            hideProgress()
            Toast.makeText(baseContext, "Google login failed!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun createSocialCredentials(email: String?, socialAuthCode: String?, socialType: String): SocialLoginRequest {
        val loginRequest = SocialLoginRequest()
        loginRequest.email = email
        // Facebook hands over an access token; Google, and any other network, an auth code.
        if (socialType == SocialType.facebook.toString()) {
            loginRequest.accessToken = socialAuthCode
        } else {
            loginRequest.authCode = socialAuthCode
        }
        // SocialType.valueOf throws IllegalArgumentException for a string that is not a constant
        // name; the callers here pass SocialType values turned into strings.
        loginRequest.type = SocialType.valueOf(socialType).toString()
        return loginRequest
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        PTLogger.log("GOOGLE LOGIN", "onConnectionFailed", LogLevel.ERROR)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-runs only the auto-login decision; translations and the system message are not
        // requested again.
        onApplicationDataLoaded()
    }

    override fun onNetworkLost() {
        super.onNetworkLost()
        mBus.onNetworkLost()
    }

    override val isEntryPointToApp: Boolean
        get() = true

    override fun onNetworkReconnect() {
        super.onNetworkReconnect()
        mBus.onNetworkReconnect()
    }

    override fun onPause() {
        super.onPause()
        // The video is paused and resumed only while no auto-login is shown, because otherwise it
        // is already stopped and hidden.
        if (!autoLoginHandler.isAutologinAvailable) {
            binding.splashVideo.pause()
        }
        socialLoginViewModel.googleSignInService.get()?.stop(this)
    }

    override fun onResume() {
        super.onResume()
        // The flag is set after the first request, so coming back from the sign-in or Facebook
        // screens does not start loading again.
        if (!mApplicationDataRequestSent) {
            loadApplicationData()
            mApplicationDataRequestSent = true
        }
        if (!autoLoginHandler.isAutologinAvailable) {
            binding.splashVideo.start()
        }
    }

    private fun loadApplicationData() {
        // Fetches only when no translations are cached or a refresh was asked for. For example,
        // cached translations with no locale extra go straight to onTranslationsLoaded.
        // DEFAULT_LOCALE "en" is used only if the chosen locale is null.
        if (!(Translator.getInstance().translations != null && !refreshTranslations)) {
            val translatorRequest = TranslatorRequest()
            translatorRequest.locale = mChosenLocale ?: DEFAULT_LOCALE
            translatorRequest.platform = "Android"
            mBus.postWithOnCancel(translatorRequest, this)
        } else {
            onTranslationsLoaded()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // Ends the splash screen and clears both tokens, so the next launch will not try to
        // auto-login.
        finish()
        PTLogger.log(LogUtil.getTag(this), "Auto login request failed", LogLevel.ERROR)
        ApiToken.userToken = null
        ApiToken.accessToken = null
    }

    /**
     * Reached from three places: the translation cache callback, the not-modified event, and the
     * cached path in loadApplicationData. Forms are still initialised when the version lookup
     * fails, but then no SystemMessageRequest is posted.
     */
    private fun onTranslationsLoaded() {

        try {
            val version = getAppVersion(packageName)
            mBus.post(SystemMessageRequest(OS_ANDROID, Build.VERSION.RELEASE, version))
        } catch (e: PackageManager.NameNotFoundException) {
            ExceptionHandler.Handle(e)
        }
        PTLogger.log("Translation loaded", Translator.getInstance().getString("str_create_account"), LogLevel.ERROR)

        initializeForms()
    }

    private fun onBackToMainFormButtonClicked() {
        binding.initForm.setAction()
        // The flipper child index is the enum ordinal, so the order of ChildrenFormAction
        // constants must match the order of children in formFlipper.
        binding.formFlipper.displayedChild = ChildrenFormAction.ON_BACK_TO_INIT_BUTTON_CLICK.ordinal
    }

    private fun onRegistrationButtonClicked() {
        binding.registrationForm.setAction()
        binding.formFlipper.displayedChild = ChildrenFormAction.ON_REGISTRATION_BUTTON_CLICK.ordinal
    }

    private fun onReturnToLoginButtonClicked() {
        binding.loginForm.setAction()
        binding.formFlipper.displayedChild = ChildrenFormAction.ON_LOGIN_BUTTON_CLICK.ordinal
    }

    private fun onForgotPasswordButtonClicked() {
        binding.forgotPasswordForm.setAction()
        binding.formFlipper.displayedChild = ChildrenFormAction.ON_FORGOT_PASSWORD_BUTTON_CLICK.ordinal
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onChildrenFormActionEvent(event: ChildrenFormActionEvent) {
        // Child forms post these events to drive the spinner and page switching; any other action
        // is ignored.
        if (event.action != null) {
            val action = event.action
            if (action != null) {
                when (action) {
                    ChildrenFormAction.SHOW_PROGRESS ->
                        showProgress()

                    ChildrenFormAction.HIDE_PROGRESS ->
                        hideProgress()

                    ChildrenFormAction.ON_FORGOT_PASSWORD_BUTTON_CLICK ->
                        onForgotPasswordButtonClicked()

                    ChildrenFormAction.ON_REGISTRATION_BUTTON_CLICK ->
                        onRegistrationButtonClicked()

                    ChildrenFormAction.ON_RETURN_TO_LOGIN_BUTTON_CLICK ->
                        onReturnToLoginButtonClicked()

                    ChildrenFormAction.ON_BACK_TO_INIT_BUTTON_CLICK ->
                        onBackToMainFormButtonClicked()

                    else -> {
                    }
                }
            }
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onSystemMessageResponse(response: SystemMessageResponse) {
        // A dialog is shown only when the response succeeds, has a message type and DialogUtil
        // returns a dialog. In every other case the flow goes on at once.
        if (response.isSuccessful) {
            val type = response.messageType
            var dialog: Dialog? = null
            if (type != null) {
                dialog = DialogUtil.getSystemMessageDialog(this, type, response.message
                        ?: "")
            }
            if (dialog != null) {
                // Cancelling also dismisses, so the dismiss listener alone covers both.
                dialog.setOnDismissListener { onApplicationDataLoaded() }
                dialog.show()
            } else {
                onApplicationDataLoaded()
            }
        } else {
            onApplicationDataLoaded()
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onTranslatorResponse(response: TranslatorResponse) {
        // The flow continues only through onLocalizationCached. An unsuccessful response, or one
        // with null translations, stops here without calling onTranslationsLoaded.
        if (response.isSuccessful) {
            val currentLocale = response.languageCode
            Translator.getInstance().setLanguageCode(currentLocale)

            val localization = response.translations
            localization?.let {
                Translator.getInstance().setTranslations(it, object : Translator.OnLocalizationAction {
                    override fun onLocalizationCached() {
                        onTranslationsLoaded()
                    }
                })
            }
        }
    }

    private fun onApplicationDataLoaded() {
        // With a stored user token, the access token is cleared and an AutoLoginRequest is posted,
        // which can be cancelled through onCancel. Without one, the spinner hides and the video
        // plays.
        val apiToken = ApiToken.userToken
        if (apiToken != null) {
            autoLoginHandler.autoLogin()
            ApiToken.accessToken = null
            val autoLoginRequest = AutoLoginRequest()
            autoLoginRequest.userToken = apiToken
            mBus.postWithOnCancel(autoLoginRequest, this)
        } else {
            hideProgress()
            autoLoginHandler.stopAutoLogin()
        }
    }

    private fun hideProgress() {
        binding.activitySplashProgress.visibility = View.GONE
    }

    private fun showProgress() {
        binding.activitySplashProgress.visibility = View.VISIBLE
    }

    /**
     * Looks keys up in the Translator instead of Android string resources; it overloads
     * Context.getString(Int) and does not replace it.
     */
    private fun getString(key: String): String {
        return Translator.getInstance().getString(key)
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onLoginResponse(response: LoginResponse) {
        hideProgress()
        if (response.isSuccessful) {
            // Setting NONE means a later precondition failure shows no form-specific message. A
            // failed login is only logged, and the screen stays as it is.
            splashScreenAction = SplashScreenAction.NONE
            openActivity(MapActivity::class.java)
        } else {
            PTLogger.log(LogUtil.getTag(this), "Auto login failed: " + response.statusMessage,
                    LogLevel.ERROR)
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onApiTokenExpiredEvent(event: ApiTokenExpiredEvent) {
        hideProgress()
        showError(getString("str_login_failed"))
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onApiResponseNotModified(event: ApiResponseNotModifiedEvent) {
        PTLogger.log("Etag status", "Translations already cached")
        onTranslationsLoaded()
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onRegistrationVerificationCompleted(response: VerifyRegistrationResponse) {
        // Only code 100 posts the registration form's data to the bus. Any other code hides the
        // spinner and shows the server message, or the generic error if that is null.
        if (response.code == 100) {
            mBus.post(binding.registrationForm.registrationData)
        } else {
            hideProgress()
            showError(response.message ?: getString("str_err_unexpected"))
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onRegistrationResponse(response: RegistrationResponse) {
        if (response.isSuccessful) {
            // Lets the registration form log in with the new account; an unsuccessful response
            // does nothing here.
            binding.registrationForm.login()
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onForgottenPasswordResponse(response: ForgottenPasswordResponse) {
        hideProgress()
        if (response.isSuccessful) {
            onReturnToLoginButtonClicked()
        } else {
            showError(getString("str_err_unexpected"))
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    fun onPreconditionFailedEvent(event: ApiResponsePreconditionFailedEvent) {

        hideProgress()
        // The message depends on the shared splashScreenAction set elsewhere. With
        // FORGOT_PASSWORD, code 121 shows str_email_not_registered and any other code shows
        // str_forgotten_pass_err. With LOGIN, every code shows str_login_failed.
        when (splashScreenAction) {
            SplashScreenAction.FORGOT_PASSWORD -> {
                if (event.code == 121) {
                    showError(getString("str_email_not_registered"))
                } else {
                    showError(getString("str_forgotten_pass_err"))
                }
            }
            SplashScreenAction.LOGIN -> {
                when (event.code) {
                    131 -> showError(getString("str_login_failed"))
                    else -> showError(getString("str_login_failed"))
                }
            }
            else -> {
            }
        }

        // Codes 111 and 116 also clear both tokens and relaunch the launch activity. CLEAR_TASK
        // with NEW_TASK empties the back stack first.
        if (event.code == 111 || event.code == 116) {
            ApiToken.accessToken = null
            ApiToken.userToken = null
            hideProgress()
            showError(getString("str_login_failed"))
            // Restart the app from its launch activity
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            PTLogger.log("TTT", "User token expired event with 412/111 from SplashActivity")
        }
    }

    /**
     * Checks once after the first layout pass and hides the logo when it is shorter than it is
     * wide. For example, 200 px high by 300 px wide is hidden, while 300 by 300 stays visible.
     */
    private fun showLogoByAvailableHeight() {
        binding.logo.visibility = View.VISIBLE
        binding.logo.addOneTimeOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.logo.measuredHeight < binding.logo.measuredWidth) {
                    binding.logo.visibility = View.GONE
                }
            }
        })
    }

    companion object {
        /**
         * A mutable companion value shared by every instance and writable from other classes. It
         * starts at INIT and becomes NONE after a successful login.
         */
        var splashScreenAction = SplashScreenAction.INIT
        const val DEFAULT_LOCALE = "en"
        private const val OS_ANDROID = "ANDROID"
    }
}
