/*
 * Fills the injectable fields of a ProductDetailFragment from fifteen Dagger providers. The
 * constructor, or the static create, only stores the providers. injectMembers then calls get() on
 * each one and passes the result to a static setter for that field. It starts with the android
 * injector, which AbstractFragment_MembersInjector's setter writes, and then takes this class's
 * fields in constructor order. Each setter is a plain field assignment and can also be called on
 * its own. Providers are only queried inside injectMembers, so each call re-reads every provider
 * and overwrites the fragment's fields.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productcatalog.productdetails.config.ProductDetailsPresenterFactory;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for ProductDetailFragment. Its only state is final
 * providers and none of them is read until injectMembers, so one injector instance can fill any
 * number of fragments.
 */
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * Supplies the value that AbstractFragment_MembersInjector.injectAndroidInjector writes. This
   * class has no setter of its own for that member.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<ProductDetailsPresenterFactory> productDetailsPresenterFactoryProvider;

  private final Provider<ClickListManager> clickListManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * One of two EnrichedProductFetcher providers. productFetcher and enrichedProductFetcher are
   * filled by separate get() calls, so the two fields share one object only if the binding behind
   * these providers hands back the same instance each time.
   */
  private final Provider<EnrichedProductFetcher> productFetcherProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CartHelper> cartHelperProvider;

  /**
   * The second EnrichedProductFetcher provider. It is paired with enrichedProductFetcher, not
   * productFetcher, by its position in the constructor.
   */
  private final Provider<EnrichedProductFetcher> enrichedProductFetcherProvider;

  private final Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider;

  /**
   * The second ConfigurationComponent provider, feeding configComponent. configurationComponent
   * gets its value from its own get() call on the provider above, so the two fields match only if
   * the binding returns one shared instance.
   */
  private final Provider<ConfigurationComponent> configComponentProvider;

  private final Provider<ProductRepository> productRepoProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Argument order must match create and the field list. Two pairs of parameters share a type
   * (EnrichedProductFetcher, and ConfigurationComponent), so swapping either pair still compiles
   * but sends each provider's value into the other field.
   */
  public ProductDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<ProductDetailsPresenterFactory> productDetailsPresenterFactoryProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<ProductRepository> productRepoProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorProvider = executorProvider;
    this.productDetailsPresenterFactoryProvider = productDetailsPresenterFactoryProvider;
    this.clickListManagerProvider = clickListManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.productFetcherProvider = productFetcherProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.enrichedProductFetcherProvider = enrichedProductFetcherProvider;
    this.enrichedProductWebServiceAdapterProvider = enrichedProductWebServiceAdapterProvider;
    this.configComponentProvider = configComponentProvider;
    this.productRepoProvider = productRepoProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Static entry point equal to the constructor. It takes the same fifteen providers in the same
   * order and only forwards them.
   */
  public static MembersInjector<ProductDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<ProductDetailsPresenterFactory> productDetailsPresenterFactoryProvider,
      Provider<ClickListManager> clickListManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<EnrichedProductFetcher> productFetcherProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<EnrichedProductFetcher> enrichedProductFetcherProvider,
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<ProductRepository> productRepoProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ProductDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, executorProvider, productDetailsPresenterFactoryProvider, clickListManagerProvider, configurationComponentProvider, productFetcherProvider, userModalityManagerProvider, cartHelperProvider, enrichedProductFetcherProvider, enrichedProductWebServiceAdapterProvider, configComponentProvider, productRepoProvider, shoppingListInteractorProvider, bannerProvider);
  }

  /**
   * Providers are asked for values here, at injection time, not when the injector is built. If any
   * get() throws, the exception leaves the fields before it assigned and the ones after it unset.
   */
  @Override
  public void injectMembers(ProductDetailFragment instance) {
    // The member handled by the parent injector's setter comes first. The remaining setters follow
    // in the same order as the constructor parameters.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectProductDetailsPresenterFactory(instance, productDetailsPresenterFactoryProvider.get());
    injectClickListManager(instance, clickListManagerProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Separate get() call from the one used for enrichedProductFetcher below, even though both
    // fields have the same type.
    injectProductFetcher(instance, productFetcherProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectCartHelper(instance, cartHelperProvider.get());
    injectEnrichedProductFetcher(instance, enrichedProductFetcherProvider.get());
    injectEnrichedProductWebServiceAdapter(instance, enrichedProductWebServiceAdapterProvider.get());
    // Separate get() call from the one used for configurationComponent above, even though both
    // fields have the same type.
    injectConfigComponent(instance, configComponentProvider.get());
    injectProductRepo(instance, productRepoProvider.get());
    injectShoppingListInteractor(instance, shoppingListInteractorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. Because the setters
   * assign directly from another class, each target field must be visible within this package,
   * that is not private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(ProductDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no check. Whatever value is passed is stored as is, and a repeated
    // call replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.executor")
  public static void injectExecutor(ProductDetailFragment instance, Executor executor) {
    instance.executor = executor;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.productDetailsPresenterFactory")
  public static void injectProductDetailsPresenterFactory(ProductDetailFragment instance,
      ProductDetailsPresenterFactory productDetailsPresenterFactory) {
    instance.productDetailsPresenterFactory = productDetailsPresenterFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.clickListManager")
  public static void injectClickListManager(ProductDetailFragment instance,
      ClickListManager clickListManager) {
    instance.clickListManager = clickListManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.configurationComponent")
  public static void injectConfigurationComponent(ProductDetailFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.productFetcher")
  public static void injectProductFetcher(ProductDetailFragment instance,
      EnrichedProductFetcher productFetcher) {
    instance.productFetcher = productFetcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.userModalityManager")
  public static void injectUserModalityManager(ProductDetailFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.cartHelper")
  public static void injectCartHelper(ProductDetailFragment instance, CartHelper cartHelper) {
    instance.cartHelper = cartHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.enrichedProductFetcher")
  public static void injectEnrichedProductFetcher(ProductDetailFragment instance,
      EnrichedProductFetcher enrichedProductFetcher) {
    instance.enrichedProductFetcher = enrichedProductFetcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.enrichedProductWebServiceAdapter")
  public static void injectEnrichedProductWebServiceAdapter(ProductDetailFragment instance,
      EnrichedProductWebServiceAdapter enrichedProductWebServiceAdapter) {
    instance.enrichedProductWebServiceAdapter = enrichedProductWebServiceAdapter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.configComponent")
  public static void injectConfigComponent(ProductDetailFragment instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.productRepo")
  public static void injectProductRepo(ProductDetailFragment instance,
      ProductRepository productRepo) {
    instance.productRepo = productRepo;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.shoppingListInteractor")
  public static void injectShoppingListInteractor(ProductDetailFragment instance,
      ShoppingListInteractor shoppingListInteractor) {
    instance.shoppingListInteractor = shoppingListInteractor;
  }

  @InjectedFieldSignature("com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment.banner")
  public static void injectBanner(ProductDetailFragment instance, TaltelinBanner banner) {
    // Last field in injectMembers' order. A new injected field needs a provider field, a
    // constructor and create parameter, a line in injectMembers and a setter like this one.
    instance.banner = banner;
  }
}
