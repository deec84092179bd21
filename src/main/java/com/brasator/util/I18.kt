/*
 * Gathers string identifier constants in one singleton object, so callers name a constant instead
 * of typing the raw literal; nearly every value has the form str_ followed by a snake-case name.
 * Top-level members cover general screens, dialogs and errors. Nested objects such as Payment,
 * Filters, Drawer and MapScreen group further constants, reached as I18.Payment.PAY and the like.
 * Almost every member is a const val, which Kotlin copies as a literal into each use site, so a
 * changed value only reaches code recompiled against it. There is no logic here; the only mutable
 * state is three var properties near the notification settings.
 */
package com.brasator.util

/**
 * Being an object, it has exactly one instance and no constructor. Reading a const member never
 * touches that instance, since the value is already inlined at the call site, whereas reading one
 * of the var properties goes through a getter on it.
 */
object I18 {

    /**
     * The constant's name and its value differ (empty bookings against no bookings). Callers only
     * ever receive the value, so renaming the constant is harmless, while editing the string
     * changes what every user of the constant gets.
     */
    const val STR_EMPTY_BOOKINGS = "str_no_bookings"
    const val STR_EMPTY_HISTORY = "str_no_history"
    const val STR_NO_PARKING = "str_no_parking"
    const val STR_EXCEEDED_MAX_PARKING_TIME = "str_exceeded_max_parking_time"
    const val STR_SKIP = "str_skip"
    const val STR_CREATE_PROFILE = "str_create_profile"
    const val STR_EMAIL = "str_email"
    const val STR_EMAIL_HINT = "str_email_hint"
    const val STR_MOBILE = "str_mobile"
    const val STR_PHONE = "str_phone"
    const val STR_PHONE_NUMBER = "str_phone_number"
    const val STR_ENTER_PHONE_NUMBER = "str_enter_phone_number"
    /**
     * Paired with STR_VERIFY_MOBILE below, whose value ends in _title while this one ends in
     * _info. Both values drop the word mobile, so a search for it finds the constant names but not
     * the strings.
     */
    const val STR_VERIFY_MOBILE_INFO = "str_verification_info"
    const val STR_ERROR_MESSAGE_SUPPORT = "str_error_message_support"
    const val STR_SUCCESS_MESSAGE_SUPPORT = "str_success_message_support"
    const val STR_SUBJECT = "str_subject"
    const val STR_MESSAGE = "str_message"
    const val STR_UNEXPECTED_ERROR = "str_err_unexpected"
    const val STR_SMS_VERIFICATION_FAILED = "str_sms_code_failed"
    const val STR_NEXT = "str_next"
    const val STR_VERIFY_MOBILE = "str_verification_title"
    const val STR_EMPTY_LIST = "str_empty_list"

    /* Login */
    const val STR_LOGIN = "str_login"
    const val STR_REGISTER_INFO = "str_register_info"
    const val STR_EMAIL_NOT_REGISTERED = "str_email_not_registered"
    const val STR_SIGN_UP_FREE = "str_sign_up_free"
    const val STR_FORGOT_PASSWORD = "str_forgot_password"
    const val STR_REGISTER_FACEBOOK = "str_register_fb"
    const val STR_SIGN_IN_WITH = "str_sign_in_with"
    const val STR_OR = "str_or"
    const val STR_GUEST_USER = "str_guest_user"

    /* Register */
    const val STR_REGISTER = "str_register"
    const val STR_NAME = "str_name"
    const val STR_FIRST_NAME = "str_first_name"
    const val STR_LAST_NAME = "str_last_name"
    /**
     * Named for entering a ticket, but its value is str_ticket_number; the value, not the name, is
     * what reaches callers.
     */
    const val STR_ENTER_TICKET = "str_ticket_number"
    const val STR_PASSWORD = "str_password"
    const val STR_NEW_PASSWORD = "str_new_password"
    const val STR_CONFIRM_NEW_PASSWORD = "str_confirm_new_password"
    const val STR_AGREE_TC = "str_agree_tc"
    const val STR_TERMS_SERVICE = "str_terms_service"
    const val STR_PARKERS_TERMS = "str_parkers_terms"
    const val STR_PRIVACY_POLICY = "str_privacy_policy"
    const val STR_RECEIVE_UPDATES = "str_receive_updates"

    /* Language */
    const val STR_CHOOSE_LANGUAGE = "str_choose_language"

    /* Dialogs */
    const val STR_ALERT_DELETE_ACC_MESSAGE = "str_alert_delete_acc_message"
    const val STR_ALERT_DELETE_ACC_TITLE = "str_alert_delete_acc_title"
    const val STR_DELETE_ACCOUNT = "str_delete_account"
    const val STR_ERROR_NOT_MATCHING_PASSWORDS = "str_error_not_matching_passwords"

