/*
 * Builds CommunityRewardsViewModel instances for Dagger from five dependencies: an Android
 * Context, a TaltelinBanner, the community rewards service manager, the user modality manager and
 * the analytics manager. The constructor only stores one provider per dependency. get() resolves
 * all five and forwards them to newInstance, which calls the view model's constructor. create and
 * newInstance are static, so a factory or a view model can be made without holding an instance of
 * this class.
 */
package com.taltelin.mobile.communityrewards.ui;

import android.content.Context;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.rewards.service.CommunityRewardsServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityRewardsViewModel_Factory implements Factory<CommunityRewardsViewModel> {

    private final Provider<Context> contextProvider;

    private final Provider<TaltelinBanner> taltelinBannerProvider;

    private final Provider<CommunityRewardsServiceManager> communityRewardsServiceManagerProvider;

    private final Provider<UserModalityManager> userModalityManagerProvider;

    private final Provider<AnalyticsManager> analyticsManagerProvider;

    public CommunityRewardsViewModel_Factory(Provider<Context> contextProvider,
                                             Provider<TaltelinBanner> taltelinBannerProvider,
                                             Provider<CommunityRewardsServiceManager> communityRewardsServiceManagerProvider,
                                             Provider<UserModalityManager> userModalityManagerProvider,
                                             Provider<AnalyticsManager> analyticsManagerProvider) {
        this.contextProvider = contextProvider;
        this.taltelinBannerProvider = taltelinBannerProvider;
        this.communityRewardsServiceManagerProvider = communityRewardsServiceManagerProvider;
        this.userModalityManagerProvider = userModalityManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    /**
     * Nothing is cached here. Each call asks every provider for a value, left to right in
     * constructor order, and returns a brand-new view model, so two calls never yield the same
     * object.
     */
    @Override
    public CommunityRewardsViewModel get() {
        return newInstance(contextProvider.get(), taltelinBannerProvider.get(), communityRewardsServiceManagerProvider.get(), userModalityManagerProvider.get(), analyticsManagerProvider.get());
    }

    public static CommunityRewardsViewModel_Factory create(Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider, Provider<CommunityRewardsServiceManager> communityRewardsServiceManagerProvider, Provider<UserModalityManager> userModalityManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
        return new CommunityRewardsViewModel_Factory(contextProvider, taltelinBannerProvider, communityRewardsServiceManagerProvider, userModalityManagerProvider, analyticsManagerProvider);
    }

    /**
     * Performs no null checks of its own, so whatever each argument holds, null included, goes
     * straight into the view model's constructor. This is the only place in this class where that
     * constructor is called.
     */
    public static CommunityRewardsViewModel newInstance(Context context, TaltelinBanner taltelinBanner, CommunityRewardsServiceManager communityRewardsServiceManager, UserModalityManager userModalityManager, AnalyticsManager analyticsManager) {
        return new CommunityRewardsViewModel(context, taltelinBanner, communityRewardsServiceManager, userModalityManager, analyticsManager);
    }
}
