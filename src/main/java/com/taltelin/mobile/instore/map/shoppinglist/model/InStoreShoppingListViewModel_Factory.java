/*
 * Builds InStoreShoppingListViewModel instances for Dagger from five providers, one of which
 * supplies the InStoreMapShoppingListHelper type that InStoreMapShoppingListHelper_Factory can
 * produce. The providers are stored at construction and are only called inside get(). get() then
 * passes their values, in order, to newInstance, which calls the view model constructor, so every
 * get() yields a new view model.
 */
package com.taltelin.mobile.instore.map.shoppinglist.model;

import android.content.Context;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InStoreShoppingListViewModel_Factory implements Factory<InStoreShoppingListViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Resolved anew on each get(). Whether the view model receives a new helper or a shared one
   * depends on this provider.
   */
  private final Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  /**
   * No provider is called here. This only fixes which providers later get() calls will use.
   */
  public InStoreShoppingListViewModel_Factory(
    Provider<Context> contextProvider, Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
    Provider<MapStateChanger> mapStateChangerProvider,
    Provider<UserModalityManager> userModalityManagerProvider,
    Provider<BannerAnalytics> bannerAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.shoppingListHelperProvider = shoppingListHelperProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
  }

  @Override
  public InStoreShoppingListViewModel get() {
    // The providers are evaluated in argument order, from contextProvider through
    // bannerAnalyticsProvider. An exception in any of them prevents construction.
    return newInstance( contextProvider.get(), shoppingListHelperProvider.get(), mapStateChangerProvider.get(), userModalityManagerProvider.get(), bannerAnalyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same five providers.
   */
  public static InStoreShoppingListViewModel_Factory create(
    Provider<Context> contextProvider, Provider<InStoreMapShoppingListHelper> shoppingListHelperProvider,
    Provider<MapStateChanger> mapStateChangerProvider,
    Provider<UserModalityManager> userModalityManagerProvider,
    Provider<BannerAnalytics> bannerAnalyticsProvider) {
    return new InStoreShoppingListViewModel_Factory(contextProvider, shoppingListHelperProvider, mapStateChangerProvider,
            userModalityManagerProvider, bannerAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds all five dependencies build the view model directly. get()
   * uses the same path.
   */
  public static InStoreShoppingListViewModel newInstance(Context context, InStoreMapShoppingListHelper shoppingListHelper,
      MapStateChanger mapStateChanger,
      UserModalityManager userModalityManager, BannerAnalytics bannerAnalytics) {
    return new InStoreShoppingListViewModel(context, shoppingListHelper, mapStateChanger, userModalityManager, bannerAnalytics);
  }
}