    const val STR_MSG_NO_CONNECTION = "str_msg_no_connection"
    const val STR_TITLE_NO_CONNECTION = "str_title_no_connection"
    const val STR_MSG_LOCATION_REQUIRED = "str_msg_location_required"
    const val STR_TITLE_LOCATION_REQUIRED = "str_title_location_required"
    const val STR_MSG_CAMERA_REQUIRED = "str_msg_camera_required"
    const val STR_TITLE_CAMERA_REQUIRED = "str_title_camera_required"

    /* Drawer */
    const val STR_CONTACT_SUPPORT = "str_contact_support"

    /* Password */
    const val STR_PASSWORD_CANNOT_UPDATE = "str_update_password_failed_title"
    /**
     * The value str_min_characters says nothing about a hint. STR_FAILED_PASS_MIN two lines down
     * is a separate identifier, so the two can carry different texts about the minimum length.
     */
    const val STR_PASSWORD_HINT = "str_min_characters"
    const val STR_INVALID_PASSWORD = "str_invalid_password"
    const val STR_FAILED_PASS_MIN = "str_failed_pass_min"

    /* Network */
    const val STR_LOADING = "str_loading"

    /* Google */
    const val STR_GOOGLE_CONNECTION_FAILED = "str_google_connection_failed"
    const val STR_REGISTER_FAILED_GOOGLE = "str_register_failed_google"

    /* Forgot password */
    const val STR_RETURN_TO_LOGIN = "str_return_to_login"
    /**
     * In this group, every value except those of return to login, send and OK starts with
     * str_forgotten_pass_, while the constant names use FORGOT. A text search must use the value
     * form to find the matching strings.
     */
    const val STR_FORGOT_POPUP_CONTENT = "str_forgotten_pass_sent"
    const val STR_SEND = "str_send"
    const val STR_OK = "str_ok"
    const val STR_FORGOT_PASS_TITLE = "str_forgotten_pass_title"
    const val STR_FORGOT_DESC = "str_forgotten_pass_descr"
    const val STR_FORGOT_USER_ERROR = "str_forgotten_pass_err"
    const val STR_FORGOT_SERVER_ERROR = "str_forgotten_pass_err_sent"

    /* Info errors */
    const val STR_SOMETHING_WRONG = "str_something_wrong"
    const val STR_TRY_AGAIN_LATER = "str_try_again_later"
    const val STR_LOGIN_FAILED = "str_login_failed"

    const val STR_SUCCESS_CREDIT_CARD = "str_success_credit_card"

    //Dialogs
    const val STR_CONFIRM_DELETE = "str_confirm_delete"
    const val STR_OPEN_PARKING_CARD = "str_open_parking_card"

    /* prices */
    const val STR_PRICES = "str_prices"

    /*booking status*/
    const val STR_CHECKIN = "str_checkin"
    const val STR_CHECKOUT = "str_checkout"

    /*Ratings*/
    const val STR_ENTERED = "str_entered"

    //Time slots
    const val STR_TIME_SLOTS = "str_time_slots"
    //License plate
    const val STR_ENTER_PLATE = "str_enter_plate"

    //payments
    const val STR_BTN_UPDATE = "str_btn_update"

    // invalid strings
    const val STR_INVALID_LICENSE_PLATE = "str_invalid_license_plate"
    const val STR_INVALID_NAME_LENGTH = "str_invalid_name_length"
    const val STR_INVALID_EMAIL = "str_invalid_email"
    const val STR_INVALID_BIRTHDATE_LENGTH = "str_invalid_birthdate_length"
    const val STR_INVALID_MESSAGE_SUPPORT = "str_invalid_message_support"
    const val STR_INVALID_SUBJECT_SUPPORT = "str_invalid_subject_support"

    //Estimated price
    const val STR_PENALTY_FEE = "str_penalty_fee"

    const val STR_RATE = "str_rate"
    const val STR_RESTRICTIONS_AMENITIES = "str_restrictions_amenities"

    // exchange
    const val STR_PARKING_TYPE_EXCHANGE = "str_parking_type_exchange"
    const val STR_PARKING_TYPE_OFFSTREET = "str_parking_type_offstreet"
    const val STR_PARKING_TYPE_ONSTREET = "str_parking_type_onstreet"

    const val STR_CATEGORY_GARAGE = "str_category_garage"
    const val STR_CATEGORY_LOT = "str_category_lot"
    const val STR_CATEGORY_SPOT = "str_category_spot"

