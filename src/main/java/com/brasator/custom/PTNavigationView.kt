/*
 * A navigation drawer that reads references to its first header view's username, rating and
 * profile picture, tints the rating star, and replaces menu titles with strings from the
 * Translator singleton. Each menu selection is mapped to an activity class and handed, together
 * with the item, to a registered listener; the drawer starts no activity itself. Taps on the
 * profile picture go to a separate listener. Owner entries are only shown and titled once
 * setOwnerMenuVisible is called. Both listeners can be registered after construction, because the
 * event code reads the listener fields when the event happens.
 */
package com.brasator.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.navigation.NavigationView
import com.brasator.R
import com.brasator.util.Translator
import com.brasator.view.activity.AboutActivity
import com.brasator.view.activity.BaseActivity
import com.brasator.view.activity.BookingActivity
import com.brasator.view.activity.CreditCardsListActivity
import com.brasator.view.activity.HelpActivity
import com.brasator.view.activity.HistoryActivity
import com.brasator.view.activity.LicensePlateListActivity
import com.brasator.view.activity.OwnerReservationsActivity
import com.brasator.view.activity.OwnerSalesActivity
import com.brasator.view.activity.OwnerSpacesActivity
import com.brasator.view.activity.OwnerSubscriptionsActivity
import com.brasator.view.activity.ParkerSubscriptionsActivity
import com.brasator.view.activity.SettingsActivity

/**
 * Registers itself as its own item-selected listener in every constructor, so selections always
 * pass through onNavigationItemSelected before reaching any outside listener.
 */
