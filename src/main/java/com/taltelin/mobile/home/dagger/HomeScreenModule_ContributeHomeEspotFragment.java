/*
 * Tells Dagger how to inject ESpotHomeBannerFragment. The binding puts its subcomponent factory
 * into the class-keyed injector map, and each injection builds a fragment-scoped subcomponent from
 * HomeActivityModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeHomeEspotFragment.ESpotHomeBannerFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeHomeEspotFragment {
  private HomeScreenModule_ContributeHomeEspotFragment() {}

  /**
   * Keyed by ESpotHomeBannerFragment.class; the value is the nested subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ESpotHomeBannerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ESpotHomeBannerFragmentSubcomponent.Factory builder);

  /**
   * The only module is HomeActivityModule, so that module has to supply all of the banner
   * fragment's dependencies.
   */
  @Subcomponent(
    modules = {
      HomeActivityModule.class
    }
  )
  @FragmentScope
  public interface ESpotHomeBannerFragmentSubcomponent extends
      AndroidInjector<ESpotHomeBannerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ESpotHomeBannerFragment> {}
  }
}
