/*
 * Builds OptUPScoreRepository for dependency injection: create only wraps the database provider,
 * and each get asks that provider for a database and constructs a fresh repository with it.
 */
package com.taltelin.mobile.optup.service.repository;

import com.taltelin.mobile.optup.domain.room.database.OptUPDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptUPScoreRepository_Factory implements Factory<OptUPScoreRepository> {
  private final Provider<OptUPDatabase> optUPDatabaseProvider;

  public OptUPScoreRepository_Factory(Provider<OptUPDatabase> optUPDatabaseProvider) {
    this.optUPDatabaseProvider = optUPDatabaseProvider;
  }

  @Override
  public OptUPScoreRepository get() {
    // The database is fetched on every call, so whether repositories share one database depends on
    // how the provider is scoped.
    return newInstance(optUPDatabaseProvider.get());
  }

  public static OptUPScoreRepository_Factory create(Provider<OptUPDatabase> optUPDatabaseProvider) {
    return new OptUPScoreRepository_Factory(optUPDatabaseProvider);
  }

  public static OptUPScoreRepository newInstance(OptUPDatabase optUPDatabase) {
    return new OptUPScoreRepository(optUPDatabase);
  }
}
