/*
 * Supplies an OptUPScoreDao on each get() by pulling an OptUPDatabase from its provider and
 * passing it to OptUPProviderModule.provideOptUPScoreDao. The static provideOptUPScoreDao lets
 * callers skip the factory object, and checkNotNullFromProvides rejects a null result from the
 * module method with an exception.
 */
package com.taltelin.mobile.optup.di;

import com.taltelin.mobile.optup.domain.room.dao.OptUPScoreDao;
import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OptUPProviderModule_ProvideOptUPScoreDaoFactory implements Factory<OptUPScoreDao> {
  private final OptUPProviderModule module;

  private final Provider<OptUPDatabase> optUPDatabaseProvider;

  public OptUPProviderModule_ProvideOptUPScoreDaoFactory(OptUPProviderModule module,
      Provider<OptUPDatabase> optUPDatabaseProvider) {
    this.module = module;
    this.optUPDatabaseProvider = optUPDatabaseProvider;
  }

  @Override
  public OptUPScoreDao get() {
    // The database provider is asked on every call, so whether all DAOs share one database depends
    // on how that provider is scoped.
    return provideOptUPScoreDao(module, optUPDatabaseProvider.get());
  }

  public static OptUPProviderModule_ProvideOptUPScoreDaoFactory create(OptUPProviderModule module,
      Provider<OptUPDatabase> optUPDatabaseProvider) {
    return new OptUPProviderModule_ProvideOptUPScoreDaoFactory(module, optUPDatabaseProvider);
  }

  public static OptUPScoreDao provideOptUPScoreDao(OptUPProviderModule instance,
      OptUPDatabase optUPDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOptUPScoreDao(optUPDatabase));
  }
}
