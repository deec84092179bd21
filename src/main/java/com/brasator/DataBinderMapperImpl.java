/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap each inflated
 * layout, and maps numeric binding-variable ids to their names. A call to getDataBinder first
 * turns an R.layout id into a dense internal id from 1 to 57 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of two switch helpers by splitting those ids into blocks of 50, and the chosen
 * helper checks the root view's tag before building the matching binding. getLayoutId goes the
 * reverse way, from a tag string back to the R.layout id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup and collectDependencies returns one further mapper. All
 * tables are static, filled once by static initializers and only read afterwards.
 */
package com.brasator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasator.databinding.ActivityMapBindingImpl;
import com.brasator.databinding.ActivitySplashBindingImpl;
import com.brasator.databinding.AddCreditCardFormBindingImpl;
import com.brasator.databinding.BusinessProfileTabBindingImpl;
import com.brasator.databinding.CustomCompositeTextviewBindingImpl;
import com.brasator.databinding.CustomDatePickerBindingImpl;
import com.brasator.databinding.CustomParkingPictureViewBindingImpl;
import com.brasator.databinding.CustomPhotoOptionsViewBindingImpl;
import com.brasator.databinding.CustomProfilePictureViewBindingImpl;
import com.brasator.databinding.CustomToggleButtonBindingImpl;
import com.brasator.databinding.DialogFillBusinessAddressBindingImpl;
import com.brasator.databinding.ExpandableTextViewBindingImpl;
import com.brasator.databinding.ForgotPasswordFormBindingImpl;
import com.brasator.databinding.FragmentTabPagerBindingImpl;
import com.brasator.databinding.InfoWindowMapMarkerBindingImpl;
import com.brasator.databinding.InfoWindowMapOnStreetMarkerBindingImpl;
import com.brasator.databinding.InitSignupSigninFormBindingImpl;
import com.brasator.databinding.ItemAmenityRestrictionBindingImpl;
import com.brasator.databinding.ItemBookingsMainBindingImpl;
import com.brasator.databinding.ItemHistoryBindingImpl;
import com.brasator.databinding.ItemOrderHistoryMainBindingImpl;
import com.brasator.databinding.ItemOwnerBookingViewBindingImpl;
import com.brasator.databinding.ItemOwnerCurrentReservationsMainBindingImpl;
import com.brasator.databinding.ItemOwnerSaleBindingImpl;
import com.brasator.databinding.ItemOwnerSpaceBindingImpl;
import com.brasator.databinding.ItemOwnerSubscriptionViewBindingImpl;
import com.brasator.databinding.ItemParkingInProgressBindingImpl;
import com.brasator.databinding.ItemSingleUnderlineButtonBindingImpl;
import com.brasator.databinding.ItemSinglelineWithDefaultBindingImpl;
import com.brasator.databinding.ItemSubscriptionsMainBindingImpl;
import com.brasator.databinding.ItemTimeSlotBindingImpl;
import com.brasator.databinding.LoginFormBindingImpl;
import com.brasator.databinding.MapContentLayoutBindingImpl;
import com.brasator.databinding.MapCoordinatorLayoutBindingImpl;
import com.brasator.databinding.ParkingCommonInfoSectionBindingImpl;
import com.brasator.databinding.PersonalProfileTabBindingImpl;
import com.brasator.databinding.PreviewImageBindingImpl;
import com.brasator.databinding.ProfileSwitcherBindingImpl;
import com.brasator.databinding.RegistrationFormBindingImpl;
import com.brasator.databinding.ViewAddNewCreditCardBindingImpl;
import com.brasator.databinding.ViewBookingsDetailsBindingImpl;
import com.brasator.databinding.ViewChangePasswordBindingImpl;
import com.brasator.databinding.ViewChooseParkingTypeBindingImpl;
import com.brasator.databinding.ViewFullOnstreetParkingDescriptionBindingImpl;
import com.brasator.databinding.ViewFullParkingDescriptionBindingImpl;
import com.brasator.databinding.ViewHelpBindingImpl;
import com.brasator.databinding.ViewParkingCardBindingImpl;
import com.brasator.databinding.ViewParkingGalleryBindingImpl;
import com.brasator.databinding.ViewPayBookingBindingImpl;
import com.brasator.databinding.ViewPayOffstreetBindingImpl;
import com.brasator.databinding.ViewRecyclerBindingImpl;
import com.brasator.databinding.ViewRecyclerPaddingBindingImpl;
import com.brasator.databinding.ViewScanExchangeBindingImpl;
import com.brasator.databinding.ViewScanOffstreetBindingImpl;
import com.brasator.databinding.ViewScannerBindingImpl;
import com.brasator.databinding.ViewSettingsBindingImpl;
import com.brasator.databinding.ViewTimeSlotsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library's DataBinderMapper whose four overrides are the entry points; the
 * private helpers and nested tables only serve them. Each layout appears in four places that must
 * agree: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch helper
 * for its block, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 57 with no gaps. 0 stays unused because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads that 0 as an unknown layout. The value also
   * decides which switch helper owns a layout, so renumbering moves cases between helpers.
   */
  private static final int LAYOUT_ACTIVITYMAP = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ADDCREDITCARDFORM = 3;

  private static final int LAYOUT_BUSINESSPROFILETAB = 4;

  private static final int LAYOUT_CUSTOMCOMPOSITETEXTVIEW = 5;

  private static final int LAYOUT_CUSTOMDATEPICKER = 6;

  private static final int LAYOUT_CUSTOMPARKINGPICTUREVIEW = 7;

  private static final int LAYOUT_CUSTOMPHOTOOPTIONSVIEW = 8;

  private static final int LAYOUT_CUSTOMPROFILEPICTUREVIEW = 9;

  private static final int LAYOUT_CUSTOMTOGGLEBUTTON = 10;

  private static final int LAYOUT_DIALOGFILLBUSINESSADDRESS = 11;

  private static final int LAYOUT_EXPANDABLETEXTVIEW = 12;

  private static final int LAYOUT_FORGOTPASSWORDFORM = 13;

  private static final int LAYOUT_FRAGMENTTABPAGER = 14;

  private static final int LAYOUT_INFOWINDOWMAPMARKER = 15;

  private static final int LAYOUT_INFOWINDOWMAPONSTREETMARKER = 16;

  private static final int LAYOUT_INITSIGNUPSIGNINFORM = 17;

  private static final int LAYOUT_ITEMAMENITYRESTRICTION = 18;

  private static final int LAYOUT_ITEMBOOKINGSMAIN = 19;

  private static final int LAYOUT_ITEMHISTORY = 20;

  private static final int LAYOUT_ITEMORDERHISTORYMAIN = 21;

  private static final int LAYOUT_ITEMOWNERBOOKINGVIEW = 22;

  private static final int LAYOUT_ITEMOWNERCURRENTRESERVATIONSMAIN = 23;

  private static final int LAYOUT_ITEMOWNERSALE = 24;

  private static final int LAYOUT_ITEMOWNERSPACE = 25;

  private static final int LAYOUT_ITEMOWNERSUBSCRIPTIONVIEW = 26;

  private static final int LAYOUT_ITEMPARKINGINPROGRESS = 27;

  private static final int LAYOUT_ITEMSINGLEUNDERLINEBUTTON = 28;

  private static final int LAYOUT_ITEMSINGLELINEWITHDEFAULT = 29;

  private static final int LAYOUT_ITEMSUBSCRIPTIONSMAIN = 30;

  private static final int LAYOUT_ITEMTIMESLOT = 31;

  private static final int LAYOUT_LOGINFORM = 32;

  private static final int LAYOUT_MAPCONTENTLAYOUT = 33;

  private static final int LAYOUT_MAPCOORDINATORLAYOUT = 34;

  private static final int LAYOUT_PARKINGCOMMONINFOSECTION = 35;

  private static final int LAYOUT_PERSONALPROFILETAB = 36;

  private static final int LAYOUT_PREVIEWIMAGE = 37;

  private static final int LAYOUT_PROFILESWITCHER = 38;

  private static final int LAYOUT_REGISTRATIONFORM = 39;

  private static final int LAYOUT_VIEWADDNEWCREDITCARD = 40;

  private static final int LAYOUT_VIEWBOOKINGSDETAILS = 41;

  private static final int LAYOUT_VIEWCHANGEPASSWORD = 42;

  private static final int LAYOUT_VIEWCHOOSEPARKINGTYPE = 43;

  private static final int LAYOUT_VIEWFULLONSTREETPARKINGDESCRIPTION = 44;

  private static final int LAYOUT_VIEWFULLPARKINGDESCRIPTION = 45;

  private static final int LAYOUT_VIEWHELP = 46;

  private static final int LAYOUT_VIEWPARKINGCARD = 47;

  private static final int LAYOUT_VIEWPARKINGGALLERY = 48;

  private static final int LAYOUT_VIEWPAYBOOKING = 49;

  /**
   * 50 is the highest id served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_VIEWPAYOFFSTREET = 50;

  /**
   * 51 is the lowest id served by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWRECYCLER = 51;

  private static final int LAYOUT_VIEWRECYCLERPADDING = 52;

  private static final int LAYOUT_VIEWSCANEXCHANGE = 53;

  /**
   * This constant is declared before LAYOUT_VIEWSCANOFFSTREET but numbered after it. Only the
   * values matter: 55 agrees with the view_scanner entry in INTERNAL_LAYOUT_ID_LOOKUP and with
   * where its case sits in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_VIEWSCANNER = 55;

  /**
   * 54 falls between view_scan_exchange (53) and view_scanner (55), matching the order of the puts
   * in the static block below.
   */
  private static final int LAYOUT_VIEWSCANOFFSTREET = 54;

  private static final int LAYOUT_VIEWSETTINGS = 56;

  /**
   * This is the highest id. Because (57 - 1) / 50 is 1, the block split in getDataBinder needs
   * exactly two helpers.
   */
  private static final int LAYOUT_VIEWTIMESLOTS = 57;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ numbers. The capacity of 57 equals the
   * number of puts in the static block, so every entry fits without growing the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // The static block writes literal numbers rather than the LAYOUT_ names, so each literal must
    // equal the constant that the switch helpers test for that layout. For example, if
    // activity_map were put with 2, its view would reach the activity_splash case. Its tag
    // layout/activity_map_0 would then fail that case's check and throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_credit_card_form, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.business_profile_tab, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_composite_textview, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_date_picker, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_parking_picture_view, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_photo_options_view, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_profile_picture_view, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toggle_button, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fill_business_address, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.expandable_text_view, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_form, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_pager, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_window_map_marker, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_window_map_on_street_marker, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.init_signup_signin_form, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenity_restriction, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookings_main, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_history_main, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_owner_booking_view, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_owner_current_reservations_main, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_owner_sale, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_owner_space, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_owner_subscription_view, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_in_progress, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_underline_button, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_singleline_with_default, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subscriptions_main, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_slot, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_form, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_content_layout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_coordinator_layout, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.parking_common_info_section, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_profile_tab, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_image, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_switcher, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_form, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_add_new_credit_card, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bookings_details, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_password, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choose_parking_type, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_onstreet_parking_description, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_full_parking_description, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_parking_card, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_parking_gallery, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_booking, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pay_offstreet, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recycler_padding, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan_exchange, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan_offstreet, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scanner, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings, 56);
    // Last of the 57 puts. The keys are distinct R.layout ids, so no put overwrites an earlier
    // one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_slots, 57);
  }

  /**
   * Handles internal ids 1 through 50. Each case accepts the view only when its tag equals that
   * layout's expected string, which is the same string InnerLayoutIdLookup maps back to the
   * layout; otherwise it throws IllegalArgumentException naming the layout and the tag received.
   * The comparison calls equals on the constant string, so a tag that is not a String simply fails
   * to match.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from activity_map arrives as internal id 1 and must carry the tag
      // layout/activity_map_0. A tag such as layout/activity_map_1, or any other value, goes to
      // the throw below instead of building a binding.
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          // The binding receives both the component and the root view; this helper only constructs
          // it and keeps no reference of its own.
          return new ActivityMapBindingImpl(component, view);
        }
        // String concatenation renders the received tag through its toString, so the message shows
        // exactly what the view carried.
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDCREDITCARDFORM: {
        if ("layout/add_credit_card_form_0".equals(tag)) {
          return new AddCreditCardFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_credit_card_form is invalid. Received: " + tag);
      }
      case  LAYOUT_BUSINESSPROFILETAB: {
        if ("layout/business_profile_tab_0".equals(tag)) {
          return new BusinessProfileTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for business_profile_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMCOMPOSITETEXTVIEW: {
        if ("layout/custom_composite_textview_0".equals(tag)) {
          return new CustomCompositeTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_composite_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMDATEPICKER: {
        if ("layout/custom_date_picker_0".equals(tag)) {
          return new CustomDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPARKINGPICTUREVIEW: {
        if ("layout/custom_parking_picture_view_0".equals(tag)) {
          return new CustomParkingPictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_parking_picture_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPHOTOOPTIONSVIEW: {
        if ("layout/custom_photo_options_view_0".equals(tag)) {
          return new CustomPhotoOptionsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_photo_options_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMPROFILEPICTUREVIEW: {
        if ("layout/custom_profile_picture_view_0".equals(tag)) {
          return new CustomProfilePictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_profile_picture_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOGGLEBUTTON: {
        if ("layout/custom_toggle_button_0".equals(tag)) {
          return new CustomToggleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toggle_button is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILLBUSINESSADDRESS: {
        if ("layout/dialog_fill_business_address_0".equals(tag)) {
          return new DialogFillBusinessAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fill_business_address is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPANDABLETEXTVIEW: {
        if ("layout/expandable_text_view_0".equals(tag)) {
          return new ExpandableTextViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for expandable_text_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPASSWORDFORM: {
        if ("layout/forgot_password_form_0".equals(tag)) {
          return new ForgotPasswordFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_password_form is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTABPAGER: {
        if ("layout/fragment_tab_pager_0".equals(tag)) {
          return new FragmentTabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_INFOWINDOWMAPMARKER: {
        if ("layout/info_window_map_marker_0".equals(tag)) {
          return new InfoWindowMapMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_window_map_marker is invalid. Received: " + tag);
      }
      // This layout's tag shares a prefix with info_window_map_marker, but the strings differ, so
      // a view tagged layout/info_window_map_marker_0 is rejected here and throws.
      case  LAYOUT_INFOWINDOWMAPONSTREETMARKER: {
        if ("layout/info_window_map_on_street_marker_0".equals(tag)) {
          return new InfoWindowMapOnStreetMarkerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_window_map_on_street_marker is invalid. Received: " + tag);
      }
      case  LAYOUT_INITSIGNUPSIGNINFORM: {
        if ("layout/init_signup_signin_form_0".equals(tag)) {
          return new InitSignupSigninFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for init_signup_signin_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITYRESTRICTION: {
        if ("layout/item_amenity_restriction_0".equals(tag)) {
          return new ItemAmenityRestrictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenity_restriction is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKINGSMAIN: {
        if ("layout/item_bookings_main_0".equals(tag)) {
          return new ItemBookingsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bookings_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERHISTORYMAIN: {
        if ("layout/item_order_history_main_0".equals(tag)) {
          return new ItemOrderHistoryMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERBOOKINGVIEW: {
        if ("layout/item_owner_booking_view_0".equals(tag)) {
          return new ItemOwnerBookingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_booking_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERCURRENTRESERVATIONSMAIN: {
        if ("layout/item_owner_current_reservations_main_0".equals(tag)) {
          return new ItemOwnerCurrentReservationsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_current_reservations_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERSALE: {
        if ("layout/item_owner_sale_0".equals(tag)) {
          return new ItemOwnerSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_sale is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERSPACE: {
        if ("layout/item_owner_space_0".equals(tag)) {
          return new ItemOwnerSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_space is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOWNERSUBSCRIPTIONVIEW: {
        if ("layout/item_owner_subscription_view_0".equals(tag)) {
          return new ItemOwnerSubscriptionViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_owner_subscription_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARKINGINPROGRESS: {
        if ("layout/item_parking_in_progress_0".equals(tag)) {
          return new ItemParkingInProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_parking_in_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLEUNDERLINEBUTTON: {
        if ("layout/item_single_underline_button_0".equals(tag)) {
          return new ItemSingleUnderlineButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_underline_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSINGLELINEWITHDEFAULT: {
        if ("layout/item_singleline_with_default_0".equals(tag)) {
          return new ItemSinglelineWithDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_singleline_with_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONSMAIN: {
        if ("layout/item_subscriptions_main_0".equals(tag)) {
          return new ItemSubscriptionsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscriptions_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTIMESLOT: {
        if ("layout/item_time_slot_0".equals(tag)) {
          return new ItemTimeSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFORM: {
        if ("layout/login_form_0".equals(tag)) {
          return new LoginFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_form is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCONTENTLAYOUT: {
        if ("layout/map_content_layout_0".equals(tag)) {
          return new MapContentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_content_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPCOORDINATORLAYOUT: {
        if ("layout/map_coordinator_layout_0".equals(tag)) {
          return new MapCoordinatorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_coordinator_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_PARKINGCOMMONINFOSECTION: {
        if ("layout/parking_common_info_section_0".equals(tag)) {
          return new ParkingCommonInfoSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parking_common_info_section is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALPROFILETAB: {
        if ("layout/personal_profile_tab_0".equals(tag)) {
          return new PersonalProfileTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for personal_profile_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_PREVIEWIMAGE: {
        if ("layout/preview_image_0".equals(tag)) {
          return new PreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILESWITCHER: {
        if ("layout/profile_switcher_0".equals(tag)) {
          return new ProfileSwitcherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTRATIONFORM: {
        if ("layout/registration_form_0".equals(tag)) {
          return new RegistrationFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for registration_form is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDNEWCREDITCARD: {
        if ("layout/view_add_new_credit_card_0".equals(tag)) {
          return new ViewAddNewCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_add_new_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBOOKINGSDETAILS: {
        if ("layout/view_bookings_details_0".equals(tag)) {
          return new ViewBookingsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bookings_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHANGEPASSWORD: {
        if ("layout/view_change_password_0".equals(tag)) {
          return new ViewChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHOOSEPARKINGTYPE: {
        if ("layout/view_choose_parking_type_0".equals(tag)) {
          return new ViewChooseParkingTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_parking_type is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULLONSTREETPARKINGDESCRIPTION: {
        if ("layout/view_full_onstreet_parking_description_0".equals(tag)) {
          return new ViewFullOnstreetParkingDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_onstreet_parking_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFULLPARKINGDESCRIPTION: {
        if ("layout/view_full_parking_description_0".equals(tag)) {
          return new ViewFullParkingDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_full_parking_description is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHELP: {
        if ("layout/view_help_0".equals(tag)) {
          return new ViewHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_help is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARKINGCARD: {
        if ("layout/view_parking_card_0".equals(tag)) {
          return new ViewParkingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_parking_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPARKINGGALLERY: {
        if ("layout/view_parking_gallery_0".equals(tag)) {
          return new ViewParkingGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_parking_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPAYBOOKING: {
        if ("layout/view_pay_booking_0".equals(tag)) {
          return new ViewPayBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_booking is invalid. Received: " + tag);
      }
      // Last case in this helper. Id 50 gives (50 - 1) / 50 = 0 in getDataBinder, so it belongs
      // here and not in internalGetViewDataBinding1.
      case  LAYOUT_VIEWPAYOFFSTREET: {
        if ("layout/view_pay_offstreet_0".equals(tag)) {
          return new ViewPayOffstreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_offstreet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case above, such as 51 to 57. getDataBinder sends only ids 1
    // to 50 here, and every one of those has a case, so each call from there either builds a
    // binding or throws.
    return null;
  }

  /**
   * Handles internal ids 51 through 57, the second block of 50 chosen by getDataBinder. Each case
   * uses the same tag-matching and throwing rule as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first in this block, since (51 - 1) / 50 = 1.
      case  LAYOUT_VIEWRECYCLER: {
        if ("layout/view_recycler_0".equals(tag)) {
          return new ViewRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECYCLERPADDING: {
        if ("layout/view_recycler_padding_0".equals(tag)) {
          return new ViewRecyclerPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_recycler_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCANEXCHANGE: {
        if ("layout/view_scan_exchange_0".equals(tag)) {
          return new ViewScanExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scan_exchange is invalid. Received: " + tag);
      }
      // Id 54. Cases are matched by value, so listing it before LAYOUT_VIEWSCANNER (55) has no
      // effect on which case runs.
      case  LAYOUT_VIEWSCANOFFSTREET: {
        if ("layout/view_scan_offstreet_0".equals(tag)) {
          return new ViewScanOffstreetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scan_offstreet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCANNER: {
        if ("layout/view_scanner_0".equals(tag)) {
          return new ViewScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGS: {
        if ("layout/view_settings_0".equals(tag)) {
          return new ViewSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_settings is invalid. Received: " + tag);
      }
      // Id 57 is the highest internal id; (57 - 1) / 50 = 1 confirms that no third helper is
      // needed.
      case  LAYOUT_VIEWTIMESLOTS: {
        if ("layout/view_time_slots_0".equals(tag)) {
          return new ViewTimeSlotsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_time_slots is invalid. Received: " + tag);
      }
    }
    // As in the first helper, only an id outside 51 to 57 falls through to here, and getDataBinder
    // never sends one.
    return null;
  }

  /**
   * Turns a layout id and a single root view into a binding. It returns null when the layout id is
   * not in INTERNAL_LAYOUT_ID_LOOKUP and throws when the view has no tag. Inside the helpers it
   * also throws when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any layout id outside the 57
    // known ones yields 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check runs before the tag is read, so a view for an unknown layout returns null even
    // when it has no tag.
    if(internalId <= 0) {
      return null;
    }
    // The tag is the value the helpers compare against the expected layout/<name>_0 string.
    Object tag = view.getTag();
    // A known layout with a null tag throws RuntimeException rather than returning null, so a
    // missing tag never passes silently.
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Integer division picks the block of 50: ids 1 to 50 give 0 and ids 51 to 57 give 1.
    // Subtracting 1 first keeps id 50 in block 0, because 50 / 50 alone would be 1.
    switch((internalId - 1) / 50) {
      case 0: {
        return internalGetViewDataBinding0(component, view, internalId, tag);
      }
      case 1: {
        return internalGetViewDataBinding1(component, view, internalId, tag);
      }
    }
    // Only an id of 101 or more would reach here, since (101 - 1) / 50 = 2, and the lookup holds
    // no id above 57.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array and for
   * a layout missing from INTERNAL_LAYOUT_ID_LOOKUP, and it throws when the first view has no tag.
   * Every other path also returns null, so no layout listed here yields a binding through this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are rejected before indexing, so views[0] below is never read from an
    // array with no elements.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload: 0 from the SparseIntArray means the layout
    // is unknown.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is inspected; the rest of the array is never read.
    Object tag = views[0].getTag();
    if(tag == null) {
      // The same null-tag rule as the single-view overload, applied to views[0] only.
      throw new RuntimeException("view must have a tag");
    }
    // Reached with a known layout and a tagged first view. There is no switch here, so the result
    // is null whichever of the 57 layouts was requested.
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag string such as layout/login_form_0 to
   * R.layout.login_form. It returns 0 for a null tag or for a tag that is not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also avoids touching InnerLayoutIdLookup, so a null tag never
    // triggers that class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs its static block, which builds the
    // 57-entry map only when it is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the value is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 12 are known; SparseArray.get returns null
   * for any other id, and that null goes straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 4 gives data, 12 gives timeSlotInfo, and 13 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one newly created instance of the library's base-adapters
   * mapper. Nothing here caches it, so repeated calls allocate new objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first access to sKeys, which happens in
   * convertBrIdToString, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 matches the 13 ids, 0 through 12, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0 maps to _all. The keys run consecutively from 0, and names 1 to 12 appear in
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "amenityRestrictionListItem");
      sKeys.put(2, "bookingData");
      sKeys.put(3, "bookingViewModel");
      sKeys.put(4, "data");
      sKeys.put(5, "fullOrderHistory");
      sKeys.put(6, "historyResponse");
      sKeys.put(7, "label");
      sKeys.put(8, "ownerSaleResponse");
      sKeys.put(9, "ownerSpaceResponse");
      sKeys.put(10, "parkingInProgressData");
      sKeys.put(11, "subscriptionData");
      sKeys.put(12, "timeSlotInfo");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is initialized
   * lazily on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 57 gives java.util.HashMap a 64-bucket table with a resize threshold
     * of 48 at the default 0.75 load factor. The 57 puts below therefore cause one resize, to 128
     * buckets, during initialization; lookups afterwards are unaffected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is the string that the matching switch case requires as a view tag, and each
      // value is the R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Example:
      // layout/view_help_0 maps to R.layout.view_help, which maps to internal 46. Since (46 - 1) /
      // 50 = 0, it is handled by internalGetViewDataBinding0, whose view_help case accepts that
      // same tag.
      sKeys.put("layout/activity_map_0", R.layout.activity_map);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/add_credit_card_form_0", R.layout.add_credit_card_form);
      sKeys.put("layout/business_profile_tab_0", R.layout.business_profile_tab);
      sKeys.put("layout/custom_composite_textview_0", R.layout.custom_composite_textview);
      sKeys.put("layout/custom_date_picker_0", R.layout.custom_date_picker);
      sKeys.put("layout/custom_parking_picture_view_0", R.layout.custom_parking_picture_view);
      sKeys.put("layout/custom_photo_options_view_0", R.layout.custom_photo_options_view);
      sKeys.put("layout/custom_profile_picture_view_0", R.layout.custom_profile_picture_view);
      sKeys.put("layout/custom_toggle_button_0", R.layout.custom_toggle_button);
      sKeys.put("layout/dialog_fill_business_address_0", R.layout.dialog_fill_business_address);
      sKeys.put("layout/expandable_text_view_0", R.layout.expandable_text_view);
      sKeys.put("layout/forgot_password_form_0", R.layout.forgot_password_form);
      sKeys.put("layout/fragment_tab_pager_0", R.layout.fragment_tab_pager);
      sKeys.put("layout/info_window_map_marker_0", R.layout.info_window_map_marker);
      sKeys.put("layout/info_window_map_on_street_marker_0", R.layout.info_window_map_on_street_marker);
      sKeys.put("layout/init_signup_signin_form_0", R.layout.init_signup_signin_form);
      sKeys.put("layout/item_amenity_restriction_0", R.layout.item_amenity_restriction);
      sKeys.put("layout/item_bookings_main_0", R.layout.item_bookings_main);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_order_history_main_0", R.layout.item_order_history_main);
      sKeys.put("layout/item_owner_booking_view_0", R.layout.item_owner_booking_view);
      sKeys.put("layout/item_owner_current_reservations_main_0", R.layout.item_owner_current_reservations_main);
      sKeys.put("layout/item_owner_sale_0", R.layout.item_owner_sale);
      sKeys.put("layout/item_owner_space_0", R.layout.item_owner_space);
      sKeys.put("layout/item_owner_subscription_view_0", R.layout.item_owner_subscription_view);
      sKeys.put("layout/item_parking_in_progress_0", R.layout.item_parking_in_progress);
      sKeys.put("layout/item_single_underline_button_0", R.layout.item_single_underline_button);
      sKeys.put("layout/item_singleline_with_default_0", R.layout.item_singleline_with_default);
      sKeys.put("layout/item_subscriptions_main_0", R.layout.item_subscriptions_main);
      sKeys.put("layout/item_time_slot_0", R.layout.item_time_slot);
      sKeys.put("layout/login_form_0", R.layout.login_form);
      sKeys.put("layout/map_content_layout_0", R.layout.map_content_layout);
      sKeys.put("layout/map_coordinator_layout_0", R.layout.map_coordinator_layout);
      sKeys.put("layout/parking_common_info_section_0", R.layout.parking_common_info_section);
      sKeys.put("layout/personal_profile_tab_0", R.layout.personal_profile_tab);
      sKeys.put("layout/preview_image_0", R.layout.preview_image);
      sKeys.put("layout/profile_switcher_0", R.layout.profile_switcher);
      sKeys.put("layout/registration_form_0", R.layout.registration_form);
      sKeys.put("layout/view_add_new_credit_card_0", R.layout.view_add_new_credit_card);
      sKeys.put("layout/view_bookings_details_0", R.layout.view_bookings_details);
      sKeys.put("layout/view_change_password_0", R.layout.view_change_password);
      sKeys.put("layout/view_choose_parking_type_0", R.layout.view_choose_parking_type);
      sKeys.put("layout/view_full_onstreet_parking_description_0", R.layout.view_full_onstreet_parking_description);
      sKeys.put("layout/view_full_parking_description_0", R.layout.view_full_parking_description);
      sKeys.put("layout/view_help_0", R.layout.view_help);
      sKeys.put("layout/view_parking_card_0", R.layout.view_parking_card);
      sKeys.put("layout/view_parking_gallery_0", R.layout.view_parking_gallery);
      sKeys.put("layout/view_pay_booking_0", R.layout.view_pay_booking);
      sKeys.put("layout/view_pay_offstreet_0", R.layout.view_pay_offstreet);
      sKeys.put("layout/view_recycler_0", R.layout.view_recycler);
      sKeys.put("layout/view_recycler_padding_0", R.layout.view_recycler_padding);
      sKeys.put("layout/view_scan_exchange_0", R.layout.view_scan_exchange);
      sKeys.put("layout/view_scan_offstreet_0", R.layout.view_scan_offstreet);
      sKeys.put("layout/view_scanner_0", R.layout.view_scanner);
      sKeys.put("layout/view_settings_0", R.layout.view_settings);
      // Last of the 57 entries. The count matches INTERNAL_LAYOUT_ID_LOOKUP, giving one tag per
      // known layout.
      sKeys.put("layout/view_time_slots_0", R.layout.view_time_slots);
    }
  }
}
