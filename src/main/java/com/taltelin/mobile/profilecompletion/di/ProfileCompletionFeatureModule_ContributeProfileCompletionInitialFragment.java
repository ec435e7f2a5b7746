/*
 * Registers ProfileCompletionInitialFragment with dagger.android. The fragment's subcomponent
 * factory is bound into the injector-factory map under its class key. The dispatching injector
 * uses that entry to create a subcomponent for each fragment instance it injects.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionInitialFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionInitialFragment.ProfileCompletionInitialFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionInitialFragment {
  /**
   * Private constructor. Only abstract bindings are declared, so no instance of this module is
   * ever needed.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionInitialFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionInitialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionInitialFragmentSubcomponent.Factory builder);

  /**
   * Scoped bindings marked FragmentScope live as long as one subcomponent instance, one per
   * injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionInitialFragmentSubcomponent extends AndroidInjector<ProfileCompletionInitialFragment> {
    /**
     * The inherited create method takes the fragment to inject and returns a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionInitialFragment> {
    }
  }
}
