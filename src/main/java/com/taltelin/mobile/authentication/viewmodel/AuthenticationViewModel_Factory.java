/*
 * Builds AuthenticationViewModel instances for Dagger from eleven injected providers. The
 * constructor, or the static create method, stores one provider for each constructor argument of
 * the view model. get asks every provider for its current value and passes the values to
 * newInstance, which calls the view model's constructor with the same arguments in the same order.
 * Only the stored providers persist between calls, so each get builds a new view model, while the
 * dependencies it receives follow whatever scoping their bindings have.
 */
package com.taltelin.mobile.authentication.viewmodel;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.authentication.AuthenticationChangeAction;
import com.taltelin.mobile.authentication.AuthenticationRedirectAction;
import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.customerprofile.service.CustomerProfileService;
import com.taltelin.mobile.mobileserviceselector.client.AuthenticationEnvironment;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.user.pid.UserPidComponent;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  /**
   * Providers are kept instead of resolved values so that nothing is created until get is called;
   * each field is final and set once in the constructor.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<AuthenticationEnvironment> authenticationEnvironmentProvider;

  private final Provider<CustomerProfileService> customerProfileServiceProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * The two Set providers each supply a whole collection of actions rather than a single object;
   * an empty set is passed through to the view model as it is.
   */
  private final Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider;

  private final Provider<Set<AuthenticationRedirectAction>> authenticationRedirectActionsProvider;

  /**
   * Arguments are stored without null checks, so a null provider fails only later, with a
   * NullPointerException, when get dereferences it.
   */
  public AuthenticationViewModel_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<AuthenticationEnvironment> authenticationEnvironmentProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Telemeter> telemeterProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider,
      Provider<Set<AuthenticationRedirectAction>> authenticationRedirectActionsProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.authenticationEnvironmentProvider = authenticationEnvironmentProvider;
    this.customerProfileServiceProvider = customerProfileServiceProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.authenticationChangeActionsProvider = authenticationChangeActionsProvider;
    this.authenticationRedirectActionsProvider = authenticationRedirectActionsProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Each call resolves all eleven providers from left to right, in the order of the view model's
    // constructor parameters, and builds a new view model; if any provider throws, no view model
    // is created.
    return newInstance(contextProvider.get(), taltelinBiometricManagerProvider.get(), oAuthServiceManagerProvider.get(), authenticationEnvironmentProvider.get(), customerProfileServiceProvider.get(), userPidComponentProvider.get(), userModalityManagerProvider.get(), telemeterProvider.get(), networkMonitorProvider.get(), authenticationChangeActionsProvider.get(), authenticationRedirectActionsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it adds no behaviour and returns a new factory on every
   * call.
   */
  public static AuthenticationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<AuthenticationEnvironment> authenticationEnvironmentProvider,
      Provider<CustomerProfileService> customerProfileServiceProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<Telemeter> telemeterProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider,
      Provider<Set<AuthenticationRedirectAction>> authenticationRedirectActionsProvider) {
    return new AuthenticationViewModel_Factory(contextProvider, taltelinBiometricManagerProvider, oAuthServiceManagerProvider, authenticationEnvironmentProvider, customerProfileServiceProvider, userPidComponentProvider, userModalityManagerProvider, telemeterProvider, networkMonitorProvider, authenticationChangeActionsProvider, authenticationRedirectActionsProvider);
  }

  /**
   * Builds the view model directly from already resolved values and bypasses the providers; get
   * delegates here, so the argument order is defined in only one place.
   */
  public static AuthenticationViewModel newInstance(Context context,
      TaltelinBiometricManager taltelinBiometricManager, OAuthServiceManager oAuthServiceManager,
      AuthenticationEnvironment authenticationEnvironment,
      CustomerProfileService customerProfileService, UserPidComponent userPidComponent,
      UserModalityManager userModalityManager, Telemeter telemeter,
      NetworkMonitor networkMonitor,
      Set<AuthenticationChangeAction> authenticationChangeActions,
      Set<AuthenticationRedirectAction> authenticationRedirectActions) {
    return new AuthenticationViewModel(context, taltelinBiometricManager, oAuthServiceManager, authenticationEnvironment, customerProfileService, userPidComponent, userModalityManager, telemeter, networkMonitor, authenticationChangeActions, authenticationRedirectActions);
  }
}
