/*
 * Builds an OnboardingQueue from a location feature, the NuroOnboardingFeature and a
 * savings-center feature. create stores the three providers in a new factory, and get reads one
 * value from each and passes them to newInstance, which calls the constructor. The queue this
 * produces is what OnboardingManager_Factory asks its provider for, and that manager in turn is
 * what OnboardingClient_Factory asks for. This factory therefore sits at the innermost step of
 * that chain.
 */
package com.taltelin.mobile.onboarding;

import com.taltelin.mobile.onboarding.features.location.LocationOnboardingFeature;
import com.taltelin.mobile.onboarding.features.nuro.NuroOnboardingFeature;
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnboardingFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingQueue_Factory implements Factory<OnboardingQueue> {
  private final Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider;

  private final Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider;

  private final Provider<SavingsCenterOnboardingFeature> savingsCenterOnboardingFeatureProvider;

  public OnboardingQueue_Factory(
      Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider,
      Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider,
      Provider<SavingsCenterOnboardingFeature> savingsCenterOnboardingFeatureProvider) {
    this.locationOnboardingFeatureProvider = locationOnboardingFeatureProvider;
    this.nuroOnboardingFeatureProvider = nuroOnboardingFeatureProvider;
    this.savingsCenterOnboardingFeatureProvider = savingsCenterOnboardingFeatureProvider;
  }

  @Override
  public OnboardingQueue get() {
    // The provider reads run left to right before the constructor starts. If any read throws, no
    // queue is built.
    return newInstance(
        locationOnboardingFeatureProvider.get(),
        nuroOnboardingFeatureProvider.get(),
        savingsCenterOnboardingFeatureProvider.get());
  }

  public static OnboardingQueue_Factory create(
      Provider<LocationOnboardingFeature> locationOnboardingFeatureProvider,
      Provider<NuroOnboardingFeature> nuroOnboardingFeatureProvider,
      Provider<SavingsCenterOnboardingFeature> savingsCenterOnboardingFeatureProvider) {
    return new OnboardingQueue_Factory(
        locationOnboardingFeatureProvider,
        nuroOnboardingFeatureProvider,
        savingsCenterOnboardingFeatureProvider);
  }

  /**
   * Lets a queue be built without providers. Argument order follows the constructor, and because
   * the three types differ, a mix-up is caught at compile time.
   */
  public static OnboardingQueue newInstance(
      LocationOnboardingFeature locationOnboardingFeature,
      NuroOnboardingFeature nuroOnboardingFeature,
      SavingsCenterOnboardingFeature savingsCenterOnboardingFeature) {
    return new OnboardingQueue(
        locationOnboardingFeature, nuroOnboardingFeature, savingsCenterOnboardingFeature);
  }
}
