/*
 * Creates NewOAuthSecretCredentials objects, which need no dependencies.
 */
package com.taltelin.mobile.user.impl.credentials;

import dagger.internal.Factory;

public final class NewOAuthSecretCredentials_Factory implements Factory<NewOAuthSecretCredentials> {
  @Override
  public NewOAuthSecretCredentials get() {
    return newInstance();
  }

  public static NewOAuthSecretCredentials_Factory create() {
    // Returns one shared factory from a lazily loaded holder class. The factory itself holds no
    // state, and get still builds new credentials on each call.
    return InstanceHolder.INSTANCE;
  }

  public static NewOAuthSecretCredentials newInstance() {
    return new NewOAuthSecretCredentials();
  }

  private static final class InstanceHolder {
    private static final NewOAuthSecretCredentials_Factory INSTANCE = new NewOAuthSecretCredentials_Factory();
  }
}
