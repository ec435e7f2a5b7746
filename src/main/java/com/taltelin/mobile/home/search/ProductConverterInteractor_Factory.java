/*
 * Supplies ProductConverterInteractor instances to Dagger from five providers: executor,
 * post-execution thread, TaltelinContext, CartHelper and LAFSelectors. get() reads every provider
 * once and passes the values to the interactor's constructor through newInstance. create wraps the
 * constructor for callers that hold only providers.
 */
package com.taltelin.mobile.home.search;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ProductConverterInteractor_Factory implements Factory<ProductConverterInteractor> {
  /**
   * Providers are kept unresolved and read again on every get(), so each interactor receives
   * whatever the providers return at that moment.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ProductConverterInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.executorProvider = executorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * The returned interactor holds only its injected dependencies. Each later execute() call on it
   * builds its own per-call task from these same five values, so this instance acts as the
   * template for those tasks.
   */
  @Override
  public ProductConverterInteractor get() {
    return newInstance(executorProvider.get(), postExecutionThreadProvider.get(), taltelinContextProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get());
  }

  public static ProductConverterInteractor_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ProductConverterInteractor_Factory(executorProvider, postExecutionThreadProvider, taltelinContextProvider, cartHelperProvider, lafSelectorsProvider);
  }

  /**
   * Arguments are passed straight to the constructor in the same order. The constructor stores
   * them without checks, so null values would only fail later, when the interactor runs.
   */
  public static ProductConverterInteractor newInstance(Executor executor,
      PostExecutionThread postExecutionThread, TaltelinContext taltelinContext, CartHelper cartHelper,
      LAFSelectors lafSelectors) {
    return new ProductConverterInteractor(executor, postExecutionThread, taltelinContext, cartHelper, lafSelectors);
  }
}
