/*
 * Fills the injectable fields of an EnhancedSbgHomeActivity from eight providers. Building the
 * injector only stores the providers, and nothing is resolved until injectMembers runs. That
 * method calls get on each provider and writes the results in a fixed order: first the field set
 * through BaseActivity_MembersInjector, then the three set through
 * BaseNavigationActivity_MembersInjector, then the four fields declared on the activity itself.
 * Each static inject method writes exactly one field and can also be called on its own.
 */
package com.taltelin.mobile.esbg.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EnhancedSbgHomeActivity_MembersInjector implements MembersInjector<EnhancedSbgHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  /**
   * A second factory provider, separate from viewModelFactoryProvider. This one fills the
   * activity's own viewModelFactory field, while the first fills the one written through
   * BaseNavigationActivity_MembersInjector. Because the two are passed in separately, they can
   * supply different factories.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  /**
   * Only keeps references and calls no get, so creating the injector does not build any dependency
   * yet.
   */
  public EnhancedSbgHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bannerProvider = bannerProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  /**
   * Does the same as the constructor. Two parameters share the type ViewModelProvider.Factory, so
   * swapping them still compiles but fills the two factory fields the wrong way round.
   */
  public static MembersInjector<EnhancedSbgHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new EnhancedSbgHomeActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, analyticsManagerProvider, bannerProvider, inStoreComponentUtilsProvider, viewModelFactoryProvider2);
  }

  @Override
  public void injectMembers(EnhancedSbgHomeActivity instance) {
    // Supertype fields are written before this class's own, starting with BaseActivity. If any get
    // call throws, fields written by earlier lines stay set and the rest stay unset.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    // Writes the factory field handled by BaseNavigationActivity_MembersInjector. The last call in
    // this method fills the activity's own field of the same type from the other provider.
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The fields declared on this activity are written last, each from a fresh get call every time
    // injectMembers runs.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  /**
   * The annotation names the field this method writes. The direct assignment needs that field to
   * be reachable from this package, so it cannot be private. A null instance throws
   * NullPointerException on the assignment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.analyticsManager")
  public static void injectAnalyticsManager(EnhancedSbgHomeActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.banner")
  public static void injectBanner(EnhancedSbgHomeActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(EnhancedSbgHomeActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }

  /**
   * Writes the viewModelFactory declared on EnhancedSbgHomeActivity, not the field reached through
   * BaseNavigationActivity_MembersInjector, even though both hold a ViewModelProvider.Factory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.esbg.ui.EnhancedSbgHomeActivity.viewModelFactory")
  public static void injectViewModelFactory(EnhancedSbgHomeActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
