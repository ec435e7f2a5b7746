/*
 * Supplies UserApi instances by handing the Retrofit from its provider to
 * UserServiceModule.provideUserApi. Each get fetches a Retrofit again. The static provideUserApi
 * turns a null result from the module into an exception instead of returning it.
 */
package com.taltelin.mobile.user.di;

import com.taltelin.mobile.user.service.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserServiceModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final UserServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserServiceModule_ProvideUserApiFactory(UserServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(module, retrofitProvider.get());
  }

  public static UserServiceModule_ProvideUserApiFactory create(UserServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserServiceModule_ProvideUserApiFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApi(UserServiceModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive a null UserApi.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(retrofit));
  }
}
