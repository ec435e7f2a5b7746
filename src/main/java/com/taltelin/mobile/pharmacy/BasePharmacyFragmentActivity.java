/*
 * A base activity for pharmacy screens that tracks whether the pharmacy user is signed in and can
 * show a non-cancelable sign-in prompt. It routes the user to sign-in, the pharmacy menu or home.
 * Sign-in state is sampled in onPause and compared in onResume, and subclasses override
 * onPharmacyAuthenticationChanged to react to a change. The last sign-in state and whether the
 * prompt was visible are saved in the instance state, so the prompt is rebuilt after recreation.
 * Configuration flags pick web or legacy login and the new menu or the older pharmacy home. It
 * also supplies a store-locator listener that records telemetry and opens store details.
 */
package com.taltelin.mobile.pharmacy;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory;
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity;
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity;
import com.taltelin.mobile.pharmacy.newsignin.util.RXLoginAnalyticsUtil;
import com.taltelin.mobile.service.ServiceHandlerManager;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorCache;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.storelocator.details.ShowStoreDetailsFragment;
import com.taltelin.mobile.storelocator.details.StoreDetailFragmentActivity;
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment;
import com.taltelin.mobile.util.LayoutTypeSpecifications;
import com.taltelin.mobile.util.permission.PermissionUtil;

import javax.inject.Inject;

public abstract class BasePharmacyFragmentActivity extends AbstractMenuFragmentActivity {
    private static final String EXTRA_IS_SIGNING_DIALOG_SHOWING = "EXTRA_IS_SIGN_IN_DIALOG_SHOWING";
    public static final String EXTRA_SOURCE_SUB_FEATURE = "EXTRA_SOURCE_SUB_FEATURE";
    public static final String EXTRA_WAS_PHARMACY_USER_AUTHENICATED = "EXTRA_WAS_PHARMACY_USER_AUTHENICATED";
    public static final String LOG_TAG = BasePharmacyFragmentActivity.class.getSimpleName();
    public static final int SOURCE_EASYFILL = 3;
    public static final int SOURCE_REFILL_FROM_LIST = 4;

    /**
     * When true, both sign-on notification methods return without showing the prompt.
     */
    protected boolean guestMode = false;
    @Inject
    public ConfigurationComponent configurationComponent;
    protected ServiceHandlerManager<BasePharmacyFragmentActivity> handlerManager;

    @Inject
    public PharmacyAnalytics pharmacyAnalytics;
    @Inject
    public AnalyticsManager analyticsManager;

    private boolean afterForcedSignOutPharmacy = false;
    /**
     * Sign-in state last sampled in onPause or restored from saved state;
     * hasPharmacyAuthenticationChanged compares it with the repository's current state.
     */
    private boolean wasPharmacyUserAuthenticated = false;
    /**
     * True from show until either button is pressed; it is saved so the prompt can be shown again
     * after recreation.
     */
    private boolean isSignInDialogShowing = false;
    /**
     * Kept so onDestroy can dismiss it, which avoids leaking the dialog window when the activity
     * is destroyed while the prompt is open.
     */
    private AlertDialog signInDialog;

