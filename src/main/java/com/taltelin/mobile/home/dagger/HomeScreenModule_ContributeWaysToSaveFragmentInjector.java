/*
 * Tells Dagger how to inject WaysToSaveFragment. The binding puts its subcomponent factory into
 * the class-keyed injector map, and each injection builds a fragment-scoped subcomponent from
 * CarouselModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.carousels.WaysToSaveFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeWaysToSaveFragmentInjector.WaysToSaveFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeWaysToSaveFragmentInjector {
  private HomeScreenModule_ContributeWaysToSaveFragmentInjector() {}

  /**
   * Keyed by WaysToSaveFragment.class; a duplicate key anywhere in the same graph would fail.
   */
  @Binds
  @IntoMap
  @ClassKey(WaysToSaveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WaysToSaveFragmentSubcomponent.Factory builder);

  /**
   * Shares CarouselModule with the discover-products subcomponent, but scoped objects are separate
   * for each fragment.
   */
  @Subcomponent(
    modules = {
      CarouselModule.class
    }
  )
  @FragmentScope
  public interface WaysToSaveFragmentSubcomponent extends AndroidInjector<WaysToSaveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WaysToSaveFragment> {}
  }
}
