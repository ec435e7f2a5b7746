/*
 * Supplies MostRelevantCouponLoadInteractor to Dagger, pairing an Executor and a
 * PostExecutionThread with the coupon web-service adapter and a
 * MostRelevantCouponRefreshInteractor. get() resolves the four providers in field order and
 * forwards the values to newInstance, which invokes the interactor's constructor.
 */
package com.taltelin.mobile.couponsreformation.interactor;

import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MostRelevantCouponLoadInteractor_Factory implements Factory<MostRelevantCouponLoadInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  /**
   * The refresh interactor arrives through its own provider, so its dependency chain is resolved
   * only when get() runs.
   */
  private final Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider;

  public MostRelevantCouponLoadInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.mostRelevantCouponRefreshInteractorProvider = mostRelevantCouponRefreshInteractorProvider;
  }

  @Override
  public MostRelevantCouponLoadInteractor get() {
    // Each call resolves all four providers again and builds a new interactor; any sharing of the
    // executor or adapter comes from the providers' own bindings, not from this factory.
    return newInstance(executorProvider.get(), postExecutionThreadProvider.get(), couponWebServiceAdapterProvider.get(), mostRelevantCouponRefreshInteractorProvider.get());
  }

  public static MostRelevantCouponLoadInteractor_Factory create(
      Provider<Executor> executorProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider) {
    return new MostRelevantCouponLoadInteractor_Factory(executorProvider, postExecutionThreadProvider, couponWebServiceAdapterProvider, mostRelevantCouponRefreshInteractorProvider);
  }

  /**
   * Static entry point for callers that already hold the dependencies; the argument order mirrors
   * the interactor's constructor.
   */
  public static MostRelevantCouponLoadInteractor newInstance(Executor executor,
      PostExecutionThread postExecutionThread,
      CouponWebServiceAdapter couponWebServiceAdapter,
      MostRelevantCouponRefreshInteractor mostRelevantCouponRefreshInteractor) {
    return new MostRelevantCouponLoadInteractor(executor, postExecutionThread, couponWebServiceAdapter, mostRelevantCouponRefreshInteractor);
  }
}
