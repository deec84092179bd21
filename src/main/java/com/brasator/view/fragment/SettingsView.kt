/*
 * Shows a settings screen with four notification switches and a language picker, talking to the
 * rest of the app only through events posted on mBus and handled by the @Subscribe methods. initUI
 * labels the views and asks for languages and settings. The languages reply marks the active
 * language and wires the picker. The settings reply sets the switches, keeps itself in
 * currentSettings and attaches listeners. Each toggle posts a SettingsRequest, and a successful
 * update reply fetches settings again. A confirmed language choice is stored and saved, then the
 * app restarts.
 */
package com.brasator.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.brasator.R
import com.brasator.api.entity.Language
import com.brasator.api.request.GetLanguagesRequest
import com.brasator.api.request.GetSettingsRequest
import com.brasator.api.request.SettingsRequest
import com.brasator.api.response.LanguagesResponse
import com.brasator.api.response.SettingsResponse
import com.brasator.api.response.UpdatedSettingsResponse
import com.brasator.databinding.ViewSettingsBinding
import com.brasator.model.EmptyModel
import com.brasator.util.I18
import com.brasator.util.Translator
import com.squareup.otto.Subscribe

class SettingsView : AbstractView<EmptyModel>() {

    private lateinit var binding: ViewSettingsBinding

    /**
     * Last successful settings reply. The switch listeners change its nested objects in place and
     * updateSettings sends them, so until the first successful reply it is null and the request
     * carries null notification blocks.
     */
    var currentSettings: SettingsResponse? = null
    /**
     * Set either by matching Translator's language code in showSelectedLanguage or by a confirmed
     * pick in the dialog; updateSettings sends its id.
     */
    var mSelectedLanguage: Language ?= null

    override fun subscribe(): Boolean {
        return true
    }

    override fun isBound(): Boolean {
        // Keeps the binding that initUI and every handler use; since it is lateinit, touching it
        // before this runs throws.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, mViewContainer, true)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.view_settings
    }

    override fun initUI() {
        binding.sectionNotificationsLabel.text = getString("str_settings_notifications")
        binding.sectionLanguageLabel.text = getString("str_settings_languages")
        binding.pushNotificationsLabel.text = getString(I18.STR_PUSH_NOTIFICATIONS)
        binding.emailLabel.text = getString("str_email")
        binding.textMessagesLabel.text = getString(I18.STR_TEXT_MESSAGES)
        binding.phoneCallsLabel.text = getString(I18.STR_PHONE_CALLS)

        // Both requests go out at once and their replies may arrive in either order, which works
        // because the language label and the switches are filled independently.
        mBus.post(GetLanguagesRequest())
        mBus.post(GetSettingsRequest())
    }

    @Subscribe
    fun onLanguagesResponse(response: LanguagesResponse) {
        // A successful reply with null languages does nothing, so the picker gets no click
        // listener.
        if (response.isSuccessful) {
            val languages = response.languages
            if (languages != null) {
                // We got the available languages
                showSelectedLanguage(languages)
            }
        }
        else {
            showError(getString("str_action_try_again"))
        }
    }

    @Subscribe
    fun onSettingsRequested(response: SettingsResponse) {
        if (response.isSuccessful) {
            // Stored before the listeners are attached, so every toggle edits and sends this
            // latest response.
            currentSettings = response
            // Setting the Notification Switches state
            if (response.notifications != null){
                // A missing push or email value shows the switch as off.
                binding.pushNotificationsSwitch.setChecked(response.notifications?.push?:false)
                binding.emailSwitch.setChecked(response.notifications?.email?:false)
                if(currentSettings?.notifications!= null) {
                    // Each toggle writes its state into currentSettings and posts the whole
                    // settings object, language id included, not just the changed flag.
                    binding.pushNotificationsSwitch.setOnCheckedChangeListener { _,state->
                        this.currentSettings?.notifications?.push = state
                        updateSettings(currentSettings)
                    }
                    binding.emailSwitch.setOnCheckedChangeListener { _,state->
                        this.currentSettings?.notifications?.email = state
                        updateSettings(currentSettings)
                    }
                }
            }
            // Handled apart from the email block; when mobileNotifications is null, the text and
            // phone switches keep their previous state and listeners.
            if (response.mobileNotifications != null){
                binding.textMessagesSwitch.setChecked(response.mobileNotifications?.sms?:false)
                binding.phoneCallsSwitch.setChecked(response.mobileNotifications?.phoneCalls?:false)
                if(currentSettings?.mobileNotifications!= null) {
                    binding.textMessagesSwitch.setOnCheckedChangeListener { _, state ->
                        this.currentSettings?.mobileNotifications?.sms = state
                        updateSettings(currentSettings)
                    }
                    binding.phoneCallsSwitch.setOnCheckedChangeListener { _,state->
                        this.currentSettings?.mobileNotifications?.phoneCalls = state
                        updateSettings(currentSettings)
                    }
                }
            }
        }
        else {
            showError(getString("str_action_try_again"))
        }
    }

