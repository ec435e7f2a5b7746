/*
 * Builds an AuthenticationEnvironment from an EnvironmentResolver. get() fetches the resolver from
 * its provider and passes it to newInstance, which calls the constructor, so each get() returns a
 * new environment object.
 */
package com.taltelin.mobile.mobileserviceselector.client;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticationEnvironment_Factory implements Factory<AuthenticationEnvironment> {
  private final Provider<EnvironmentResolver> resolverProvider;

  public AuthenticationEnvironment_Factory(Provider<EnvironmentResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public AuthenticationEnvironment get() {
    return newInstance(resolverProvider.get());
  }

  // This only wraps the provider, and the resolver is not fetched until get() is called.
  public static AuthenticationEnvironment_Factory create(Provider<EnvironmentResolver> resolverProvider) {
    return new AuthenticationEnvironment_Factory(resolverProvider);
  }

  public static AuthenticationEnvironment newInstance(EnvironmentResolver resolver) {
    return new AuthenticationEnvironment(resolver);
  }
}
