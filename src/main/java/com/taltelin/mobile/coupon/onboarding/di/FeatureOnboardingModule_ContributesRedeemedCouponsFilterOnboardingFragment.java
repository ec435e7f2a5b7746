/*
 * Declares a Dagger Android module that registers a fragment-scoped subcomponent for
 * RedeemedCouponsFilterOnboardingFragment. The subcomponent's Factory is bound into a map keyed by
 * the fragment's class, so the dispatching injector can look up that factory when the fragment is
 * injected.
 */
package com.taltelin.mobile.coupon.onboarding.di;

import com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon.RedeemedCouponsFilterOnboardingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FeatureOnboardingModule_ContributesRedeemedCouponsFilterOnboardingFragment.RedeemedCouponsFilterOnboardingFragmentSubcomponent.class
)
public abstract class FeatureOnboardingModule_ContributesRedeemedCouponsFilterOnboardingFragment {
  /**
   * The private constructor stops the abstract module class from being instantiated.
   */
  private FeatureOnboardingModule_ContributesRedeemedCouponsFilterOnboardingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RedeemedCouponsFilterOnboardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RedeemedCouponsFilterOnboardingFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface RedeemedCouponsFilterOnboardingFragmentSubcomponent extends
      AndroidInjector<RedeemedCouponsFilterOnboardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RedeemedCouponsFilterOnboardingFragment> {}
  }
}
