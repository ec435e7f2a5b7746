/*
 * Dagger factory that builds AuthStatusImpl around the user manager component. create wraps a
 * provider, get resolves it and passes the result to newInstance, and newInstance calls the
 * constructor directly.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthStatusImpl_Factory implements Factory<AuthStatusImpl> {
  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  public AuthStatusImpl_Factory(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
  }

  @Override
  public AuthStatusImpl get() {
    // The provider is resolved on every call and a new AuthStatusImpl is built each time; any
    // sharing depends on how the component scopes this binding.
    return newInstance(taltelinUserManagerComponentProvider.get());
  }

  public static AuthStatusImpl_Factory create(
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider) {
    return new AuthStatusImpl_Factory(taltelinUserManagerComponentProvider);
  }

  public static AuthStatusImpl newInstance(
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    return new AuthStatusImpl(taltelinUserManagerComponent);
  }
}
