/*
 * Registers a Dagger subcomponent for CommunityRewardsOrgSearchFragment. The subcomponent's
 * factory is put into the class-keyed map of AndroidInjector factories, where dagger.android looks
 * it up by the fragment's class to inject each new instance.
 */
package com.taltelin.mobile.communityrewards.config;

import com.taltelin.mobile.communityrewards.ui.CommunityRewardsOrgSearchFragment;
import com.taltelin.mobile.rewards.config.CommunityRewardsServiceModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CommunityRewardsFeatureModule_ContributeCommunityRewardsOrgSearchFragment.CommunityRewardsOrgSearchFragmentSubcomponent.class
)
public abstract class CommunityRewardsFeatureModule_ContributeCommunityRewardsOrgSearchFragment {
  private CommunityRewardsFeatureModule_ContributeCommunityRewardsOrgSearchFragment() {}

  /**
   * The key must match the concrete fragment class exactly, because the lookup is by class.
   */
  @Binds
  @IntoMap
  @ClassKey(CommunityRewardsOrgSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityRewardsOrgSearchFragmentSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent, so FragmentScope bindings from these modules are
   * shared only inside that one fragment's graph.
   */
  @FragmentScope
  @Subcomponent(modules = {
      CommunityRewardsViewModelModule.class,
      CommunityRewardsServiceModule.class
  })
  public interface CommunityRewardsOrgSearchFragmentSubcomponent extends AndroidInjector<CommunityRewardsOrgSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityRewardsOrgSearchFragment>{}
  }
}