    /**
     * Despite the short name, the value is str_address_search_holder. It is distinct from
     * STR_WHERE on the next line and from Drawer.STR_NAV_SEARCH.
     */
    const val STR_SEARCH = "str_address_search_holder"
    const val STR_WHERE = "str_where"

    //open google maps
    const val STR_NAVIGATE_ME = "str_navigate_me"

    const val STR_PREVIEW_IMAGE = "str_preview_image"

    const val STR_CAMERA = "str_camera"
    const val STR_GALLERY = "str_gallery"
    const val STR_PHOTO_LIBRARY = "str_photo_library"
    const val STR_CANCEL = "str_cancel"
    const val STR_SAVE = "str_save"

    const val STR_DUPLICATE_CARD_TITLE = "str_duplicate_card_title"
    const val STR_DUPLICATE_CARD_BODY = "str_duplicate_card_body"

    const val STR_INVALID_CARD_TITLE = "str_invalid_card_title"
    const val STR_INVALID_CARD_BODY = "str_invalid_card_body"
    const val STR_INVALID_CARD_NUMBER = "str_invalid_card_number"

    const val STR_PAYMENT_UNSUCCESSFUL = "str_payment_unsuccessful_body"
    const val STR_ERR_ALL_REQUIRED = "str_err_all_required"
    const val STR_ERR_ENTER_DATE = "str_err_enter_date"
    const val STR_EMAIL_UNIQUE = "str_email_unique"
    /**
     * Its value str_err_required is close to, but distinct from, the str_err_all_required of
     * STR_ERR_ALL_REQUIRED three lines up, so the two are not interchangeable.
     */
    const val STR_ERR_EMPTY_DATA = "str_err_required"

    const val STR_STATUS = "str_status"
    const val STR_RENEWABLE = "str_renewable"
    const val STR_PRICE = "str_price"
    const val STR_BOOKINGS_PREVIOUS = "str_bookings_previous"
    const val STR_BOOKINGS_FUTURE = "str_bookings_future"
    const val STR_BOOKINGS_CURRENT = "str_bookings_current"

    const val STR_EXIT = "str_exit"

    // space filters
    const val STR_ERR_CHECKIN_FIRST = "str_err_checkin_date_not_selected"
    const val STR_ERR_FROM_FIRST = "str_err_from_date_not_selected"

    // parking limit
    const val STR_CHOOSE_DURATION = "str_choose_duration"

    const val STR_CHOOSE_LICENSE = "str_choose_license"
    const val STR_CHOOSE_TYPE = "str_choose_type"
    const val STR_CHOOSE_YOUR_TYPE_DESCRIPTION = "str_choose_type_description"

    // exchange
    const val STR_ACCEPT = "str_accept"
    const val STR_LEAVE = "str_leave"
    const val STR_AMOUNT_OPTION = "str_amount_option"
    const val STR_BOOKING_TIME_SLOT_FREE = "str_booking_time_slot_free"
    const val STR_PLATE_OPTION = "str_plate_option"

    const val STR_PROFILE_DEFAULT_CARD = "str_prof_default_payment"
    const val STR_PROFILE_DEFAULT_LICENSE = "str_prof_default_plate"
    const val STR_PROFILE_TOOLBAR_LICENSE = "str_prof_license"
    const val STR_PROFILE_PERSONAL_PLATES = "str_prof_personal_plates"
    const val STR_PROFILE_ADD_LICENSE = "str_prof_add_license_plate"
    const val STR_PROFILE_BUSINESS_PLATES = "str_prof_busines_plates"
    const val STR_PROFILE_COMPANY_DETAILS = "str_prof_company_details"
    const val STR_PROFILE_ADD_COMPANY_DETAILS = "str_prof_add_company_details"
    const val STR_PROFILE_TOOLBAR_CREDIT_CARDS = "str_prof_credit_card"
    const val STR_PROFILE_PERSONAL_CARDS = "str_prof_personal_cards"
    const val STR_PROFILE_ADD_CARD = "str_prof_add_card"
    const val STR_PROFILE_BUSINESS_CARDS = "str_prof_busines_cards"

