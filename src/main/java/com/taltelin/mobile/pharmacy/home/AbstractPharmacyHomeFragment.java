/*
 * Builds the shared pharmacy home menu: it finds the sign-in, sign-out, enroll and menu-item
 * views, wires each one to analytics and navigation, and shows or hides them depending on whether
 * a pharmacy user is signed in. The intended order is setupCommonViewControls to fill the view
 * fields, then setupMenuItemClickListeners to attach handlers, while onResume calls
 * setupAuthenticationRequiredViews to refresh visibility each time the screen returns. All sign-in
 * checks go through getPharmacyUserRepo, so state changed on another screen shows up on the next
 * resume. Most menu handlers first send a navigation analytics event, then call
 * invokePharmacyLauncher, then start their target activity.
 */
package com.taltelin.mobile.pharmacy.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.design.components.KdsButtonStyle;
import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.banner.BannerizeHelper;
import com.taltelin.mobile.banner.Banners;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.feedbackfooter.PharmacyFeedbackFooterLayout;
import com.taltelin.mobile.fragments.common.AbstractFragment;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity;
import com.taltelin.mobile.fragments.common.PharmacyLauncher;
import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel;
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity;
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity;
import com.taltelin.mobile.pharmacy.newsignin.util.RXLoginAnalyticsUtil;
import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity;
import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileActivity;
import com.taltelin.mobile.pharmacy.pharmacysettings.PharmacySettingsActivity;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity;
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity;
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity;
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity;
import com.taltelin.mobile.ui.util.AccessibilityUtil;
import com.taltelin.mobile.util.IntentUtil;

import javax.inject.Inject;

/**
 * All the common setup code for the pharmacy home screen
 */
public class AbstractPharmacyHomeFragment extends AbstractFragment {

    /*
     * Guest or non-login options.
     */
    private static final int NAV_INDEX_GUEST_REFILL = 1;
    /**
     * Guest add-prescription index; it has the same value, 2, as NAV_INDEX_AUTH_NOTIFICATIONS, and
     * the two are told apart only by the usage context string sent with them.
     */
    private static final int NAV_INDEX_GUEST_NEW = 2;

    /*
     * Auth / Login Required Nav Choices..
     */
    private static final int NAV_INDEX_AUTH_NOTIFICATIONS = 2;
    /**
     * The auth indexes are not contiguous: no constant here uses 6. Each index is sent as the
     * second argument of sendStartNavigate, paired with one of the USAGE_CONTEXT strings below.
     */
    private static final int NAV_INDEX_AUTH_REFILLS_FROM_LIST = 3;
    private static final int NAV_INDEX_AUTH_RXHISTORY = 4;
    private static final int NAV_INDEX_AUTH_NEW = 5;
    private static final int NAV_INDEX_AUTH_AUTO_REFILLS = 7;
    private static final int NAV_INDEX_AUTH_PATIENT_PROFILE = 8;

    /**
     * Usage context when navigating to the Easy-Fill screen.
     */
    private static final String USAGE_CONTEXT_GUEST_REFILL = "guest refill";

    /**
     * Usage context when navigating to the Pharmacy Refills screen.
     */
    private static final String USAGE_CONTEXT_REFILLS_FROM_LIST = "refills";

    /**
     * Usage context when navigating to the Prescription History screen.
     */
    private static final String USAGE_CONTEXT_PRESCRIPTION_HISTORY = "prescription history";

    /**
     * Usage context when navigating to the Add / Transfer Prescription screens.
     */
    private static final String USAGE_CONTEXT_ADD_PRESCRIPTION = "add / transfer a prescription";

    /**
     * Usage context when navigating to the Pharmacy Auto Refills screen.
     */
    private static final String USAGE_CONTEXT_AUTO_REFILLS = "auto refills";

    /**
     * Usage context when navigating to the Pharmacy Patient Notifications.
     */
    private static final String USAGE_CONTEXT_PHARMACY_NOTIFICATIONS = "view notifications";

    /**
     * Usage context when navigating to the Pharmacy Patient Profile.
     */
    private static final String USAGE_CONTEXT_PATIENT_PROFILE = "patient profile";


    /** Bundle key for banner */
    private static final String EXTRA_USER_BANNER = "EXTRA_USER_BANNER";

    /**
     * Enroll Button
     */
    protected KdsStatefulButton enrollAction;

