package com.taltelin.mobile.favorites.view.data;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.espot.EspotService;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FavoritesViewModel. Each provider field maps to one constructor argument of
 * the view model, in the same order.
 */
public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<FavoritesFetcher> fetcherProvider;

  private final Provider<EspotService> espotServiceProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  public FavoritesViewModel_Factory(Provider<FavoritesFetcher> fetcherProvider,
      Provider<EspotService> espotServiceProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.fetcherProvider = fetcherProvider;
    this.espotServiceProvider = espotServiceProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.useCaseFetchFavoriteItemsProvider = useCaseFetchFavoriteItemsProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new view model. Whether the
   * dependencies are shared between view models depends on how each provider is scoped.
   */
  @Override
  public FavoritesViewModel get() {
    return newInstance(
        fetcherProvider.get(),
        espotServiceProvider.get(),
        userModalityManagerProvider.get(),
        useCaseFetchFavoriteItemsProvider.get(),
        productCarouselInteractorProvider.get(),
        cartHelperProvider.get(),
        configurationComponentProvider.get(),
        productCouponAnalyticActionManagerProvider.get(),
        telemeterProvider.get(),
        shoppingListInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them. Nothing is built until
   * get() is called.
   */
  public static FavoritesViewModel_Factory create(Provider<FavoritesFetcher> fetcherProvider,
      Provider<EspotService> espotServiceProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<UseCaseFetchFavoriteItems> useCaseFetchFavoriteItemsProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new FavoritesViewModel_Factory(
        fetcherProvider,
        espotServiceProvider,
        userModalityManagerProvider,
        useCaseFetchFavoriteItemsProvider,
        productCarouselInteractorProvider,
        cartHelperProvider,
        configurationComponentProvider,
        productCouponAnalyticActionManagerProvider,
        telemeterProvider,
        shoppingListInteractorProvider);
  }

  /**
   * Builds the view model directly from ready instances, skipping the providers.
   */
  public static FavoritesViewModel newInstance(FavoritesFetcher fetcher,
      EspotService espotService, UserModalityManager userModalityManager,
      UseCaseFetchFavoriteItems useCaseFetchFavoriteItems,
      ProductCarouselInteractor productCarouselInteractor, CartHelper cartHelper,
      ConfigurationComponent configurationComponent,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager, Telemeter telemeter,
      ShoppingListInteractor shoppingListInteractor) {
    // Argument order must match the FavoritesViewModel constructor. Adding or reordering a
    // dependency there means changing this factory too.
    return new FavoritesViewModel(fetcher, espotService, userModalityManager, useCaseFetchFavoriteItems, productCarouselInteractor, cartHelper, configurationComponent, productCouponAnalyticActionManager, telemeter, shoppingListInteractor);
  }
}
