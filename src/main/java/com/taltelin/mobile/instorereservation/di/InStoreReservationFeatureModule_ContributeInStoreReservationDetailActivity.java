/*
 * Registers an activity-scoped injector for InStoreReservationDetailActivity. The module declares
 * a subcomponent that installs InStoreReservationFragmentModule, and binds that subcomponent's
 * Factory into Dagger's map of AndroidInjector factories keyed by the activity class, so
 * dagger.android can find the injector when the activity is injected.
 */
package com.taltelin.mobile.instorereservation.di;

import com.taltelin.mobile.instorereservation.reservationdetail.InStoreReservationDetailActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity.InStoreReservationDetailActivitySubcomponent.class)
public abstract class InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside this class.
   */
  private InStoreReservationFeatureModule_ContributeInStoreReservationDetailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InStoreReservationDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InStoreReservationDetailActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {InStoreReservationFragmentModule.class})
  @ActivityScope
  public interface InStoreReservationDetailActivitySubcomponent extends AndroidInjector<InStoreReservationDetailActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<InStoreReservationDetailActivity> {
    }
  }
}
