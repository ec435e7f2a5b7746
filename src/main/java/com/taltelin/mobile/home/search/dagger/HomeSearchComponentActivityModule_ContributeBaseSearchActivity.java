/*
 * Registers how BaseSearchActivity gets injected under dagger-android. The module declares a
 * subcomponent for the activity and places that subcomponent's factory into the map of
 * AndroidInjector factories, keyed by the activity class.
 */
package com.taltelin.mobile.home.search.dagger;

import com.taltelin.mobile.home.search.BaseSearchActivity;
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Including this module in a component makes BaseSearchActivitySubcomponent a child of that
 * component.
 */
@dagger.Module(
    subcomponents =
        HomeSearchComponentActivityModule_ContributeBaseSearchActivity.BaseSearchActivitySubcomponent.class)
public abstract class HomeSearchComponentActivityModule_ContributeBaseSearchActivity {
  /**
   * The private constructor blocks instantiation. Dagger only reads the abstract binding declared
   * below and never calls it.
   */
  private HomeSearchComponentActivityModule_ContributeBaseSearchActivity() {
  }

  /**
   * Dagger-android looks up this map by the class of the instance being injected. Only an object
   * whose class is exactly BaseSearchActivity matches this key.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseSearchActivitySubcomponent.Factory builder);

  /**
   * InStoreReservationFragmentModule's bindings exist only inside this subcomponent, alongside
   * everything the parent component provides.
   */
  @Subcomponent(modules = InStoreReservationFragmentModule.class)
  public interface BaseSearchActivitySubcomponent extends AndroidInjector<BaseSearchActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseSearchActivity> {
    }
  }
}
