/*
 * Builds DumpLogManagerComponent objects for dependency injection by reading a TaltelinContext and
 * a DumpLogInteractor from two stored providers on each get call and handing them to the
 * constructor. create only bundles the providers into a factory, while newInstance skips providers
 * for callers that already hold both values.
 */
package com.taltelin.mobile.dumplog.components;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DumpLogManagerComponent_Factory implements Factory<DumpLogManagerComponent> {
  private final Provider<TaltelinContext> kontextProvider;

  private final Provider<DumpLogInteractor> dumpLogInteractorProvider;

  public DumpLogManagerComponent_Factory(Provider<TaltelinContext> kontextProvider,
      Provider<DumpLogInteractor> dumpLogInteractorProvider) {
    this.kontextProvider = kontextProvider;
    this.dumpLogInteractorProvider = dumpLogInteractorProvider;
  }

  /**
   * Both providers are asked again on every call, so whether components share dependencies depends
   * on how those providers are scoped; the context is fetched before the interactor.
   */
  @Override
  public DumpLogManagerComponent get() {
    return newInstance(kontextProvider.get(), dumpLogInteractorProvider.get());
  }

  public static DumpLogManagerComponent_Factory create(Provider<TaltelinContext> kontextProvider,
      Provider<DumpLogInteractor> dumpLogInteractorProvider) {
    return new DumpLogManagerComponent_Factory(kontextProvider, dumpLogInteractorProvider);
  }

  public static DumpLogManagerComponent newInstance(TaltelinContext kontext,
      DumpLogInteractor dumpLogInteractor) {
    return new DumpLogManagerComponent(kontext, dumpLogInteractor);
  }
}