    const val STR_CARD_NUMBER = "str_card_number"
    const val STR_CVC = "str_cvc"
    const val STR_INVALID_CVC = "str_invalid_cvc"
    const val STR_INVALID_EXPIRY_DATE = "str_invalid_expiry_date"
    const val STR_EXPIRATION_DATE = "str_expiration_date"
    const val STR_ADD_CREDIT_CARD = "str_add_credit_card"
    const val STR_CREDIT_CARD = "str_credit_card"
    const val STR_PERSONAL_PROFILE = "str_personal_profile"
    const val STR_START_BUSINESS = "str_start_business"
    const val STR_CREATE_BUSINESS_PROF = "str_create_business_prof"
    const val STR_SIGN_UP = "str_sign_up"
    const val STR_BUSINESS_PROFILE = "str_business_profile"
    const val STR_ENTER_ZONE_NUMBER = "str_enter_zone"
    const val STR_ZONE_NUMBER = "str_zone_number"
    const val STR_SECTION_NUMBER = "str_section_number"
    const val STR_FROM = "str_from"
    const val STR_UNTIL = "str_until"

    // offstreet payment
    const val STR_PAY_PARK = "str_pay_park"
    const val STR_ENTER_PROMO_CODE = "str_enter_promo_code"

    const val STR_PAY_FOR_PARKING = "str_pay_for_parking"

    // checkin
    const val STR_RESERVATION = "str_reservation"

    const val STR_CANCELATION = "str_cancellation"
    const val STR_CONFIRM_DELETE_CARD = "str_confirm_delete_card"
    const val STR_CHANGE_YOUR_CARD = "str_change_your_card"
    const val STR_NO_DEFAULT_PAYMENT = "str_no_default_payment"
    const val STR_ADD_ADDRESS = "str_add_address"
    const val STR_NOT_FOUND_PARKING = "str_not_found_parking"
    const val STR_SHUTTLE_INFORMATION = "str_shuttle_information"
    const val STR_STAY = "str_stay"
    const val STR_PARKING_DESCRIPTION = "str_parking_description"
    const val STR_READ_MORE = "str_read_more"
    const val STR_PRICE_CHANGED_BODY = "str_price_changed_body"
    const val STR_UNRECOGNIZED_TOKEN = "str_unrecognized_token"
    const val STR_AMOUNT = "str_amount"
    const val STR_PAY_PARKING = "str_pay_parking"
    const val STR_PARK = "str_park"
    const val STR_SPACE = "str_space"
    const val STR_START = "str_start"
    const val STR_END = "str_end"
    const val STR_NO_SPACES_AVAILABLE= "str_no_spaces_available"
    const val STR_PAYMENT_COMPLETED = "str_payment_completed"
    const val STR_PAYMENT_DATE = "str_payment_date"
    const val STR_DATE = "str_date"
    const val STR_DURATION = "str_duration"
    const val STR_LIMITED = "str_limited"
    const val STR_MAXIMUM_STAY = "str_maximum_stay"
    /**
     * Distinct from STR_EXCEEDED_MAX_PARKING_TIME and from STR_MAXIMUM_STAY: these are three
     * separate values, so a change to one message leaves the other two as they are.
     */
    const val STR_MAXIMUM_STAY_DURATION_EXCEEDED = "str_maximum_stay_duration_exceeded"

    const val STR_HRS_PER_DAY = "str_hrs_per_day"
    const val STR_PACKAGES = "str_packages"

    const val STR_TIME_REMAINING = "str_time_remaining"
    const val STR_PAYMENT = "str_payment"
    const val STR_HELP_HELP_DESK = "str_help_help_desk"
    const val STR_HELP_PAYMENTS = "str_help_payments"
    const val STR_HELP_ACCOUNT = "str_help_account"
    const val STR_HELP_HOW_TO = "str_help_how_to"
    const val STR_HELP_INFORMATION = "str_help_information"

    const val STR_MEETER_EXPIRES = "str_meeter_expires"

    const val STR_ZONE = "str_zone"
    const val STR_ZIP_CODE = "str_zip_code"
    const val STR_CODE = "str_code"
    const val STR_ADDRESS = "str_address"
    const val STR_ADDRESS_ERROR = "str_address_error"
    const val STR_IDENTIFY = "str_identify"
    const val STR_SCAN_TICKET = "str_scan_ticket"
    const val STR_NO_RESULT_FOUND = "str_no_result_found"

    //PARKING
    const val STR_PARKING_PROGRESS = "str_parking_progress"
    const val STR_COUNTRY = "str_country"
    const val STR_COMMISSION = "str_commission"
    const val STR_PROFIT = "str_profit"

    //MAP
    const val STR_LEAVE_BEFORE = "str_leave_before"
    const val STR_STATE = "str_state"
    const val STR_CITY = "str_city"

    // successful registration
    const val STR_COUNTRY_CODE = "str_country_code"
    const val STR_THANK = "str_thank"

    //payment failed
    const val STR_ORDER_NUMBER = "str_order_number"

    /**
     * Same simple name as OwnerSpaceStatuses.STR_PUBLISHED but a different value (str_published
     * against str_space_status_published). Which one a caller gets depends on whether it qualifies
     * the name or imports the nested object.
     */
    const val STR_PUBLISHED = "str_published"
    const val STR_DATE_OPTION = "str_date_option"

