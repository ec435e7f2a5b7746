/*
 * Tells Dagger how to inject HomeScreenFragment. The fragment's subcomponent factory goes into the
 * class-keyed injector map, and the subcomponent combines the home-screen, recent-items carousel
 * and active-orders carousel modules.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.views.HomeScreenFragment;
import com.taltelin.mobile.mypurchases.activeorders.carousel.di.ActiveOrdersCarouselFeatureModule;
import com.taltelin.mobile.recentitems.di.RecentItemsCarouselModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeFragmentModule_ContributeHomeScreenFragmentInjector.HomeScreenFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_ContributeHomeScreenFragmentInjector {
  private HomeFragmentModule_ContributeHomeScreenFragmentInjector() {}

  /**
   * Entries are keyed by class, so this factory is chosen only when the object being injected is
   * exactly a HomeScreenFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeScreenFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeScreenFragmentSubcomponent.Factory builder);

  /**
   * Unlike its sibling fragment subcomponents, this one carries no scope annotation, so none of
   * its three modules may declare scoped bindings for it.
   */
  @Subcomponent(
    modules = {
      HomeScreenModule.class,
      RecentItemsCarouselModule.class,
      ActiveOrdersCarouselFeatureModule.class
    }
  )
  public interface HomeScreenFragmentSubcomponent extends AndroidInjector<HomeScreenFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeScreenFragment> {}
  }
}
