/*
 * Dagger factory for ProfileCompletionOutwardNavigationRouter. Each get call asks the module
 * companion for a new value and rejects null. The factory has no state, so one shared instance
 * serves every caller.
 */
package com.taltelin.mobile.profilecompletion.di;

import com.taltelin.mobile.profilecompletion.navigation.ProfileCompletionOutwardNavigationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileCompletionActionModule_Companion_ProvideProfileCompletionOutwardNavigatorFactory implements Factory<ProfileCompletionOutwardNavigationRouter> {
  @Override
  public ProfileCompletionOutwardNavigationRouter get() {
    return provideProfileCompletionOutwardNavigator();
  }

  /**
   * Returns the same instance on every call. The holder class is loaded, and the instance created,
   * on the first call only.
   */
  public static ProfileCompletionActionModule_Companion_ProvideProfileCompletionOutwardNavigatorFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static ProfileCompletionOutwardNavigationRouter provideProfileCompletionOutwardNavigator(
      ) {
    // checkNotNullFromProvides throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(ProfileCompletionActionModule.Companion.provideProfileCompletionOutwardNavigator());
  }

  private static final class InstanceHolder {
    private static final ProfileCompletionActionModule_Companion_ProvideProfileCompletionOutwardNavigatorFactory INSTANCE = new ProfileCompletionActionModule_Companion_ProvideProfileCompletionOutwardNavigatorFactory();
  }
}
