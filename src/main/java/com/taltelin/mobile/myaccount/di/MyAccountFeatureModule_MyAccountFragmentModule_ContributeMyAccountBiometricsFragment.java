/*
 * Makes MyAccountBiometricsFragment injectable by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent declares no modules, so all of the fragment's
 * dependencies must be resolved from a parent component or from @Inject constructors.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.myaccount.ui.MyAccountBiometricsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
  MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountBiometricsFragment.MyAccountBiometricsFragmentSubcomponent.class
})
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountBiometricsFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountBiometricsFragment() {
  }

  // The factory is stored under MyAccountBiometricsFragment.class for the dispatching injector to
  // look up.
  @Binds
  @IntoMap
  @ClassKey(MyAccountBiometricsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountBiometricsFragmentSubcomponent.Factory builder);

  // FragmentScope bindings live once per subcomponent, and one subcomponent is created for each
  // injected fragment.
  @FragmentScope
  @Subcomponent
  public interface MyAccountBiometricsFragmentSubcomponent extends
      AndroidInjector<MyAccountBiometricsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountBiometricsFragment> {}
  }
}
