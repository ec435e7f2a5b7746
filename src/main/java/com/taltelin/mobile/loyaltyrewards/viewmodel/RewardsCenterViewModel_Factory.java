/*
 * Builds a RewardsCenterViewModel from a loyalty rewards service manager and a banner. get() takes
 * one value from each provider and passes them to newInstance, which calls the constructor. create
 * wraps the given providers in a new factory, and newInstance can be used directly when the
 * arguments are already at hand.
 */
package com.taltelin.mobile.loyaltyrewards.viewmodel;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardsCenterViewModel_Factory implements Factory<RewardsCenterViewModel> {
  private final Provider<LoyaltyRewardsServiceManager> loyaltyRewardsServiceManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public RewardsCenterViewModel_Factory(
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsServiceManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.loyaltyRewardsServiceManagerProvider = loyaltyRewardsServiceManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public RewardsCenterViewModel get() {
    // Each call builds a new view model, and the factory keeps no instance between calls.
    return newInstance(loyaltyRewardsServiceManagerProvider.get(), taltelinBannerProvider.get());
  }

  public static RewardsCenterViewModel_Factory create(
      Provider<LoyaltyRewardsServiceManager> loyaltyRewardsServiceManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new RewardsCenterViewModel_Factory(loyaltyRewardsServiceManagerProvider, taltelinBannerProvider);
  }

  public static RewardsCenterViewModel newInstance(
      LoyaltyRewardsServiceManager loyaltyRewardsServiceManager, TaltelinBanner taltelinBanner) {
    return new RewardsCenterViewModel(loyaltyRewardsServiceManager, taltelinBanner);
  }
}
