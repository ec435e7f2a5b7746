/*
 * Supplies ProductConverterCoInteractor instances to Dagger. The constructor and create() store
 * providers for the context, cart helper and LAF selectors. Each get() resolves all three and
 * builds a new interactor through newInstance.
 */
package com.taltelin.mobile.productmanager;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductConverterCoInteractor_Factory implements Factory<ProductConverterCoInteractor> {
  private final Provider<TaltelinContext> kontextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ProductConverterCoInteractor_Factory(Provider<TaltelinContext> kontextProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    this.kontextProvider = kontextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ProductConverterCoInteractor get() {
    // Provider values are passed positionally in newInstance's parameter order, and every call
    // constructs a fresh interactor.
    return newInstance(kontextProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get());
  }

  public static ProductConverterCoInteractor_Factory create(
      Provider<TaltelinContext> kontextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ProductConverterCoInteractor_Factory(kontextProvider, cartHelperProvider, lafSelectorsProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static ProductConverterCoInteractor newInstance(TaltelinContext kontext,
      CartHelper cartHelper, LAFSelectors lafSelectors) {
    return new ProductConverterCoInteractor(kontext, cartHelper, lafSelectors);
  }
}
