/*
 * Tells Dagger how to inject WeeklyAdsCarouselFragment. The binding places its subcomponent
 * factory in the class-keyed injector map, and each injection builds a fragment-scoped
 * subcomponent from WeeklyAdCircularsModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.weeklyads.config.WeeklyAdCircularsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeWeeklyAdsCarouselFragmentInjector.WeeklyAdsCarouselFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeWeeklyAdsCarouselFragmentInjector {
  private HomeScreenModule_ContributeWeeklyAdsCarouselFragmentInjector() {}

  /**
   * Maps WeeklyAdsCarouselFragment.class to the nested factory, widened to the wildcard type.
   */
  @Binds
  @IntoMap
  @ClassKey(WeeklyAdsCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WeeklyAdsCarouselFragmentSubcomponent.Factory builder);

  /**
   * WeeklyAdCircularsModule alone supplies this graph; with FragmentScope, each weekly-ads
   * fragment gets its own scoped instances.
   */
  @Subcomponent(
    modules = {
      WeeklyAdCircularsModule.class
    }
  )
  @FragmentScope
  public interface WeeklyAdsCarouselFragmentSubcomponent extends
      AndroidInjector<WeeklyAdsCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WeeklyAdsCarouselFragment> {}
  }
}
