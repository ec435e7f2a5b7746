/*
 * Hosts the EasyFill prescription-refill entry screen, where an EasyFillEntryFragment collects a
 * store, a password and Rx numbers, and this activity answers the host calls that fragment makes.
 * On a fresh start it adds the fragment under a fixed tag; after recreation it finds that fragment
 * again, plus any pharmacy selector dialog still showing, and reattaches the retained store list.
 * A store can be chosen in the selector dialog's listener or returned from the store locator
 * activity, and both paths pass it to the fragment. Entered Rx data is saved to preferences on
 * pause and rebuilt into views on resume, and a validated submission becomes an EasyFillRequest
 * started in an intent service behind a progress dialog.
 */
package com.taltelin.mobile.pharmacy.easyfill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest;
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacySelectorFragment;
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyStoreLocatorFragmentActivity;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.service.is.EasyFillIntentService;
import com.taltelin.mobile.store.StoreLocatorComponentHost;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;
import com.taltelin.mobile.ui.util.GUIUtil;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.List;

public class EasyFillFragmentActivity extends
        AbstractEasyFillActivity
        implements EasyFillEntryFragment.EasyFillFragmentHost, StoreLocatorComponentHost {

    private static final String LOG_TAG = "EasyFillFragmentActivity";

    // host delegates interface requests to this EasyFillEntryFragment
    public EasyFillEntryFragment fragment;

    /**
     * Selector dialog created by displayDialog or found again after recreation; while it is null,
     * setupStoreLocatorFragment does nothing.
     */
    public PharmacySelectorFragment pharmacySelectorFragment;

    /**
     * Last store chosen by either path, the locator result in onActivityResult or the dialog
     * listener.
     */
    public TaltelinStore selectedTaltelinStore;

    // store list restored across configuration changes
    public List<TaltelinStore> storeList;

    /**
     * Plain explicit intent with no extras; any earlier entry is loaded from preferences in
     * onResume, not from the intent.
     */
    public static Intent buildIntent(Context intentContext) {
        Intent intent = new Intent(intentContext, EasyFillFragmentActivity.class);
        return intent;
    }

    @SuppressWarnings("unchecked")
    private List<TaltelinStore> getStoreListFromBundle() {
        // Returns whatever was retained across the last configuration change, or null if nothing
        // was. The cast is unchecked, so anything retained here must be a List<TaltelinStore>.
        return (List<TaltelinStore>) getLastCustomNonConfigurationInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so the launch analytics event is sent once and the
        // fragment is added; on recreation the fragment manager has already restored the fragment,
        // so only the field reference must be looked up again.
        if (savedInstanceState == null) {
            getAnalytics().sendEasyFillInitApp();
            createEasyFillFragment();
        } else {
            reloadCurrentFragment();
        }
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();

        // trigger the EasyFillEntryFragment to build views for any restored prescriptions numbers
        EasyFillRequest easyFill = PharmacyPreferences.getEasyFillRequestData(getTaltelinContext());
        // Both levels are checked because preferences may hold no request, or a request without
        // its EasyFill part; in either case no views are built.
        if (easyFill != null && easyFill.getEasyFill() != null) {
            fragment.buildViewsForPrescriptions(easyFill.getEasyFill().getRxNumbers());
        }

        // Runs on every resume so that a selector dialog found again in reloadCurrentFragment gets
        // a listener bound to this activity instance and its retained store list.
        setupStoreLocatorFragment();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        // Saving here pairs with the preferences read in onResume, so Rx numbers typed before
        // leaving the screen come back on return.
        super.onPause();

        // persist the entered RX data
        fragment.persistDataToPreferences();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 2 is the request code used when starting the store locator
        if (requestCode == 2
                && resultCode == RESULT_OK) {
            // Only a successful result for the locator's request code reaches this point; a
            // cancelled result leaves selectedTaltelinStore and the fragment's store unchanged.
            selectedTaltelinStore = TaltelinStore.readFromIntent(intent);

            // notify the EasyFillEntryFragment of the selection
            fragment.storeSelected(selectedTaltelinStore);
        }
    }

    /**
     * Create the EasyFillEntryFragment
     */
    private void createEasyFillFragment() {
        FragmentManager fm = getSupportFragmentManager();

        fragment = EasyFillEntryFragment.buildEasyFillFragment();

        FragmentTransaction transaction = fm.beginTransaction();
        // This tag is the one reloadCurrentFragment looks up after recreation, so both strings
        // must stay equal.
        transaction.replace(R.id.content_container, fragment, "EASYFILL_ENTRY_FRAGMENT_TAG");
        transaction.commit();
    }

    /**
     * Restore the EasyFillEntryFragment
     */
    private void reloadCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        fragment = (EasyFillEntryFragment) fm.findFragmentByTag("EASYFILL_ENTRY_FRAGMENT_TAG");

        // The selector is shown under the tag "dialog" in displayDialog; any other fragment under
        // that tag fails the instanceof check and is ignored.
        Fragment dialogFragment = FragmentHelper.getFragmentByTag(EasyFillFragmentActivity.this, "dialog");

        if (dialogFragment instanceof PharmacySelectorFragment) {
            pharmacySelectorFragment = (PharmacySelectorFragment) dialogFragment;

            if (pharmacySelectorFragment != null) {
                // The retained list is handed to the reopened dialog later, when onResume calls
                // setupStoreLocatorFragment.
                storeList = getStoreListFromBundle();
            }
        }
    }

    @Override
    public void displayDialog() {
        // The keyboard is hidden first so it does not stay over the dialog.
        GUIUtil.hideSoftKeyboard(fragment.getView());
        pharmacySelectorFragment = PharmacySelectorFragment.buildFragment(3);
        Log.v(LOG_TAG, "displayDialog invoking PharmacySelectorFragment via .show");
        pharmacySelectorFragment.show(getSupportFragmentManager(), "dialog");

        // The listener can only be attached now, after the field holds the new dialog, since
        // setupStoreLocatorFragment returns early while it is null.
        setupStoreLocatorFragment();
    }

    /**
     * Adds the listener to notify EasyFillEntryFragment when a store is selected.
     */
    private void setupStoreLocatorFragment() {
        if (pharmacySelectorFragment != null) {
            pharmacySelectorFragment.setStoreLocatorLayoutListener(new StoreLocatorLayoutListener() {

                @Override
                public void storeSelected(final TaltelinStore store, AnalyticsObject.SearchTerm term,
                        int mapZoomLevel) {
                    // The store goes to the entry fragment first; clearing storeList keeps an old
                    // search result from being handed to a dialog opened after a later recreation.
                    fragment.storeSelected(store);
                    EasyFillFragmentActivity.this.storeList = null;
                    selectedTaltelinStore = store;
                    Log.v(LOG_TAG, "setupStoreLocatorFragment invoking .dismiss");
                    pharmacySelectorFragment.dismiss();
                }

                @Override
                public void handleCurrentLocationFail(StoreLocatorLayout layout) {
                    // A location failure shows a snackbar on the selector's layout and leaves the
                    // dialog open.
                    PermissionUtil.showSnackForLocation(getApplicationContext(),
                            EasyFillFragmentActivity.this, layout, R.color.colorAccent);
                }
            });

            // Within this class storeList is set only in reloadCurrentFragment and cleared when a
            // store is selected, so a list is passed in only for a dialog restored after
            // recreation.
            if (storeList != null) {
                pharmacySelectorFragment.setStoresList(storeList);
            }
        }
    }

    @Override
    public void displayStoreLocator() {
        // hide the keyboard
        GUIUtil.hideSoftKeyboard(fragment.getView());
        // Request code 2 here must match the check in onActivityResult, or the chosen store is
        // never delivered to the fragment.
        startActivityForResult(
                PharmacyStoreLocatorFragmentActivity.buildPharmacyStoreLocatorFragmentActivityIntent(this,
                        3), 2);
    }

    @Override
    public void submitValidatedEasyFill(String storeNumber, String password, List<RxNumberView> rxNumberViews) {
        EasyFillRequest easyFillRequest = buildEasyFillRequest(storeNumber, password, rxNumberViews);
        startEasyFillQueryService(easyFillRequest);
    }

    /**
     * Build an EasyFill request from the data.
     * @param storeNumber The store number
     * @param password The password
     * @param rxNumberViews A list of RX views.
     * @return The EasyFill request.
     */
    private EasyFillRequest buildEasyFillRequest(String storeNumber, String password, List<RxNumberView> rxNumberViews) {
        // Each RxNumberView becomes an EasyFillRxNumber before the list is wrapped with the store
        // number and password.
        List<EasyFillRxNumber> easyFillRxNumbers = EasyFillRxNumber.buildListOfRxNumbers(rxNumberViews);
        return new EasyFillRequest(easyFillRxNumbers, storeNumber, password);
    }

    private void startEasyFillQueryService(EasyFillRequest request) {
        // The progress dialog appears before the service starts and the listener is created
        // alongside it to take the service's reply.
        showProgressDialog(R.string.pharmacy_easyfill_loading);

        EasyFillServiceHandlerListener listener = new EasyFillServiceHandlerListener();

        // The handler is taken from easyFillHandlerManager under the key EASYFILL_HANDLER with
        // this listener and carried in the intent, so the service can report back through it.
        Intent easyFillMailInitIntent =
                EasyFillIntentService.buildEasyFillQueryIntent(this,
                        easyFillHandlerManager.getServiceHandler("EASYFILL_HANDLER", listener), request);
        this.startService(easyFillMailInitIntent);
    }

    /**
     * Each remaining lifecycle override only reports its event through Callback and then defers to
     * the superclass.
     */
    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
