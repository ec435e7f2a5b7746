/*
 * Registers a fragment-scoped Dagger subcomponent for CommunityRewardsEnrollmentFragment. It binds
 * the subcomponent's factory into the AndroidInjector factory map under the fragment's class, so
 * dagger.android picks that factory when the fragment asks to be injected.
 */
package com.taltelin.mobile.communityrewards.config;

import com.taltelin.mobile.communityrewards.ui.CommunityRewardsEnrollmentFragment;
import com.taltelin.mobile.rewards.config.CommunityRewardsServiceModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CommunityRewardsFeatureModule_ContributeCommunityRewardsEnrollmentFragment.CommunityRewardsEnrollmentFragmentSubcomponent.class
)
public abstract class CommunityRewardsFeatureModule_ContributeCommunityRewardsEnrollmentFragment {
  private CommunityRewardsFeatureModule_ContributeCommunityRewardsEnrollmentFragment() {}

  /**
   * The fragment class is the map key, and Dagger reports a second binding with the same key as a
   * duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityRewardsEnrollmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityRewardsEnrollmentFragmentSubcomponent.Factory builder);

  /**
   * Uses the same two modules as the activity's subcomponent, but under FragmentScope, so scoped
   * bindings are shared only within one fragment's subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(modules = {
      CommunityRewardsViewModelModule.class,
      CommunityRewardsServiceModule.class
  })
  public interface CommunityRewardsEnrollmentFragmentSubcomponent extends AndroidInjector<CommunityRewardsEnrollmentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityRewardsEnrollmentFragment>{}
  }
}
