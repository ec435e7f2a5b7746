/*
 * Sets up injection for TaltelinPayActivity. An activity-scoped subcomponent carries the pay, fuel
 * pay view model, fuel pay fragment and fuel pay service modules. Its factory is bound into the
 * AndroidInjector map so the dispatching injector can create the subcomponent for each activity it
 * injects.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.TaltelinPayActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the TaltelinPayActivity subcomponent factory under that exact class key in the
 * AndroidInjector map.
 */
@dagger.Module(subcomponents = TaltelinPayActivityModule_ContributeTaltelinPayActivityInjector.TaltelinPayActivitySubcomponent.class)
public abstract class TaltelinPayActivityModule_ContributeTaltelinPayActivityInjector {
    private TaltelinPayActivityModule_ContributeTaltelinPayActivityInjector() {}

  @Binds
  @IntoMap
  @ClassKey(TaltelinPayActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          TaltelinPayActivitySubcomponent.Factory builder);

  /**
   * ActivityScope bindings from these four modules are shared within one subcomponent, and one
   * subcomponent is created per injected activity.
   */
  @ActivityScope
  @Subcomponent(modules = {
          TaltelinPayModule.class,
          FuelPayViewModelModule.class,
          FuelPayFragmentsModule.class,
          FuelPayServiceModule.class,
  })
  public interface TaltelinPayActivitySubcomponent extends AndroidInjector<TaltelinPayActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaltelinPayActivity> {}
  }
}
