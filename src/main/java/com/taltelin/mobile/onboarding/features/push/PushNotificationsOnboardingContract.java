package com.taltelin.mobile.onboarding.features.push;

import androidx.annotation.NonNull;

/**
 * The push notifications onboarding screen and the presenter that turns its answers into
 * preference updates and analytics.
 */
public interface PushNotificationsOnboardingContract {

    interface View {

        /**
         * Shows "never" on the secondary button, once the screen was shown often enough.
         */
        void updateTextToNever();

        /**
         * Fetches the customer's mapped GUID, with which push is then registered.
         */
        void getMappedGUID();

        /**
         * The customer declined: close the screen and store the "not now" or "never" choice.
         */
        void updatePrefsForNotNowOrNeverSelection();
    }

    interface Presenter {

        void attachView(@NonNull View view);

        void detachView();

        void handleSecondaryButtonText();

        void updatePrefsForNotNowOrNeverSelection();

        /**
         * @param optin true when the customer chose to turn notifications on.
         */
        void registerForPush(boolean optin);
    }
}