    /**
     * Combines the given notification blocks with mSelectedLanguage. For example, with push
     * toggled off and language id 3 selected, the request carries push=false and languageId 3.
     */
    fun updateSettings(currentSettings: SettingsResponse?) {
        val request = SettingsRequest()
        request.notifications = currentSettings?.notifications
        request.mobileNotifications = currentSettings?.mobileNotifications
        // Falls back to 0 when no language has been matched or chosen yet.
        request.languageId = mSelectedLanguage?.id ?:0
        mBus.post(request)
    }

    @Subscribe
    fun onUpdatedSettingsResponse(response: UpdatedSettingsResponse) {
        if (response.isSuccessful) {
            // Refetches so the switches show the server's stored state; on failure they stay as
            // the user left them and only an error appears.
            mBus.post(GetSettingsRequest())
        }
        else {
            showError(getString("str_action_try_again"))
        }
    }

    private fun showSelectedLanguage(languages: List<Language>){
        // Show the currently active language
        for(language in languages){
            // The first language whose non-null locale equals the current code wins; if none
            // matches, the label and mSelectedLanguage are left unchanged.
            if ((language.locale != null) && (language.locale == Translator.instance.languageCode)) {
                binding.languageSelection.text = language.language
                mSelectedLanguage = language
                break
            }
        }
        // Set language change action
        binding.languageSelection.setOnClickListener {
            showLanguageChoiceDialog(languages)
        }
    }

    override fun getTitle(): String {
        return getString("str_nav_settings")
    }

    private fun openConfirmLocaleChangeDialog(langs: List<Language>, selectedIndex: Int) {
        val context = mContext
        MaterialDialog(context).show {
            title(text = getString("str_confirm"))
            message(text = getString("str_confirm_restart"))
            positiveButton(text = getString("str_ok")) {
                // The locale is stored, the selection updated and the settings posted with the new
                // language id before the restart, so the saved language matches the next launch.
                Translator.instance.setLanguageCode(langs[selectedIndex].locale)
                mSelectedLanguage = langs[selectedIndex]
                updateSettings(currentSettings)
                // Restarting the app to force the new Language
                // Enforce Internationalization in the next launch
                val intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                if (intent != null) {
                    // The clear-task flags start the launch activity in a fresh task, and the
                    // locale goes along as the "locale_key" extra; if there is no launch intent,
                    // the settings are still saved but nothing restarts.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("locale_key", langs[selectedIndex].locale)
                    finishAndOpenActivity(intent)
                }
            }
            negativeButton(text = getString("str_cancel"))
            icon(R.drawable.ic_language)
        }
    }

    private fun showLanguageChoiceDialog(langs: List<Language>) {
        val languagesList = ArrayList<String>()
        // Stays -1 when the current code matches no language, so the list opens with nothing
        // preselected; with [en, fr] and current code fr it becomes 1.
        var selectedIndex = -1
        for (i in langs.indices) {
            languagesList.add(langs[i].language)
            if (langs[i].locale == Translator.instance.languageCode) selectedIndex = i
        }
        val context = mContext
        MaterialDialog(context).show {
            title(text = getString("str_choose_language"))
            // The callback receives the chosen index into langs, whose order matches
            // languagesList, and opens the confirmation before anything changes.
            listItemsSingleChoice(items = languagesList, initialSelection = selectedIndex) { _, index, _ ->
                openConfirmLocaleChangeDialog(langs, index)
            }
            positiveButton(text = getString("str_ok"))
            negativeButton(text = getString("str_cancel"))
        }
    }

    override fun enableScroll(): Boolean {
        return true
    }

    override fun updateUI() {
    }
}
