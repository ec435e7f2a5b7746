/*
 * Registers the dagger.android injector for PreferredSubSearchFragment through a class-keyed map
 * entry bound to this subcomponent's Factory. Injecting the fragment builds a subcomponent from
 * ModifyModule and fills its fields.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module that provides injection to the Preferred Sub Search fragment.
 */
@dagger.Module(
    subcomponents = {
        ModifyAndroidModule_ContributesPreferredSubSearchFragment.PreferredSubSearchFragmentSubcomponent.class
    }
)
public abstract class ModifyAndroidModule_ContributesPreferredSubSearchFragment {

  private ModifyAndroidModule_ContributesPreferredSubSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PreferredSubSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreferredSubSearchFragmentSubcomponent.Factory builder);

  // Unlike the other subcomponents in this package, it carries no scope annotation, so it holds no
  // scoped instances of its own.
  @Subcomponent(modules = {
      ModifyModule.class
  })
  public interface PreferredSubSearchFragmentSubcomponent extends AndroidInjector<PreferredSubSearchFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreferredSubSearchFragment> { }
  }
}
