/*
 * Builds ModifyOrderViewModel instances by holding one javax.inject Provider for each of its
 * sixteen constructor dependencies and resolving all of them every time get() runs. The
 * constructor and the static create method only store the providers, so nothing is resolved until
 * get(). get() calls each provider's get() and passes the results to newInstance. newInstance is
 * the one place that calls the ModifyOrderViewModel constructor, so provider-driven and direct
 * construction share a single argument order.
 */
package com.taltelin.mobile.modifyorder.viewmodels;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.cart.service.CartSyncHelper;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.modifyorder.network.ModifyAPI;
import com.taltelin.mobile.modifyorder.network.ModifyConfirmInteractor;
import com.taltelin.mobile.modifyorder.network.ModifyReleaseInteractor;
import com.taltelin.mobile.modifyorder.network.ModifyStartInteractor;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.yellowtag.service.ws.YellowTagItemsWebServiceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ModifyOrderViewModel_Factory implements Factory<ModifyOrderViewModel> {
  // Field order mirrors the position of each dependency in the view model's constructor call. This
  // one supplies the first argument.
  private final Provider<RecommendedProductWebServiceAdapter> recommendedProductsAPIProvider;

  // Supplies the YellowTagItemsWebServiceAdapter that is passed second to the view model.
  private final Provider<YellowTagItemsWebServiceAdapter> saleItemsAPIProvider;

  private final Provider<ModifyStartInteractor> startInteractorProvider;

  private final Provider<ModifyConfirmInteractor> confirmInteractorProvider;

  private final Provider<ModifyReleaseInteractor> releaseInteractorProvider;

  private final Provider<ProductConverterCoInteractor> converterProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductManager> productManagerProvider;

  private final Provider<ModifyAPI> modifyApiProvider;

  private final Provider<CartSyncHelper> cartSvcHelperProvider;

  // Supplies the ModifyOrderScenarios object that newInstance receives as its analytics argument.
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<UserModalityManager> modalityManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<TaltelinPreferencesManager> preferenceManagerProvider;

  // Supplies the Android Context given to the view model. Which Context comes back is decided by
  // how this provider is bound, not here.
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public ModifyOrderViewModel_Factory(
      Provider<RecommendedProductWebServiceAdapter> recommendedProductsAPIProvider,
      Provider<YellowTagItemsWebServiceAdapter> saleItemsAPIProvider,
      Provider<ModifyStartInteractor> startInteractorProvider,
      Provider<ModifyConfirmInteractor> confirmInteractorProvider,
      Provider<ModifyReleaseInteractor> releaseInteractorProvider,
      Provider<ProductConverterCoInteractor> converterProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductManager> productManagerProvider, Provider<ModifyAPI> modifyApiProvider,
      Provider<CartSyncHelper> cartSvcHelperProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<UserModalityManager> modalityManagerProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    // Only stores references and calls no provider. A dependency that cannot be built therefore
    // fails only when get() runs, not when the factory is made.
    this.recommendedProductsAPIProvider = recommendedProductsAPIProvider;
    this.saleItemsAPIProvider = saleItemsAPIProvider;
    this.startInteractorProvider = startInteractorProvider;
    this.confirmInteractorProvider = confirmInteractorProvider;
    this.releaseInteractorProvider = releaseInteractorProvider;
    this.converterProvider = converterProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.productManagerProvider = productManagerProvider;
    this.modifyApiProvider = modifyApiProvider;
    this.cartSvcHelperProvider = cartSvcHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.togglesProvider = togglesProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public ModifyOrderViewModel get() {
    return newInstance(recommendedProductsAPIProvider.get(), saleItemsAPIProvider.get(), startInteractorProvider.get(), confirmInteractorProvider.get(), releaseInteractorProvider.get(), converterProvider.get(), cartHelperProvider.get(), productManagerProvider.get(), modifyApiProvider.get(), cartSvcHelperProvider.get(), analyticsProvider.get(), modalityManagerProvider.get(), togglesProvider.get(), preferenceManagerProvider.get(), contextProvider.get(), taltelinBannerProvider.get());
  }

  // Static equivalent of the constructor. Each call returns a separate factory that wraps the
  // given providers.
  public static ModifyOrderViewModel_Factory create(
      Provider<RecommendedProductWebServiceAdapter> recommendedProductsAPIProvider,
      Provider<YellowTagItemsWebServiceAdapter> saleItemsAPIProvider,
      Provider<ModifyStartInteractor> startInteractorProvider,
      Provider<ModifyConfirmInteractor> confirmInteractorProvider,
      Provider<ModifyReleaseInteractor> releaseInteractorProvider,
      Provider<ProductConverterCoInteractor> converterProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductManager> productManagerProvider, Provider<ModifyAPI> modifyApiProvider,
      Provider<CartSyncHelper> cartSvcHelperProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<UserModalityManager> modalityManagerProvider, Provider<Toggles> togglesProvider,
      Provider<TaltelinPreferencesManager> preferenceManagerProvider,
      Provider<Context> contextProvider, Provider<TaltelinBanner> taltelinBannerProvider) {
    return new ModifyOrderViewModel_Factory(recommendedProductsAPIProvider, saleItemsAPIProvider, startInteractorProvider, confirmInteractorProvider, releaseInteractorProvider, converterProvider, cartHelperProvider, productManagerProvider, modifyApiProvider, cartSvcHelperProvider, analyticsProvider, modalityManagerProvider, togglesProvider, preferenceManagerProvider, contextProvider, taltelinBannerProvider);
  }

  // Lets callers that already hold resolved dependencies skip the providers. Arguments are
  // positional, so their order here must match ModifyOrderViewModel's constructor.
  public static ModifyOrderViewModel newInstance(
      RecommendedProductWebServiceAdapter recommendedProductsAPI,
      YellowTagItemsWebServiceAdapter saleItemsAPI, ModifyStartInteractor startInteractor,
      ModifyConfirmInteractor confirmInteractor, ModifyReleaseInteractor releaseInteractor,
      ProductConverterCoInteractor converter, CartHelper cartHelper,
      ProductManager productManager, ModifyAPI modifyApi, CartSyncHelper cartSvcHelper,
      ModifyOrderScenarios analytics, UserModalityManager modalityManager, Toggles toggles,
      TaltelinPreferencesManager preferenceManager, Context context, TaltelinBanner taltelinBanner) {
    return new ModifyOrderViewModel(recommendedProductsAPI, saleItemsAPI, startInteractor, confirmInteractor, releaseInteractor, converter, cartHelper, productManager, modifyApi, cartSvcHelper, analytics, modalityManager, toggles, preferenceManager, context, taltelinBanner);
  }
}