    @Override
    @Inject
    protected int getLayoutId() {
        return R.layout.menu_fragment_container_pharmacy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hideBottomNavigation();
        this.handlerManager = this.getHandlerManager();
        if(savedInstanceState != null) {
            // Restores the state from before recreation so onResume compares against it rather
            // than against the default false. Otherwise a user who was signed in all along would
            // look changed after a rotation.
            this.wasPharmacyUserAuthenticated = savedInstanceState.getBoolean(EXTRA_WAS_PHARMACY_USER_AUTHENICATED);
            boolean isDialogShowing = savedInstanceState.getBoolean(EXTRA_IS_SIGNING_DIALOG_SHOWING);
            this.isSignInDialogShowing = isDialogShowing;
            if(isDialogShowing) {
                // Always reshown with navigateToMenu false, because only the visibility flag is
                // saved, not which variant showed the prompt.
                this.displayUnauthorizedDialog(false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the repository's current state rather than the field, so the value is fresh at
        // save time.
        outState.putBoolean(EXTRA_WAS_PHARMACY_USER_AUTHENICATED, this.getPharmacyUserRepo()
                .isUserPharmacySignedIn());
        outState.putBoolean(EXTRA_IS_SIGNING_DIALOG_SHOWING, this.isSignInDialogShowing);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sampled on pause so that a sign-in or sign-out done in another activity, such as the
        // login screen, shows up as a difference on resume.
        this.wasPharmacyUserAuthenticated = this.getPharmacyUserRepo().isUserPharmacySignedIn();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: the user is paused with false, signs in elsewhere, and the repository now
        // reports true, so true != false and the hook runs. The field is not updated here; the
        // next onPause samples it again.
        if(this.hasPharmacyAuthenticationChanged()) {
            this.onPharmacyAuthenticationChanged();
        }
    }

    @Override
    protected void onDestroy() {
        if(this.signInDialog != null) {
            this.signInDialog.dismiss();
            this.signInDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Empty by default; subclasses override it to refresh their content.
     */
    protected void onPharmacyAuthenticationChanged() {
    }

    @Override
    @NonNull public ApplicationNavigationItem getNavigationMenuSelection() {
        return ApplicationNavigationFactory
                .getApplicationNavigationItemById("PHARMACY");
    }

    protected void setupSignInOutMenuItems(MenuItem signInItem, MenuItem signOutItem) {
        // When signed in, this also reloads the pharmacy cache values from preferences each time
        // the menu items are set up.
        if(this.getPharmacyUserRepo().isUserPharmacySignedIn()) {
            signInItem.setVisible(false);
            signOutItem.setVisible(true);
            this.getPharmacyUserRepo().setPharmacyCacheValuesFromPreferenceValues();
            return;
        }

        signInItem.setVisible(true);
        signOutItem.setVisible(false);
    }

    protected ProgressDialogFragment getProcessDialog() {
        return (ProgressDialogFragment) this.getSupportFragmentManager()
                .findFragmentByTag("ProgressDialog");
    }

    /**
     * Dismisses any dialog already under the "ProgressDialog" tag before showing a new one, so
     * repeated calls do not stack dialogs.
     */
    protected void showProgressDialog(int messageResId) {
        this.hideProgressDialog();
        ProgressDialogFragment.buildProgressDialogFragment(messageResId, false)
                .show(this.getSupportFragmentManager(), "ProgressDialog");
    }

    protected void hideProgressDialog() {
        this.getSupportFragmentManager();
        DialogFragment processDialog = this.getProcessDialog();
        if(processDialog != null) {
            processDialog.dismiss();
        }
    }

    public void pharmacySignOnNotification() {
        if(!this.guestMode) {
            this.afterForcedSignOutPharmacy = true;
            this.displayUnauthorizedDialog(false);
        }
    }

    public void pharmacySignOnNotificationAndFinish() {
        // Same as pharmacySignOnNotification, except that accepting the prompt also opens the
        // pharmacy menu with clear-top before the login screen.
        if(!this.guestMode) {
            this.afterForcedSignOutPharmacy = true;
            this.displayUnauthorizedDialog(true);
        }
    }

    private void displayUnauthorizedDialog(boolean navigateToMenu) {
        // Hides the progress dialog first so it does not cover the sign-in prompt.
        this.hideProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.pharmacy_sign_in_dialog_message);
        builder.setPositiveButton(R.string.pharmacy_sign_in_dialog_button_text,
                (dialogInterface, which) -> {
                    this.isSignInDialogShowing = false;
                    navToPharmacySignIn(navigateToMenu);
                });
        builder.setNegativeButton(R.string.common_cancel,
                (dialogInterface, which) -> {
                    this.isSignInDialogShowing = false;
                    startHomeActivity();
                });
        AlertDialog dialog = builder.create();
        this.signInDialog = dialog;
        // Non-cancelable, so back and outside taps do nothing; the only exits are the two buttons,
        // and each clears isSignInDialogShowing.
        dialog.setCancelable(false);
        dialog.show();
        // Doubles the top padding of the message text.
        TextView messageView = dialog.findViewById(android.R.id.message);
        // The padding is read only after show, because the dialog's message view is created when
        // the dialog is first shown.
        messageView.setPadding(messageView.getPaddingLeft(), messageView.getPaddingTop() * 2, messageView.getPaddingRight(),
                messageView.getPaddingBottom());
        this.isSignInDialogShowing = true;
    }

    public boolean hasPharmacyAuthenticationChanged() {
        // True for a change in either direction, sign-in or sign-out.
        return this.wasPharmacyUserAuthenticated != this.getPharmacyUserRepo().isUserPharmacySignedIn();
    }

    boolean isWebLoginEnabled() {
        // Prefers the injected component and falls back to the static client when the field was
        // not injected.
        return configurationComponent != null
                ? configurationComponent
                        .isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_WEB_LOGIN_ENABLED)
                : ConfigurationClient
                        .isBootstrapFeatureEnabled(getTaltelinContext(), BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_WEB_LOGIN_ENABLED);
    }

    private void navToPharmacySignIn(boolean navigateToMenu) {
        Intent intent = this.isWebLoginEnabled()
                ? PharmacyWebLoginActivity
                        .buildLogin(this, true)
                : PharmacyLoginActivity
                        .buildLoginLegacy(this, true);
        // The menu is started before the login activity, so login is launched last and opens over
        // the menu.
        if(navigateToMenu) {
            this.navigateToPharmacyMenu(true);
        }

        this.startActivity(intent);
        // Analytics is recorded after the login activity is launched, whichever login variant was
        // chosen.
        RXLoginAnalyticsUtil.rxLoginAnalyticsForSignInPharmacy(this.analyticsManager);
    }

    private boolean isNewPharmacyMenuEnabled() {
        return configurationComponent != null
                ? configurationComponent
                        .isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)
                : ConfigurationClient
                        .isFeatureToggleEnabled(getTaltelinContext(), FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU);
    }

    public void navigateToPharmacyMenu(boolean clearTop) {
        Intent intent = this.isNewPharmacyMenuEnabled()
                ? PharmacyMenuActivity.buildPharmacyMenuActivity(this)
                : PharmacyHomeActivity.buildPharmacyHomeActivity(this);

        if(clearTop) {
            // CLEAR_TOP with SINGLE_TOP reuses a menu instance already in the task and closes the
            // activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        this.startActivity(intent);
    }

    protected StoreLocatorLayoutListener getStoreSelectedEventListener() {
        return new StoreLocatorLayoutListener() {
            @Override
            public void handleCurrentLocationFail(StoreLocatorLayout storeLocatorLayout) {
                PermissionUtil.showSnackForLocation(BasePharmacyFragmentActivity.this.getApplicationContext(),
                        BasePharmacyFragmentActivity.this, storeLocatorLayout,
                        R.color.colorAccent);
            }

            @Override
            public void searchStarted(AnalyticsObject.StoreSearchTerm term) {
                // The last argument marks whether the search came from the device location rather
                // than typed text.
                Telemetry.INSTANCE
                        .record(new StoreSearchScenario(AnalyticsPageName.Rx.PharmacyLocator.INSTANCE, ComponentName.Stores.INSTANCE,
                                term, term instanceof AnalyticsObject.StoreSearchTerm.Geolocation));
            }

            @Override
            public void storeSelected(TaltelinStore store, AnalyticsObject.SearchTerm searchTerm, int position) {
                BasePharmacyFragmentActivity.this.displayStoreDetails(store);
                Telemetry.INSTANCE.record(
                        new SelectStoreScenario(AnalyticsPageName.Rx.PharmacyLocator.INSTANCE, SelectStoreComponent.Stores.INSTANCE,
                                position + 1, searchTerm, store.getFacilityId()));
            }
        };
    }

    public void displayStoreDetails(TaltelinStore store) {
        // Small devices open a separate details activity; other devices show a details dialog
        // hosted by the fragment tagged "Primary".
        if(LayoutTypeSpecifications.isThisDeviceSmall(this)) {
            // Sets the store in StoreLocatorCache's static field before the details activity
            // starts.
            StoreLocatorCache.storeCurrentlyBeingProcessed = store;
            Intent intent = StoreDetailFragmentActivity
                    .createWithoutSettingLastViewedStore(this, store,
                            false);
            intent.putExtra("storelocator.listview", false);
            this.startActivity(intent);
            return;
        }

        ShowStoreDetailsFragment.buildStoreDetailsFragment(store, false)
                .showDialogInFragment(this.getSupportFragmentManager()
                        .findFragmentByTag("Primary"));
    }

    protected void startHomeActivity() {
        // Launches home and then the pharmacy menu, without the clear-top flags.
        this.startActivity(HomeActivity.Companion.buildHomeActivityIntent(this));
        this.navigateToPharmacyMenu(false);
    }

    public PharmacyUserRepo getPharmacyUserRepo() {
        // Looked up from the context on every call rather than cached, so each check uses whatever
        // repository the context currently supplies.
        return PharmacyUserUtil.getPharmacyUserRepo(this.getTaltelinContext());
    }
}
