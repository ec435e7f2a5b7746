/*
 * Creates SignOutViewModel instances for Dagger from a single provider of a set of
 * AuthenticationChangeAction objects, which get resolves on each call and hands to newInstance.
 */
package com.taltelin.mobile.authentication.viewmodel;

import com.taltelin.mobile.authentication.AuthenticationChangeAction;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SignOutViewModel_Factory implements Factory<SignOutViewModel> {
  private final Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider;

  public SignOutViewModel_Factory(
      Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider) {
    this.authenticationChangeActionsProvider = authenticationChangeActionsProvider;
  }

  @Override
  public SignOutViewModel get() {
    // The set is fetched again on every get, so each view model receives whatever set the binding
    // yields at that moment.
    return newInstance(authenticationChangeActionsProvider.get());
  }

  public static SignOutViewModel_Factory create(
      Provider<Set<AuthenticationChangeAction>> authenticationChangeActionsProvider) {
    return new SignOutViewModel_Factory(authenticationChangeActionsProvider);
  }

  public static SignOutViewModel newInstance(
      Set<AuthenticationChangeAction> authenticationChangeActions) {
    return new SignOutViewModel(authenticationChangeActions);
  }
}
