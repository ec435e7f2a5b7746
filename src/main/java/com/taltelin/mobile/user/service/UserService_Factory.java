/*
 * Builds UserService objects from nine dependencies held as providers, covering the context, the
 * banner, the user and PID components, the user API, OAuth, analytics and store kiosk deals. Every
 * get asks all nine providers for a value and passes the values, in constructor order, to a new
 * UserService, so no instance is kept here. The static newInstance does the same construction from
 * ready values, and create only wraps the providers in a new factory.
 */
package com.taltelin.mobile.user.service;

import android.content.Context;

import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.oauth.service.OAuthServiceManager;
import com.taltelin.mobile.store.pilots.storekioskdeals.StoreKioskDealsManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  /**
   * The fields follow the order of the UserService constructor arguments. get and newInstance pass
   * the values in that same order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<OAuthServiceManager> oAuthServiceManagerProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Despite the field's name, this provider supplies the FirebaseAnalyticsInterceptor, which is
   * passed as the constructor's firebaseAnalytics argument.
   */
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  private final Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider;

  public UserService_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserApi> userApiProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider) {
    this.contextProvider = contextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.userApiProvider = userApiProvider;
    this.oAuthServiceManagerProvider = oAuthServiceManagerProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.storeKioskDealsManagerProvider = storeKioskDealsManagerProvider;
  }

  @Override
  public UserService get() {
    // Java evaluates the arguments left to right, so the providers are called in this order. If
    // any get throws, no UserService is built and the providers after it are never called.
    return newInstance(contextProvider.get(), taltelinBannerProvider.get(), taltelinUserManagerComponentProvider.get(), userApiProvider.get(), oAuthServiceManagerProvider.get(), userPidComponentProvider.get(), analyticsManagerProvider.get(), firebaseAnalyticsProvider.get(), storeKioskDealsManagerProvider.get());
  }

  /**
   * Only forwards to the constructor. None of the providers is called until get.
   */
  public static UserService_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserApi> userApiProvider,
      Provider<OAuthServiceManager> oAuthServiceManagerProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider,
      Provider<StoreKioskDealsManager> storeKioskDealsManagerProvider) {
    return new UserService_Factory(contextProvider, taltelinBannerProvider, taltelinUserManagerComponentProvider, userApiProvider, oAuthServiceManagerProvider, userPidComponentProvider, analyticsManagerProvider, firebaseAnalyticsProvider, storeKioskDealsManagerProvider);
  }

  /**
   * Builds a UserService from values the caller already holds, with no providers involved. The
   * arguments reach the constructor unchanged and in the same order.
   */
  public static UserService newInstance(Context context, TaltelinBanner taltelinBanner,
      TaltelinUserManagerComponent taltelinUserManagerComponent, UserApi userApi,
      OAuthServiceManager oAuthServiceManager, UserPidComponent userPidComponent,
      AnalyticsManager analyticsManager, FirebaseAnalyticsInterceptor firebaseAnalytics,
      StoreKioskDealsManager storeKioskDealsManager) {
    return new UserService(context, taltelinBanner, taltelinUserManagerComponent, userApi, oAuthServiceManager, userPidComponent, analyticsManager, firebaseAnalytics, storeKioskDealsManager);
  }
}