    // filter
    const val STR_RATING = "str_rating"

    //Start and End date in maintenance
    const val STR_START_END_IN_MAINTENANCE = "str_start_end_in_maintenance"

    // extend parking
    const val STR_CONFIRM_AND_PAY = "str_confirm_and_pay"

    //Push notifications switch
    var STR_PUSH_NOTIFICATIONS = "str_push_notifications"
    /**
     * Like STR_PUSH_NOTIFICATIONS just above, this and STR_PHONE_CALLS are var properties, not
     * const. Each read goes through a getter at runtime, and they cannot be used where Kotlin
     * demands a constant, such as an annotation argument. Any assignment changes what every later
     * reader in the process gets.
     */
    var STR_TEXT_MESSAGES = "str_text_messages"
    var STR_PHONE_CALLS = "str_phone_calls"

    /**
     * STR_CONFIRM_REMOVE further down holds the same value, so both names yield the same string as
     * long as neither value is edited.
     */
    const val STR_CONFIRM_REMOVE_ITEM = "str_confirm_remove_item"
    const val STR_CONFIRM = "str_confirm"

    const val STR_ITEM_DELETED = "str_item_deleted"
    const val STR_BT_FEATURE_NOT_AVAILABLE_TITLE = "str_bt_feature_not_available_title"
    const val STR_BT_FEATURE_NOT_AVAILABLE_MESSAGE = "str_bt_feature_not_available_message"

    const val STR_SCAN_HINT = "str_scan_hint"
    const val STR_SCAN_TICKET_DESCRIPTION = "str_scan_ticket_description"
    const val STR_UNDO = "str_undo"

    // Info cancellation
    const val STR_PARKING_FEATURE_INFO = "str_parking_feature_info"

    //Settings notifications titles
    const val STR_SETTINGS_NOTIFICATIONS = "str_settings_notifications"
    /**
     * Unlike the surrounding entries, this value is upper case and has no str_ prefix, so it does
     * not follow the pattern the other top-level values share.
     */
    const val STR_PARKING_NO_CANCELLATION = "NO_CANCELLATION"

    // Invalid session state error
    const val STR_PARKING_SESSION_STATE_INVALID = "str_parking_session_state_invalid"

    /*Settings*/
    const val STR_SETTINGS_METRICS = "str_settings_metrics"
    const val STR_SETTINGS_LANGUAGES = "str_settings_languages"

    //back button navigate back ro home
    const val STR_HOME_BACK_PRESS = "str_home_back_press"

    // register form help
    const val STR_COMPANY_NAME = "str_company_name"
    const val STR_COMPANY_ADDRESS = "str_company_address"
    const val STR_COMP_NAME = "str_comp_name"
    const val STR_COMP_ADDRESS = "str_comp_addres"
    const val STR_COMP_EMAIL = "str_comp_email"
    const val STR_COMP_TAX = "str_comp_tax"

    const val STR_INVALID_COMPANY_DETAIL = "str_invalid_company_detail"
    const val STR_HAVE_DISCOUNT_CODE = "str_have_discount_code"
    const val STR_ENTER_DISCOUNT_CODE_TITLE = "str_enter_discount_code_title"
    const val STR_INVALID_DISCOUNT_CODE = "str_invalid_discount_code"

    /**
     * The explicit String type changes nothing, since a const val may only hold a primitive or a
     * String and the literal already fixes the type; the same holds for the two other annotated
     * constants.
     */
    const val STR_CANCEL_SUBSCRIPTION: String = "str_cancel_subscription"
    const val STR_MONTH_SUBSCRIPTION_LABEL: String = "str_month_subscription_label"
    const val STR_MONTH_SUBSCRIPTION_NEXT_PAYMENT = "str_month_subscription_next_payment"
    const val STR_SIGN_IN_REQUIRED = "str_sign_in_required"

    const val STR_PT_PARKING = "str_pt_parking"
    const val STR_PARKING_UNAVAILABLE = "str_parking_unavailable"
    const val STR_NEXT_PAYMENT = "str_next_payment"
    const val STR_CURRENT_ORDERS = "str_current_orders"
    const val STR_PREVIOUS_ORDERS = "str_previous_orders"

    const val STR_UNSUPPORTED_CARD_TITLE = "str_unsupported_card_title"
    const val STR_UNSUPPORTED_CARD_BODY = "str_unsupported_card_body"

    const val STR_BACK_TO_LOGIN = "str_back_to_login"
    const val STR_ACTION_TRY_AGAIN = "str_action_try_again"