    /**
     * Sign In Button
     */
    protected KdsStatefulButton signInAction;

    /**
     * Sign Out Button.
     */
    protected KdsStatefulButton signOutAction;

    /**
     * C1 Easy Fill menu option.
     */
    protected View easyFillSelection;

    /**
     * C1 Refills menu option.
     */
    protected View refillsSelection;

    /**
     * C1 Auto Refills menu option.
     */
    protected View autoRefillsSelection;

    /**
     * Add a Prescription menu option.
     */
    protected View addPrescriptionSelection;

    /**
     * Pharmacy Locator menu option.
     */
    protected View pharmacyLocatorSelection;

    /**
     * Patient Profile menu option.
     */
    protected View patientProfileSelection;

    /**
     * Rx Tracker menu option.
     */
    protected View rxTrackerSelection;

    /**
     * Pharmacy notifications menu option.
     */
    protected View pharmacyNotificationsSelection;

    /**
     * Patient History menu option.
     */
    protected View prescriptionHistorySelection;

    /**
     * Pharmacy Settings menu option.
     */
    protected View settingsSection;

    /**
     * Pharmacy Feedback Footer Layout.
     */
    protected PharmacyFeedbackFooterLayout feedbackFooter;

    /**
     * Add a patient menu option.
     */
    protected View addPatient;

    /**
     * ViewModel Factory
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Analytics
     */
    @Inject
    public AnalyticsManager analyticsManager;
    /**
     * Analytics
     */
    @Inject
    public PharmacyAnalytics analyticsUtil;

    /**
     * Access to client config struct elements
     */
    @Inject
    public ConfigurationComponent configComponent;

    /**
     * Injected with the other dependencies, but no method shown here reads it; banner-specific
     * URLs use userBanner instead.
     */
    @Inject
    public TaltelinBanner banner;
    /**
     * Banner read from the fragment arguments in onCreate and passed to BannerizeHelper.bannerize
     * to build the enroll and add-a-patient web URLs.
     */
    protected Banners userBanner;

    /**
     * Scoped to the host activity rather than the fragment, so other fragments of the same
     * activity get the same instance from the same factory.
     */
    private PharmacyMainMenuViewModel viewModel;

    /**
     * Reads the banner from the arguments before any click handler can use it. getArguments() is
     * dereferenced directly, so the fragment must be created with an arguments Bundle.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // If EXTRA_USER_BANNER is absent, userBanner is null, and that null is what later reaches
        // bannerize.
        userBanner = (Banners) getArguments().getSerializable(EXTRA_USER_BANNER);
        // Passing getActivity() as the owner is what makes the view model shared at activity
        // scope. It requires viewModelFactory to be injected already.
        viewModel = new ViewModelProvider(
                getActivity(), viewModelFactory)
                .get(PharmacyMainMenuViewModel.class);
    }

    /**
     * Runs on every return to the screen, not just the first display, so the menu follows sign-in
     * or sign-out that happened on another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Easy-fill request data is dropped whenever the menu is shown again, so a later easy-fill
        // flow does not pick up a previous request.
        PharmacyPreferences.clearEasyFillRequestData(getTaltelinContext());
        // Dereferences the view fields, so setupCommonViewControls must already have run with a
        // layout containing every id; otherwise this throws a NullPointerException.
        setupAuthenticationRequiredViews();
    }

    /**
     * The cast requires the host activity to be an AbstractFragmentActivity; any other host fails
     * with a ClassCastException.
     */
    @Override
    public void updateActionBar() {
        ((AbstractFragmentActivity) getActivity()).setTitle(R.string.action_bar_pharmacy_home_screen);
    }

    /**
     * Fetched from analyticsUtil on each call instead of being cached in a field.
     */
    private PharmacyAnalytics.HomeScenario getScenario() {
        return analyticsUtil.getHome();
    }

