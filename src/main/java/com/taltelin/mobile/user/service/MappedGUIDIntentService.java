/*
 * Fetches the current customer's mapped GUID on the intent service's worker thread and reports the
 * outcome through a ResultReceiver passed in the intent. Callers build the intent with
 * buildIntentForMappedGUID, which sets the action code and the receiver, and onHandleIntent drops
 * any intent lacking either one. On success it notifies the push-notification onboarding helper,
 * then sends the email and GUID with code 100. If the GUID is missing or an ApplicationException
 * is thrown, it sends code 101 with an error message and reports the failure to the helper. The
 * web-service adapter is injected by DaggerIntentService before intents are handled.
 */
package com.taltelin.mobile.user.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.customer.profile.model.CustomerProfile;
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil;
import com.taltelin.mobile.customerprofile.service.ws.CustomerProfileWebServiceAdapter;
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingHelper;
import com.taltelin.mobile.service.DetachableResultsReceiver;
import com.taltelin.mobile.user.domain.MappedGUID;
import com.taltelin.mobile.util.app.ApplicationException;

import dagger.android.DaggerIntentService;

import javax.inject.Inject;

/**
 * Intent service for fetching the mapped GUID for the current customer.
 */
public class MappedGUIDIntentService extends DaggerIntentService implements TaltelinContextProvider {

    /**
     * These keys and codes are shared with callers. The action and response codes travel as ints,
     * while the receiver, email and GUID travel under string keys.
     */
    public static final String EXTRA_ACTION = "action";
    public static final int EXTRA_ACTION_MAPPED_GUID = 1;
    public static final int EXTRA_RESPONSE_CODE_MAPPED_GUID_SUCCESS = 100;
    public static final int EXTRA_RESPONSE_CODE_MAPPED_GUID_ERROR = 101;
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_GUID = "guid";
    public static final String EXTRA_RESULT_RECEIVER = "resultsReceiver";

    @Inject CustomerProfileWebServiceAdapter customerProfileWebServiceAdapter;

    /**
     * The receiver is stored as a Parcelable extra under EXTRA_RESULT_RECEIVER and read back with
     * getParcelableExtra under the same key.
     */
    @NonNull
    public static Intent buildIntentForMappedGUID(Context context, DetachableResultsReceiver resultsReceiver) {
        Intent intent = new Intent(context, MappedGUIDIntentService.class);
        intent.putExtra(EXTRA_ACTION, EXTRA_ACTION_MAPPED_GUID);
        intent.putExtra(EXTRA_RESULT_RECEIVER, resultsReceiver);
        return intent;
    }

    public MappedGUIDIntentService() {
        super("MappedGUIDIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The default of -1 matches no action. A null intent, or one without
        // EXTRA_ACTION_MAPPED_GUID, is dropped silently.
        if (intent != null && EXTRA_ACTION_MAPPED_GUID == intent.getIntExtra(EXTRA_ACTION, -1)) {

            ResultReceiver resultsReceiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER);
            // With no receiver there is nowhere to report a result, so the web request is skipped
            // entirely.
            if (resultsReceiver != null) {
                try {
                    MappedGUID mappedGUID = customerProfileWebServiceAdapter.getMappedGUIDForCustomer(getTaltelinContext());
                    // Both the response and its mappedGuid field must be non-null. A response
                    // without a GUID takes the same path as a failure.
                    if (mappedGUID != null && mappedGUID.mappedGuid != null) {

                        // The helper is notified before the receiver hears of success. The email
                        // for the helper and the email for the bundle each come from a separate
                        // customer-profile lookup.
                        PushNotificationsOnboardingHelper.onMappedGUIDReceived(getTaltelinContext(), mappedGUID.mappedGuid,
                                CustomerProfileUtil.getCustomerProfile(getTaltelinContext()).getEmailAddress());

                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_EMAIL, CustomerProfileUtil.getCustomerProfile(getTaltelinContext()).getEmailAddress());
                        bundle.putString(EXTRA_GUID, mappedGUID.mappedGuid);
                        sendSuccessMessage(bundle, resultsReceiver);
                    } else {
                        // On failure the receiver is told first and the helper second, the
                        // opposite of the success order.
                        sendServiceErrorMessage(resultsReceiver);
                        PushNotificationsOnboardingHelper.onMappedGUIDError(getTaltelinContext());
                    }
                } catch (ApplicationException e) {
                    sendServiceErrorMessage(resultsReceiver);
                    PushNotificationsOnboardingHelper.onMappedGUIDError(getTaltelinContext());
                }
            }
        }
    }

    private void sendSuccessMessage(Bundle bundle, ResultReceiver resultReceiver) {
        resultReceiver.send(EXTRA_RESPONSE_CODE_MAPPED_GUID_SUCCESS, bundle);
    }

    /**
     * The bundle carries a fixed user-facing message under the key ERROR. Callers tell the
     * outcomes apart by the result code, 100 or 101.
     */
    private void sendServiceErrorMessage(ResultReceiver resultReceiver) {
        Bundle bundle = new Bundle();
        bundle.putString(
                "ERROR",
                "We are experiencing technical difficulties. Please try to" +
                        " view this feature again in a few moments."
        );
        resultReceiver.send(EXTRA_RESPONSE_CODE_MAPPED_GUID_ERROR, bundle);
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // The Application must implement TaltelinContextProvider, or this cast throws
        // ClassCastException.
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }
}
