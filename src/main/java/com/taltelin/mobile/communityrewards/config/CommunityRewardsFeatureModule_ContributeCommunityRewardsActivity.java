/*
 * Registers a Dagger subcomponent for CommunityRewardsActivity. The @Binds method places that
 * subcomponent's factory into the multibound map of AndroidInjector factories, keyed by the
 * activity class, so dagger.android can find the right injector for each instance of that
 * activity.
 */
package com.taltelin.mobile.communityrewards.config;

import com.taltelin.mobile.communityrewards.ui.CommunityRewardsActivity;
import com.taltelin.mobile.rewards.config.CommunityRewardsServiceModule;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CommunityRewardsFeatureModule_ContributeCommunityRewardsActivity.CommunityRewardsActivitySubcomponent.class
)
public abstract class CommunityRewardsFeatureModule_ContributeCommunityRewardsActivity {
  private CommunityRewardsFeatureModule_ContributeCommunityRewardsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CommunityRewardsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommunityRewardsActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(modules = {
      CommunityRewardsViewModelModule.class,
      CommunityRewardsServiceModule.class
  })
  public interface CommunityRewardsActivitySubcomponent extends AndroidInjector<CommunityRewardsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommunityRewardsActivity>{}
  }
}
