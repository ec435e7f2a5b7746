/*
 * Creates OAuthServiceManager instances under Dagger's Factory contract from seven
 * javax.inject.Provider references, covering an Android Context and six other dependencies. The
 * constructor and create store the providers without resolving them. get() pulls one value from
 * each provider per call and passes them in order to newInstance, which calls the
 * OAuthServiceManager constructor directly.
 */
package com.taltelin.mobile.oauth.service;

import android.content.Context;

import com.taltelin.mobile.biometric.TaltelinBiometricManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its seven fields are final, so the factory does not change after construction and can serve
 * repeated get() calls.
 */
public final class OAuthServiceManager_Factory implements Factory<OAuthServiceManager> {
  /**
   * Supplies the Android Context, the first constructor argument. Which Context is returned
   * depends entirely on how this provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider;

  /**
   * Supplies OAuthApi, the seventh and last argument. OAuthApi is in this same package, so it is
   * referenced without an import.
   */
  private final Provider<OAuthApi> oAuthApiProvider;

  public OAuthServiceManager_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<OAuthApi> oAuthApiProvider) {
    // Only stores references. No provider is called here and none is checked for null, so errors
    // surface at the first get().
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.taltelinBiometricManagerProvider = taltelinBiometricManagerProvider;
    this.oAuthApiProvider = oAuthApiProvider;
  }

  /**
   * Calls get() on each of the seven providers in argument order on every invocation. Sharing of
   * instances between results is therefore decided by each provider's scoping, and a throwing
   * provider stops construction and propagates its exception.
   */
  @Override
  public OAuthServiceManager get() {
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), userPidComponentProvider.get(), taltelinUserManagerComponentProvider.get(), taltelinPreferencesManagerProvider.get(), taltelinBiometricManagerProvider.get(), oAuthApiProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static OAuthServiceManager_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<TaltelinBiometricManager> taltelinBiometricManagerProvider,
      Provider<OAuthApi> oAuthApiProvider) {
    return new OAuthServiceManager_Factory(contextProvider, taltelinBannerProvider, userPidComponentProvider, taltelinUserManagerComponentProvider, taltelinPreferencesManagerProvider, taltelinBiometricManagerProvider, oAuthApiProvider);
  }

  /**
   * Passes resolved dependencies by position to the OAuthServiceManager constructor, so this
   * parameter order must follow that constructor's order.
   */
  public static OAuthServiceManager newInstance(Context context, TaltelinBanner taltelinBanner,
      UserPidComponent userPidComponent, TaltelinUserManagerComponent taltelinUserManagerComponent,
      TaltelinPreferencesManager taltelinPreferencesManager,
      TaltelinBiometricManager taltelinBiometricManager, OAuthApi oAuthApi) {
    return new OAuthServiceManager(context, taltelinBanner, userPidComponent, taltelinUserManagerComponent, taltelinPreferencesManager, taltelinBiometricManager, oAuthApi);
  }
}
