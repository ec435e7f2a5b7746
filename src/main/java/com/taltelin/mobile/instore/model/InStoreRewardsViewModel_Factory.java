/*
 * Supplies InStoreRewardsViewModel objects for Dagger: get() reads a TaltelinContext and a
 * LoyaltyRewardsServiceManager from the stored providers and forwards them to newInstance, which
 * calls the two-argument constructor. create only stores the providers, and no dependency is
 * resolved until get() runs.
 */
package com.taltelin.mobile.instore.model;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreRewardsViewModel_Factory implements Factory<InStoreRewardsViewModel> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider;

  public InStoreRewardsViewModel_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.loyaltyRewardsManagerProvider = loyaltyRewardsManagerProvider;
  }

  @Override
  public InStoreRewardsViewModel get() {
    // Argument order must match newInstance and the constructor; each call to get() builds a new
    // view model from fresh provider reads.
    return newInstance(taltelinContextProvider.get(), loyaltyRewardsManagerProvider.get());
  }

  public static InStoreRewardsViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsManagerProvider) {
    return new InStoreRewardsViewModel_Factory(taltelinContextProvider, loyaltyRewardsManagerProvider);
  }

  public static InStoreRewardsViewModel newInstance(TaltelinContext taltelinContext,
      LoyaltyRewardsServiceManager loyaltyRewardsManager) {
    // Can also be called directly with ready objects, bypassing the providers.
    return new InStoreRewardsViewModel(taltelinContext, loyaltyRewardsManager);
  }
}
