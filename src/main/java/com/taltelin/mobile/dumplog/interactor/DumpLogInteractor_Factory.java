/*
 * Supplies DumpLogInteractor objects by reading an Executor and a TaltelinContext from the two
 * stored providers on every get call and passing them to newInstance, which runs the constructor.
 * create only wraps the providers in a factory and builds nothing until get is called.
 */
package com.taltelin.mobile.dumplog.interactor;

import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DumpLogInteractor_Factory implements Factory<DumpLogInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public DumpLogInteractor_Factory(Provider<Executor> executorProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.executorProvider = executorProvider;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  /**
   * The executor provider is queried before the context provider, matching the constructor's
   * argument order.
   */
  @Override
  public DumpLogInteractor get() {
    return newInstance(executorProvider.get(), taltelinContextProvider.get());
  }

  public static DumpLogInteractor_Factory create(Provider<Executor> executorProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    return new DumpLogInteractor_Factory(executorProvider, taltelinContextProvider);
  }

  /**
   * Lets callers that already hold an Executor and a TaltelinContext build the interactor directly,
   * without wrapping them in providers.
   */
  public static DumpLogInteractor newInstance(Executor executor, TaltelinContext taltelinContext) {
    return new DumpLogInteractor(executor, taltelinContext);
  }
}
