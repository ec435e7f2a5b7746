/*
 * Registers a per-instance injector for AddToModifyBaseFragment with dagger.android. The map entry
 * lets a dispatching injector find this subcomponent's Factory by the fragment's class, build a
 * FragmentScope subcomponent that uses ModifyModule's bindings, and inject the fragment's fields.
 * The entry takes effect only if a parent component includes this module.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.additems.AddToModifyBaseFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that provides injection for the AddToModifyBaseFragment.
 */
@dagger.Module(
    subcomponents = {
        ModifyAndroidModule_ContributeAddToModifyBaseFragmentInjector.AddToModifyBaseFragmentSubcomponent.class
    }
)
public abstract class ModifyAndroidModule_ContributeAddToModifyBaseFragmentInjector {

  private ModifyAndroidModule_ContributeAddToModifyBaseFragmentInjector() {}

  // The lookup uses the instance's exact runtime class, so a subclass of AddToModifyBaseFragment
  // does not match this key and needs its own entry.
  @Binds
  @ClassKey(AddToModifyBaseFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddToModifyBaseFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(modules = {
      ModifyModule.class
  })
  public interface AddToModifyBaseFragmentSubcomponent extends AndroidInjector<AddToModifyBaseFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddToModifyBaseFragment> { }
  }
}
