/*
 * Registers RxTrackerActivity with dagger.android. It declares RxTrackerActivitySubcomponent and
 * binds that subcomponent's Factory into a map keyed by activity class. A
 * DispatchingAndroidInjector that holds this map can then build a subcomponent that injects the
 * activity.
 */
package com.taltelin.mobile.pharmacy.rxtracker.di;

import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity.RxTrackerActivitySubcomponent.class
)
public abstract class PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity {
  private PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RxTrackerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RxTrackerActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      RxTrackerFragmentModule.class,
      PharmacyRxTrackerModule.class
    }
  )
  public interface RxTrackerActivitySubcomponent extends AndroidInjector<RxTrackerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxTrackerActivity> {}
  }
}
