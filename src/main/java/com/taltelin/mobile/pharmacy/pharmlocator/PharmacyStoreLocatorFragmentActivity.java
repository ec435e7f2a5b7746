package com.taltelin.mobile.pharmacy.pharmlocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.storelocator.StoreLocatorLayoutListener;

/**
 * Picks a pharmacy for a pharmacy feature (named by its source code, e.g.
 * {@link BasePharmacyFragmentActivity#SOURCE_EASYFILL}): the store locator, searching near the
 * device at first. The chosen store goes back to the caller in the result intent (read it with
 * {@link TaltelinStore.Companion#readFromIntent(Intent)}).
 */
public class PharmacyStoreLocatorFragmentActivity extends BasePharmacyFragmentActivity {

    private StoreLocatorLayout storeLocatorLayout;

    public static Intent buildPharmacyStoreLocatorFragmentActivityIntent(Context context, int source) {
        Intent intent = new Intent(context, PharmacyStoreLocatorFragmentActivity.class);
        intent.putExtra(EXTRA_SOURCE_SUB_FEATURE, source);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_locator_text);
        replaceDrawerIconWithBackButton();

        // Searches and location failures are handled as on the pharmacy locator; a chosen store
        // ends this screen instead of opening its details.
        final StoreLocatorLayoutListener locatorListener = getStoreSelectedEventListener();
        storeLocatorLayout = new StoreLocatorLayout(this);
        storeLocatorLayout.setStoreSelectedEventListener(new StoreLocatorLayoutListener() {
            @Override
            public void searchStarted(@Nullable AnalyticsObject.StoreSearchTerm searchTerm) {
                locatorListener.searchStarted(searchTerm);
            }

            @Override
            public void storeSelected(@NonNull TaltelinStore store, @NonNull AnalyticsObject.SearchTerm searchTerm,
                    int position) {
                Intent result = new Intent();
                store.persistIntoIntent(result);
                setResult(RESULT_OK, result);
                finish();
            }

            @Override
            public void handleCurrentLocationFail(@NonNull StoreLocatorLayout layout) {
                locatorListener.handleCurrentLocationFail(layout);
            }
        });
        ViewGroup container = findViewById(R.id.content_container);
        container.addView(storeLocatorLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        storeLocatorLayout.startLocationSearch();
    }

    @Override
    protected void onDestroy() {
        // Stops the searches still running for this screen.
        storeLocatorLayout.removeServiceHosts();
        super.onDestroy();
    }
}