    /**
     * The value carries the nav_ part used by the Drawer entries, although the constant sits at
     * top level. Drawer.STR_NAV_SIGN_IN, by contrast, uses plain str_sign_in.
     */
    const val STR_SIGN_OUT = "str_nav_sign_out"
    const val STR_PARKING_CARD_INFO = "str_parking_card_info"
    const val STR_HEADER_PARKING_CARD = "str_header_parking_card"

    const val STR_INVALID_CARD_HOLDER = "str_invalid_card_holder"

    const val STR_ENDED = "str_ended"
    const val STR_SUBMIT = "str_submit"
    /**
     * Named for missing required fields, but the value is str_mail_try_again; anyone changing the
     * text must edit the string under that value.
     */
    const val STR_REQUIRED_FIELDS_MISSING = "str_mail_try_again"
    const val STR_REMOVE = "str_remove"
    const val STR_CONFIRM_REMOVE = "str_confirm_remove_item"
    const val STR_CONFIRM_RESTART = "str_confirm_restart"
    const val STR_CONFIRM_DELETE_PLATE = "str_confirm_delete_plate"

    const val STR_RESEND_CODE_RECEIVED = "str_resend_code_received"

    //statuses
    const val STR_ACTIVE = "str_active"

    const val STR_ONSTREET_EXCHANGE = "str_onstreet_exchange"
    /**
     * STR_ONSTREET_EXCHANGE is the only one of these four with its own value; the other three
     * repeat values declared near the top.
     */
    const val STR_OFFSTREET_PARKING = "str_parking_type_offstreet"
    const val STR_ONSTREET_PARKING = "str_parking_type_onstreet"
    const val STR_EXCHANGE_PARKING = "str_parking_type_exchange"

    const val STR_BOOKINGS_IN_PROGRESS = "str_bookings_in_progress"
    const val STR_BOOKINGS_PAST = "str_bookings_past"

    const val STR_UPDATE_PASSWORD = "str_update_password"

    const val STR_CREATE_ACCOUNT = "str_create_account"

    /**
     * Payment-flow constants. As a nested object, its members are reached as I18.Payment.NAME and
     * can reuse names from the outer object without clashing. Most names here drop the STR_
     * prefix, though several keep it.
     */
    object Payment {
        const val PAY = "str_pay"
        const val VERIFY_CODES = "str_verify_zone_numbers"
        const val PAY_OFFSTREET = "str_pay_offstreet"
        const val TAB_TITLE_ONSTREET = "str_header_pay_onstreet"
        const val TAB_TITLE_OFFSTREET = "str_header_pay_offstreet"
        const val TAB_TITLE_EXCHANGE = "str_header_pay_exchange"
        const val CHANGE_CARD = "str_change_card"
        /**
         * Shares the value str_amount with the top-level STR_AMOUNT, so both names produce the
         * same string.
         */
        const val AMOUNT_DUE= "str_amount"
        const val DISCOUNT_CODE = "str_have_discount"
        const val SAVINGS = "str_savings"
        const val STR_FINISH_PAY = "str_finish_pay"
        const val PROMO_CODE = "str_promo_code"
        const val PAYMENT_COMPLETE = "str_pay_complete"
        const val INVALID_CODE = "str_invalid_promo_code"
        const val LABEL_ERR_EMPTY_PROMO_CODE = "str_err_empty_promo_code"
        const val STR_REMOVE_PROMO_CODE = "str_remove_promo_code"
        const val INCORRECT_ZONE = "str_incorrect_zone_numbers"
        const val RECEIPT = ""
        const val STR_QR_CODE_NUMBERS_NOT_MATCH = "str_qr_code_match_message"
        const val EXPLANATION_TEXT_PAY_EXCHANGE ="str_explanation_text_pay_exchange"
        const val STR_BTN_BOOK = "str_btn_book"
        const val STR_EXTEND = "str_extend"
        const val STR_EXTEND_PARKING = "str_extend_parking"
        const val STR_PAYMENT_DETAILS = "str_payment_details"
        /**
         * Same name and value as the top-level STR_LEAVE. Inside Payment, an unqualified STR_LEAVE
         * resolves to this member first, which matters only if one of the two values is later
         * changed.
         */
        const val STR_LEAVE = "str_leave"
        const val LABEL_LICENSE_PLATE = "str_pay_conf_license_plate"
        const val LABEL_SCAN_ONSTREET ="str_scan_payonstreet"
        const val LABEL_SCAN_EXCHANGE ="str_scan_payexchange"
        /**
         * Onstreet and exchange get their own scan values, but offstreet reuses str_scan_ticket,
         * the value of the top-level STR_SCAN_TICKET, so those two names stay tied together.
         */
        const val LABEL_SCAN_OFFSTREET ="str_scan_ticket"
    }

