/*
 * Builds CuratedPromotionViewModel instances for Dagger from ten providers supplied at
 * construction. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() then asks every provider for one value and passes the ten results to
 * newInstance, which calls the view-model constructor. Nothing is cached, so each get() returns a
 * new view model and asks each provider again.
 */
package com.taltelin.mobile.home.curatedpromotions.viewmodel;

import android.content.Context;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.home.search.service.DeepSearchHelper;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CuratedPromotionViewModel_Factory implements Factory<CuratedPromotionViewModel> {
  // Each field holds a provider rather than a value, so a dependency is produced only when a view
  // model is built, and as often as the provider decides.
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<DeepSearchHelper> deepSearchHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers without calling any of them, so creating the factory never forces a
  // dependency into existence; the parameter order matches create and newInstance.
  public CuratedPromotionViewModel_Factory(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<DeepSearchHelper> deepSearchHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Context> contextProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.deepSearchHelperProvider = deepSearchHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.bannerProvider = bannerProvider;
    this.contextProvider = contextProvider;
  }

  // Java evaluates the ten arguments left to right, so providers run in field order and one that
  // throws aborts construction before later providers are touched; any sharing of instances
  // depends on the providers, not on this method.
  @Override
  public CuratedPromotionViewModel get() {
    return newInstance(taltelinContextProvider.get(), deepSearchHelperProvider.get(), userModalityManagerProvider.get(), lafSelectorsProvider.get(), configurationComponentProvider.get(), cartHelperProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get(), bannerProvider.get(), contextProvider.get());
  }

  // Does the same as the constructor and is kept static, so callers can obtain the factory without
  // naming the class's constructor.
  public static CuratedPromotionViewModel_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<DeepSearchHelper> deepSearchHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<Context> contextProvider) {
    return new CuratedPromotionViewModel_Factory(taltelinContextProvider, deepSearchHelperProvider, userModalityManagerProvider, lafSelectorsProvider, configurationComponentProvider, cartHelperProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, bannerProvider, contextProvider);
  }

  // Lets a caller that already holds all ten dependencies build a view model without providers;
  // every parameter has a different type, so a mismatch with the view-model constructor fails to
  // compile instead of silently swapping arguments.
  public static CuratedPromotionViewModel newInstance(TaltelinContext taltelinContext,
      DeepSearchHelper deepSearchHelper, UserModalityManager userModalityManager,
      LAFSelectors lafSelectors, ConfigurationComponent configurationComponent,
      CartHelper cartHelper, ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor, TaltelinBanner banner, Context context) {
    return new CuratedPromotionViewModel(taltelinContext, deepSearchHelper, userModalityManager, lafSelectors, configurationComponent, cartHelper, productCarouselInteractor, shoppingListInteractor, banner, context);
  }
}
