package com.taltelin.mobile.pharmacy.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.R;
import com.taltelin.mobile.banner.Banners;

/**
 * The pharmacy home menu for larger devices: the menu options in two columns under a row of sign-in buttons.
 * PharmacyHomeActivity shows it as its "Primary" fragment.
 */
public class PharmacyMenuTabletFragment extends AbstractPharmacyHomeFragment {

    /** Bundle key for banner, the one AbstractPharmacyHomeFragment reads in onCreate. */
    private static final String EXTRA_USER_BANNER = "EXTRA_USER_BANNER";

    /**
     * @param userBanner the banner whose pages (enrollment, add a patient) the menu opens
     */
    public static PharmacyMenuTabletFragment buildHomeFragment(Banners userBanner) {
        PharmacyMenuTabletFragment fragment = new PharmacyMenuTabletFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_USER_BANNER, userBanner);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pharmacy_menu_tablet_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before onResume, which sets their visibility for the sign-in state.
        setupCommonViewControls(view);
        setupMenuItemClickListeners();
    }
}
