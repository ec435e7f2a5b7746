/*
 * Tells Dagger how to inject FavoritesCarouselFragment. The binding places its subcomponent
 * factory in the class-keyed injector map. The fragment-scoped subcomponent merges
 * FavoritesModule, CartModule and HomeActivityModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.favorites.di.FavoritesModule;
import com.taltelin.mobile.favorites.view.ui.FavoritesCarouselFragment;
import com.taltelin.mobile.newcart.injection.CartModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeFavoritesCarouselFragmentInjector.FavoritesCarouselFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeFavoritesCarouselFragmentInjector {
  private HomeScreenModule_ContributeFavoritesCarouselFragmentInjector() {}

  /**
   * The key is FavoritesCarouselFragment.class, so this factory serves only that class.
   */
  @Binds
  @IntoMap
  @ClassKey(FavoritesCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FavoritesCarouselFragmentSubcomponent.Factory builder);

  /**
   * HomeActivityModule also appears in the HomeActivity subcomponent, so that module's bindings
   * are rebuilt in this fragment's own graph rather than shared with the activity's.
   */
  @Subcomponent(
    modules = {
      FavoritesModule.class,
      CartModule.class,
      HomeActivityModule.class
    }
  )
  @FragmentScope
  public interface FavoritesCarouselFragmentSubcomponent extends
      AndroidInjector<FavoritesCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FavoritesCarouselFragment> {}
  }
}