class PTNavigationView : NavigationView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * These three header references are public and assigned in each constructor from header view
     * 0, so callers fill in the name, rating and picture through them.
     */
    var usernameTextView: TextView? = null
    var userRatingTextView: TextView? = null
    var profileImage: CustomProfilePictureView? = null
    /**
     * Both listeners stay null until their setters run; events that arrive before then are dropped
     * by the safe calls.
     */
    private var onProfileImageClickListener: OnProfileImageClick? = null
    private var onMenuItemSelectedListener: OnMenuItemSelectedListener? = null

    /**
     * All three constructors run the same steps, so a change to one must be repeated in the other
     * two. They need a header view at index 0 whose layout contains these ids, and a menu
     * containing every id used below.
     */
    constructor(context: Context) : super(context) {
        val userInfoView = getHeaderView(0)
        usernameTextView = userInfoView.findViewById(R.id.drawer_header_tv_username)
        userRatingTextView = userInfoView.findViewById(R.id.drawer_header_tv_rating)
        val userRatingStar = userInfoView.findViewById<ImageView>(R.id.drawer_header_tv_rating_star)
        profileImage = userInfoView.findViewById(R.id.profile_image)
        // The star's drawable is read without a null check, so the star ImageView must exist in
        // the header and have a drawable.
        DrawableCompat.setTint(userRatingStar.drawable, ContextCompat.getColor(context, R.color.mdtp_white))
        setNavigationItemSelectedListener(this)
        // The lambda reads the field on each click, so a listener set later with
        // setOnProfileImageClickListener still receives taps.
        profileImage?.setOnClickListener { onProfileImageClickListener?.onClick() }

        // Titles come from Translator keys at construction time. findItem results are used without
        // null checks, so each of these ids must exist in the inflated menu.
        menu.findItem(R.id.parker_header_section).title = Translator.getInstance().getString("str_parker")
        val drawer_bookings = menu.findItem(R.id.drawer_bookings)
        val drawer_parker_subscriptions = menu.findItem(R.id.drawer_parker_subscriptions)
        val drawer_history = menu.findItem(R.id.drawer_history)
        val drawer_credit_cards = menu.findItem(R.id.drawer_credit_cards)
        val drawer_plates = menu.findItem(R.id.drawer_plates)
        drawer_bookings.title = Translator.getInstance().getString("str_nav_reservations")
        drawer_parker_subscriptions.title = Translator.getInstance().getString("str_nav_subscriptions")
        drawer_history.title = Translator.getInstance().getString("str_nav_history")
        drawer_credit_cards.title = Translator.getInstance().getString("str_prof_credit_card")
        drawer_plates.title = Translator.getInstance().getString("str_plates")

        // The general section is titled the same way as the parker section above.
        val drawer_settings = menu.findItem(R.id.drawer_settings)
        val drawer_help = menu.findItem(R.id.drawer_help)
        val drawer_about = menu.findItem(R.id.drawer_about)
        drawer_settings.title = Translator.getInstance().getString("str_nav_settings")
        drawer_help.title = Translator.getInstance().getString("str_nav_help")
        drawer_about.title = Translator.getInstance().getString("str_nav_about")
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val userInfoView = getHeaderView(0)
        usernameTextView = userInfoView.findViewById(R.id.drawer_header_tv_username)
        userRatingTextView = userInfoView.findViewById(R.id.drawer_header_tv_rating)
        val userRatingStar = userInfoView.findViewById<ImageView>(R.id.drawer_header_tv_rating_star)
        profileImage = userInfoView.findViewById(R.id.profile_image)
        DrawableCompat.setTint(userRatingStar.drawable, ContextCompat.getColor(context, R.color.mdtp_white))
        setNavigationItemSelectedListener(this)
        profileImage?.setOnClickListener { onProfileImageClickListener?.onClick() }
        menu.findItem(R.id.parker_header_section).title = Translator.getInstance().getString("str_parker")
        val drawer_bookings = menu.findItem(R.id.drawer_bookings)
        val drawer_parker_subscriptions = menu.findItem(R.id.drawer_parker_subscriptions)
        val drawer_history = menu.findItem(R.id.drawer_history)
        val drawer_credit_cards = menu.findItem(R.id.drawer_credit_cards)
        val drawer_plates = menu.findItem(R.id.drawer_plates)
        drawer_bookings.title = Translator.getInstance().getString("str_nav_reservations")
        drawer_parker_subscriptions.title = Translator.getInstance().getString("str_nav_subscriptions")
        drawer_history.title = Translator.getInstance().getString("str_nav_history")
        drawer_credit_cards.title = Translator.getInstance().getString("str_prof_credit_card")
        drawer_plates.title = Translator.getInstance().getString("str_plates")

        val drawer_settings = menu.findItem(R.id.drawer_settings)
        val drawer_help = menu.findItem(R.id.drawer_help)
        val drawer_about = menu.findItem(R.id.drawer_about)
        drawer_settings.title = Translator.getInstance().getString("str_nav_settings")
        drawer_help.title = Translator.getInstance().getString("str_nav_help")
        drawer_about.title = Translator.getInstance().getString("str_nav_about")

    }

    /**
     * Same setup again, with a default style attribute passed to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val userInfoView = getHeaderView(0)
        usernameTextView = userInfoView.findViewById(R.id.drawer_header_tv_username)
        userRatingTextView = userInfoView.findViewById(R.id.drawer_header_tv_rating)
        val userRatingStar = userInfoView.findViewById<ImageView>(R.id.drawer_header_tv_rating_star)
        profileImage = userInfoView.findViewById(R.id.profile_image)
        DrawableCompat.setTint(userRatingStar.drawable, ContextCompat.getColor(context, R.color.mdtp_white))
        setNavigationItemSelectedListener(this)
        profileImage?.setOnClickListener { onProfileImageClickListener?.onClick() }
        menu.findItem(R.id.parker_header_section).title = Translator.getInstance().getString("str_parker")
        val drawer_bookings = menu.findItem(R.id.drawer_bookings)
        val drawer_parker_subscriptions = menu.findItem(R.id.drawer_parker_subscriptions)
        val drawer_history = menu.findItem(R.id.drawer_history)
        val drawer_credit_cards = menu.findItem(R.id.drawer_credit_cards)
        val drawer_plates = menu.findItem(R.id.drawer_plates)
        drawer_bookings.title = Translator.getInstance().getString("str_nav_reservations")
        drawer_parker_subscriptions.title = Translator.getInstance().getString("str_nav_subscriptions")
        drawer_history.title = Translator.getInstance().getString("str_nav_history")
        drawer_credit_cards.title = Translator.getInstance().getString("str_prof_credit_card")
        drawer_plates.title = Translator.getInstance().getString("str_plates")

        val drawer_settings = menu.findItem(R.id.drawer_settings)
        val drawer_help = menu.findItem(R.id.drawer_help)
        val drawer_about = menu.findItem(R.id.drawer_about)
        drawer_settings.title = Translator.getInstance().getString("str_nav_settings")
        drawer_help.title = Translator.getInstance().getString("str_nav_help")
        drawer_about.title = Translator.getInstance().getString("str_nav_about")

    }

    /**
     * Makes the owner header item and the drawer_owner_menu group visible, then titles the header
     * and the four owner items. Calling it again only sets the same values once more.
     */
    fun setOwnerMenuVisible() {
        val ownerHeader = menu.findItem(R.id.owner_header_section)
        ownerHeader.isVisible = true
        ownerHeader.title = Translator.getInstance().getString("str_owner")
        menu.setGroupVisible(R.id.drawer_owner_menu, true)
        val drawer_spaces = menu.findItem(R.id.drawer_spaces)
        val drawer_reservations = menu.findItem(R.id.drawer_reservations)
        val drawer_owner_subscriptions = menu.findItem(R.id.drawer_owner_subscriptions)
        val drawer_sales = menu.findItem(R.id.drawer_sales)

        drawer_spaces.title = Translator.getInstance().getString("str_owner_spaces")
        drawer_reservations.title = Translator.getInstance().getString("str_owner_reservations")
        // Reuses the parker subscriptions key, so both subscription entries show the same text.
        drawer_owner_subscriptions.title = Translator.getInstance().getString("str_nav_subscriptions")
        drawer_sales.title = Translator.getInstance().getString("str_owner_sales")
    }

    /**
     * Replaces any previously set listener; only one profile-tap listener is kept.
     */
    fun setOnProfileImageClickListener(onProfileImageClickListener: OnProfileImageClick) {
        this.onProfileImageClickListener = onProfileImageClickListener
    }

    /**
     * Replaces any previously set listener; only one selection listener is kept.
     */
    fun setMenuSelectionListener(onMenuItemSelectedListener: OnMenuItemSelectedListener) {
        this.onMenuItemSelectedListener = onMenuItemSelectedListener
    }

    /**
     * Handle the selection of a menu item
     *
     * @param item   Selected menu item
     * @return       always true
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Maps each known item id to the activity it opens, for example drawer_history to
        // HistoryActivity. Any other id, such as a section header, yields null.
        val nextActivity: Class<out BaseActivity>? = when (item.itemId) {
            R.id.drawer_about -> AboutActivity::class.java
            R.id.drawer_bookings -> BookingActivity::class.java
            R.id.drawer_credit_cards -> CreditCardsListActivity::class.java
            R.id.drawer_help -> HelpActivity::class.java
            R.id.drawer_history -> HistoryActivity::class.java
            R.id.drawer_owner_subscriptions -> OwnerSubscriptionsActivity::class.java
            R.id.drawer_parker_subscriptions -> ParkerSubscriptionsActivity::class.java
            R.id.drawer_plates -> LicensePlateListActivity::class.java
            R.id.drawer_reservations -> OwnerReservationsActivity::class.java
            R.id.drawer_sales -> OwnerSalesActivity::class.java
            R.id.drawer_settings -> SettingsActivity::class.java
            R.id.drawer_spaces -> OwnerSpacesActivity::class.java
            else -> null
        }

        // The listener receives the item even when no class was found and must handle the null
        // itself. Without a listener the selection has no effect beyond highlighting.
        onMenuItemSelectedListener?.onMenuItemSelected(item, nextActivity)

        // Returning true makes NavigationView show the item as selected, even when nextActivity is
        // null.
        return true
    }

    /**
     * Callback for taps on the header's profile picture.
     */
    interface OnProfileImageClick {
        fun onClick()
    }

    /**
     * Callback for menu selections; activityClassToOpen is null for ids not listed in
     * onNavigationItemSelected.
     */
    interface OnMenuItemSelectedListener {
        fun onMenuItemSelected(item: MenuItem, activityClassToOpen: Class<out BaseActivity>?)
    }
}
