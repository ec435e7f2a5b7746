/*
 * Registers ProfileSubscriptionsFragment for injection. Its factory goes into the injector map
 * under that fragment's class, and the subcomponent it builds installs the customer-profile and
 * communications provider modules.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.communications.config.CommunicationsProviderModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.ui.ProfileSubscriptionsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
  MyAccountFeatureModule_MyAccountFragmentModule_ContributeEmailPreferencesFragment.ProfileSubscriptionsFragmentSubcomponent.class
})
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeEmailPreferencesFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeEmailPreferencesFragment() {}

  // The key is ProfileSubscriptionsFragment.class, so an injection request from that fragment
  // resolves to this factory.
  @Binds
  @IntoMap
  @ClassKey(ProfileSubscriptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileSubscriptionsFragmentSubcomponent.Factory builder);

  // No view-model module is installed here, so any view-model binding this fragment uses must come
  // from a parent component or an @Inject constructor.
  @FragmentScope
  @Subcomponent(modules = {
    CustomerProfileModule.class,
    CommunicationsProviderModule.class})
  public interface ProfileSubscriptionsFragmentSubcomponent extends
      AndroidInjector<ProfileSubscriptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileSubscriptionsFragment> {}
  }
}
