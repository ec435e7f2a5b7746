/*
 * Builds UserUnAuthorized objects from an application Context, an authorization-interruption
 * responder, the user-manager component and the sign-out manager, each obtained from its provider
 * at get time. Nothing is cached, so each get yields a new UserUnAuthorized built from whatever
 * the providers return then. create and the constructor only store the providers.
 */
package com.taltelin.mobile.user.service;

import android.content.Context;

import com.taltelin.mobile.home.logout.SignOutManager;
import com.taltelin.mobile.service.AuthorizationInterruptionResponder;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserUnAuthorized_Factory implements Factory<UserUnAuthorized> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<AuthorizationInterruptionResponder> authResponderProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  public UserUnAuthorized_Factory(Provider<Context> applicationContextProvider,
      Provider<AuthorizationInterruptionResponder> authResponderProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.authResponderProvider = authResponderProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.signOutManagerProvider = signOutManagerProvider;
  }

  @Override
  public UserUnAuthorized get() {
    // The arguments are evaluated left to right. A provider that throws stops the build, and the
    // providers after it are not called.
    return newInstance(applicationContextProvider.get(), authResponderProvider.get(), taltelinUserManagerComponentProvider.get(), signOutManagerProvider.get());
  }

  public static UserUnAuthorized_Factory create(Provider<Context> applicationContextProvider,
      Provider<AuthorizationInterruptionResponder> authResponderProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    return new UserUnAuthorized_Factory(applicationContextProvider, authResponderProvider, taltelinUserManagerComponentProvider, signOutManagerProvider);
  }

  /**
   * Builds directly from values for code that has them without providers. The arguments are passed
   * to the UserUnAuthorized constructor in the same order.
   */
  public static UserUnAuthorized newInstance(Context applicationContext,
      AuthorizationInterruptionResponder authResponder,
      TaltelinUserManagerComponent taltelinUserManagerComponent, SignOutManager signOutManager) {
    return new UserUnAuthorized(applicationContext, authResponder, taltelinUserManagerComponent, signOutManager);
  }
}
