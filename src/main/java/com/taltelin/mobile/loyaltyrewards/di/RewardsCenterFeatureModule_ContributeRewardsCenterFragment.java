/*
 * Lets dagger.android inject RewardsCenterFragment: a fragment-scoped subcomponent does the
 * injection, and its factory is bound into the map of injector factories under the fragment's
 * class. A dispatching injector finds the factory there and creates a subcomponent for each
 * injection.
 */
package com.taltelin.mobile.loyaltyrewards.di;

import com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to bind the RewardsCenterFragment Class to the Dagger Map.
 */
@dagger.Module(subcomponents = RewardsCenterFeatureModule_ContributeRewardsCenterFragment.RewardsCenterFragmentSubcomponent.class)
public abstract class RewardsCenterFeatureModule_ContributeRewardsCenterFragment {
    private RewardsCenterFeatureModule_ContributeRewardsCenterFragment() {}

    @Binds
    @IntoMap
    @ClassKey(RewardsCenterFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RewardsCenterFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface RewardsCenterFragmentSubcomponent extends AndroidInjector<RewardsCenterFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RewardsCenterFragment> {}
    }
}
