/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.provideNutritionInsights. That
 * method combines three inputs: a NewTaskLaunchStrategyFactory, an AuthenticatedVisibilityPolicy
 * and a FeatureToggleVisibilityPolicyFactory, each from its own provider. create() stores the
 * module and all three providers. Each get() resolves the providers in argument order and hands
 * the results to the static provideNutritionInsights, which refuses a null item. The constructor
 * and create() take the providers in the same order as the module method's parameters, so they
 * must be changed together.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideNutritionInsightsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  /**
   * Gives the launcher factory, the first argument to the module method.
   */
  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  /**
   * Gives the AuthenticatedVisibilityPolicy, passed as the second argument.
   */
  private final Provider<AuthenticatedVisibilityPolicy>
      authenticatedVisibilityPolicyProvider;

  /**
   * Gives the factory for feature-toggle visibility, passed as the last argument.
   */
  private final Provider<FeatureToggleVisibilityPolicyFactory>
      featureVisibilityFactoryProvider;

  public NavigationItemsModule_ProvideNutritionInsightsFactory(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<AuthenticatedVisibilityPolicy>
          authenticatedVisibilityPolicyProvider,
      Provider<FeatureToggleVisibilityPolicyFactory>
          featureVisibilityFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.authenticatedVisibilityPolicyProvider = authenticatedVisibilityPolicyProvider;
    this.featureVisibilityFactoryProvider = featureVisibilityFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Arguments are evaluated left to right: the launcher factory first, then the authenticated
    // policy, then the feature toggle factory. Each call resolves all three again and makes the
    // module build a new item, since this class caches nothing.
    return provideNutritionInsights(module, launcherFactoryProvider.get(), authenticatedVisibilityPolicyProvider.get(), featureVisibilityFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideNutritionInsightsFactory create(
      NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<AuthenticatedVisibilityPolicy> authenticatedVisibilityPolicyProvider,
      Provider<FeatureToggleVisibilityPolicyFactory> featureVisibilityFactoryProvider) {
    return new NavigationItemsModule_ProvideNutritionInsightsFactory(module, launcherFactoryProvider, authenticatedVisibilityPolicyProvider, featureVisibilityFactoryProvider);
  }

  public static NavItem provideNutritionInsights(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory,
      AuthenticatedVisibilityPolicy authenticatedVisibilityPolicy,
      FeatureToggleVisibilityPolicyFactory featureVisibilityFactory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // item.
    return Preconditions.checkNotNullFromProvides(instance.provideNutritionInsights(launcherFactory, authenticatedVisibilityPolicy, featureVisibilityFactory));
  }
}
