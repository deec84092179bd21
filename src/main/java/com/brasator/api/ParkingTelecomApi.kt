/*
 * Declares the app's HTTP endpoints for Retrofit to turn into a service object, which
 * Api.instance() builds and caches. Calling a method only describes a request: it returns a Call
 * that sends nothing until executed or enqueued, and each Call can run once. Relative paths
 * resolve against the Retrofit base URL, @Query values go into the URL, and @Body objects pass
 * through the configured converter. Each response body is decoded into the Call's type argument.
 * The routes cover parking sessions, login, profiles, payments, cards, plates, settings,
 * registration, bookings, reservations and subscriptions.
 */
package com.brasator.api

import com.brasator.api.entity.OwnerSpace
import com.brasator.api.request.CreateParkingInProgressRequest
import com.brasator.api.request.HelpRequest
import com.brasator.api.request.NotificationTokenRequest
import com.brasator.api.request.SettingsRequest
import com.brasator.api.request.booking.BookingRequest
import com.brasator.api.request.booking.DeactivateSubscriptionRequest
import com.brasator.api.request.booking.UpdateBookingByIdRequest
import com.brasator.api.request.login.AutoLoginRequest
import com.brasator.api.request.login.ChangePasswordRequest
import com.brasator.api.request.login.ForgottenPasswordRequest
import com.brasator.api.request.login.LoginRequest
import com.brasator.api.request.login.SocialLoginRequest
import com.brasator.api.request.login.SystemMessageRequest
import com.brasator.api.request.map.MapSearchRequest
import com.brasator.api.request.owner.OwnerSpaceUpdateRequest
import com.brasator.api.request.payment.BasePaymentRequest
import com.brasator.api.request.payment.CompletePaymentRequest
import com.brasator.api.request.payment.ConfirmPaymentRequest
import com.brasator.api.request.payment.SearchParkingByZoneRequest
import com.brasator.api.request.profile.AddCreditCardRequest
import com.brasator.api.request.profile.AddPlateRequest
import com.brasator.api.request.profile.UpdateBusinessProfileRequest
import com.brasator.api.request.profile.UpdateCommonProfileRequest
import com.brasator.api.request.profile.UpdateParkerProfileRequest
import com.brasator.api.request.profile.UpdatePersonalProfileRequest
import com.brasator.api.request.profile.UploadProfileImageRequest
import com.brasator.api.request.registration.EmailVerificationRequest
import com.brasator.api.request.registration.RegistrationVerificationRequest
import com.brasator.api.response.AboutResponse
import com.brasator.api.response.CountriesResponse
import com.brasator.api.response.HelpResponse
import com.brasator.api.response.LanguagesResponse
import com.brasator.api.response.LeaveParkingInProgressResponse
import com.brasator.api.response.NotificationTokenResponse
import com.brasator.api.response.OnStreetParkingInfoResponse
import com.brasator.api.response.OnStreetParkingShortInfoResponse
import com.brasator.api.response.OrdersHistoryResponse
import com.brasator.api.response.ParkingInProgress
import com.brasator.api.response.ParkingShortInfoResponse
import com.brasator.api.response.ParkingsInProgressResponse
import com.brasator.api.response.SettingsResponse
import com.brasator.api.response.TranslatorResponse
import com.brasator.api.response.UpdatedSettingsResponse
import com.brasator.api.response.booking.BookingResponse
import com.brasator.api.response.booking.CurrentBookingListResponse
import com.brasator.api.response.booking.CurrentOwnerReservationsListResponse
import com.brasator.api.response.booking.CurrentOwnerSubscriptionsListResponse
import com.brasator.api.response.booking.CurrentSubscriptionsListResponse
import com.brasator.api.response.booking.FutureOwnerReservationsListResponse
import com.brasator.api.response.booking.FutureOwnerSubscriptionsListResponse
import com.brasator.api.response.booking.PastOwnerReservationsListResponse
import com.brasator.api.response.booking.PastOwnerSubscriptionsListResponse
import com.brasator.api.response.booking.PayBookingResponse
import com.brasator.api.response.booking.PreviousBookingListResponse
import com.brasator.api.response.booking.PreviousSubscriptionsListResponse
import com.brasator.api.response.login.ChangePasswordResponse
import com.brasator.api.response.login.ForgottenPasswordResponse
import com.brasator.api.response.login.LoginResponse
import com.brasator.api.response.login.SystemInfoResponse
import com.brasator.api.response.login.SystemMessageResponse
import com.brasator.api.response.map.MapSearchResponse
import com.brasator.api.response.map.ParkingInfoResponse
import com.brasator.api.response.owner.OwnerSalesResponse
import com.brasator.api.response.owner.OwnerSpacesResponse
import com.brasator.api.response.payment.CompletePaymentResponse
import com.brasator.api.response.payment.ConfirmPaymentResponse
import com.brasator.api.response.profile.AddCreditCardResponse
import com.brasator.api.response.profile.AddPlateResponse
import com.brasator.api.response.profile.BusinessProfileResponse
import com.brasator.api.response.profile.CommonProfileResponse
import com.brasator.api.response.profile.DefaultProfileChangeResponse
import com.brasator.api.response.profile.DeleteCreditCardResponse
import com.brasator.api.response.profile.DeleteCurrentUserProfileResponse
import com.brasator.api.response.profile.DeletePlateResponse
import com.brasator.api.response.profile.GetCreditCardsResponse
import com.brasator.api.response.profile.GetPlatesResponse
import com.brasator.api.response.profile.ParkerProfileResponse
import com.brasator.api.response.profile.PersonalProfileResponse
import com.brasator.api.response.profile.UploadProfileImageResponse
import com.brasator.api.response.registration.EmailVerificationResponse
import com.brasator.api.response.registration.RegistrationResponse
import com.brasator.api.response.registration.VerifyRegistrationResponse
import com.brasator.model.MaskedCreditCard
import com.brasator.model.ParkingExtension
import com.brasator.model.Plate
import com.brasator.model.RegistrationData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingTelecomApi {

    /**
     * A null eTag drops the If-None-Match header. With a tag, a 304 reply falls outside Retrofit's
     * 2xx success range, so it arrives as an error response rather than a decoded body. A null
     * platform is likewise left out of the query, while locale is always sent.
     */
    @GET("translator")
    fun getTranslations(@Header("If-None-Match") eTag: String?, @Query("locale") locale: String, @Query("platform") platform: String?): Call<TranslatorResponse>

    @GET("parking/parking-details/{id}")
    fun getParkingInfo(@Path("id") id: String?): Call<ParkingInfoResponse>

    @GET("parking/on-street-parking/{id}/details")
    fun getOnStreetParkingInfo(@Path("id") id: String?): Call<OnStreetParkingInfoResponse>

    /**
     * Takes the same id as getOnStreetParkingInfo but calls a separate short-details route and
     * decodes into its own response type.
     */
    @GET("parking/on-street-parking/{id}/short-details")
    fun getShortOnStreetParkingInfo(@Path("id") id: String?): Call<OnStreetParkingShortInfoResponse>

    /**
     * Posts to the search sub-route yet is declared to decode a single ParkingInProgress, so the
     * server body must fit that type.
     */
    @POST("pricing/parking-sessions/search")
    fun createParkingInProgress(@Body request: CreateParkingInProgressRequest): Call<ParkingInProgress>

    /**
     * page and size are non-null Ints, so both are always sent. For example, page 0 and size 20
     * give pricing/parking-sessions/?page=0&size=20, keeping the trailing slash of the declared
     * path.
     */
    @GET("pricing/parking-sessions/")
    fun getAllParkingsInProgress(@Query("page") page: Int, @Query("size") size: Int): Call<ParkingsInProgressResponse>

    @GET("pricing/parking-sessions/{id}")
    fun getParkingInProgressById(@Path("id") id: String?): Call<ParkingInProgress>

    @PUT("pricing/parking-sessions/{id}")
    fun updateParkingInProgress(@Path("id") id: String?, @Body request: ParkingInProgress?): Call<ParkingInProgress>

    @PUT("pricing/parking-sessions/{id}/end")
    fun leaveParkingInProgress(@Path("id") id: String?): Call<LeaveParkingInProgressResponse>

    @POST("pricing/parking-sessions/{id}/extensions")
    fun createParkingInProgressExtension(@Path("id") id: String?, @Body request: ParkingExtension?): Call<ParkingExtension>

    /**
     * Paying an extension decodes a whole ParkingInProgress, not a ParkingExtension, so the caller
     * gets the session back.
     */
    @PUT("pricing/parking-sessions/{id}/extensions/{extensionId}/pay")
    fun payParkingInProgressExtension(@Path("id") id: String?, @Path("extensionId") extensionId: String?): Call<ParkingInProgress>

    @PUT("pricing/parking-sessions/{id}/extensions/{extensionId}")
    fun updateParkingInProgressExtension(@Path("id") id: String?, @Path("extensionId") extensionId: String?, @Body request: ParkingExtension?): Call<ParkingExtension>

    @GET("pricing/parking-sessions/{id}/extensions/{extensionId}")
    fun getParkingInProgressExtension(@Path("id") id: String?, @Path("extensionId") extensionId: String?): Call<ParkingExtension>

    /**
     * Pays the session itself and, like paying an extension, decodes a ParkingInProgress.
     */
    @PUT("pricing/parking-sessions/{id}/pay")
    fun payParkingInProgress(@Path("id") id: String?): Call<ParkingInProgress>

    // user api methods
    @GET("account/settings/metadata")
    fun getAppLanguages(): Call<LanguagesResponse>

    /**
     * login, autoLogin and socialLogin all decode into LoginResponse, so one response handler can
     * serve every way of signing in.
     */
    @POST("auth/login/mobile")
    fun login(@Body request: LoginRequest): Call<LoginResponse>

    @POST("auth/login/auto")
    fun autoLogin(@Body request: AutoLoginRequest): Call<LoginResponse>

    @POST("exchange/account/image/mobile")
    fun uploadProfilePicture(@Body request: UploadProfileImageRequest): Call<UploadProfileImageResponse>

    @PUT("exchange/account/profile/business")
    fun updateBusinessProfile(@Body request: UpdateBusinessProfileRequest): Call<BusinessProfileResponse>

    /**
     * Shares the exchange/profile path with getCommonProfile: PUT writes it and GET reads it, and
     * both decode CommonProfileResponse.
     */
    @PUT("exchange/profile")
    fun updateCommonProfile(@Body request: UpdateCommonProfileRequest): Call<CommonProfileResponse>

    @PUT("exchange/account/profile/parker")
    fun updateParkerProfile(@Body request: UpdateParkerProfileRequest): Call<ParkerProfileResponse>

    @PUT("exchange/account/profile/personal")
    fun updatePersonalProfile(@Body request: UpdatePersonalProfileRequest): Call<PersonalProfileResponse>

    @GET("exchange/metadata/country-codes")
    fun getCountries(): Call<CountriesResponse>

    /**
     * The chosen profile is a path segment, not a body. A null value throws before anything is
     * sent, and other values are URL-encoded; for example, a space becomes %20.
     */
    @PUT("current-user/profile-details/{defaultProfile}/default")
    fun changeDefaultProfile(@Path("defaultProfile") defaultProfile: String?): Call<DefaultProfileChangeResponse>

    @GET("exchange/account/profile/parker")
    fun getParkerProfile(): Call<ParkerProfileResponse>

    /**
     * Two overloads share one route and response type. Kotlin picks the overload by the argument's
     * static type, and Retrofit chooses the body converter from the parameter's declared type, so
     * a ConfirmPaymentRequest held as a BasePaymentRequest goes through this overload.
     */
    @POST("payments/request/info")
    fun requestPaymentInfo(@Body request: BasePaymentRequest): Call<ConfirmPaymentResponse>

    @POST("payments/request/info")
    fun requestPaymentInfo(@Body request: ConfirmPaymentRequest): Call<ConfirmPaymentResponse>

    /**
     * Decodes CompletePaymentResponse, a different type from the ConfirmPaymentResponse returned
     * by requestPaymentInfo.
     */
    @POST("payments/adyen/pay")
    fun pay(@Body request: CompletePaymentRequest): Call<CompletePaymentResponse>

    @DELETE("current-user")
    fun deleteCurrentUserProfile(): Call<DeleteCurrentUserProfileResponse>

    // get current profile by type

    @GET("exchange/profile")
    fun getCommonProfile(): Call<CommonProfileResponse>

    /**
     * Read counterpart of updatePersonalProfile on the same path, decoded into the same
     * PersonalProfileResponse; getBusinessProfile pairs with updateBusinessProfile in the same
     * way.
     */
    @GET("exchange/account/profile/personal")
    fun getPersonalProfile(): Call<PersonalProfileResponse>

    @GET("exchange/account/profile/business")
    fun getBusinessProfile(): Call<BusinessProfileResponse>

    // get owner spaces
    @GET("exchange/parking/spaces")
    fun getOwnerSpaces(): Call<OwnerSpacesResponse>

    /**
     * Paged like the other list routes: page and size are always in the query, for example
     * ?page=2&size=10.
     */
    @GET("history/exchange-payments")
    fun getOwnerSales(@Query("page") page: Int, @Query("size") size: Int): Call<OwnerSalesResponse>

    // update owner space by id
    @PUT("exchange/parking/spaces/{id}")
    fun updateOwnerSpace(@Path("id") id: Int?, @Body request: OwnerSpaceUpdateRequest): Call<OwnerSpace>

    /**
     * Lookup by id and zone search both decode ParkingShortInfoResponse, so the same code can
     * handle their results.
     */
    @GET("parking/parkings/{id}")
    fun parkingSearchById(@Path("id") id: String?): Call<ParkingShortInfoResponse>

    @POST("parking/parkings/zoneSearch")
    fun searchParkingByZone(@Body request: SearchParkingByZoneRequest): Call<ParkingShortInfoResponse>

    // map
    @POST("parking/search")
    fun mapSearch(@Body request: MapSearchRequest): Call<MapSearchResponse>

    // payment info (credit cards)

    @GET("exchange/account/profile/cards/{id}")
    fun getCreditCard(@Path("id") id: Long): Call<MaskedCreditCard>

    @GET("exchange/account/profile/cards")
    fun getCreditCards(): Call<GetCreditCardsResponse>

    @POST("exchange/account/profile/cards")
    fun addCreditCard(@Body request: AddCreditCardRequest): Call<AddCreditCardResponse>

    @DELETE("exchange/account/profile/cards/{id}")
    fun deleteCreditCard(@Path("id") id: Long): Call<DeleteCreditCardResponse>

    // plate
    @GET("exchange/account/profile/plates/{id}")
    fun getPlate(@Path("id") id: Long?): Call<Plate>

    @GET("exchange/account/profile/plates")
    fun getPlates(): Call<GetPlatesResponse>

    @POST("exchange/account/profile/plates")
    fun addPlate(@Body request: AddPlateRequest): Call<AddPlateResponse>

    /**
     * A plate id is a Long?, so a null id throws IllegalArgumentException when the request is
     * built; getPlate has the same rule.
     */
    @DELETE("exchange/account/profile/plates/{id}")
    fun deletePlate(@Path("id") id: Long?): Call<DeletePlateResponse>

    // notification token
    @POST("notification/device")
    fun sendNotificationToken(@Body request: NotificationTokenRequest): Call<NotificationTokenResponse>

    // settings
    @GET("account/settings")
    fun getSettings(): Call<SettingsResponse>

    /**
     * Writes to the same account/settings path that getSettings reads, but decodes into
     * UpdatedSettingsResponse.
     */
    @PUT("account/settings")
    fun updateSettings(@Body request: SettingsRequest): Call<UpdatedSettingsResponse>

    //forgotten password
    @POST("auth/password/forgot")
    fun sendPasswordChangeRequest(@Body request: ForgottenPasswordRequest): Call<ForgottenPasswordResponse>

    // change password
    @POST("auth/password/update/email/mobile")
    fun changePassword(@Body request: ChangePasswordRequest): Call<ChangePasswordResponse>

    @GET("urls/about")
    fun about(): Call<AboutResponse>

    // registration & validation
    @POST("auth/register/mobile")
    fun register(@Body request: RegistrationData): Call<RegistrationResponse>

    @POST("sms/email")
    fun verifyEmail(@Body request: EmailVerificationRequest): Call<EmailVerificationResponse>

    /**
     * register takes RegistrationData from the model package directly as its body, while this
     * check and verifyEmail take dedicated request types.
     */
    @POST("auth/register/validate")
    fun validateRegistration(@Body request: RegistrationVerificationRequest): Call<VerifyRegistrationResponse>

    // booking
    @POST("pricing/bookings/parker")
    fun makeParkerBooking(@Body request: BookingRequest): Call<BookingResponse>

    /**
     * Get and pay use the parker-scoped bookings path. updateParkerBooking uses
     * pricing/bookings/{id} without that segment and takes a non-null id.
     */
    @GET("pricing/bookings/parker/{id}")
    fun getParkerBookingById(@Path("id") id: String?): Call<BookingResponse>

    /**
     * Paying decodes PayBookingResponse rather than BookingResponse, so its result needs a handler
     * separate from the get and update routes.
     */
    @PUT("pricing/bookings/parker/{id}/pay")
    fun payBooking(@Path("id") id: String?): Call<PayBookingResponse>

    @PUT("pricing/bookings/{id}")
    fun updateParkerBooking(@Path("id") id: String, @Body request: UpdateBookingByIdRequest): Call<BookingResponse>

    // check system message
    @POST("system/messages")
    fun checkSystemMessage(@Body request: SystemMessageRequest): Call<SystemMessageResponse>

    // system info
    @GET("system/info")
    fun getSystemInfo(): Call <SystemInfoResponse>

    // send help request
    @POST("help/submit")
    fun sendHelpRequest(@Body request: HelpRequest): Call<HelpResponse>

    // owner reservations
    @GET("pricing/parking-sessions/owner")
    fun getAllCurrentOwnerReservations(@Query("page") page: Int, @Query("size") size: Int): Call<CurrentOwnerReservationsListResponse>

    /**
     * The three owner reservation lists read three different routes: the parking-sessions owner
     * route, the bookings owner route and the history route. Each has its own response type and
     * the same page and size query.
     */
    @GET("pricing/bookings/owner")
    fun getAllFutureOwnerReservations(@Query("page") page: Int, @Query("size") size: Int): Call<FutureOwnerReservationsListResponse>

    @GET("history/bookings/owner")
    fun getAllPastOwnerReservations(@Query("page") page: Int, @Query("size") size: Int): Call<PastOwnerReservationsListResponse>

    // social login
    @POST("auth/login/social/mobile")
    fun socialLogin(@Body request: SocialLoginRequest?): Call<LoginResponse>

    // history
    @GET("history/bookings/parker")
    fun getAllPreviousBookingsForParker(@Query("page") page: Int, @Query("size") size: Int, @Query("sortDirection") sortDirection: String): Call<PreviousBookingListResponse>

    /**
     * Unlike the other history routes, it takes no page or size, so the request carries no paging
     * query.
     */
    @GET("history/parker-payments")
    fun getAllSuccessfulPayments(): Call<OrdersHistoryResponse>

    // bookings
    @GET("pricing/bookings/parker")
    fun getAllCurrentBookingsForParker(@Query("status") bookingStatus: String?, @Query("page") page: Int, @Query("size") size: Int): Call<CurrentBookingListResponse>

    //subscriptions
    @GET("pricing/subscriptions/owner/current")
    fun getAllCurrentOwnerSubscriptions(@Query("page") page: Int, @Query("size") size: Int): Call<CurrentOwnerSubscriptionsListResponse>

    /**
     * Current owner subscriptions use the owner/current route and this method uses the bare owner
     * route. They are separate paged requests with different response types.
     */
    @GET("pricing/subscriptions/owner")
    fun getAllFutureOwnerSubscriptions(@Query("page") page: Int, @Query("size") size: Int): Call<FutureOwnerSubscriptionsListResponse>

    @GET("history/subscriptions/owner")
    fun getAllPastOwnerSubscriptions(@Query("page") page: Int, @Query("size") size: Int): Call<PastOwnerSubscriptionsListResponse>

    /**
     * PATCH sends the DeactivateSubscriptionRequest as the body and decodes BookingResponse, the
     * same type the booking routes return.
     */
    @PATCH("pricing/subscriptions/{id}")
    fun deactivateSubscription(@Path("id") id: String?, @Body request: DeactivateSubscriptionRequest): Call<BookingResponse>

    /**
     * Parker subscriptions mirror the owner ones: the pricing route here and the history route in
     * getAllParkerPreviousSubscriptions, both paged by page and size.
     */
    @GET("pricing/subscriptions/parker")
    fun getAllParkerCurrentSubscriptions(@Query("page") page: Int, @Query("size") size: Int): Call<CurrentSubscriptionsListResponse>

    @GET("history/subscriptions/parker")
    fun getAllParkerPreviousSubscriptions(@Query("page") page: Int, @Query("size") size: Int): Call<PreviousSubscriptionsListResponse>

}
