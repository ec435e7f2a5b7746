/*
 * Registers ProfileCompletionAddressFragment with dagger.android. The fragment's subcomponent
 * factory is bound into the injector-factory map under the fragment's class key. Dispatching
 * injection then builds one subcomponent per fragment instance and injects it.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAddressFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAddressFragment.ProfileCompletionAddressFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAddressFragment {
  /**
   * Private constructor. The module declares only abstract bindings, so Dagger has no reason to
   * instantiate it.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAddressFragment() {
  }

  /**
   * Contributes the map entry without a method body. Dagger rejects a second entry that uses the
   * same ClassKey.
   */
  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAddressFragmentSubcomponent.Factory builder);

  /**
   * Bindings annotated FragmentScope are shared within one subcomponent instance, one per injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAddressFragmentSubcomponent extends AndroidInjector<ProfileCompletionAddressFragment> {
    /**
     * The inherited create method receives the fragment to be injected and returns its
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAddressFragment> {
    }
  }
}
