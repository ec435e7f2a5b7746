/*
 * Tells Dagger how to inject HomeCouponCarouselFragment. The binding puts its subcomponent factory
 * into the class-keyed injector map, and each injection builds a fragment-scoped subcomponent from
 * CouponCarouselModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.coupon.home.view.HomeCouponCarouselFragment;
import com.taltelin.mobile.digitalcoupons.ui.di.CouponCarouselModule;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeScreenModule_ContributeCouponCarouselFragmentInjector.HomeCouponCarouselFragmentSubcomponent.class
)
public abstract class HomeScreenModule_ContributeCouponCarouselFragmentInjector {
  private HomeScreenModule_ContributeCouponCarouselFragmentInjector() {}

  /**
   * The map key is HomeCouponCarouselFragment.class, and the value is the nested factory, widened
   * to the wildcard factory type that the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeCouponCarouselFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeCouponCarouselFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope makes scoped bindings live exactly as long as one subcomponent, so each injected
   * coupon carousel fragment gets its own copies.
   */
  @Subcomponent(
    modules = {
      CouponCarouselModule.class
    }
  )
  @FragmentScope
  public interface HomeCouponCarouselFragmentSubcomponent extends
      AndroidInjector<HomeCouponCarouselFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeCouponCarouselFragment> {}
  }
}
