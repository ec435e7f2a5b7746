/*
 * Produces SearchAnalyticsWrapper instances for Dagger from eight providers covering telemetry,
 * preferences, user scope ids, the application environment, the banner, the user's modality, an
 * Android Context and coupon analytics. The constructor only stores the providers. Each get() then
 * resolves all eight and hands them to the wrapper's constructor through newInstance. create is a
 * static form of the constructor, and newInstance lets code that already holds the eight values
 * build a wrapper directly. The factory shares no state between calls apart from the providers
 * themselves.
 */
package com.taltelin.mobile.home.search.analytics;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.home.search.ProductCouponAnalytics;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.user.domain.UserScopeIds;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each instance is bound to one fixed set of providers, but it returns a new wrapper on every
 * get().
 */
public final class SearchAnalyticsWrapper_Factory implements Factory<SearchAnalyticsWrapper> {
  /**
   * The eight fields follow the wrapper constructor's parameter order, with Context in seventh
   * place rather than first. This keeps get() and newInstance in line with that constructor.
   */
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<UserScopeIds> userScopeIdsProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ProductCouponAnalytics> productCouponAnalyticsProvider;

  /**
   * No provider is called here. Resolving them is deferred to get(), so building the factory does
   * not force any dependency to be created.
   */
  public SearchAnalyticsWrapper_Factory(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider,
      Provider<ProductCouponAnalytics> productCouponAnalyticsProvider) {
    this.telemeterProvider = telemeterProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.userScopeIdsProvider = userScopeIdsProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.contextProvider = contextProvider;
    this.productCouponAnalyticsProvider = productCouponAnalyticsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Telemeter provider is queried first and the
   * ProductCouponAnalytics provider last. If any provider throws, the providers after it are not
   * called and no wrapper is built.
   */
  @Override
  public SearchAnalyticsWrapper get() {
    return newInstance(telemeterProvider.get(), taltelinPreferencesManagerProvider.get(), userScopeIdsProvider.get(), applicationEnvironmentComponentProvider.get(), taltelinBannerProvider.get(), userModalityManagerProvider.get(), contextProvider.get(), productCouponAnalyticsProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with these eight providers in the same
   * order.
   */
  public static SearchAnalyticsWrapper_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Context> contextProvider,
      Provider<ProductCouponAnalytics> productCouponAnalyticsProvider) {
    return new SearchAnalyticsWrapper_Factory(telemeterProvider, taltelinPreferencesManagerProvider, userScopeIdsProvider, applicationEnvironmentComponentProvider, taltelinBannerProvider, userModalityManagerProvider, contextProvider, productCouponAnalyticsProvider);
  }

  /**
   * Because several parameters have distinct types, passing them in the wrong order would fail to
   * compile. Context and ProductCouponAnalytics must still be passed seventh and eighth, to match
   * the wrapper constructor.
   */
  public static SearchAnalyticsWrapper newInstance(Telemeter telemeter,
      TaltelinPreferencesManager taltelinPreferencesManager, UserScopeIds userScopeIds,
      ApplicationEnvironmentComponent applicationEnvironmentComponent, TaltelinBanner taltelinBanner,
      UserModalityManager userModalityManager, Context context,
      ProductCouponAnalytics productCouponAnalytics) {
    return new SearchAnalyticsWrapper(telemeter, taltelinPreferencesManager, userScopeIds, applicationEnvironmentComponent, taltelinBanner, userModalityManager, context, productCouponAnalytics);
  }
}
