/*
 * Fills the six injectable fields of a CartActionIntentService after the service object exists.
 * injectMembers resolves each provider once per call and writes the results straight into the
 * instance's fields through static setters, one per field. The providers are held from
 * construction, so each service injected receives whatever the providers return at the moment of
 * injection. The static setters can also be called alone to set a single field.
 */
package com.taltelin.mobile.cart.service;

import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.store.StoreManagerComponent;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartActionIntentService_MembersInjector implements MembersInjector<CartActionIntentService> {
  /**
   * Each provider is kept for the injector's lifetime and queried on every injectMembers call, so
   * one injector can serve many service instances.
   */
  private final Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider;

  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartSyncHelper> cartSyncHelperProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  public CartActionIntentService_MembersInjector(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider) {
    this.cartRetrofitEndPointProvider = cartRetrofitEndPointProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartSyncHelperProvider = cartSyncHelperProvider;
    this.bannerProvider = bannerProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so that callers depend only on the interface. It
   * performs no injection itself.
   */
  public static MembersInjector<CartActionIntentService> create(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider) {
    return new CartActionIntentService_MembersInjector(cartRetrofitEndPointProvider, productFetcherProvider, userModalityManagerProvider, cartSyncHelperProvider, bannerProvider, storeManagerComponentProvider);
  }

  /**
   * Fields are written in the order the providers are declared. If any provider throws, the fields
   * after it stay unset and the instance is left partly injected.
   */
  @Override
  public void injectMembers(CartActionIntentService instance) {
    injectCartRetrofitEndPoint(instance, cartRetrofitEndPointProvider.get());
    injectProductFetcher(instance, productFetcherProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectCartSyncHelper(instance, cartSyncHelperProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectStoreManagerComponent(instance, storeManagerComponentProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path. That field must be
   * non-private, because the setter assigns it directly from this class.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.cartRetrofitEndPoint")
  public static void injectCartRetrofitEndPoint(CartActionIntentService instance,
      CartRetrofitEndPoint cartRetrofitEndPoint) {
    instance.cartRetrofitEndPoint = cartRetrofitEndPoint;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.productFetcher")
  public static void injectProductFetcher(CartActionIntentService instance,
      EnrichedProductFetcher productFetcher) {
    instance.productFetcher = productFetcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.userModalityManager")
  public static void injectUserModalityManager(CartActionIntentService instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.cartSyncHelper")
  public static void injectCartSyncHelper(CartActionIntentService instance,
      CartSyncHelper cartSyncHelper) {
    instance.cartSyncHelper = cartSyncHelper;
  }

  /**
   * Passing null here stores null, because none of these setters checks its arguments.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.banner")
  public static void injectBanner(CartActionIntentService instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  /**
   * Follows the same pattern as the other setters: a direct field write with no return value,
   * usable on its own to replace one dependency.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartActionIntentService.storeManagerComponent")
  public static void injectStoreManagerComponent(CartActionIntentService instance,
      StoreManagerComponent storeManagerComponent) {
    instance.storeManagerComponent = storeManagerComponent;
  }
}
