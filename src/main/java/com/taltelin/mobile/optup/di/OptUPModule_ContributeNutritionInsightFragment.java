/*
 * Makes NutritionInsightFragment injectable through Dagger Android by binding the factory of a
 * nested fragment-scoped subcomponent into the class-keyed injector-factory map, where the
 * fragment's injector is looked up by its class.
 */
package com.taltelin.mobile.optup.di;

import com.taltelin.mobile.optup.ui.NutritionInsightFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OptUPModule_ContributeNutritionInsightFragment.NutritionInsightFragmentSubcomponent.class)
public abstract class OptUPModule_ContributeNutritionInsightFragment {

  private OptUPModule_ContributeNutritionInsightFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(value = NutritionInsightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptUPModule_ContributeNutritionInsightFragment.
          NutritionInsightFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface NutritionInsightFragmentSubcomponent extends
      AndroidInjector<NutritionInsightFragment> {

    @Subcomponent.Factory
    public interface Factory extends
        AndroidInjector.Factory<NutritionInsightFragment> {
    }
  }
}
