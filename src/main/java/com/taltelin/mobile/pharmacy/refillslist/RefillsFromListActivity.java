package com.taltelin.mobile.pharmacy.refillslist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.fragments.common.FragmentHelper;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences;
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RXCartSummaryActivity;

/**
 * The signed-in user's prescriptions that can be refilled, from which a refill order is put
 * together: the list (RefillsFromListFragment) and, in the action bar, the refill cart with its
 * count, which opens the cart summary.
 */
public class RefillsFromListActivity extends BasePharmacyFragmentActivity
        implements RefillsFromListFragment.RefillsFromListHost {

    private int cartCount;

    public static Intent buildIntent(Context context) {
        return new Intent(context, RefillsFromListActivity.class);
    }

    /**
     * The app home's refills shortcut. It prepares the refill session as the pharmacy menu does
     * before opening this screen (fresh cart and order, retail customer, first patient profile),
     * but marks the session as started from app home.
     */
    public static Intent buildIntentFromHomePage(@Nullable Context context, @NonNull TaltelinContext taltelinContext) {
        PharmacyUserRepo repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext);
        if (repo.getPharmacyUser() != null) {
            repo.initializeRefillCart();
        }
        repo.clearRefillsOrderModel();
        repo.setPatientSelectorInCustomerTypeMode(true);
        repo.setPatientSelectorCustomerIsRetail(true);
        repo.setPatientProfileIndexBeingUsed(0);
        repo.setPreferenceMenuOptionSelected("pharmacyRefillsFromList");
        PharmacyPreferences.setPharmacyIsSessionFromAppHome(taltelinContext, true);
        return new Intent(context, RefillsFromListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.pharmacy_home_menu_refill_text);
        // Refills belong to a signed-in pharmacy user; anyone else is asked to sign in.
        if (!getPharmacyUserRepo().isUserPharmacySignedIn()) {
            pharmacySignOnNotificationAndFinish();
        }
        // A fragment restored after recreation is kept rather than added twice.
        if (FragmentHelper.getFragmentByTag(this, "Primary") == null) {
            FragmentHelper.addFragmentToActivity(this, RefillsFromListFragment.buildFragment(), "Primary");
        }
    }

    @Override
    public void onCartCountChanged(int count) {
        cartCount = count;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuItem cart = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.pharmacy_home_menu_refill_text);
        cart.setActionView(R.layout.pharmacy_refills_from_list_actionbar_shoppingcart);
        cart.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        View cartView = cart.getActionView();
        TextView countView = cartView.findViewById(R.id.shoppingCartCountId);
        countView.setText(String.valueOf(cartCount));
        // An empty cart has nothing to check out.
        cartView.setOnClickListener(view -> {
            if (cartCount > 0) {
                startActivity(RXCartSummaryActivity.buildIntent(this));
            }
        });
        return true;
    }
}
