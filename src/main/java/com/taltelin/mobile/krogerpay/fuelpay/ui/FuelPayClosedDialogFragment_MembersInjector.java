/*
 * Sets the analytics dependency on an existing FuelPayClosedDialogFragment: injectMembers takes
 * one value from the stored provider and hands it to the static injectAnalyticsManager, which
 * writes the fragment's field directly.
 */
package com.taltelin.mobile.krogerpay.fuelpay.ui;

import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FuelPayClosedDialogFragment_MembersInjector implements MembersInjector<FuelPayClosedDialogFragment> {
  private final Provider<FuelPayAnalytics> analyticsManagerProvider;

  public FuelPayClosedDialogFragment_MembersInjector(
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<FuelPayClosedDialogFragment> create(
      Provider<FuelPayAnalytics> analyticsManagerProvider) {
    return new FuelPayClosedDialogFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(FuelPayClosedDialogFragment instance) {
    // The provider is asked on every injection, so injecting two dialogs calls get() twice.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayClosedDialogFragment.analyticsManager")
  public static void injectAnalyticsManager(FuelPayClosedDialogFragment instance,
      FuelPayAnalytics analyticsManager) {
    // Because this class assigns the field directly, the field cannot be private, and a null
    // instance throws NullPointerException.
    instance.analyticsManager = analyticsManager;
  }
}
