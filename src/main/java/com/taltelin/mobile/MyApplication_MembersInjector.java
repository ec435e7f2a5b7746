/*
 * Fills the dependency fields of a MyApplication instance from twenty-five javax.inject providers.
 * The providers are passed in once, through create or the constructor, and kept in final fields,
 * so one injector can fill any number of instances. injectMembers takes one value from each
 * provider and hands it to a matching static setter. Each setter writes that value straight into
 * the MyApplication field named in its InjectedFieldSignature annotation. The setters are public
 * and static, so any one of them can also be called alone to set a single field without building
 * the injector.
 */
package com.taltelin.mobile;

import com.taltelin.analytics.BannerAnalytics;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.androidjob.DaggerJobCreator;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinComponentManager;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.util.CustomerProfileDatabaseHelper;
import com.taltelin.mobile.http.CommonHeaderInterceptor;
import com.taltelin.mobile.krogerabacus.AbacusClient;
import com.taltelin.mobile.loading.CCPAUtil;
import com.taltelin.mobile.mobileserviceselector.client.AuthenticationEnvironment;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials;
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials;
import com.taltelin.mobile.user.service.UserUnAuthorized;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.ItemCacheNotifier;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService;
import com.taltelin.mobile.util.fraudcheck.ThreatMetrixFraudService;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * There is one provider per injected field of MyApplication. None of them is called at
   * construction; each is read only inside injectMembers. A provider whose value is costly or not
   * yet available is therefore not touched until injection actually runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserUnAuthorized> authorizationObserverProvider;

  private final Provider<TaltelinComponentManager> taltelinComponentManagerProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<DaggerJobCreator> daggerJobCreatorProvider;

  private final Provider<CustomerProfileDatabaseHelper> customerProfileDatabaseHelperProvider;

  private final Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider;

  private final Provider<InAuthFraudService> inAuthFraudServiceProvider;

  private final Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CCPAUtil> ccpaUtilProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  private final Provider<AbacusClient> abacusProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<StoreManagerComponent> storeManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<BannerAnalytics> bannerAnalyticsProvider;

  /**
   * The two credential providers are separate and both are injected, each into its own field.
   * Supplying one does not fill or replace the other.
   */
  private final Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider;

  private final Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider;

  private final Provider<AuthenticationEnvironment> authenticationEnvironmentProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  private final Provider<ItemCacheNotifier> itemCacheNotifierProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  /**
   * Stores the providers without calling them and makes no null checks. A null provider is
   * accepted here and only fails with a NullPointerException later, when injectMembers calls get
   * on it. Every parameter has a distinct type, so swapping two arguments fails to compile rather
   * than silently wiring a provider to the wrong field.
   */
  public MyApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserUnAuthorized> authorizationObserverProvider,
      Provider<TaltelinComponentManager> taltelinComponentManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<DaggerJobCreator> daggerJobCreatorProvider,
      Provider<CustomerProfileDatabaseHelper> customerProfileDatabaseHelperProvider,
      Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CCPAUtil> ccpaUtilProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<AbacusClient> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreManagerComponent> storeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider,
      Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider,
      Provider<AuthenticationEnvironment> authenticationEnvironmentProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    // These are plain assignments. The providers are not called until injectMembers runs, so
    // building the injector has no side effects on the dependencies.
    this.androidInjectorProvider = androidInjectorProvider;
    this.authorizationObserverProvider = authorizationObserverProvider;
    this.taltelinComponentManagerProvider = taltelinComponentManagerProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.daggerJobCreatorProvider = daggerJobCreatorProvider;
    this.customerProfileDatabaseHelperProvider = customerProfileDatabaseHelperProvider;
    this.commonHeaderInterceptorProvider = commonHeaderInterceptorProvider;
    this.inAuthFraudServiceProvider = inAuthFraudServiceProvider;
    this.threatMetrixFraudServiceProvider = threatMetrixFraudServiceProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.ccpaUtilProvider = ccpaUtilProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.abacusProvider = abacusProvider;
    this.userManagerProvider = userManagerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.bannerAnalyticsProvider = bannerAnalyticsProvider;
    this.newOAuthSecretCredentialsProvider = newOAuthSecretCredentialsProvider;
    this.oAuthSecretCredentialsProvider = oAuthSecretCredentialsProvider;
    this.authenticationEnvironmentProvider = authenticationEnvironmentProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.itemCacheNotifierProvider = itemCacheNotifierProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  /**
   * Forwards its twenty-five providers unchanged, in the same order, to the constructor. It
   * returns the result typed as the MembersInjector interface, so callers only see injectMembers.
   * Adding a dependency means adding a parameter here, in the constructor, in the fields and in
   * injectMembers, all in matching order.
   */
  public static MembersInjector<MyApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserUnAuthorized> authorizationObserverProvider,
      Provider<TaltelinComponentManager> taltelinComponentManagerProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<DaggerJobCreator> daggerJobCreatorProvider,
      Provider<CustomerProfileDatabaseHelper> customerProfileDatabaseHelperProvider,
      Provider<CommonHeaderInterceptor> commonHeaderInterceptorProvider,
      Provider<InAuthFraudService> inAuthFraudServiceProvider,
      Provider<ThreatMetrixFraudService> threatMetrixFraudServiceProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CCPAUtil> ccpaUtilProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<AbacusClient> abacusProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<StoreManagerComponent> storeManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<BannerAnalytics> bannerAnalyticsProvider,
      Provider<NewOAuthSecretCredentials> newOAuthSecretCredentialsProvider,
      Provider<OAuthSecretCredentials> oAuthSecretCredentialsProvider,
      Provider<AuthenticationEnvironment> authenticationEnvironmentProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<ItemCacheNotifier> itemCacheNotifierProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new MyApplication_MembersInjector(androidInjectorProvider, authorizationObserverProvider, taltelinComponentManagerProvider, configurationClientProvider, bootstrapNotifierProvider, daggerJobCreatorProvider, customerProfileDatabaseHelperProvider, commonHeaderInterceptorProvider, inAuthFraudServiceProvider, threatMetrixFraudServiceProvider, customerProfileRepositoryProvider, ccpaUtilProvider, syncTimerManagerProvider, abacusProvider, userManagerProvider, taltelinPreferencesManagerProvider, storeManagerProvider, analyticsManagerProvider, bannerAnalyticsProvider, newOAuthSecretCredentialsProvider, oAuthSecretCredentialsProvider, authenticationEnvironmentProvider, applicationEnvironmentComponentProvider, itemCacheNotifierProvider, lafSelectorsProvider);
  }

  /**
   * Sets every dependency field of instance, one at a time in the order written below. Each
   * provider's get is called just before its value is written. If a get throws, the fields above
   * it are already set and the fields below keep their old values, so a failed call can leave the
   * instance partly filled. Calling this twice on the same instance calls every provider again and
   * overwrites each field with whatever it returns the second time. Whether that is the same
   * object as before depends on the provider, not on this code.
   */
  @Override
  public void injectMembers(MyApplication instance) {
    // The first field written. Nothing in this method reads any field back, so the order of these
    // lines does not affect the values stored, only which fields are already set if a later get
    // throws.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthorizationObserver(instance, authorizationObserverProvider.get());
    injectTaltelinComponentManager(instance, taltelinComponentManagerProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectDaggerJobCreator(instance, daggerJobCreatorProvider.get());
    injectCustomerProfileDatabaseHelper(instance, customerProfileDatabaseHelperProvider.get());
    injectCommonHeaderInterceptor(instance, commonHeaderInterceptorProvider.get());
    injectInAuthFraudService(instance, inAuthFraudServiceProvider.get());
    injectThreatMetrixFraudService(instance, threatMetrixFraudServiceProvider.get());
    injectCustomerProfileRepository(instance, customerProfileRepositoryProvider.get());
    injectCcpaUtil(instance, ccpaUtilProvider.get());
    injectSyncTimerManager(instance, syncTimerManagerProvider.get());
    // The abacus field is filled from abacusProvider like the others; the setter and the field
    // keep that short name, and the annotation string below must match it.
    injectAbacus(instance, abacusProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectTaltelinPreferencesManager(instance, taltelinPreferencesManagerProvider.get());
    injectStoreManager(instance, storeManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectBannerAnalytics(instance, bannerAnalyticsProvider.get());
    injectNewOAuthSecretCredentials(instance, newOAuthSecretCredentialsProvider.get());
    injectOAuthSecretCredentials(instance, oAuthSecretCredentialsProvider.get());
    injectAuthenticationEnvironment(instance, authenticationEnvironmentProvider.get());
    injectApplicationEnvironmentComponent(instance, applicationEnvironmentComponentProvider.get());
    injectItemCacheNotifier(instance, itemCacheNotifierProvider.get());
    // The last field written. Once this line returns without an exception, all twenty-five fields
    // hold values taken from their providers during this call.
    injectLafSelectors(instance, lafSelectorsProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the MyApplication field this setter writes.
   * If that field is renamed, the annotation string and the assignment must be changed together.
   * The same pairing holds for every setter below.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.androidInjector")
  public static void injectAndroidInjector(MyApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // This direct write needs the field in MyApplication to be visible from this package, so
    // making that field private would stop this line from compiling. No check is made on the
    // value: a null argument is stored as null.
    instance.androidInjector = androidInjector;
  }

  /**
   * injectMembers calls this with the value from authorizationObserverProvider. Called directly,
   * it replaces only this one field and leaves the other twenty-four as they are.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.authorizationObserver")
  public static void injectAuthorizationObserver(MyApplication instance,
      UserUnAuthorized authorizationObserver) {
    instance.authorizationObserver = authorizationObserver;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.taltelinComponentManager")
  public static void injectTaltelinComponentManager(MyApplication instance,
      TaltelinComponentManager taltelinComponentManager) {
    instance.taltelinComponentManager = taltelinComponentManager;
  }

  /**
   * Sets the configuration client field only. Nothing here makes it available before injectMembers
   * reaches this point, because the fields above it are written first.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.configurationClient")
  public static void injectConfigurationClient(MyApplication instance,
      ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.bootstrapNotifier")
  public static void injectBootstrapNotifier(MyApplication instance,
      BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.daggerJobCreator")
  public static void injectDaggerJobCreator(MyApplication instance,
      DaggerJobCreator daggerJobCreator) {
    instance.daggerJobCreator = daggerJobCreator;
  }

  /**
   * Writes the database helper field. The helper object itself is whatever the provider returned;
   * no copy or wrapping happens here.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.customerProfileDatabaseHelper")
  public static void injectCustomerProfileDatabaseHelper(MyApplication instance,
      CustomerProfileDatabaseHelper customerProfileDatabaseHelper) {
    instance.customerProfileDatabaseHelper = customerProfileDatabaseHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.commonHeaderInterceptor")
  public static void injectCommonHeaderInterceptor(MyApplication instance,
      CommonHeaderInterceptor commonHeaderInterceptor) {
    instance.commonHeaderInterceptor = commonHeaderInterceptor;
  }

  /**
   * The two fraud-check services are injected into separate fields by separate setters. Each
   * setter writes only its own field, so setting one has no effect on the other.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.inAuthFraudService")
  public static void injectInAuthFraudService(MyApplication instance,
      InAuthFraudService inAuthFraudService) {
    instance.inAuthFraudService = inAuthFraudService;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.threatMetrixFraudService")
  public static void injectThreatMetrixFraudService(MyApplication instance,
      ThreatMetrixFraudService threatMetrixFraudService) {
    instance.threatMetrixFraudService = threatMetrixFraudService;
  }

  /**
   * Writes the repository field. Like the other setters, it overwrites any value already present
   * without looking at it first.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.customerProfileRepository")
  public static void injectCustomerProfileRepository(MyApplication instance,
      CustomerProfileRepository customerProfileRepository) {
    instance.customerProfileRepository = customerProfileRepository;
  }

  /**
   * Writes the ccpaUtil field with the value passed in, which may be null when called directly.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.ccpaUtil")
  public static void injectCcpaUtil(MyApplication instance, CCPAUtil ccpaUtil) {
    instance.ccpaUtil = ccpaUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.syncTimerManager")
  public static void injectSyncTimerManager(MyApplication instance,
      SyncTimerManager syncTimerManager) {
    instance.syncTimerManager = syncTimerManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.abacus")
  public static void injectAbacus(MyApplication instance, AbacusClient abacus) {
    instance.abacus = abacus;
  }

  /**
   * The user manager field is typed as the component interface, not an implementation. Any object
   * of that type the provider returns is stored as is.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.userManager")
  public static void injectUserManager(MyApplication instance, TaltelinUserManagerComponent userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.taltelinPreferencesManager")
  public static void injectTaltelinPreferencesManager(MyApplication instance,
      TaltelinPreferencesManager taltelinPreferencesManager) {
    instance.taltelinPreferencesManager = taltelinPreferencesManager;
  }

  /**
   * Writes the store manager field. As with the user manager above, the stored type is the
   * component interface.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.storeManager")
  public static void injectStoreManager(MyApplication instance,
      StoreManagerComponent storeManager) {
    instance.storeManager = storeManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.analyticsManager")
  public static void injectAnalyticsManager(MyApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Writes the banner analytics field, which is kept apart from the analytics manager field set
   * just before it.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.bannerAnalytics")
  public static void injectBannerAnalytics(MyApplication instance,
      BannerAnalytics bannerAnalytics) {
    instance.bannerAnalytics = bannerAnalytics;
  }

  /**
   * Writes the newer credential field. injectMembers always sets it together with the field in the
   * next setter, but a direct call changes only this one.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.newOAuthSecretCredentials")
  public static void injectNewOAuthSecretCredentials(MyApplication instance,
      NewOAuthSecretCredentials newOAuthSecretCredentials) {
    instance.newOAuthSecretCredentials = newOAuthSecretCredentials;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.oAuthSecretCredentials")
  public static void injectOAuthSecretCredentials(MyApplication instance,
      OAuthSecretCredentials oAuthSecretCredentials) {
    instance.oAuthSecretCredentials = oAuthSecretCredentials;
  }

  /**
   * Writes the authentication environment field. The value is stored as received, and later reads
   * in MyApplication see whatever this call or injectMembers last wrote.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.authenticationEnvironment")
  public static void injectAuthenticationEnvironment(MyApplication instance,
      AuthenticationEnvironment authenticationEnvironment) {
    instance.authenticationEnvironment = authenticationEnvironment;
  }

  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.applicationEnvironmentComponent")
  public static void injectApplicationEnvironmentComponent(MyApplication instance,
      ApplicationEnvironmentComponent applicationEnvironmentComponent) {
    instance.applicationEnvironmentComponent = applicationEnvironmentComponent;
  }

  /**
   * Writes the item cache notifier field. A direct call replaces only this field and leaves the
   * rest unchanged.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.itemCacheNotifier")
  public static void injectItemCacheNotifier(MyApplication instance,
      ItemCacheNotifier itemCacheNotifier) {
    instance.itemCacheNotifier = itemCacheNotifier;
  }

  /**
   * Writes the last field that injectMembers fills. A direct call sets only this field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.MyApplication.lafSelectors")
  public static void injectLafSelectors(MyApplication instance, LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }
}
