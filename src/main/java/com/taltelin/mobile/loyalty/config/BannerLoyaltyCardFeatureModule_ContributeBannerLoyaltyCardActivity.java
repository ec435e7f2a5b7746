/*
 * Tells dagger.android how to inject a BannerLoyaltyCardActivity. The activity class becomes a map
 * key whose value is the factory of the nested subcomponent. When the activity asks for injection,
 * the dispatching injector finds that key, creates a new subcomponent, and uses it to fill the
 * activity's fields.
 */
package com.taltelin.mobile.loyalty.config;

import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardActivity.BannerLoyaltyCardActivitySubcomponent.class)
public abstract class BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardActivity {
  private BannerLoyaltyCardFeatureModule_ContributeBannerLoyaltyCardActivity() {}

  /**
   * The key must be exactly the activity class, because the dispatching injector looks up the
   * factory by the runtime class of the object being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(BannerLoyaltyCardActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BannerLoyaltyCardActivitySubcomponent.Factory builder);

  /**
   * Activity-scoped bindings from the two listed modules are shared within one subcomponent, so
   * each injected activity gets its own set.
   */
  @ActivityScope
  @Subcomponent(modules = {
      BannerLoyaltyCardViewModelModule.class,
      LoyaltyServiceModule.class
  })
  public interface BannerLoyaltyCardActivitySubcomponent extends AndroidInjector<BannerLoyaltyCardActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BannerLoyaltyCardActivity> {}
  }
}
