/*
 * Builds ProductDetailsPresenterFactory objects from twelve dependencies, each held as a provider:
 * the context, cart and shopping list helpers, configuration, two analytics sources, a shopping
 * list repository, an executor, in-store utilities and switcher, the user modality manager and LAF
 * selectors. get() resolves every provider and passes the values to newInstance, which calls the
 * constructor directly, so every get() returns a new object. create() and newInstance() offer the
 * same two steps as static calls for callers without an instance.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.analytics.events.product.ViewInfoAnalyticsWrapper;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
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

public final class ProductDetailsPresenterFactory_Factory implements Factory<ProductDetailsPresenterFactory> {
  /**
   * Named kontextProvider; it supplies the TaltelinContext that becomes the first constructor
   * argument.
   */
  private final Provider<TaltelinContext> kontextProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * One of two analytics sources kept apart here; this wrapper and the AnalyticsManager below are
   * both passed on unchanged.
   */
  private final Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  /**
   * Supplies the Executor handed to the presenter factory; which threads it uses depends on the
   * binding behind this provider.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Last provider in the list, matching the last constructor parameter; new dependencies must be
   * added here, in the constructor, in create() and in newInstance() in the same position.
   */
  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  /**
   * Only stores the providers; none is resolved here, so building this factory creates no
   * dependency yet.
   */
  public ProductDetailsPresenterFactory_Factory(
      Provider<TaltelinContext> kontextProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    this.kontextProvider = kontextProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.shoppingListItemActionHelperProvider = shoppingListItemActionHelperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewInfoAnalyticsWrapperProvider = viewInfoAnalyticsWrapperProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.executorProvider = executorProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
  }

  @Override
  public ProductDetailsPresenterFactory get() {
    // Providers are resolved left to right in declared order on each call; if any provider throws,
    // the constructor never runs and no presenter factory is built.
    return newInstance(kontextProvider.get(), cartHelperProvider.get(), shoppingListItemActionHelperProvider.get(), configurationComponentProvider.get(), viewInfoAnalyticsWrapperProvider.get(), shoppingListRepositoryProvider.get(), executorProvider.get(), inStoreComponentUtilsProvider.get(), analyticsManagerProvider.get(), userModalityManagerProvider.get(), lafSelectorsProvider.get(), inStoreSwitcherProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor and only wraps them, so wiring
   * code can build the factory without naming the constructor.
   */
  public static ProductDetailsPresenterFactory_Factory create(
      Provider<TaltelinContext> kontextProvider, Provider<CartHelper> cartHelperProvider,
      Provider<ShoppingListItemActionHelper> shoppingListItemActionHelperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewInfoAnalyticsWrapper> viewInfoAnalyticsWrapperProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<Executor> executorProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider) {
    return new ProductDetailsPresenterFactory_Factory(kontextProvider, cartHelperProvider, shoppingListItemActionHelperProvider, configurationComponentProvider, viewInfoAnalyticsWrapperProvider, shoppingListRepositoryProvider, executorProvider, inStoreComponentUtilsProvider, analyticsManagerProvider, userModalityManagerProvider, lafSelectorsProvider, inStoreSwitcherProvider);
  }

  /**
   * Takes ready values instead of providers, so a caller holding the objects can build the
   * presenter factory directly; the twelve arguments go through in exactly the order the
   * constructor declares them.
   */
  public static ProductDetailsPresenterFactory newInstance(TaltelinContext kontext,
      CartHelper cartHelper, ShoppingListItemActionHelper shoppingListItemActionHelper,
      ConfigurationComponent configurationComponent,
      ViewInfoAnalyticsWrapper viewInfoAnalyticsWrapper,
      ShoppingListRepository shoppingListRepository, Executor executor,
      InStoreComponentUtils inStoreComponentUtils, AnalyticsManager analyticsManager,
      UserModalityManager userModalityManager, LAFSelectors lafSelectors,
      InStoreSwitcher inStoreSwitcher) {
    return new ProductDetailsPresenterFactory(kontext, cartHelper, shoppingListItemActionHelper, configurationComponent, viewInfoAnalyticsWrapper, shoppingListRepository, executor, inStoreComponentUtils, analyticsManager, userModalityManager, lafSelectors, inStoreSwitcher);
  }
}
