/*
 * Supplies Dagger with the NavItem built by NavigationItemsModule.provideReceiptSurvey. Its inputs
 * are a CustomTabLaunchStrategy, a BootstrapVisibilityPolicyFactory and a further visibility
 * policy. Here the launch strategy comes first and the visibility inputs after it, the reverse of
 * several sibling providers. create() stores the module and the three providers in that order.
 * Each get() resolves them and passes them through the static provideReceiptSurvey, which refuses
 * a null item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy;
import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideReceiptSurveyFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Gives the CustomTabLaunchStrategy, the first argument to the module method.
   */
  private final Provider<CustomTabLaunchStrategy> launchStrategyProvider;

  /**
   * Gives the bootstrap visibility factory, passed second.
   */
  private final Provider<BootstrapVisibilityPolicyFactory>
      visibilityFactoryProvider;

  /**
   * Gives the policy passed third.
   */
  private final Provider<InOcadoMarketVisibilityPolicy>
      inOcadoMarketVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideReceiptSurveyFactory(
      NavigationItemsModule module,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<InOcadoMarketVisibilityPolicy>
          inOcadoMarketVisibilityPolicyProvider) {
    this.module = module;
    this.launchStrategyProvider = launchStrategyProvider;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.inOcadoMarketVisibilityPolicyProvider = inOcadoMarketVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // Providers are asked left to right: launch strategy, then visibility factory, then policy.
    // Nothing is cached, so each call repeats all three lookups and the module call.
    return provideReceiptSurvey(module, launchStrategyProvider.get(), visibilityFactoryProvider.get(), inOcadoMarketVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideReceiptSurveyFactory create(
      NavigationItemsModule module,
      Provider<CustomTabLaunchStrategy> launchStrategyProvider,
      Provider<BootstrapVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<InOcadoMarketVisibilityPolicy>
          inOcadoMarketVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideReceiptSurveyFactory(module, launchStrategyProvider, visibilityFactoryProvider, inOcadoMarketVisibilityPolicyProvider);
  }

  public static NavItem provideReceiptSurvey(NavigationItemsModule instance,
      CustomTabLaunchStrategy launchStrategy,
      BootstrapVisibilityPolicyFactory visibilityFactory,
      InOcadoMarketVisibilityPolicy inOcadoMarketVisibilityPolicy) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // item.
    return Preconditions.checkNotNullFromProvides(instance.provideReceiptSurvey(launchStrategy, visibilityFactory, inOcadoMarketVisibilityPolicy));
  }
}
