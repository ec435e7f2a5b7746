/*
 * Registers BannerLoyaltyCardInfoFragment with dagger.android by mapping the fragment class to the
 * factory of a nested fragment-scoped subcomponent. The dispatching injector uses that factory to
 * create a subcomponent each time such a fragment is injected.
 */
package com.taltelin.mobile.loyalty.config;

import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardInfoFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardInfoFragment.BannerLoyaltyCardInfoFragmentSubcomponent.class)
public abstract class BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardInfoFragment {
  private BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardInfoFragment() {}

  /**
   * A second binding for the same class key in the same graph makes the map invalid, so each
   * fragment class is registered once.
   */
  @Binds
  @IntoMap
  @ClassKey(BannerLoyaltyCardInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BannerLoyaltyCardInfoFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent can only supply what its parent component already
   * binds.
   */
  @FragmentScope
  @Subcomponent
  public interface BannerLoyaltyCardInfoFragmentSubcomponent extends AndroidInjector<BannerLoyaltyCardInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BannerLoyaltyCardInfoFragment> {}
  }
}
