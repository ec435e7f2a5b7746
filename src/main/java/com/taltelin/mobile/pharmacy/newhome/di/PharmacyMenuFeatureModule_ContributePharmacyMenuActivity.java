/*
 * Registers an injector factory for PharmacyMenuActivity in the class-keyed multibinding map, so a
 * dispatching injector can find it by the activity's class. The subcomponent it declares is
 * activity-scoped and installs PharmacyMenuFragmentModule and PharmacyMenuModule.
 */
package com.taltelin.mobile.pharmacy.newhome.di;

import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PharmacyMenuFeatureModule_ContributePharmacyMenuActivity.PharmacyMenuActivitySubcomponent.class
)
public abstract class PharmacyMenuFeatureModule_ContributePharmacyMenuActivity {
  /**
   * Private constructor: the class only carries binding declarations and is never instantiated.
   */
  private PharmacyMenuFeatureModule_ContributePharmacyMenuActivity() {}

  @Binds
  @ClassKey(PharmacyMenuActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuFeatureModule_ContributePharmacyMenuActivity.PharmacyMenuActivitySubcomponent.Factory builder);

  /**
   * Bindings scoped with ActivityScope are shared within one subcomponent instance, meaning one
   * injected activity.
   */
  @ActivityScope
  @Subcomponent(
    modules = {
      PharmacyMenuFragmentModule.class,
      PharmacyMenuModule.class
    }
  )
  public interface PharmacyMenuActivitySubcomponent extends AndroidInjector<PharmacyMenuActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuActivity> {}
  }
}
