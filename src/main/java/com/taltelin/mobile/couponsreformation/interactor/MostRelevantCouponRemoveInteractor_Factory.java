/*
 * Supplies MostRelevantCouponRemoveInteractor to Dagger with the same four kinds of dependency as
 * the load interactor's factory: an Executor, a PostExecutionThread, the coupon web-service
 * adapter and a MostRelevantCouponRefreshInteractor. get() draws one value from each stored
 * provider and passes them to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.couponsreformation.interactor;

import com.taltelin.mobile.digitalcoupons.service.ws.CouponWebServiceAdapter;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class MostRelevantCouponRemoveInteractor_Factory implements Factory<MostRelevantCouponRemoveInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider;

  /**
   * Resolved lazily through its provider, so the refresh interactor's own five dependencies are
   * built only when get() is called.
   */
  private final Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider;

  public MostRelevantCouponRemoveInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.couponWebServiceAdapterProvider = couponWebServiceAdapterProvider;
    this.mostRelevantCouponRefreshInteractorProvider = mostRelevantCouponRefreshInteractorProvider;
  }

  @Override
  public MostRelevantCouponRemoveInteractor get() {
    // Each call returns a new remove interactor; whether its four dependencies are shared with the
    // load interactor depends on the providers' bindings.
    return newInstance(executorProvider.get(), postExecutionThreadProvider.get(), couponWebServiceAdapterProvider.get(), mostRelevantCouponRefreshInteractorProvider.get());
  }

  public static MostRelevantCouponRemoveInteractor_Factory create(
      Provider<Executor> executorProvider, Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CouponWebServiceAdapter> couponWebServiceAdapterProvider,
      Provider<MostRelevantCouponRefreshInteractor> mostRelevantCouponRefreshInteractorProvider) {
    return new MostRelevantCouponRemoveInteractor_Factory(executorProvider, postExecutionThreadProvider, couponWebServiceAdapterProvider, mostRelevantCouponRefreshInteractorProvider);
  }

  /**
   * Lets callers that already hold the dependencies construct the interactor without providers;
   * the parameter order matches the constructor.
   */
  public static MostRelevantCouponRemoveInteractor newInstance(Executor executor,
      PostExecutionThread postExecutionThread,
      CouponWebServiceAdapter couponWebServiceAdapter,
      MostRelevantCouponRefreshInteractor mostRelevantCouponRefreshInteractor) {
    return new MostRelevantCouponRemoveInteractor(executor, postExecutionThread, couponWebServiceAdapter, mostRelevantCouponRefreshInteractor);
  }
}
