/*
 * Adds ModifyAddItemsTabbedFragment to the dagger.android injector map, keyed by its class. On
 * injection, the mapped Factory creates a FragmentScope subcomponent over ModifyModule and injects
 * the fragment. FragmentScope bindings are cached in that subcomponent, so they are shared only
 * within one fragment instance's injection.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.additems.ModifyAddItemsTabbedFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that provides injection to the ModifyAddItemsTabbedFragment.
 */
@dagger.Module(
    subcomponents = {
        ModifyAndroidModule_ContributeModifyAddItemsTabbedFragmentInjector.ModifyAddItemsTabbedFragmentSubcomponent.class
    }
)
public abstract class ModifyAndroidModule_ContributeModifyAddItemsTabbedFragmentInjector {

  private ModifyAndroidModule_ContributeModifyAddItemsTabbedFragmentInjector() {}

  // The abstract method is never called; Dagger reads its annotations to place the Factory under
  // this exact class key, and a duplicate key in the same map fails the build.
  @Binds
  @ClassKey(ModifyAddItemsTabbedFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyAddItemsTabbedFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      ModifyModule.class
  })
  public interface ModifyAddItemsTabbedFragmentSubcomponent extends AndroidInjector<ModifyAddItemsTabbedFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModifyAddItemsTabbedFragment> { }
  }
}
