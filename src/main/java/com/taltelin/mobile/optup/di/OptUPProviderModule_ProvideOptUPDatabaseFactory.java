package com.taltelin.mobile.optup.di;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OptUPDatabase by calling OptUPProviderModule with a TaltelinContext drawn from its
 * provider on every get(). Nothing is cached here, so any single-instance rule depends on how this
 * factory is wrapped.
 */
public final class OptUPProviderModule_ProvideOptUPDatabaseFactory implements Factory<OptUPDatabase> {
  private final OptUPProviderModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public OptUPProviderModule_ProvideOptUPDatabaseFactory(OptUPProviderModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public OptUPDatabase get() {
    return provideOptUPDatabase(module, taltelinContextProvider.get());
  }

  public static OptUPProviderModule_ProvideOptUPDatabaseFactory create(OptUPProviderModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    return new OptUPProviderModule_ProvideOptUPDatabaseFactory(module, taltelinContextProvider);
  }

  public static OptUPDatabase provideOptUPDatabase(OptUPProviderModule instance,
      TaltelinContext taltelinContext) {
    // A null from the module method fails here, so callers never receive a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideOptUPDatabase(taltelinContext));
  }
}
