/*
 * Makes ChangePasswordFragment injectable by declaring a fragment-scoped child subcomponent and
 * placing its factory in the class-keyed injector map. The subcomponent installs view-model,
 * customer-profile and user modules. It does not install the accounts module, so any
 * account-service binding the fragment needs must come from a parent component.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule;
import com.taltelin.mobile.myaccount.ui.ChangePasswordFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
  MyAccountFeatureModule_MyAccountFragmentModule_ContributeChangePasswordFragment.ChangePasswordFragmentSubcomponent.class
})
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeChangePasswordFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeChangePasswordFragment() {}

  // Keyed by ChangePasswordFragment.class, so only that fragment's injection request resolves to
  // this factory.
  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangePasswordFragmentSubcomponent.Factory builder);

  // FragmentScope ties scoped bindings to one subcomponent instance, and a new instance is created
  // for every fragment injected.
  @FragmentScope
  @Subcomponent(modules = {
    MyAccountViewModelModule.class,
    CustomerProfileModule.class,
    UserServiceModule.class})
  public interface ChangePasswordFragmentSubcomponent extends
      AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
