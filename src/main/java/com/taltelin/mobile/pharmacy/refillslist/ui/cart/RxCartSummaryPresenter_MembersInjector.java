/*
 * Sets the analyticsManager field of an RxCartSummaryPresenter that already exists. injectMembers
 * takes one AnalyticsManager from the stored provider and hands it to the static
 * injectAnalyticsManager. RxCartSummaryPresenter_Factory also calls that static method directly,
 * right after it constructs the presenter.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.cart;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RxCartSummaryPresenter_MembersInjector implements MembersInjector<RxCartSummaryPresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RxCartSummaryPresenter_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RxCartSummaryPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RxCartSummaryPresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RxCartSummaryPresenter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.refillslist.ui.cart.RxCartSummaryPresenter.analyticsManager")
  public static void injectAnalyticsManager(RxCartSummaryPresenter instance,
      AnalyticsManager analyticsManager) {
    // This is a direct field write, so the field must be visible from this package. A null
    // argument is stored as is, with no check.
    instance.analyticsManager = analyticsManager;
  }
}
