/*
 * Creates RefillPayNowPresenter objects for the Dagger graph. It passes a PaymentCardsInteractor,
 * an AnalyticsManager and a PharmacyUserRepo, each from its own provider, straight into the
 * presenter's constructor. There is no field-injection step afterward, so the instance is complete
 * when get() returns. The constructor and create() only store the three providers. newInstance
 * builds a presenter from ready values when no providers are involved.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCardsInteractor;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefillPayNowPresenter_Factory implements Factory<RefillPayNowPresenter> {
  private final Provider<PaymentCardsInteractor> paymentCardsInteractorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyUserRepo> pharmacyUserRepoProvider;

  public RefillPayNowPresenter_Factory(
      Provider<PaymentCardsInteractor> paymentCardsInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    this.paymentCardsInteractorProvider = paymentCardsInteractorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyUserRepoProvider = pharmacyUserRepoProvider;
  }

  @Override
  public RefillPayNowPresenter get() {
    // Each provider is queried once per call, in constructor-argument order: interactor,
    // analytics, user repo. A provider that throws stops the call before any presenter is built.
    return newInstance(paymentCardsInteractorProvider.get(), analyticsManagerProvider.get(), pharmacyUserRepoProvider.get());
  }

  public static RefillPayNowPresenter_Factory create(
      Provider<PaymentCardsInteractor> paymentCardsInteractorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyUserRepo> pharmacyUserRepoProvider) {
    return new RefillPayNowPresenter_Factory(paymentCardsInteractorProvider, analyticsManagerProvider, pharmacyUserRepoProvider);
  }

  /**
   * The argument order mirrors RefillPayNowPresenter's constructor. The three parameters have
   * distinct types, so swapping any two fails to compile.
   */
  public static RefillPayNowPresenter newInstance(
      PaymentCardsInteractor paymentCardsInteractor, AnalyticsManager analyticsManager,
      PharmacyUserRepo pharmacyUserRepo) {
    return new RefillPayNowPresenter(paymentCardsInteractor, analyticsManager, pharmacyUserRepo);
  }
}
