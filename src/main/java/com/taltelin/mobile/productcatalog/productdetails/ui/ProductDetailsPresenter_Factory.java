/*
 * Builds ProductDetailsPresenter instances for Dagger from thirteen providers. The constructor and
 * create only store the providers. get() asks every provider for its current value and passes the
 * values, in constructor order, to newInstance, which calls the presenter's constructor.
 * newInstance uses new and nothing here caches the result, so each get() returns a fresh
 * presenter. Whether two presenters share a dependency depends on each provider's own binding.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui;

import com.taltelin.mobile.analytics.events.product.ViewInfoAnalyticsWrapper;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, which extends Provider, so anything expecting a Provider of
 * ProductDetailsPresenter can take this factory directly.
 */
public final class ProductDetailsPresenter_Factory implements Factory<ProductDetailsPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  /**
   * BasketType is read through a provider like the services around it. It is read once per get(),
   * so each presenter receives the basket type that the binding yields at the moment it is built.
   */
  private final Provider<BasketType> basketTypeProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  /**
   * Parameter order here fixes the order in which get() later passes values on. All thirteen types
   * differ, so a mismatched argument fails to compile.
   */
  public ProductDetailsPresenter_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<BasketType> basketTypeProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider,
      Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
    this.basketTypeProvider = basketTypeProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewInfoAnalyticsWrapperProvider = viewInfoAnalyticsWrapperProvider;
    this.executorProvider = executorProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  /**
   * All thirteen get() calls are evaluated as arguments before the presenter constructor runs. If
   * any of them throws, no presenter is created.
   */
  @Override
  public ProductDetailsPresenter get() {
    return newInstance(taltelinContextProvider.get(), cartHelperProvider.get(), shoppingListItemActionHelperProvider.get(), basketTypeProvider.get(), configurationComponentProvider.get(), viewInfoAnalyticsWrapperProvider.get(), executorProvider.get(), shoppingListRepositoryProvider.get(), inStoreComponentUtilsProvider.get(), analyticsManagerProvider.get(), userModalityManagerProvider.get(), lafSelectorsProvider.get(), inStoreSwitcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order. It stores the providers
   * and builds nothing yet.
   */
  public static ProductDetailsPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<BasketType> basketTypeProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider,
      Provider<Executor> executorProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new ProductDetailsPresenter_Factory(taltelinContextProvider, cartHelperProvider, shoppingListItemActionHelperProvider, basketTypeProvider, configurationComponentProvider, viewInfoAnalyticsWrapperProvider, executorProvider, shoppingListRepositoryProvider, inStoreComponentUtilsProvider, analyticsManagerProvider, userModalityManagerProvider, lafSelectorsProvider, inStoreSwitcherProvider);
  }

  /**
   * Builds a presenter straight from ready values, with no providers involved. This lets code that
   * already holds the dependencies create a presenter the same way get() does.
   */
  public static ProductDetailsPresenter newInstance(TaltelinContext taltelinContext,
      CartHelper cartHelper, ShoppingListItemActionHelper shoppingListItemActionHelper,
      BasketType basketType, ConfigurationComponent configurationComponent,
      ViewInfoAnalyticsWrapper viewInfoAnalyticsWrapper, Executor executor,
      ShoppingListRepository shoppingListRepository, InStoreComponentUtils inStoreComponentUtils,
      AnalyticsManager analyticsManager, UserModalityManager userModalityManager,
      LAFSelectors lafSelectors, InStoreSwitcher inStoreSwitcher) {
    return new ProductDetailsPresenter(taltelinContext, cartHelper, shoppingListItemActionHelper, basketType, configurationComponent, viewInfoAnalyticsWrapper, executor, shoppingListRepository, inStoreComponentUtils, analyticsManager, userModalityManager, lafSelectors, inStoreSwitcher);
  }
}
