/*
 * Dagger factory that builds a NutritionInsightViewModel around an OptUPScoreRepository. Each
 * get() asks the stored provider for a repository and constructs a new view model with it.
 */
package com.taltelin.mobile.optup.ui.viewmodel;

import com.taltelin.mobile.optup.service.repository.OptUPScoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionInsightViewModel_Factory implements Factory<NutritionInsightViewModel> {
  private final Provider<OptUPScoreRepository> optUPScoreRepositoryProvider;

  public NutritionInsightViewModel_Factory(
      Provider<OptUPScoreRepository> optUPScoreRepositoryProvider) {
    this.optUPScoreRepositoryProvider = optUPScoreRepositoryProvider;
  }

  @Override
  public NutritionInsightViewModel get() {
    // The static newInstance also lets code that already holds a repository build the view model
    // without going through a provider.
    return newInstance(optUPScoreRepositoryProvider.get());
  }

  public static NutritionInsightViewModel_Factory create(
      Provider<OptUPScoreRepository> optUPScoreRepositoryProvider) {
    return new NutritionInsightViewModel_Factory(optUPScoreRepositoryProvider);
  }

  public static NutritionInsightViewModel newInstance(OptUPScoreRepository optUPScoreRepository) {
    return new NutritionInsightViewModel(optUPScoreRepository);
  }
}
