/*
 * Builds SaleItemsViewModel objects from seven injected providers. get() resolves each provider
 * once and forwards the values to newInstance, which calls the view model's constructor, while
 * create() only wraps the providers in a new factory. The order of newInstance's parameters must
 * match SaleItemsViewModel's constructor, or a mismatched value will be passed.
 * useCaseFetchSaleItemsProvider takes a UseCaseFetchSaleItems, a type the
 * UseCaseFetchSaleItems_Factory in this package can produce. CartHelper is also a dependency of
 * that use case, so whether the two share one helper depends on how its provider is scoped.
 */
package com.taltelin.mobile.saleitems.view.data;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaleItemsViewModel_Factory implements Factory<SaleItemsViewModel> {
  private final Provider<SaleItemsFetcher> saleItemsFetcherProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  /**
   * Stores the providers without calling them, so building the factory does not yet create any
   * dependency.
   */
  public SaleItemsViewModel_Factory(Provider<SaleItemsFetcher> saleItemsFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    this.saleItemsFetcherProvider = saleItemsFetcherProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.useCaseFetchSaleItemsProvider = useCaseFetchSaleItemsProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
  }

  /**
   * Every call resolves all seven providers again, in parameter order. Unless a provider caches
   * its value, each view model gets its own fetcher, use case, carousel interactor, cart helper
   * and shopping-list interactor.
   */
  @Override
  public SaleItemsViewModel get() {
    return newInstance(saleItemsFetcherProvider.get(), userModalityManagerProvider.get(), configurationComponentProvider.get(), useCaseFetchSaleItemsProvider.get(), productCarouselInteractorProvider.get(), cartHelperProvider.get(), shoppingListInteractorProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, since the factory holds the
   * providers it was given.
   */
  public static SaleItemsViewModel_Factory create(
      Provider<SaleItemsFetcher> saleItemsFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UseCaseFetchSaleItems> useCaseFetchSaleItemsProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider) {
    return new SaleItemsViewModel_Factory(saleItemsFetcherProvider, userModalityManagerProvider, configurationComponentProvider, useCaseFetchSaleItemsProvider, productCarouselInteractorProvider, cartHelperProvider, shoppingListInteractorProvider);
  }

  /**
   * Static, so code that already holds plain instances can build the view model without any
   * Provider. The arguments pass through unchanged and in the same order.
   */
  public static SaleItemsViewModel newInstance(SaleItemsFetcher saleItemsFetcher,
      UserModalityManager userModalityManager, ConfigurationComponent configurationComponent,
      UseCaseFetchSaleItems useCaseFetchSaleItems,
      ProductCarouselInteractor productCarouselInteractor, CartHelper cartHelper,
      ShoppingListInteractor shoppingListInteractor) {
    return new SaleItemsViewModel(saleItemsFetcher, userModalityManager, configurationComponent, useCaseFetchSaleItems, productCarouselInteractor, cartHelper, shoppingListInteractor);
  }
}
