/*
 * Lets dagger.android inject RewardsCenterActivity: an activity-scoped subcomponent does the
 * injection, and its factory is bound into the map of injector factories under the activity's
 * class. A dispatching injector finds the factory there and creates a subcomponent for each
 * injection.
 */
package com.taltelin.mobile.loyaltyrewards.di;

import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the RewardsCenterActivity Class to the Dagger Map.
 */
@dagger.Module(subcomponents = RewardsCenterFeatureModule_ContributeRewardsCenterActivity.RewardsCenterActivitySubcomponent.class)
public abstract class RewardsCenterFeatureModule_ContributeRewardsCenterActivity {
    private RewardsCenterFeatureModule_ContributeRewardsCenterActivity() {}

    /**
     * The map key is RewardsCenterActivity.class, and a second binding under the same key makes
     * Dagger report a duplicate map key.
     */
    @Binds
    @IntoMap
    @ClassKey(RewardsCenterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RewardsCenterActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface RewardsCenterActivitySubcomponent extends AndroidInjector<RewardsCenterActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RewardsCenterActivity> {}
    }
}
