/*
 * Registers ProfileCompletionAddPhoneFragment with dagger.android. The fragment's subcomponent
 * factory goes into the injector-factory map keyed by the fragment class. A dispatching injector
 * finds the entry there and creates a fresh subcomponent for each fragment instance it injects.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAddPhoneFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAddPhoneFragment.ProfileCompletionAddPhoneFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAddPhoneFragment {
  /**
   * Private, and the module holds only abstract declarations, so Dagger never creates an instance.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAddPhoneFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAddPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAddPhoneFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope makes scoped bindings shared within one subcomponent, and so within one injected
   * fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAddPhoneFragmentSubcomponent extends AndroidInjector<ProfileCompletionAddPhoneFragment> {
    /**
     * The inherited create method takes the fragment instance that the new subcomponent will
     * inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAddPhoneFragment> {
    }
  }
}