    /**
     * Sets up the common view controls of the pharmacy home screen.
     *
     * @param view The layout of the current view.
     */
    protected void setupCommonViewControls(final View view) {
        // Only the sign-in button is null-checked here. With web login on, its text becomes the
        // short variant; setupLoginMenu sets the text again on each resume.
        signInAction = view.findViewById(R.id.pharmacy_menu_signin_id);
        if (signInAction != null) {
            if (isWebLoginEnabled()) {
                signInAction.setKdsButtonText(getResources().getString(R.string.pharmacy_sign_in_home_short_text));
            }
        }

        // All lookups below return null if the layout lacks the id. The click and visibility setup
        // later dereferences these fields without checks.
        enrollAction = view.findViewById(R.id.pharmacy_menu_enroll_id);
        signOutAction = view.findViewById(R.id.pharmacy_menu_signout_id);

        easyFillSelection = view.findViewById(R.id.pharmacy_menu_easyfill_id);
        refillsSelection = view.findViewById(R.id.pharmacy_menu_refills_id);
        autoRefillsSelection = view.findViewById(R.id.pharmacy_menu_auto_refills_id);
        addPrescriptionSelection = view.findViewById(R.id.pharmacy_menu_transfer_or_add_prescription_id);
        pharmacyLocatorSelection = view.findViewById(R.id.pharmacy_menu_pharmacy_locator_id);
        patientProfileSelection = view.findViewById(R.id.pharmacy_menu_patientprofile_id);
        rxTrackerSelection = view.findViewById(R.id.pharmacy_menu_rxtracker_id);
        pharmacyNotificationsSelection = view.findViewById(R.id.pharmacy_menu_notifications_id);
        prescriptionHistorySelection = view.findViewById(R.id.pharmacy_menu_prescription_history_id);
        settingsSection = view.findViewById(R.id.pharmacy_menu_settings_id);

        feedbackFooter = view.findViewById(R.id.pharmacy_menu_feedbackfooter);
        addPatient = view.findViewById(R.id.pharmacy_menu_add_a_patient_id);
    }

