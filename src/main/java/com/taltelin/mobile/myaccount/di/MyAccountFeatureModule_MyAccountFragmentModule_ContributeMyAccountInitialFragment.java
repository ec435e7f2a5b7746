/*
 * Tells dagger.android how to inject MyAccountInitialFragment. The module adds a subcomponent, and
 * its abstract binding puts that subcomponent's factory into the multibound map, keyed by
 * MyAccountInitialFragment.class. When a DispatchingAndroidInjector receives such a fragment, it
 * looks up the factory by the fragment's class, builds one subcomponent for that instance and
 * injects it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule;
import com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the @{i}Subcomponent{/i} to inject the MyAccount initial fragment.
 */
@dagger.Module(
  subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountInitialFragment.MyAccountInitialFragmentSubcomponent.class
)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountInitialFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountInitialFragment() {}

  /**
   * The parameter type is the subcomponent's Factory, so the map entry gets the factory as the
   * AndroidInjector.Factory for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountInitialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountInitialFragmentSubcomponent.Factory builder);

  /**
   * The view model, customer profile and user service modules are visible only inside this
   * subcomponent, and FragmentScope bindings last as long as each subcomponent.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      MyAccountViewModelModule.class,
      CustomerProfileModule.class,
      UserServiceModule.class
    }
  )
  public interface MyAccountInitialFragmentSubcomponent extends AndroidInjector<MyAccountInitialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountInitialFragment> {}
  }
}
