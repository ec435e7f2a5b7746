/*
 * Tells Dagger how to inject ImportantAlertFragment. The binding puts the fragment's subcomponent
 * factory into the class-keyed map of AndroidInjector factories, and each injection builds a
 * fragment-scoped subcomponent from ImportantAlertModule.
 */
package com.taltelin.mobile.home.dagger;

import com.taltelin.mobile.alerts.di.ImportantAlertModule;
import com.taltelin.mobile.alerts.view.ImportantAlertFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = HomeFragmentModule_ContributeAmpAlertFragment.ImportantAlertFragmentSubcomponent.class
)
public abstract class HomeFragmentModule_ContributeAmpAlertFragment {
  private HomeFragmentModule_ContributeAmpAlertFragment() {}

  /**
   * Keyed by ImportantAlertFragment.class; a second map entry for the same key elsewhere in the
   * graph would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(ImportantAlertFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImportantAlertFragmentSubcomponent.Factory builder);

  @Subcomponent(
    modules = {
      ImportantAlertModule.class
    }
  )
  @FragmentScope
  public interface ImportantAlertFragmentSubcomponent extends
      AndroidInjector<ImportantAlertFragment> {
    // Dagger supplies the implementation, whose create takes the fragment instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImportantAlertFragment> {}
  }
}
