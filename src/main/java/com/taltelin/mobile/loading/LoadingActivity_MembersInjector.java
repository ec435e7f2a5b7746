/*
 * Fills the injectable fields of an already created LoadingActivity from twelve providers.
 * injectMembers first hands the Android injector to BaseActivity_MembersInjector, then calls one
 * static inject method per LoadingActivity field; each resolves its provider once and assigns the
 * value straight to the field. The static methods let other Dagger code set a single field without
 * this injector. Because they write instance.field directly from this package, those fields cannot
 * be private. The injector holds only its final providers, so one instance can inject many
 * activities.
 */
package com.taltelin.mobile.loading;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.bootstrap.BootstrapServiceRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {
  // Supplies the DispatchingAndroidInjector; its field is written by BaseActivity_MembersInjector,
  // not by a method of this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  // The AndroidX ViewModelProvider.Factory placed on the activity, through which view models can
  // be obtained.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  // Typed TaltelinUserManagerComponent but written to the userManager field, as the signature
  // string on injectUserManager shows.
  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  // CCPAUtil is used without an import, so it resolves to the com.taltelin.mobile.loading package.
  private final Provider<CCPAUtil> ccpaUtilProvider;

  private final Provider<BootstrapServiceRepository> bootstrapRepositoryProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<AbacusClient> abacusClientProvider;

  public LoadingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CCPAUtil> ccpaUtilProvider,
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AbacusClient> abacusClientProvider) {
    // Only stores the providers; none is called until injectMembers, so construction never touches
    // the dependency graph.
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.userManagerProvider = userManagerProvider;
    this.bannerProvider = bannerProvider;
    this.ccpaUtilProvider = ccpaUtilProvider;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
    this.signOutManagerProvider = signOutManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.abacusClientProvider = abacusClientProvider;
  }

  // Returns the injector typed as MembersInjector<LoadingActivity>, so callers depend only on the
  // interface. The twelve providers must be given in the same order as the constructor.
  public static MembersInjector<LoadingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<CCPAUtil> ccpaUtilProvider,
      Provider<BootstrapServiceRepository> bootstrapRepositoryProvider,
      Provider<SignOutManager> signOutManagerProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<AbacusClient> abacusClientProvider) {
    return new LoadingActivity_MembersInjector(androidInjectorProvider, configurationComponentProvider, viewModelFactoryProvider, taltelinContextProvider, bootstrapNotifierProvider, userManagerProvider, bannerProvider, ccpaUtilProvider, bootstrapRepositoryProvider, signOutManagerProvider, preferencesManagerProvider, abacusClientProvider);
  }

  // Until this runs, every field it sets keeps its Java default of null.
  @Override
  public void injectMembers(LoadingActivity instance) {
    // The base injector call comes first, then the LoadingActivity fields in the order of the
    // provider fields. Each line resolves one provider and assigns the result.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // If a provider throws partway, the fields set above stay assigned and those below remain
    // null, leaving the activity partly injected.
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTaltelinContext(instance, taltelinContextProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectCcpaUtil(instance, ccpaUtilProvider.get());
    injectBootstrapRepository(instance, bootstrapRepositoryProvider.get());
    injectSignOutManager(instance, signOutManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAbacusClient(instance, abacusClientProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The plain field
  // assignment works on any LoadingActivity, whether or not injectMembers ran.
  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.configurationComponent")
  public static void injectConfigurationComponent(LoadingActivity instance,
      ConfigurationComponent configurationComponent) {
    // This method does no null check of its own, so a null handed in is stored as is.
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.viewModelFactory")
  public static void injectViewModelFactory(LoadingActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.taltelinContext")
  public static void injectTaltelinContext(LoadingActivity instance, TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.bootstrapNotifier")
  public static void injectBootstrapNotifier(LoadingActivity instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.userManager")
  public static void injectUserManager(LoadingActivity instance,
      TaltelinUserManagerComponent userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.banner")
  public static void injectBanner(LoadingActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.ccpaUtil")
  public static void injectCcpaUtil(LoadingActivity instance, CCPAUtil ccpaUtil) {
    instance.ccpaUtil = ccpaUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.bootstrapRepository")
  public static void injectBootstrapRepository(LoadingActivity instance,
      BootstrapServiceRepository bootstrapRepository) {
    // This field has the same type that the LoadingActivityViewModel factory takes, but each side
    // resolves it through its own provider; whether they share an instance depends on the
    // binding's scope.
    instance.bootstrapRepository = bootstrapRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.signOutManager")
  public static void injectSignOutManager(LoadingActivity instance,
      SignOutManager signOutManager) {
    instance.signOutManager = signOutManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.preferencesManager")
  public static void injectPreferencesManager(LoadingActivity instance,
      TaltelinPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  // Last field in injectMembers order. Adding a field needs a provider field, a matching
  // constructor and create parameter, a call in injectMembers and an inject method like this one.
  @InjectedFieldSignature("com.taltelin.mobile.loading.LoadingActivity.abacusClient")
  public static void injectAbacusClient(LoadingActivity instance, AbacusClient abacusClient) {
    instance.abacusClient = abacusClient;
  }
}
