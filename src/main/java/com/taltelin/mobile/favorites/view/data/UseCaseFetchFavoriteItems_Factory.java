package com.taltelin.mobile.favorites.view.data;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productcatalog.util.ProductFilterUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UseCaseFetchFavoriteItems. It is one of the providers
 * FavoritesViewModel_Factory draws on.
 */
public final class UseCaseFetchFavoriteItems_Factory implements Factory<UseCaseFetchFavoriteItems> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductFilterUtil> productFilterUtilProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public UseCaseFetchFavoriteItems_Factory(Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ProductFilterUtil> productFilterUtilProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.productFilterUtilProvider = productFilterUtilProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * A new use case is built per call unless the providers themselves return shared instances.
   */
  @Override
  public UseCaseFetchFavoriteItems get() {
    return newInstance(
        productRepositoryProvider.get(),
        taltelinContextProvider.get(),
        cartHelperProvider.get(),
        productFilterUtilProvider.get(),
        lafSelectorsProvider.get());
  }

  public static UseCaseFetchFavoriteItems_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ProductFilterUtil> productFilterUtilProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new UseCaseFetchFavoriteItems_Factory(productRepositoryProvider, taltelinContextProvider, cartHelperProvider, productFilterUtilProvider, lafSelectorsProvider);
  }

  public static UseCaseFetchFavoriteItems newInstance(ProductRepository productRepository,
      TaltelinContext taltelinContext, CartHelper cartHelper, ProductFilterUtil productFilterUtil,
      LAFSelectors lafSelectors) {
    // Argument order must match the UseCaseFetchFavoriteItems constructor.
    return new UseCaseFetchFavoriteItems(productRepository, taltelinContext, cartHelper, productFilterUtil, lafSelectors);
  }
}
