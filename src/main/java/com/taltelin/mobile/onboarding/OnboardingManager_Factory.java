/*
 * Supplies an OnboardingManager built from an OnboardingQueue read from the stored provider on
 * each get call. The same constructor can be reached through newInstance with a queue the caller
 * already holds.
 */
package com.taltelin.mobile.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingManager_Factory implements Factory<OnboardingManager> {
  private final Provider<OnboardingQueue> onboardingQueueProvider;

  public OnboardingManager_Factory(Provider<OnboardingQueue> onboardingQueueProvider) {
    this.onboardingQueueProvider = onboardingQueueProvider;
  }

  @Override
  public OnboardingManager get() {
    return newInstance(onboardingQueueProvider.get());
  }

  public static OnboardingManager_Factory create(
      Provider<OnboardingQueue> onboardingQueueProvider) {
    return new OnboardingManager_Factory(onboardingQueueProvider);
  }

  public static OnboardingManager newInstance(OnboardingQueue onboardingQueue) {
    return new OnboardingManager(onboardingQueue);
  }
}
