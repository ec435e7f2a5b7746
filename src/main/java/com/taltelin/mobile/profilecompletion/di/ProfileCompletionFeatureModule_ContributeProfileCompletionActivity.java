/*
 * Registers ProfileCompletionActivity with dagger.android. It binds the activity's subcomponent
 * factory into the injector-factory map under the activity's class key. Dispatching injection
 * looks up this map when an activity instance asks to be injected.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ProfileCompletionFeatureModule_ContributeProfileCompletionActivity.ProfileCompletionActivitySubcomponent.class)
public abstract class ProfileCompletionFeatureModule_ContributeProfileCompletionActivity {
  /**
   * Private constructor with only abstract members, so Dagger reads the module's annotations and
   * never instantiates it.
   */
  private ProfileCompletionFeatureModule_ContributeProfileCompletionActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProfileCompletionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileCompletionActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings inside this subcomponent are shared for the life of one subcomponent instance,
   * one per injected activity.
   */
  @ActivityScope
  @Subcomponent
  public interface ProfileCompletionActivitySubcomponent extends AndroidInjector<ProfileCompletionActivity> {
    /**
     * The Factory's create method, inherited from AndroidInjector.Factory, takes the activity
     * instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileCompletionActivity> {
    }
  }
}
