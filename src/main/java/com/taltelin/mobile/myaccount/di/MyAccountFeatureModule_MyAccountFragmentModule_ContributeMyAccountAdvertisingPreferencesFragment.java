/*
 * Makes MyAccountAdvertisingPreferencesFragment injectable through a fragment-scoped subcomponent
 * whose factory sits in the class-keyed injector map. The subcomponent installs no modules, so
 * everything the fragment injects must be bound in a parent component or have an @Inject
 * constructor.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.myaccount.ui.MyAccountAdvertisingPreferencesFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
  MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountAdvertisingPreferencesFragment.MyAccountAdvertisingPreferencesFragmentSubcomponent.class
})
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountAdvertisingPreferencesFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountAdvertisingPreferencesFragment(
      ) {}

  // The factory is stored under this fragment's class key; an entry with the same key elsewhere
  // fails the build.
  @Binds
  @IntoMap
  @ClassKey(MyAccountAdvertisingPreferencesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountAdvertisingPreferencesFragmentSubcomponent.Factory builder);

  // A plain @Subcomponent with no modules: its graph holds only scoped instances created per
  // fragment injection.
  @FragmentScope
  @Subcomponent
  public interface MyAccountAdvertisingPreferencesFragmentSubcomponent extends
      AndroidInjector<MyAccountAdvertisingPreferencesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountAdvertisingPreferencesFragment> {}
  }
}
