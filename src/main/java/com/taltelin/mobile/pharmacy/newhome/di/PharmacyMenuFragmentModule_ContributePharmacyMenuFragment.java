/*
 * Registers an injector factory for PharmacyMenuFragment in the class-keyed multibinding map. Its
 * fragment-scoped subcomponent installs no modules of its own, so it resolves dependencies from
 * its parent component.
 */
package com.taltelin.mobile.pharmacy.newhome.di;

import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PharmacyMenuFragmentModule_ContributePharmacyMenuFragment.PharmacyMenuFragmentSubcomponent.class
)
public abstract class PharmacyMenuFragmentModule_ContributePharmacyMenuFragment {
  private PharmacyMenuFragmentModule_ContributePharmacyMenuFragment() {}

  /**
   * Binding the same class key twice into this map is rejected by Dagger, so each fragment class
   * may be registered only once.
   */
  @Binds
  @ClassKey(PharmacyMenuFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuFragmentModule_ContributePharmacyMenuFragment.PharmacyMenuFragmentSubcomponent.Factory builder);

  /**
   * Bindings scoped with FragmentScope are shared within one subcomponent instance, meaning one
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacyMenuFragmentSubcomponent extends AndroidInjector<PharmacyMenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuFragment> {}
  }
}
