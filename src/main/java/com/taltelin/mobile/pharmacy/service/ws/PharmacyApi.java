/*
 * Declares the pharmacy REST endpoints as a Retrofit interface. Retrofit turns each method into a
 * Call, which sends the request once it is executed or enqueued and converts the reply into the
 * declared type. Every method sends the same X-ApplicationAuthorizationToken header. When
 * PharmacyHeaderInterceptor is installed on the client, it reads AUTHORIZATION_KEY to decide
 * whether to attach the stored session and machine tokens. Path parameters fill the {name}
 * segments. @Body objects go through the Retrofit converter, except raw RequestBody values, which
 * are sent as given.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.BasicSuccessResponse;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddRxResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationRequest;
import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.AuthenticationResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillQueryResponse;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillSubmitResponse;
import com.taltelin.mobile.pharmacy.domain.notification.NotificationsResponse;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfileActiveResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatePatientProfileResponse;
import com.taltelin.mobile.pharmacy.domain.patient.UpdatedPatientProfileRequest;
import com.taltelin.mobile.pharmacy.domain.prescriptiondetail.PrescriptionDetailResponse;
import com.taltelin.mobile.pharmacy.domain.prescriptionhistory.NewPrescriptionHistoryResponse;
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill;
import com.taltelin.mobile.pharmacy.domain.refills.RefillOrderSummaryRequest;
import com.taltelin.mobile.pharmacy.domain.refills.RefillVisibilityRequest;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListMailOrderSubmitRequest;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsOrderSummaryResponse;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderPrescriptionRequest;
import com.taltelin.mobile.pharmacy.domain.refills.RefillsSubmitOrderStatusSummaryResponse;
import com.taltelin.mobile.pharmacy.domain.refills.ShippingMethod;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsEnrollResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentRequest;
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsProgramEnrollmentResponse;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.RecentStores;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;
import com.taltelin.mobile.pharmacy.login.web.ws.WebSignInResponse;
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkRequest;
import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerStatusForLinkResult;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Fields declared in an interface are implicitly public static final. That makes the path
 * constants and AUTHORIZATION_KEY compile-time constants, usable both in the annotations below and
 * from other classes such as the interceptor.
 */
public interface PharmacyApi {

    /**
     * Header name for per-call credentials. When a request carries it, the interceptor adds no
     * stored tokens. If its exact value is "Authorization: No-Authorization", the interceptor
     * removes it instead of sending it.
     */
    String AUTHORIZATION_KEY = "Authorization";

    /**
     * These paths begin with "/", which Retrofit treats as absolute. Only the scheme and host of
     * the base URL are kept, so any path segment in the base URL is not put in front of these
     * endpoints.
     */
    String MOBILEPHARMACY_SECURITY_SIGNIN = "/mobilepharmacy/security/signin";

    /**
     * getPatientProfiles reads this path with GET and savePatientProfile writes it with POST; only
     * the HTTP method tells the two calls apart.
     */
    String MOBILEPHARMACY_PATIENT_PROFILES = "/mobilepharmacy/patient-profiles";

    String MOBILEPHARMACY_SECURITY_WEBSIGNIN = "/mobilepharmacy/security/websignin";

    String MOBILEPHARMACY_SECURITY_QUESTIONS = "/mobilepharmacy/security/questions";

    String MOBILEPHARMACY_SECURITY_QUESTIONS_VALIDATE = "/mobilepharmacy/security/validate";

    /**
     * queryEasyFillAsync and submitEasyFillAsync both use this path and send the same request
     * type.
     */
    String MOBILEPHARMACY_EASYFILL_SUBMIT = "/mobilepharmacy/orders/submit-easyfill";

    /**
     * This call has no Authorization parameter, so the interceptor adds the stored machine and
     * session tokens whenever the user repo holds them.
     */
    @GET(MOBILEPHARMACY_SECURITY_QUESTIONS)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<SecurityQuestion>> getSecQuestions();