    /**
     * Height constants carry the same number in name and value, e.g. STR_RESTRICTION_MAX_HEIGHT300
     * maps to str_restriction_max_height_300. Some NO_ names map to values without the word no,
     * e.g. STR_RESTRICTION_NO_AUTOGAS_VEHICLE maps to str_restriction_autogas_vehicles.
     */
    object ParkingRestrictions {
        const val STR_RESTRICTION_RECHARGE = "str_restriction_recharge"
        const val STR_RESTRICTION_NO_AUTOGAS_VEHICLE = "str_restriction_autogas_vehicles"
        const val STR_RESTRICTION_NO_BIKES = "str_restriction_no_bikes"
        const val STR_RESTRICTION_NO_OVERSIZE_VEHICLE = "str_restriction_oversize_vehicles"
        const val STR_RESTRICTION_NO_MOTORCYCLES = "str_restriction_no_motorcycles"
        const val STR_RESTRICTION_MAX_HEIGHT180 = "str_restriction_max_height_180"
        const val STR_RESTRICTION_MAX_HEIGHT210 = "str_restriction_max_height_210"
        const val STR_RESTRICTION_MAX_HEIGHT300 = "str_restriction_max_height_300"
        const val STR_RESTRICTION_MAX_HEIGHT350 = "str_restriction_max_height_350"
        /**
         * Holds the same value as STR_RESTRICTION_MAX_HEIGHT210 three lines up. The extra
         * underscore in the name is the only difference, so either name gives the same string.
         */
        const val STR_RESTRICTION_MAX_HEIGHT_210 = "str_restriction_max_height_210"
    }
    /**
     * Nine amenity constants, each value built from str_amenity_ plus the amenity's name in snake
     * case.
     */
    object Amenities {
            const val STR_AMENITY_ONSITE_STAFF = "str_amenity_onsite_staff"
            const val STR_AMENITY_VIDEO_SURVEILLANCE = "str_amenity_video_surveillance"
            const val STR_AMENITY_COVERED_PARKING = "str_amenity_covered_parking"
            const val STR_AMENITY_HANDICAP_SPACES = "str_amenity_handicap_spaces"
            const val STR_AMENITY_CAR_WASH = "str_amenity_car_wash"
            const val STR_AMENITY_ELECTRIC_CHARGER = "str_amenity_electric_charger"
            const val STR_AMENITY_VALET = "str_amenity_valet"
            const val STR_AMENITY_AIRPORT_SHUTTLE = "str_amenity_airport_shuttle"
            const val STR_AMENITY_VEHICLE_SERVICE = "str_amenity_vehicle_service"
    }

    /**
     * Values in this group are mostly short, unprefixed words such as str_high, str_off or
     * str_stars, so they are not scoped to filters the way the constant names are.
     * STR_FILTERS_RESET likewise maps to str_reset_filters, with the words in the other order.
     */
    object Filters {
        const val STR_FILTERS_RESET = "str_reset_filters"
        /**
         * Shares str_rating with the top-level STR_RATING in the filter section, so both names
         * give the same string.
         */
        const val STR_FILTERS_TYPE_RATING = "str_rating"
        const val STR_FILTERS_TYPE_RATING_STARS = "str_stars"
        const val STR_FILTERS_TYPE_SPACES = "str_available_spaces"
        const val STR_FILTERS_TYPE_SPACES_HIGH = "str_high"
        const val STR_FILTERS_TYPE_SPACES_MEDIUM = "str_medium"
        const val STR_FILTERS_TYPE_SPACES_LOW = "str_low"
        const val STR_FILTERS_TYPE_PARKING = "str_parking_type"
        const val STR_FILTERS_TYPE_PARKING_ONSTREET = "str_onstreet"
        const val STR_FILTERS_TYPE_PARKING_OFFSTREET = "str_offstreet"
        const val STR_FILTERS_TYPE_PARKING_EXCHANGE = "str_exchange"
        const val STR_FILTERS_TYPE_RATE = "str_rate_structure"
        const val STR_FILTERS_TYPE_RATE_HOUR = "str_per_hour"
        const val STR_FILTERS_TYPE_RATE_DAY = "str_per_day"
        const val STR_FILTERS_TYPE_RATE_WEEK = "str_per_week"
        const val STR_FILTERS_TYPE_RATE_MONTH = "str_per_month"
        /**
         * This, STR_FILTERS_MONTHLY and STR_FILTERS_HOURLY use str_filters_ values, separate from
         * the str_per_ values of the RATE constants above. Daily here and per day there may
         * therefore carry different text.
         */
        const val STR_FILTERS_DAILY = "str_filters_daily"
        const val STR_FILTERS_MONTHLY = "str_filters_monthly"
        const val STR_FILTERS_TYPE_RATE_LONG = "str_long_stay"
        const val STR_FILTERS = "str_filters"
        const val STR_FILTERS_TYPE_OFF = "str_off"
        const val STR_FILTERS_HOURLY = "str_filters_hourly"
    }

