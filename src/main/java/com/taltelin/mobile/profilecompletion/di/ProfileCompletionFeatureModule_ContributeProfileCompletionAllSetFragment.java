/*
 * Registers ProfileCompletionAllSetFragment with dagger.android. The fragment's subcomponent
 * factory is placed into the injector-factory map, keyed by the fragment class. When such a
 * fragment asks to be injected, the dispatching injector finds this factory and builds a new
 * subcomponent for it.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAllSetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetFragment.ProfileCompletionAllSetFragmentSubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetFragment {
  /**
   * Private constructor. The module holds only abstract bindings, so Dagger never instantiates it.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionAllSetFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionAllSetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionAllSetFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope shares scoped bindings within one subcomponent, so within one injected fragment.
   */
  @FragmentScope
  @Subcomponent
  public interface ProfileCompletionAllSetFragmentSubcomponent extends AndroidInjector<ProfileCompletionAllSetFragment> {
    /**
     * The inherited create method takes the fragment instance that the subcomponent will inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionAllSetFragment> {
    }
  }
}
