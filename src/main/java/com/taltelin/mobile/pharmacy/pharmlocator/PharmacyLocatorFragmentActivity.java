package com.taltelin.mobile.pharmacy.pharmlocator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.StoreLocatorLayout;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;

/**
 * Finds a pharmacy: the store locator, searching near the device at first. Searches and store
 * choices go to the base class's store listener, which reports them on the pharmacy locator page
 * and opens the chosen store's details.
 */
public class PharmacyLocatorFragmentActivity extends BasePharmacyFragmentActivity {

    private StoreLocatorLayout storeLocatorLayout;

    public static Intent buildPharmacyLocatorFragmentActivityIntent(Context context) {
        return new Intent(context, PharmacyLocatorFragmentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_locator_text);

        storeLocatorLayout = new StoreLocatorLayout(this);
        storeLocatorLayout.setStoreSelectedEventListener(getStoreSelectedEventListener());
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