    /**
     * The caller supplies the Authorization value. A non-null value makes the interceptor skip the
     * stored tokens. With null, Retrofit omits the header, and the stored tokens are added as for
     * any other call.
     */
    @GET(MOBILEPHARMACY_SECURITY_SIGNIN)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AuthenticationResponse> getSecSigninToken(@Header(AUTHORIZATION_KEY) final String auth);

    @GET(MOBILEPHARMACY_PATIENT_PROFILES)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<PatientProfile>> getPatientProfiles();

    @GET("/mobilepharmacy/patient-profiles/active")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<PatientProfileActiveResponse> getPatientProfileActive();

    /**
     * Handles the Authorization header the same way as getSecSigninToken, but converts the reply
     * into a WebSignInResponse.
     */
    @GET(MOBILEPHARMACY_SECURITY_WEBSIGNIN)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<WebSignInResponse> webSignIn(@Header(AUTHORIZATION_KEY) final String auth);

    @GET("/mobilepharmacy/notifications")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<NotificationsResponse> getPatientNotifications();

    @POST(MOBILEPHARMACY_PATIENT_PROFILES)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<UpdatePatientProfileResponse> savePatientProfile(@Body UpdatedPatientProfileRequest requestBody);

    /**
     * Call<Void> discards any response body, so success can only be judged from the status code.
     */
    @POST("/mobilepharmacy/patient-profiles/notifications")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<Void> savePatientNotificationSettings(@Body NotificationSettings request);

    /**
     * The body is a raw okhttp RequestBody, so no converter runs and the caller decides the bytes
     * and the media type. patientNumber is URL-encoded as one segment, so a "/" in it is sent as
     * %2F instead of starting a new segment.
     */
    @POST("/mobilepharmacy/patient-profiles/{patientNumber}/address")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<Void> updatePatientProfileAddress(
            @Path("patientNumber") String patientNumber,
            @Body RequestBody requestBody);

    /**
     * Both values fill one segment each, in order. For example, patient "12" with prescription
     * "34" requests /mobilepharmacy/prescription/detail/12/34.
     */
    @GET("/mobilepharmacy/prescription/detail/{patientNumber}/{prescriptionNumber}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<PrescriptionDetailResponse> getPrescriptionDetails(@Path("patientNumber") String patientNumber,
                                                           @Path("prescriptionNumber") String prescriptionNumber);

    /**
     * The patient number travels in a POST body wrapped in PatientNumberBody rather than in the
     * path. getAutoRefillsForPatient sends the same body type to a different endpoint.
     */
    @POST("/mobilepharmacy/autorefills/info")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AutoRefillsInfoResponse> getAutoRefillsInfoForPatient(@Body PatientNumberBody patientNumber);

