/*
 * Tells Dagger how to inject DiscoverOurProductsFragment. The binding puts its subcomponent
 * factory into the class-keyed injector map, and each injection builds a fragment-scoped
 * subcomponent from CarouselModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeDiscoverProductsFragmentInjector.DiscoverOurProductsFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeDiscoverProductsFragmentInjector {
  private HomeScreenModule_ContributeDiscoverProductsFragmentInjector() {}

  /**
   * One map entry per fragment class; the value is this fragment's own subcomponent factory,
   * widened to the wildcard type.
   */
  @Binds
  @IntoMap
  @ClassKey(DiscoverOurProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DiscoverOurProductsFragmentSubcomponent.Factory builder);

  /**
   * The same CarouselModule also backs the ways-to-save fragment, but each subcomponent instance
   * keeps its own fragment-scoped objects.
   */
  @Subcomponent(
    modules = {
      CarouselModule.class
    }
  )
  @FragmentScope
  public interface DiscoverOurProductsFragmentSubcomponent extends
      AndroidInjector<DiscoverOurProductsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscoverOurProductsFragment> {}
  }
}
