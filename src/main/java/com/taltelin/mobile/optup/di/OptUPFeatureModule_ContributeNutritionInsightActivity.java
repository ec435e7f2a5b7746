/*
 * Registers a Dagger Android injector for NutritionInsightActivity. The module declares a nested
 * activity-scoped subcomponent and binds that subcomponent's factory into the class-keyed
 * injector-factory map. A dispatching injector can then find the factory by the activity's class
 * and inject the activity using the three listed modules.
 */
package com.taltelin.mobile.optup.di;

import com.taltelin.mobile.optup.ui.NutritionInsightActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OptUPFeatureModule_ContributeNutritionInsightActivity.NutritionInsightActivitySubcomponent.class)
public abstract class OptUPFeatureModule_ContributeNutritionInsightActivity {

  private OptUPFeatureModule_ContributeNutritionInsightActivity() {
  }

  /**
   * Each class key may appear only once in the map, so a second binding under
   * NutritionInsightActivity.class fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(value = NutritionInsightActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptUPFeatureModule_ContributeNutritionInsightActivity.
          NutritionInsightActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
    modules = {
      com.taltelin.mobile.optup.di.OptUPModule.class,
      com.taltelin.mobile.optup.di.OptUPNavigationHelperModule.class,
      com.taltelin.mobile.optup.di.OptUPProviderModule.class
    }
  )
  public interface NutritionInsightActivitySubcomponent extends
      AndroidInjector<NutritionInsightActivity> {

    @Subcomponent.Factory
    public interface Factory extends
        AndroidInjector.Factory<NutritionInsightActivity> {
    }
  }
}