    @GET("/mobilepharmacy/transaction-history/{patientNumber}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<NewPrescriptionHistoryResponse> getTransactionHistory(@Path("patientNumber") final String patientNumber);

    /**
     * This overload takes no patient number, and its path keeps the trailing slash as part of the
     * URL. The overload below puts the number after that slash.
     */
    @GET("/mobilepharmacy/refills/rxtracker/")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<RefillsFromListGroup>> getRefillsStatus();

    /**
     * Returns the same list-of-groups type as the no-argument overload and as getRefillsFromList.
     */
    @GET("/mobilepharmacy/refills/rxtracker/{patientNumber}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<RefillsFromListGroup>> getRefillsStatus(@Path("patientNumber") final String patientNumber);

    @POST(MOBILEPHARMACY_SECURITY_QUESTIONS_VALIDATE)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AnswerValidationResponse> validateSecQuestionAnswer(@Body final AnswerValidationRequest requestBody);

    /**
     * Posts to the same endpoint, with the same body, as submitEasyFillAsync. The two differ only
     * in the type the reply is converted into, so the caller's choice of method decides how the
     * response is read.
     */
    @POST(MOBILEPHARMACY_EASYFILL_SUBMIT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<EasyFillQueryResponse> queryEasyFillAsync(@Body final EasyFillRequest easyFillRequest);

    @POST(MOBILEPHARMACY_EASYFILL_SUBMIT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<EasyFillSubmitResponse> submitEasyFillAsync(@Body final EasyFillRequest easyFillRequest);

    /**
     * Has no Authorization parameter, so any stored tokens are still attached by the interceptor
     * when it is installed.
     */
    @POST("/mobilepharmacy/prescription/add")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AddRxResponse> submitAnonymousAddPrescription(@Body final AddPrescriptionRequest addPrescriptionRequest);

    /**
     * Despite its name, the responseBody parameter is the request object serialized as the POST
     * body.
     */
    @POST("/mobilepharmacy/refills/rxtrackerlink/")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<RxTrackerStatusForLinkResult> getRxTrackerStatusForLink(@Body RxTrackerStatusForLinkRequest responseBody);

    /**
     * A per-prescription enrollment. postAutoRefillEnrollments is the separate call that posts a
     * program-level request.
     */
    @POST("/mobilepharmacy/autorefills/prescription/")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AutoRefillsEnrollResponse> postAutoRefillEnrollmentForPrescription(@Body AutoRefillEnrollRequest request);

    /**
     * patientType and patientNumber fill two consecutive path segments, in that order. Each is
     * encoded on its own.
     */
    @GET("/mobilepharmacy/refills/{patientType}/{patientNumber}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<RefillsFromListGroup>> getRefillsFromList(@Path("patientType") final String patientType,
                                                        @Path("patientNumber") final String patientNumber);

    @POST("/mobilepharmacy/refills/retail/order-summary")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<RefillsOrderSummaryResponse> getRefillsOrderSummary(@Body RefillOrderSummaryRequest requestBody);

    /**
     * Unlike the Call<Void> posts, this reply is converted into a BasicSuccessResponse, so its
     * body is parsed.
     */
    @POST("/mobilepharmacy/refills/visibility-update")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<BasicSuccessResponse> updateRefillVisibility(@Body RefillVisibilityRequest requestBody);

    @GET("/mobilepharmacy/recentstores/{patientNumber}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<RecentStores> getRecentStores(@Path("patientNumber") final String patientNumber);

    /**
     * facilityId is encoded as a single path segment, for example "/mobilepharmacy/promisetimes/"
     * followed by that id.
     */
    @GET("/mobilepharmacy/promisetimes/{facilityId}")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<StorePromiseTime> getMobilePharmacyPromiseTime(@Path("facilityId") final String facilityId);

    /**
     * The mail-order counterpart of submitRefillsOrderAsync. Both convert their replies into
     * RefillsSubmitOrderStatusSummaryResponse, but they post different request types to different
     * paths.
     */
    @POST("/mobilepharmacy/refills/mail-order/orders")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<RefillsSubmitOrderStatusSummaryResponse> submitMailOrderRefill(
            @Body final RefillsFromListMailOrderSubmitRequest requestBody);

    @POST("/mobilepharmacy/orders/submit-retail-order")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<RefillsSubmitOrderStatusSummaryResponse> submitRefillsOrderAsync(
            @Body final RefillsSubmitOrderPrescriptionRequest refillsOrderRequest);

    @GET("/mobilepharmacy/shipping-methods")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<ShippingMethod>> getShippingMethods();

    @POST("/mobilepharmacy/autorefills/enroll")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<AutoRefillsProgramEnrollmentResponse> postAutoRefillEnrollments(
            @Body AutoRefillsProgramEnrollmentRequest body);

    /**
     * Posts to the autorefills path with its trailing slash and returns the patient's prescription
     * refills as a list. The patient number comes from the body.
     */
    @POST("/mobilepharmacy/autorefills/")
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    Call<List<PrescriptionRefill>> getAutoRefillsForPatient(@Body PatientNumberBody patientNumber);

}
