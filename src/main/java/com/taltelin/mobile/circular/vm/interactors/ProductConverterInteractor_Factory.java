/*
 * Supplies ProductConverterInteractor instances to Dagger. The three providers held here are read
 * on every get call, so each call builds a new interactor from whatever instances the providers
 * return at that moment.
 */
package com.taltelin.mobile.circular.vm.interactors;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductConverterInteractor_Factory implements Factory<ProductConverterInteractor> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public ProductConverterInteractor_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<CartHelper> cartHelperProvider, Provider<LAFSelectors> lafSelectorsProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public ProductConverterInteractor get() {
    // Provider values must be passed in the constructor's parameter order: context, cart helper,
    // then LAFSelectors.
    return newInstance(taltelinContextProvider.get(), cartHelperProvider.get(), lafSelectorsProvider.get());
  }

  public static ProductConverterInteractor_Factory create(
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new ProductConverterInteractor_Factory(taltelinContextProvider, cartHelperProvider, lafSelectorsProvider);
  }

  /**
   * Lets callers build the interactor directly from instances they already have, without
   * providers; get also goes through here, so the constructor is called in one place only.
   */
  public static ProductConverterInteractor newInstance(TaltelinContext taltelinContext,
      CartHelper cartHelper, LAFSelectors lafSelectors) {
    return new ProductConverterInteractor(taltelinContext, cartHelper, lafSelectors);
  }
}
