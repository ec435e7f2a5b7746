/*
 * Registers a dagger.android injector for FavoritesActivity. The nested subcomponent installs
 * FavoritesModule and InStoreReservationFragmentModule, and its factory is bound into the injector
 * map under the activity class. A lookup of FavoritesActivity in that map gets this factory,
 * builds the subcomponent and injects the activity with bindings from both modules.
 */
package com.taltelin.mobile.favorites.di;

import com.taltelin.mobile.favorites.view.controller.FavoritesActivity;
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module provides the favorites activity as a dagger.android injected class.
 */
@dagger.Module(subcomponents = { FavoritesFeatureModule_ContributeFavoritesActivityInjector.FavoritesActivitySubcomponent.class })
public abstract class FavoritesFeatureModule_ContributeFavoritesActivityInjector {
  // The private constructor keeps this declaration-only class from being instantiated.
  private FavoritesFeatureModule_ContributeFavoritesActivityInjector() {}

  @Subcomponent(modules = {
      FavoritesModule.class,
      InStoreReservationFragmentModule.class
  })
  public interface FavoritesActivitySubcomponent extends AndroidInjector<FavoritesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesActivity> {}
  }

  @Binds
  @IntoMap
  @ClassKey(FavoritesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesActivitySubcomponent.Factory builder);
}
