/*
 * Tells Dagger how to inject HomeActivity. The activity's subcomponent factory goes into the
 * class-keyed map of AndroidInjector factories. Each injection then builds a subcomponent under
 * activity scope whose graph merges seven modules.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.HomeActivity;
import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule;
import com.taltelin.mobile.instore.dagger.InStoreFragmentModule;
import com.taltelin.mobile.instore.dagger.InStoreModule;
import com.taltelin.mobile.instorereservation.di.InStoreReservationFragmentModule;
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule;
import com.taltelin.mobile.search.category.di.SearchCategoryModule;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeFragmentModule_ContributeHomeActivity.HomeActivitySubcomponent.class
)
public abstract class HomeFragmentModule_ContributeHomeActivity {
  private HomeFragmentModule_ContributeHomeActivity() {}

  /**
   * The dispatching injector finds this entry by the activity's class, so only HomeActivity
   * itself, not a subclass, is served by this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Factory builder);

  /**
   * All seven modules share one graph, so two of them binding the same type without a qualifier
   * would conflict; ActivityScope bindings are shared within a single activity's subcomponent.
   */
  @Subcomponent(
    modules = {
      HomeActivityModule.class,
      InStoreReservationFragmentModule.class,
      PolygonGeofenceModule.class,
      InStoreFragmentModule.class,
      ShopInStoreModeModule.class,
      InStoreModule.class,
      SearchCategoryModule.class
    }
  )
  @ActivityScope
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    // This is the type the map entry above exposes; its create takes the HomeActivity to inject.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
