/*
 * Fills the injectable fields of a FavoritesFragment from eight Provider instances. The
 * constructor or create only stores the providers. Each injectMembers call then calls get() on
 * every provider once and passes the result to a one-field static setter. It starts with the
 * android injector, which it sets through AbstractFragment_MembersInjector, and then sets the
 * fragment's own fields in declaration order. Each setter assigns the field directly, so those
 * fields can't be private to FavoritesFragment.
 */
package com.taltelin.mobile.favorites.view.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper;
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks again; whether
   * two fragments share an instance depends on how each provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductManager> mProductManagerProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * No provider is called here, so building the injector creates none of the dependencies.
   */
  public FavoritesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mProductManagerProvider = mProductManagerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.displayAlertAnalyticsWrapperProvider = displayAlertAnalyticsWrapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  /**
   * Only forwards to the constructor with the same parameter order; it does no caching, so each
   * call returns a new injector around the same providers.
   */
  public static MembersInjector<FavoritesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductManager> mProductManagerProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> analyticsWrapperProvider,
      Provider<DisplayAlertAnalyticsWrapper> displayAlertAnalyticsWrapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new FavoritesFragment_MembersInjector(
        androidInjectorProvider, 
        mProductManagerProvider, 
        analyticsWrapperProvider, 
        displayAlertAnalyticsWrapperProvider, 
        viewModelFactoryProvider, 
        analyticsManagerProvider, 
        productCouponAnalyticActionManagerProvider, 
        inStoreComponentUtilsProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // The android injector goes first, through the helper for AbstractFragment; if any get()
    // throws, the exception propagates and every field after it stays unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMProductManager(instance, mProductManagerProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectDisplayAlertAnalyticsWrapper(instance, displayAlertAnalyticsWrapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectProductCouponAnalyticActionManager(instance, productCouponAnalyticActionManagerProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Being public and static, these
   * setters can be called without an injector instance, the same way injectMembers calls
   * AbstractFragment_MembersInjector.injectAndroidInjector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.mProductManager")
  public static void injectMProductManager(FavoritesFragment instance, ProductManager mProductManager) {
    // Plain assignment with no null check, so whatever the provider returns, null included, is
    // stored as is.
    instance.mProductManager = mProductManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.analyticsWrapper")
  public static void injectAnalyticsWrapper(FavoritesFragment instance,
      EngageModalityDrawerAnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.displayAlertAnalyticsWrapper")
  public static void injectDisplayAlertAnalyticsWrapper(FavoritesFragment instance,
      DisplayAlertAnalyticsWrapper displayAlertAnalyticsWrapper) {
    instance.displayAlertAnalyticsWrapper = displayAlertAnalyticsWrapper;
  }

  /**
   * The factory is only stored; no ViewModel is created during injection.
   */
  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.viewModelFactory")
  public static void injectViewModelFactory(FavoritesFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.analyticsManager")
  public static void injectAnalyticsManager(FavoritesFragment instance,
      AnalyticsManager analyticsManager) {
    // Overwrites any value already in the field, so injecting the same fragment twice keeps the
    // second provider result.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.productCouponAnalyticActionManager")
  public static void injectProductCouponAnalyticActionManager(FavoritesFragment instance,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager) {
    instance.productCouponAnalyticActionManager = productCouponAnalyticActionManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.favorites.view.ui.FavoritesFragment.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(FavoritesFragment instance,
      InStoreComponentUtils inStoreComponentUtils) {
    // Last field set by injectMembers; a provider failure earlier in that call leaves this one
    // unassigned.
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
