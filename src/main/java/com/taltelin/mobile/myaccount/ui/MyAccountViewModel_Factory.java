/*
 * Builds MyAccountViewModel instances for Dagger from thirteen dependency providers. The
 * constructor and create only store the providers. get resolves every provider in a fixed order
 * and passes the results to newInstance, which calls the view model's constructor with them in the
 * same order. newInstance is static and takes plain values, so code that already holds the
 * dependencies can build a view model without any providers. Each get call produces a new view
 * model, while whether its dependencies are shared across calls depends on how each provider is
 * bound.
 */
package com.taltelin.mobile.myaccount.ui;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.accounts.service.AccountsServiceManager;
import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.communications.service.MobileCommunicationsService;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holding Provider references rather than the dependencies themselves defers each lookup to get,
 * so a factory built early picks up whatever each binding yields at the moment a view model is
 * requested.
 */
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  /**
   * Which Context the view model receives is decided by the binding behind this provider, not
   * here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<AccountsServiceManager> accountsServiceManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

  private final Provider<MyAccountNavigationAction> myAccountActionProvider;

  /**
   * Parameters follow the order of the view model's constructor. The compiler checks each generic
   * type, so providers of different types cannot be swapped silently. Adding a dependency means
   * extending this list, create, get and newInstance together.
   */
  public MyAccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<MyAccountNavigationAction> myAccountActionProvider) {
    this.contextProvider = contextProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.userServiceProvider = userServiceProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.accountsServiceManagerProvider = accountsServiceManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.mobileCommunicationsServiceProvider = mobileCommunicationsServiceProvider;
    this.telemeterProvider = telemeterProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
    this.myAccountActionProvider = myAccountActionProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // All thirteen providers are called on every get, left to right as Java evaluates arguments;
    // if one throws, no view model is made and the values already fetched are dropped.
    return newInstance(contextProvider.get(), customerProfileServiceProvider.get(), userServiceProvider.get(), oAuthServiceManagerProvider.get(), accountsServiceManagerProvider.get(), configurationComponentProvider.get(), userModalityManagerProvider.get(), customerProfileRepositoryProvider.get(), mobileCommunicationsServiceProvider.get(), telemeterProvider.get(), userManagerComponentProvider.get(), taltelinBiometricManagerProvider.get(), myAccountActionProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and returns the concrete factory
   * type, so callers can reach get directly.
   */
  public static MyAccountViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<UserService> userServiceProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<AccountsServiceManager> accountsServiceManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MobileCommunicationsService> mobileCommunicationsServiceProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<MyAccountNavigationAction> myAccountActionProvider) {
    return new MyAccountViewModel_Factory(contextProvider, customerProfileServiceProvider, userServiceProvider, oAuthServiceManagerProvider, accountsServiceManagerProvider, configurationComponentProvider, userModalityManagerProvider, customerProfileRepositoryProvider, mobileCommunicationsServiceProvider, telemeterProvider, userManagerComponentProvider, taltelinBiometricManagerProvider, myAccountActionProvider);
  }

  /**
   * Takes the resolved values in constructor order and adds no checks of its own, so any handling
   * of null or invalid dependencies is left to the view model's constructor.
   */
  public static MyAccountViewModel newInstance(Context context,
      CustomerProfileService customerProfileService, UserService userService,
      OAuthServiceManager oAuthServiceManager, AccountsServiceManager accountsServiceManager,
      ConfigurationComponent configurationComponent, UserModalityManager userModalityManager,
      CustomerProfileRepository customerProfileRepository,
      MobileCommunicationsService mobileCommunicationsService, Telemeter telemeter,
      TaltelinUserManagerComponent userManagerComponent,
      TaltelinBiometricManager taltelinBiometricManager, MyAccountNavigationAction myAccountAction) {
    // A new instance is created on every call, so two calls never return the same view model;
    // keeping one instance per screen is up to whoever calls get.
    return new MyAccountViewModel(context, customerProfileService, userService, oAuthServiceManager, accountsServiceManager, configurationComponent, userModalityManager, customerProfileRepository, mobileCommunicationsService, telemeter, userManagerComponent, taltelinBiometricManager, myAccountAction);
  }
}
