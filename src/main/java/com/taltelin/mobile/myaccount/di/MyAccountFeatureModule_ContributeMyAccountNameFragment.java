/*
 * Makes MyAccountNameFragment injectable through a fragment-scoped subcomponent that carries the
 * view-model, customer-profile, user and accounts modules. Its factory is bound into the
 * class-keyed injector map, so a dispatching injector can build the subcomponent when the fragment
 * requests injection.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule;
import com.taltelin.mobile.myaccount.ui.MyAccountNameFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyAccountFeatureModule_ContributeMyAccountNameFragment.MyAccountNameFragmentSubcomponent.class)
public abstract class MyAccountFeatureModule_ContributeMyAccountNameFragment {
  private MyAccountFeatureModule_ContributeMyAccountNameFragment() {}

  /**
   * Dagger stores the factory itself as the map value under MyAccountNameFragment.class; a
   * duplicate key anywhere in the same map fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountNameFragmentSubcomponent.Factory builder);

  /**
   * The modules listed here are installed in this subcomponent, so their bindings belong to this
   * fragment's graph, and each injection gets its own subcomponent instance.
   */
  @FragmentScope
  @Subcomponent(modules = {
    MyAccountViewModelModule.class,
    CustomerProfileModule.class,
    UserServiceModule.class,
    AccountsServiceModule.class})
  public interface MyAccountNameFragmentSubcomponent extends
      AndroidInjector<MyAccountNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountNameFragment> {}
  }
}
