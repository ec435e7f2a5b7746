package com.taltelin.mobile.pharmacy.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.ui.navigation.LaunchStrategy;
import com.taltelin.mobile.ui.navigation.NavItem;

import javax.inject.Inject;

/**
 * Opens the pharmacy from the app's navigation: the new pharmacy menu when its feature toggle is
 * on, the pharmacy home otherwise. The context is the application's, so the screen starts in a new
 * task, with the launch's extras.
 */
public class PharmacyLaunchStrategy implements LaunchStrategy {

    private final Context context;

    private final ConfigurationComponent configurationComponent;

    @Inject
    public PharmacyLaunchStrategy(Context context, ConfigurationComponent configurationComponent) {
        this.context = context;
        this.configurationComponent = configurationComponent;
    }

    @Override
    public void launch(@NonNull NavItem it, @Nullable Bundle bundle) {
        final Intent intent = configurationComponent
                .isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)
                ? PharmacyMenuActivity.buildPharmacyMenuActivity(context)
                : PharmacyHomeActivity.buildPharmacyHomeActivity(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
