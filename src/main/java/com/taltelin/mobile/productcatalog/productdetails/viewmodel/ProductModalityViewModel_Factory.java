/*
 * Supplies ProductModalityViewModel instances to Dagger from nine providers. The constructor and
 * create() only store the providers, so no dependency is resolved until get() runs. On each get()
 * call, eight providers are resolved and passed in order to newInstance, which builds a new view
 * model. The ninth, the analytics manager, is then injected into that finished instance. The view
 * model is therefore fully built before its analytics manager is set, and each get() yields a
 * distinct object.
 */
package com.taltelin.mobile.productcatalog.productdetails.viewmodel;

import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.viewmodel.TimeSlotHelper;
import com.taltelin.mobile.productcatalog.productdetails.components.ProductModalityInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductModalityViewModel_Factory implements Factory<ProductModalityViewModel> {
  private final Provider<TimeSlotHelper> timeSlotHelperProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<ProductModalityInteractor> productModalityInteractorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<AbacusClient> abacusProvider;

  /**
   * This provider is not part of the view model's constructor; its value is injected into the
   * instance only after construction.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; resolving them is deferred to get(), so building this factory has
   * no side effects on the dependencies.
   */
  public ProductModalityViewModel_Factory(Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductModalityInteractor> productModalityInteractorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AbacusClient> abacusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.timeSlotHelperProvider = timeSlotHelperProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.productModalityInteractorProvider = productModalityInteractorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.abacusProvider = abacusProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ProductModalityViewModel get() {
    // Arguments are positional and must follow newInstance's parameter order exactly; swapping two
    // providers of compatible types would still compile.
    ProductModalityViewModel instance = newInstance(timeSlotHelperProvider.get(), cartHelperProvider.get(), productModalityInteractorProvider.get(), configurationComponentProvider.get(), analyticsWrapperProvider.get(), taltelinContextProvider.get(), userModalityManagerProvider.get(), abacusProvider.get());
    // Runs after construction, so the analytics manager is not available inside the view model's
    // constructor.
    ProductModalityViewModel_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor; it also resolves nothing.
   */
  public static ProductModalityViewModel_Factory create(Provider<TimeSlotHelper> timeSlotHelperProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<ProductModalityInteractor> productModalityInteractorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<AbacusClient> abacusProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProductModalityViewModel_Factory(timeSlotHelperProvider, cartHelperProvider, productModalityInteractorProvider, configurationComponentProvider, analyticsWrapperProvider, taltelinContextProvider, userModalityManagerProvider, abacusProvider, analyticsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly; unlike get(), it does
   * not perform the analytics manager member injection.
   */
  public static ProductModalityViewModel newInstance(TimeSlotHelper timeSlotHelper,
      CartHelper cartHelper, ProductModalityInteractor productModalityInteractor,
      ConfigurationComponent configurationComponent,
      EngageModalityDrawerAnalyticsWrapper analyticsWrapper, TaltelinContext taltelinContext,
      UserModalityManager userModalityManager, AbacusClient abacus) {
    return new ProductModalityViewModel(timeSlotHelper, cartHelper, productModalityInteractor, configurationComponent, analyticsWrapper, taltelinContext, userModalityManager, abacus);
  }
}
