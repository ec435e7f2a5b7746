/*
 * Supplies ShoppingListApi to Dagger by taking a Retrofit from the injected provider and passing
 * it to ShoppingListModule.Companion.provideShoppingListApiService. The constructor and create
 * only store the provider; get resolves it on every call and keeps no result, so any reuse depends
 * on scoping outside this class.
 */
package com.taltelin.mobile.shoppinglist.di;

import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShoppingListModule_Companion_ProvideShoppingListApiServiceFactory implements Factory<ShoppingListApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ShoppingListModule_Companion_ProvideShoppingListApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShoppingListApi get() {
    // A new provider lookup and module call happen on each get.
    return provideShoppingListApiService(retrofitProvider.get());
  }

  public static ShoppingListModule_Companion_ProvideShoppingListApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ShoppingListModule_Companion_ProvideShoppingListApiServiceFactory(retrofitProvider);
  }

  public static ShoppingListApi provideShoppingListApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this path never hands out a null ShoppingListApi.
    return Preconditions.checkNotNullFromProvides(ShoppingListModule.Companion.provideShoppingListApiService(retrofit));
  }
}
