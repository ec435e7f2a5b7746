/*
 * Registers ProfileCompletionValidateSmsFragment with dagger.android. The fragment's subcomponent
 * factory is put into the injector-factory map, keyed by the fragment's class. When one of these
 * fragments is injected, the dispatching injector looks up this key and builds a fresh
 * subcomponent for that instance.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionValidateSmsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionValidateSmsFragment.ProfileCompletionValidateSmsFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionValidateSmsFragment {
  /**
   * Private constructor. The module carries only abstract bindings, so Dagger reads it but never
   * instantiates it.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionValidateSmsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionValidateSmsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionValidateSmsFragmentSubcomponent.Factory builder);

  /**
   * Bindings annotated FragmentScope are shared within one subcomponent instance, meaning within
   * one injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionValidateSmsFragmentSubcomponent extends AndroidInjector<ProfileCompletionValidateSmsFragment> {
    /**
     * The inherited create method receives the fragment instance that the new subcomponent
     * injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionValidateSmsFragment> {
    }
  }
}
