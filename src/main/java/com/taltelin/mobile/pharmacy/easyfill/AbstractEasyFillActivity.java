package com.taltelin.mobile.pharmacy.easyfill;

import android.app.AlertDialog;
import android.os.Bundle;

import com.taltelin.mobile.R;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacySelectorFragment;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.service.ServiceHandlerListener;
import com.taltelin.mobile.service.ServiceHandlerManager;

/**
 * Base of the easy-fill screens: the handlers the easy-fill service replies to, the screen's
 * analytics, and what follows a submitted refill (confirmation, or the error).
 */
public abstract class AbstractEasyFillActivity extends BasePharmacyFragmentActivity {

    /** Handlers of the easy-fill service replies; the replies reach the current instance. */
    protected ServiceHandlerManager<AbstractEasyFillActivity> easyFillHandlerManager;

    private EasyFillAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_easyfill_text);
        replaceDrawerIconWithBackButton();
        easyFillHandlerManager = new ServiceHandlerManager<>(this, getClass());
    }

    protected EasyFillAnalytics getAnalytics() {
        if (analytics == null) {
            analytics = new EasyFillAnalytics(analyticsManager);
        }
        return analytics;
    }

    /**
     * Keeps the stores of an open pharmacy selector across a configuration change; the screen
     * reads them back with getLastCustomNonConfigurationInstance.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Object onRetainCustomNonConfigurationInstance() {
        Object selector = getSupportFragmentManager().findFragmentByTag("dialog");
        return selector instanceof PharmacySelectorFragment
                ? ((PharmacySelectorFragment) selector).getStoresList()
                : null;
    }

    /**
     * The refill was placed: the kept entry is cleared and the confirmation shown; closing it
     * leads back to the pharmacy menu.
     */
    protected void onEasyFillSubmitted() {
        PharmacyPreferences.clearEasyFillRequestData(getTaltelinContext());
        getAnalytics().sendEasyFillConfirmationInitApp();
        new AlertDialog.Builder(this)
                .setMessage(R.string.pharmacy_refills_order_complete)
                .setCancelable(false)
                .setPositiveButton(R.string.common_ok_got_it, (dialog, which) -> {
                    navigateToPharmacyMenu(true);
                    finish();
                })
                .show();
    }

    /**
     * The refill could not be placed; the entry stays so the user can correct and retry.
     */
    protected void onEasyFillFailed(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.pharmacy_checkout_generic_error_title)
                .setMessage(errorMessage == null || errorMessage.isEmpty()
                        ? getString(R.string.pharmacy_checkout_generic_error)
                        : errorMessage)
                .setPositiveButton(R.string.common_ok_got_it, null)
                .show();
    }

    /**
     * Replies of the easy-fill service, handed to the screen current when they arrive.
     */
    protected static class EasyFillServiceHandlerListener implements ServiceHandlerListener<AbstractEasyFillActivity> {

        @Override
        public void onSuccess(AbstractEasyFillActivity currentActivity, Bundle bundle) {
            currentActivity.onEasyFillSubmitted();
        }

        @Override
        public void onError(AbstractEasyFillActivity currentActivity, String errorMsg) {
            currentActivity.onEasyFillFailed(errorMsg);
        }

        @Override
        public void onAfterHandleMessage(AbstractEasyFillActivity currentActivity, Bundle bundle) {
            currentActivity.hideProgressDialog();
        }
    }
}
