/*
 * Registers EditAltIdFragment with dagger.android by mapping the fragment class to the factory of
 * a nested fragment-scoped subcomponent. Each time such a fragment is injected, the dispatching
 * injector builds a new subcomponent from that factory and uses it to fill the fragment.
 */
package com.taltelin.mobile.loyalty.config;

import com.taltelin.mobile.loyalty.ui.EditAltIdFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BannerLoyaltyCardFeatureModule_ContributeMyAccountEditAltIdFragment.EditAltIdFragmentSubcomponent.class)
public abstract class BannerLoyaltyCardFeatureModule_ContributeMyAccountEditAltIdFragment {
  private BannerLoyaltyCardFeatureModule_ContributeMyAccountEditAltIdFragment() {}

  /**
   * Keyed on the exact fragment class, matching how the dispatching injector looks up factories.
   */
  @Binds
  @IntoMap
  @ClassKey(EditAltIdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditAltIdFragmentSubcomponent.Factory builder);

  /**
   * Fragment-scoped bindings from these modules are shared only within one injected fragment.
   */
  @FragmentScope
  @Subcomponent(modules = {
      BannerLoyaltyCardViewModelModule.class,
      LoyaltyServiceModule.class
  })
  public interface EditAltIdFragmentSubcomponent extends AndroidInjector<EditAltIdFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<EditAltIdFragment> {}
  }
}
