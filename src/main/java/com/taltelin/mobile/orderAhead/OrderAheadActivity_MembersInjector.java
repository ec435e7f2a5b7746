/*
 * Dagger members injector that fills the injectable fields of an OrderAheadActivity after the
 * activity object exists. Six providers are stored at construction. injectMembers pulls one value
 * from each provider and writes it into the matching field. It starts with the androidInjector
 * field, which the base activity's injector sets, and then sets the five fields declared for this
 * activity. Each static inject method sets a single field and can be called directly when only
 * that field needs setting.
 */
package com.taltelin.mobile.orderAhead;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.navigation.FeatureToggleVisibilityPolicyFactory;
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OrderAheadActivity_MembersInjector implements MembersInjector<OrderAheadActivity> {
  /**
   * Supplies the value for the androidInjector field that BaseActivity_MembersInjector writes, not
   * one of this activity's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OrderAheadNavigatorManager> navigatorManagerProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  private final Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public OrderAheadActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorManagerProvider = navigatorManagerProvider;
    this.componentProvider = componentProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<OrderAheadActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OrderAheadNavigatorManager> navigatorManagerProvider,
      Provider<OrderAheadComponent> componentProvider,
      Provider<FeatureToggleVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new OrderAheadActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorManagerProvider, componentProvider, visibilityFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(OrderAheadActivity instance) {
    // The base class field goes first, following Dagger's supertype-before-subtype injection
    // order. Each provider is queried once per injectMembers call, so a provider that is not
    // scoped yields fresh objects for every injected activity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorManager(instance, navigatorManagerProvider.get());
    injectComponent(instance, componentProvider.get());
    injectVisibilityFactory(instance, visibilityFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. That field is assigned
   * directly, so it cannot be private.
   */
  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.viewModelFactory")
  public static void injectViewModelFactory(OrderAheadActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.navigatorManager")
  public static void injectNavigatorManager(OrderAheadActivity instance,
      OrderAheadNavigatorManager navigatorManager) {
    instance.navigatorManager = navigatorManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.component")
  public static void injectComponent(OrderAheadActivity instance, OrderAheadComponent component) {
    instance.component = component;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.visibilityFactory")
  public static void injectVisibilityFactory(OrderAheadActivity instance,
      FeatureToggleVisibilityPolicyFactory visibilityFactory) {
    instance.visibilityFactory = visibilityFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.orderAhead.OrderAheadActivity.banner")
  public static void injectBanner(OrderAheadActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
