/*
 * Tells Dagger how to inject CuratedPromotionFragment. The binding places its subcomponent factory
 * in the class-keyed injector map. The fragment-scoped subcomponent combines
 * CuratedPromotionsModule with CartModule, and the fields it injects are the ones
 * CuratedPromotionFragment_MembersInjector sets.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.home.curatedpromotions.di.CuratedPromotionsModule;
import com.taltelin.mobile.home.curatedpromotions.view.CuratedPromotionFragment;
import com.taltelin.mobile.newcart.injection.CartModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeCuratedPromotionsFragmentInjector.CuratedPromotionFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeCuratedPromotionsFragmentInjector {
  private HomeScreenModule_ContributeCuratedPromotionsFragmentInjector() {}

  /**
   * Registered under CuratedPromotionFragment.class, so the dispatching injector reaches this
   * factory when that fragment asks to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(CuratedPromotionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CuratedPromotionFragmentSubcomponent.Factory builder);

  /**
   * Bindings from both modules share one graph; overlapping unqualified bindings between them
   * would conflict.
   */
  @Subcomponent(
    modules = {
      CuratedPromotionsModule.class,
      CartModule.class
    }
  )
  @FragmentScope
  public interface CuratedPromotionFragmentSubcomponent extends
      AndroidInjector<CuratedPromotionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CuratedPromotionFragment> {}
  }
}