    /**
     * One constant per owner space status, each value formed from str_space_status_ plus the
     * status in snake case; for example, STR_PENDING_INFO maps to str_space_status_pending_info.
     */
    object OwnerSpaceStatuses {
        const val STR_APPROVED = "str_space_status_approved"
        const val STR_INCOMPLETE = "str_space_status_incomplete"
        const val STR_PUBLISHED = "str_space_status_published"
        const val STR_READY = "str_space_status_ready"
        const val STR_SUSPENDED = "str_space_status_suspended"
        const val STR_UNPUBLISHED = "str_space_status_unpublished"
        const val STR_PENDING_INFO= "str_space_status_pending_info"
        const val STR_DENIED= "str_space_status_denied"
        const val STR_IN_PROGRESS= "str_space_status_in_progress"
    }

    /**
     * STR_OWNER and STR_PARKER come first, followed by one constant per navigation entry. Most
     * navigation values start with str_nav_, but several do not, as the following lines show.
     */
    object Drawer {
        const val STR_OWNER = "str_owner"
        const val STR_PARKER = "str_parker"

        const val STR_NAV_MAP = "str_nav_map"
        const val STR_NAV_SEARCH = "str_nav_search"
        const val STR_NAV_PROFILE = "str_nav_profile"
        const val STR_NAV_RESERVATIONS = "str_nav_reservations"
        const val STR_NAV_BOOKINGS = "str_nav_bookings"
        const val STR_NAV_HISTORY = "str_nav_history"
        const val STR_NAV_PROMOTIONS = "str_nav_promotions"
        /**
         * The value str_plates lacks the nav_ part. STR_NAV_CREDIT_CARDS on the next line reuses
         * str_prof_credit_card, the value of the top-level STR_PROFILE_TOOLBAR_CREDIT_CARDS, so
         * those two names give the same string.
         */
        const val STR_NAV_PLATES = "str_plates"
        const val STR_NAV_CREDIT_CARDS = "str_prof_credit_card"
        const val STR_NAV_SETTINGS = "str_nav_settings"
        const val STR_NAV_HELP = "str_nav_help"
        const val STR_NAV_BUSINESS = "str_nav_business"
        const val STR_NAV_ABOUT = "str_nav_about"
        const val STR_NAV_PERSONAL = "str_nav_personal"
        const val STR_NAV_SIGN_IN = "str_sign_in"
        /**
         * The three owner entries have str_owner_ values instead of str_nav_ ones.
         */
        const val STR_NAV_OWNER_SPACES = "str_owner_spaces"
        const val STR_NAV_OWNER_SALES = "str_owner_sales"
        const val STR_NAV_OWNER_RESERVATIONS = "str_owner_reservations"
        const val STR_NAV_SUBSCRIPTIONS: String = "str_nav_subscriptions"
    }

    /**
     * A single constant. Despite the object's name, its value is an identifier of the same str_
     * form as the rest, not a numeric code.
     */
    object ErrorCodes {
        const val STR_KEY_VEHICLE_NOT_FOUND = "str_vehicle_not_found"
    }

    /**
     * Holds one constant whose name, unlike most outer members, has no STR_ prefix.
     */
    object ViewTitles {
        const val LINK_PAYMENT = "str_title_link_payment"
    }

    /**
     * Constants for the map screen. Their values start with str_ alone, without a map prefix, so
     * str_restrictions, for example, is separate from the str_restriction_ values in
     * ParkingRestrictions.
     */
    object MapScreen {
        const val STR_CURRENT_PRICES ="str_current_prices"
        const val STR_PRICE_NEXT_HOUR = "str_price_next_hour"
        const val STR_WORKING_HOURS ="str_working_hours"
        const val STR_RESTRICTIONS ="str_restrictions"
        const val STR_AVAILABILITY ="str_availability"
        /**
         * Same simple name as the top-level STR_NO_PARKING but a different value
         * (str_no_parking_time_slots against str_no_parking). Code that qualifies the name with
         * MapScreen or imports it gets this one.
         */
        const val STR_NO_PARKING ="str_no_parking_time_slots"
    }
}
