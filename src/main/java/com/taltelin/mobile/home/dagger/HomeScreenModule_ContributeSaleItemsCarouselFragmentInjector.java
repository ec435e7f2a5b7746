/*
 * Tells Dagger how to inject SaleItemsCarouselFragment. The binding places its subcomponent
 * factory in the class-keyed injector map. The fragment-scoped subcomponent combines
 * SaleItemsModule with CartModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.newcart.injection.CartModule;
import com.taltelin.mobile.saleitems.di.SaleItemsModule;
import com.taltelin.mobile.saleitems.view.ui.SaleItemsCarouselFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeSaleItemsCarouselFragmentInjector.SaleItemsCarouselFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeSaleItemsCarouselFragmentInjector {
  private HomeScreenModule_ContributeSaleItemsCarouselFragmentInjector() {}

  /**
   * The dispatching injector picks this factory when the injected object's class is
   * SaleItemsCarouselFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SaleItemsCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SaleItemsCarouselFragmentSubcomponent.Factory builder);

  /**
   * SaleItemsModule and CartModule form one graph, so any type both bind without a qualifier would
   * clash.
   */
  @Subcomponent(
    modules = {
      SaleItemsModule.class,
      CartModule.class
    }
  )
  @FragmentScope
  public interface SaleItemsCarouselFragmentSubcomponent extends
      AndroidInjector<SaleItemsCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SaleItemsCarouselFragment> {}
  }
}
