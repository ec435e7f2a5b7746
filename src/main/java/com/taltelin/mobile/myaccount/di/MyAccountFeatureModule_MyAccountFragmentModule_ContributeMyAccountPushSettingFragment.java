/*
 * Registers MyAccountPushSettingFragment with dagger.android. The subcomponent's factory is bound
 * into the class-keyed injector map, so dispatching injection for this fragment class creates a
 * subcomponent and injects the fragment through it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.myaccount.ui.MyAccountPushSettingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the @{i}Subcomponent{/i} for MyAccountPushSettingFragment.
 */
@dagger.Module(
  subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountPushSettingFragment.MyAccountPushSettingFragmentSubcomponent.class
)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountPushSettingFragment {
  /**
   * The private constructor stops this abstract module from being instantiated or subclassed,
   * which leaves its annotations as its only content.
   */
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountPushSettingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyAccountPushSettingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountPushSettingFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent can supply only what the enclosing graph already
   * binds.
   */
  @FragmentScope
  @Subcomponent
  public interface MyAccountPushSettingFragmentSubcomponent extends AndroidInjector<MyAccountPushSettingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountPushSettingFragment> {}
  }
}
