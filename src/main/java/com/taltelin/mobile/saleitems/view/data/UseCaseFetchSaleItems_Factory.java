/*
 * Builds UseCaseFetchSaleItems objects from five providers: a product repository, the app context
 * object, a cart helper, a product filter utility and LAF selectors. create() wraps the providers,
 * get() resolves them, and newInstance() calls the use case's constructor with the resulting
 * values. A SaleItemsViewModel_Factory can take this use case through its own provider, so each
 * get() here may feed one new view model.
 */
package com.taltelin.mobile.saleitems.view.data;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productcatalog.util.ProductFilterUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchSaleItems_Factory implements Factory<UseCaseFetchSaleItems> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductFilterUtil> productFilterUtilProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public UseCaseFetchSaleItems_Factory(Provider<ProductRepository> productRepositoryProvider,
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
   * Resolves each provider in turn on every call, so the use case sees whatever instances the
   * providers hand out at that time. Whether two use cases share a repository or cart helper
   * therefore depends on those providers' scopes.
   */
  @Override
  public UseCaseFetchSaleItems get() {
    return newInstance(productRepositoryProvider.get(), taltelinContextProvider.get(), cartHelperProvider.get(), productFilterUtilProvider.get(), lafSelectorsProvider.get());
  }

  public static UseCaseFetchSaleItems_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ProductFilterUtil> productFilterUtilProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new UseCaseFetchSaleItems_Factory(productRepositoryProvider, taltelinContextProvider, cartHelperProvider, productFilterUtilProvider, lafSelectorsProvider);
  }

  /**
   * Static, so a caller can build the use case from ready instances without any providers. The
   * argument order must match the UseCaseFetchSaleItems constructor.
   */
  public static UseCaseFetchSaleItems newInstance(ProductRepository productRepository,
      TaltelinContext taltelinContext, CartHelper cartHelper, ProductFilterUtil productFilterUtil,
      LAFSelectors lafSelectors) {
    return new UseCaseFetchSaleItems(productRepository, taltelinContext, cartHelper, productFilterUtil, lafSelectors);
  }
}
