/*
 * Supplies CartManager objects for Dagger from six dependencies and holds one provider for each.
 * get() resolves every provider afresh on each call and hands the results to newInstance, which
 * calls the CartManager constructor, while create() only wraps the providers. All three entry
 * points keep the same argument order, so a new dependency has to go in at the same position in
 * each.
 */
package com.taltelin.mobile.cart.repository;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartManager_Factory implements Factory<CartManager> {
  /**
   * Fields are final and set once in the constructor, and the factory keeps no other state.
   */
  private final Provider<CartDBManager> cartDBManagerProvider;

  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so no dependency is
   * created until get() runs.
   */
  public CartManager_Factory(Provider<CartDBManager> cartDBManagerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider) {
    this.cartDBManagerProvider = cartDBManagerProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
  }

  @Override
  public CartManager get() {
    // Arguments are matched by position, so the fifth value, taltelinBannerProvider.get(), lands
    // in the fifth parameter of newInstance. The six types are all distinct, so swapping two
    // arguments here fails to compile rather than passing the wrong object.
    return newInstance(cartDBManagerProvider.get(), enrichedProductFetcherProvider.get(), userModalityManagerProvider.get(), configurationComponentProvider.get(), taltelinBannerProvider.get(), syncTimerManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers and calls get() on none of them.
   */
  public static CartManager_Factory create(
      Provider<CartDBManager> cartDBManagerProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider) {
    return new CartManager_Factory(cartDBManagerProvider, enrichedProductFetcherProvider, userModalityManagerProvider, configurationComponentProvider, taltelinBannerProvider, syncTimerManagerProvider);
  }

  /**
   * The banner parameter is fed from taltelinBannerProvider. Only position links them, so parameter
   * order must track the constructor.
   */
  public static CartManager newInstance(CartDBManager cartDBManager,
      EnrichedProductFetcher enrichedProductFetcher, UserModalityManager userModalityManager,
      ConfigurationComponent configurationComponent, TaltelinBanner banner,
      SyncTimerManager syncTimerManager) {
    return new CartManager(cartDBManager, enrichedProductFetcher, userModalityManager, configurationComponent, banner, syncTimerManager);
  }
}
