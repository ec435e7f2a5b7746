/*
 * Reacts when the server withdraws a user's authorization. For a revoked session or an account
 * reset, it signs the user out synchronously if still authenticated. It then starts HomeActivity
 * with an intent that asks for sign-in, marked either for forced sign-out or for account reset.
 * For a pharmacy revocation, it signs out of the pharmacy and, if the current activity is a
 * pharmacy screen, tells it to prompt sign-on. It holds no state, so one injected instance can
 * serve every caller.
 */
package com.taltelin.mobile.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import javax.inject.Inject;

public class AuthorizationInterruptionResponder {

    @Inject
    public AuthorizationInterruptionResponder() {
    }

    public void onAuthorizationRevoked(@NonNull Context context, @NonNull TaltelinUserManagerComponent taltelinUserManagerComponent, @NonNull SignOutManager signOutManager) {
        // An unauthenticated user gets no redirect at all here, unlike in onAccountReset.
        if (taltelinUserManagerComponent.isAuthenticated()) {
            // Sign-out completes before the home screen is started.
            signOutManager.signOutSynchronously();
            requestSignIn(context);
        }
    }

    public void onAccountReset(@NonNull Context context, @NonNull TaltelinUserManagerComponent taltelinUserManagerComponent, @NonNull SignOutManager signOutManager) {
        // The password-reset screen is requested in both branches; only the sign-out depends on
        // authentication.
        if (taltelinUserManagerComponent.isAuthenticated()) {
            signOutManager.signOutSynchronously();
            requestSignInWithPasswordReset(context);
        } else {
            requestSignInWithPasswordReset(context);
        }
    }

    public void onAuthorizationPharmacyRevoked(Activity activity, TaltelinContext taltelinContext) {
        PharmacyUserRepo repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext);
        // A null activity skips the pharmacy sign-out as well, not only the notification.
        if (repo.isUserPharmacySignedIn() && activity != null) {
            repo.signOutOfPharmacy();
            if (activity instanceof BasePharmacyFragmentActivity) {
                // PharmacyHomeActivity is only notified, while any other pharmacy screen is
                // notified and then finished.
                if (activity instanceof PharmacyHomeActivity) {
                    ((BasePharmacyFragmentActivity) activity).pharmacySignOnNotification();
                } else {
                    ((BasePharmacyFragmentActivity) activity).pharmacySignOnNotificationAndFinish();
                }
            }
        }
    }

    private void requestSignIn(Context context) {
        Intent homeActivityIntent = HomeActivity.Companion.buildHomeActivityIntent(context);
        // The forced-sign-out mark is put on the intent before startActivity, so it has to follow
        // the intent's construction.
        HomeActivity.Companion.markForceSignOut(homeActivityIntent);
        context.startActivity(homeActivityIntent);
    }

    private void requestSignInWithPasswordReset(Context context) {
        Intent homeActivityIntent = HomeActivity.Companion.buildHomeActivityIntentWithAccountReset(context);
        context.startActivity(homeActivityIntent);
    }

}