    /**
     * Package-private and read again on each visibility refresh, so a change in the bootstrap
     * configuration takes effect on the next resume.
     */
    boolean isRxTrackerEnabled() {
        return configComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_RX_TRACKER_V2);
    }

    /**
     * The same flag decides three things: which login screen opens, whether the enroll button
     * shows, and which sign-in style and text are used.
     */
    private boolean isWebLoginEnabled() {
        return configComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_WEB_LOGIN_ENABLED);
    }

    /**
     * Picks the web login activity when the web-login bootstrap feature is enabled, otherwise the
     * legacy native login. Both builders receive false.
     */
    Intent buildLoginIntent(Context context) {
        return isWebLoginEnabled()
                ? PharmacyWebLoginActivity.buildLogin(context, false)
                : PharmacyLoginActivity.buildLoginLegacy(context, false);
    }

    /**
     * Sets up all menu item selection logic on the home menu.
     */
    protected void setupMenuItemClickListeners() {
        // Enroll opens the dashboard URL from resources in a browser intent after bannerizing it
        // with userBanner. The Uri parse and toString round trip still passes a string to
        // IntentUtil.
        enrollAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                viewModel.firePharmacyEnrollmentAnalytics();

                String url = getResources().getString(R.string.pharmacy_url_v1_dashboard);
                url = BannerizeHelper.bannerize(url, userBanner);
                Uri uri = Uri.parse(url);

                final Intent enrollmentIntent = IntentUtil.buildIntentForOpeningWebpage(uri.toString());
                startActivity(enrollmentIntent);
            }
        });
        // Login starts before the sign-in analytics event is sent.
        signInAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(buildLoginIntent(view.getContext()));
                RXLoginAnalyticsUtil.rxLoginAnalyticsForSignInPharmacy(analyticsManager);
            }
        });
        // Sign-out runs in this order: the repo signs out, then patient-related preferences are
        // cleared and the selected patient and order type are reset to 0. Next it makes an
        // accessibility announcement on the content root and starts the app home screen. Last it
        // starts a pharmacy screen, chosen by the pharmacy-menu feature toggle.
        signOutAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPharmacyUserRepo().signOutOfPharmacy();
                PharmacyPreferences.clearPharmacyHiddenCheckedSharedPreference(getTaltelinContext());
                PharmacyPreferences.clearPharmacyIsGuestPatientDetails(getTaltelinContext());
                PharmacyPreferences.clearPatientBillingAndShippingDetails(getTaltelinContext());
                PharmacyPreferences.setPharmacyPatientSelected(getTaltelinContext(),
                        0);
                PharmacyPreferences.setPharmacyPatientOrderTypeSelected(getTaltelinContext(),
                        0);
                AccessibilityUtil.announcement(
                        view.getRootView().findViewById(android.R.id.content),
                        view.getContext().getString(R.string.ada_pharmacy_user_signed_out));
                // The home activity is started before the pharmacy screen, so the pharmacy screen
                // is the last of the two started.
                startActivity(HomeActivity.Companion.buildHomeActivityIntent(view.getContext()));
                Intent openPharmacy;
                if (configComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)) {
                    openPharmacy = PharmacyMenuActivity.buildPharmacyMenuActivity(view.getContext());
                } else {
                    openPharmacy = PharmacyHomeActivity.buildPharmacyHomeActivity(view.getContext());
                }
                startActivity(openPharmacy);
            }
        });
        // Easy fill is the guest refill path. Its analytics use the guest refill context with
        // index 1.
        easyFillSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getScenario().sendStartNavigate(USAGE_CONTEXT_GUEST_REFILL, NAV_INDEX_GUEST_REFILL);
                invokePharmacyLauncher();
                Intent openEasyFill = EasyFillFragmentActivity.buildIntent(view.getContext());
                startActivity(openEasyFill);
            }
        });
        refillsSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refill cart is created only when a pharmacy user object exists. The order
                // model is cleared either way, so a guest also starts with no leftover refill
                // order.
                if (getPharmacyUserRepo().getPharmacyUser() != null) {
                    getPharmacyUserRepo().initializeRefillCart();
                }

                getPharmacyUserRepo().clearRefillsOrderModel();

                getScenario().sendStartNavigate(USAGE_CONTEXT_REFILLS_FROM_LIST, NAV_INDEX_AUTH_REFILLS_FROM_LIST);
                invokePharmacyLauncher();
                // Puts the patient selector in customer-type mode with retail customer and profile
                // index 0, and records the selected menu option. These flags are set after the
                // launcher call, so the refill screen reads them fresh.
                getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(true);
                getPharmacyUserRepo().setPatientSelectorCustomerIsRetail(true);
                getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
                getPharmacyUserRepo()
                        .setPreferenceMenuOptionSelected("pharmacyRefillsFromList");
                PharmacyPreferences.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);

                final Intent refillIntent = RefillsFromListActivity.buildIntent(view.getContext());
                startActivity(refillIntent);
            }
        });

        // autoRefillsSelection is visible only for a signed-in user, so this handler runs only in
        // that state. The view-model analytics event fires after the activity is started.
        autoRefillsSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getScenario()
                        .sendStartNavigate(USAGE_CONTEXT_AUTO_REFILLS, NAV_INDEX_AUTH_AUTO_REFILLS);
                invokePharmacyLauncher();
                final Intent autoRefillsNavigation = AutoRefillsActivity.buildIntent(view.getContext());
                startActivity(autoRefillsNavigation);
                viewModel.fireAnalyticsFor(PharmacyMainMenuAnalyticsEvents.NavToAutoRefills);
            }
        });

        // The nav index is chosen from sign-in state. For example, a guest sends index 2 and a
        // signed-in user sends index 5, both with the add-prescription context.
        addPrescriptionSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Added for Send to Analytics about pharmacy usecase
                int navIndex = NAV_INDEX_GUEST_NEW;
                if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
                    navIndex = NAV_INDEX_AUTH_NEW;
                }
                getScenario()
                        .sendStartNavigate(USAGE_CONTEXT_ADD_PRESCRIPTION, navIndex);
                invokePharmacyLauncher();
                // The relationship type is SELF for a signed-in user and OTHERADULT for a guest.
                // The selection flow starts with patient profile index 0.
                AddPrescriptionModel prescriptionModel = new AddPrescriptionModel();
                PharmacyPreferences.setPharmacyIsSessionFromAppHome(getTaltelinContext(), false);
                if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
                    prescriptionModel.setRelationshipType(RelationType.SELF);
                } else {
                    prescriptionModel.setRelationshipType(RelationType.OTHERADULT);
                }
                getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
                startActivity(SelectPatientActivity.buildIntent(view.getContext()));
                viewModel.analyticsAddAScript();
            }
        });

        // The locator sends no sendStartNavigate event; it only resets pharmacy state and opens
        // the locator.
        pharmacyLocatorSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokePharmacyLauncher();
                startActivity(
                        PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(view.getContext()));
            }
        });

        // Clears customer-type mode on the patient selector, unlike the refill path, and records
        // the patient-profile menu option before opening the profile screen from the host
        // activity.
        patientProfileSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getScenario()
                        .sendStartNavigate(USAGE_CONTEXT_PATIENT_PROFILE, NAV_INDEX_AUTH_PATIENT_PROFILE);
                invokePharmacyLauncher();
                getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(false);
                getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
                getPharmacyUserRepo()
                        .setPreferenceMenuOptionSelected("pharmacyPatientProfile");
                startActivity(
                        PatientProfileActivity.buildPatientProfileIntent(getActivity())
                );
            }
        });

        // Reachable only when the Rx tracker bootstrap feature is on and the user is signed in,
        // per setupRxTrackerMenuItem. Analytics fire after navigation.
        rxTrackerSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokePharmacyLauncher();
                final Intent rxTrackerNavigation = RxTrackerActivity.buildForStatus(view.getContext());
                startActivity(rxTrackerNavigation);
                viewModel.fireAnalyticsFor(PharmacyMainMenuAnalyticsEvents.NavToRxTracker);
            }
        });

        // Sends the notifications context with index 2 before resetting pharmacy state and opening
        // the notifications list.
        pharmacyNotificationsSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getScenario()
                        .sendStartNavigate(USAGE_CONTEXT_PHARMACY_NOTIFICATIONS, NAV_INDEX_AUTH_NOTIFICATIONS);
                invokePharmacyLauncher();
                final Intent renewNavigation = PatientNotificationsActivity.buildIntent(view.getContext());
                startActivity(renewNavigation);
            }
        });

        // Saved history filters are cleared before the launcher runs, so the history screen opens
        // unfiltered. The PHARMACY_NEW_HISTORY bootstrap feature chooses which of the two history
        // activities is started.
        prescriptionHistorySelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getScenario()
                        .sendStartNavigate(USAGE_CONTEXT_PRESCRIPTION_HISTORY, NAV_INDEX_AUTH_RXHISTORY);
                PharmacyPreferences.clearPharmacyFilterSharedPreferences(getTaltelinContext());
                invokePharmacyLauncher();
                getPharmacyUserRepo().setPatientSelectorInCustomerTypeMode(false);
                getPharmacyUserRepo().setPatientProfileIndexBeingUsed(0);
                getPharmacyUserRepo()
                        .setPreferenceMenuOptionSelected("pharmacyPrescriptionHistory");
                final Intent renewNavigation = configComponent.isBootstrapFeatureEnabled(
                        BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_NEW_HISTORY)
                        ? PrescriptionHistoryActivity.build(view.getContext())
                        : NewPrescriptionHistoryActivity.buildIntent(view.getContext());
                startActivity(renewNavigation);
            }
        });

        // The listener is attached, but setUpSettingsMenu sets this item to GONE on every resume.
        settingsSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invokePharmacyLauncher();
                startActivity(
                        PharmacySettingsActivity.buildIntent(getActivity())
                );
            }
        });

        // Add-a-patient opens a bannerized web URL using the view's context. Analytics receive the
        // visible label text together with the final URL, so the logged URL includes any banner
        // change.
        addPatient.setOnClickListener((view) -> {
            String url = view.getContext().getString(R.string.pharmacy_banner_add_a_patient_url);
            url = BannerizeHelper.bannerize(url, userBanner);

            Intent intent = IntentUtil.buildIntentForOpeningWebpage(url);
            view.getContext().startActivity(intent);

            viewModel.fireAddPatientAnalytics(
                    getString(R.string.pharmacy_home_menu_add_a_patient_text),
                    url
            );
        });
    }

    /**
     * Calls the pharmacy launcher to clear state for pharmacy relational data.
     */
    protected void invokePharmacyLauncher() {
        // Each call makes a new PharmacyLauncher with the host activity, the Taltelin context,
        // null and an empty Bundle. Every native menu handler except enroll, sign-in, sign-out and
        // add-a-patient runs it before starting its screen.
        new PharmacyLauncher().launch(
                getActivity(),
                getTaltelinContext(),
                null,
                Bundle.EMPTY
        );
    }

    /**
     * Another initialize for layout views that are both logged in and logged out dependent.
     */
    protected void setupAuthenticationRequiredViews() {
        // Each helper reads sign-in state separately from the repo. The resulting view states are
        // only refreshed when this method runs, which is on onResume.
        setupLoginMenu();
        setupRefillsMenuItem();
        setupAutoRefillsMenuItem();
        setupPatientProfileMenuItem();
        setupRxTrackerMenuItem();
        setupPharmacyNotificationsMenuItem();
        setupPrescriptionHistoryItem();
        setUpSettingsMenu();
        setUpAddPatientMenuItem();
    }

    private void setUpSettingsMenu() {
        // The settings menu item is always hidden
        settingsSection.setVisibility(View.GONE);
    }

    /**
     * Three cases. A signed-in user sees only sign-out. A guest with web login sees enroll plus a
     * secondary sign-in button with short text. A guest without web login sees only a primary
     * sign-in button with the full text.
     */
    private void setupLoginMenu() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            signInAction.setVisibility(View.GONE);
            enrollAction.setVisibility(View.GONE);
            signOutAction.setVisibility(View.VISIBLE);
        } else {
            signInAction.setVisibility(View.VISIBLE);
            if (isWebLoginEnabled()) {
                enrollAction.setVisibility(View.VISIBLE);
                signInAction.setKdsButtonStyle(KdsButtonStyle.SECONDARY);
                signInAction.setKdsButtonText(getResources().getString(R.string.pharmacy_sign_in_home_short_text));
            } else {
                enrollAction.setVisibility(View.GONE);
                signInAction.setKdsButtonStyle(KdsButtonStyle.PRIMARY);
                signInAction.setKdsButtonText(getResources().getString(R.string.pharmacy_sign_in_home_text));
            }
            signOutAction.setVisibility(View.GONE);
        }
    }

    /**
     * Easy fill and refills are mutually exclusive: guests get easy fill, signed-in users get
     * refills. The feedback footer link is shown only to guests.
     */
    private void setupRefillsMenuItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            easyFillSelection.setVisibility(View.GONE);
            refillsSelection.setVisibility(View.VISIBLE);
            // Auto refills visibility is set here and again in setupAutoRefillsMenuItem with the
            // same condition, so both give the same result.
            autoRefillsSelection.setVisibility(View.VISIBLE);
            feedbackFooter.setLinkVisibility(false);
        } else {
            easyFillSelection.setVisibility(View.VISIBLE);
            refillsSelection.setVisibility(View.GONE);
            autoRefillsSelection.setVisibility(View.GONE);
            feedbackFooter.setLinkVisibility(true);
        }
    }

    private void setupPatientProfileMenuItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            patientProfileSelection.setVisibility(View.VISIBLE);
        } else {
            patientProfileSelection.setVisibility(View.GONE);
        }
    }

    /**
     * Runs after setupRefillsMenuItem within setupAuthenticationRequiredViews, so this call's
     * result is the one that stays.
     */
    private void setupAutoRefillsMenuItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            autoRefillsSelection.setVisibility(View.VISIBLE);
        } else {
            autoRefillsSelection.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both the bootstrap feature and a signed-in user; if either is missing, the item is
     * hidden.
     */
    private void setupRxTrackerMenuItem() {
        if (isRxTrackerEnabled() && getPharmacyUserRepo().isUserPharmacySignedIn()) {
            rxTrackerSelection.setVisibility(View.VISIBLE);
        } else {
            rxTrackerSelection.setVisibility(View.GONE);
        }
    }

    private void setupPharmacyNotificationsMenuItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacyNotificationsSelection.setVisibility(View.VISIBLE);
        } else {
            pharmacyNotificationsSelection.setVisibility(View.GONE);
        }
    }

    private void setupPrescriptionHistoryItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            prescriptionHistorySelection.setVisibility(View.VISIBLE);
        } else {
            prescriptionHistorySelection.setVisibility(View.GONE);
        }
    }


    /**
     * The add-a-patient web link is offered only to signed-in users, matching the other
     * account-only menu items.
     */
    private void setUpAddPatientMenuItem() {
        if (getPharmacyUserRepo().isUserPharmacySignedIn()) {
            addPatient.setVisibility(View.VISIBLE);
        } else {
            addPatient.setVisibility(View.GONE);
        }
    }

    /**
     * The repo is looked up from the Taltelin context on every call, so each sign-in check reflects
     * the current state.
     */
    protected PharmacyUserRepo getPharmacyUserRepo() {
        return PharmacyUserUtil.getPharmacyUserRepo(getTaltelinContext());
    }
}
