/*
 * Makes MyAccountEmailAddressFragment injectable. A fragment-scoped child subcomponent is declared
 * with view-model, customer-profile and user modules, and its factory is bound into the
 * class-keyed injector map. When the fragment requests injection, the dispatching injector finds
 * this factory and builds a fresh subcomponent for it.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule;
import com.taltelin.mobile.myaccount.ui.MyAccountEmailAddressFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
  MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountEmailAddressFragment.MyAccountEmailAddressFragmentSubcomponent.class
})
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountEmailAddressFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeMyAccountEmailAddressFragment() {
  }

  // Keyed by MyAccountEmailAddressFragment.class; a duplicate key in the same map fails the build.
  @Binds
  @IntoMap
  @ClassKey(MyAccountEmailAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountEmailAddressFragmentSubcomponent.Factory builder);

  // The listed modules belong to this subcomponent alone. The accounts module is not among them,
  // so any binding from it must come from a parent component.
  @FragmentScope
  @Subcomponent(modules = {
    MyAccountViewModelModule.class,
    CustomerProfileModule.class,
    UserServiceModule.class})
  public interface MyAccountEmailAddressFragmentSubcomponent extends
      AndroidInjector<MyAccountEmailAddressFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountEmailAddressFragment> {}
  }
}
