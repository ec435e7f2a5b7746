/*
 * Sets the endpoint and sync-helper fields of a CartBackgroundSyncJob once the job object exists.
 * injectMembers resolves both providers on each call and assigns the results through the two
 * static setters, which can also be called alone. The job instance must be passed in, because this
 * injector never creates it.
 */
package com.taltelin.mobile.cart.service;

import com.taltelin.mobile.cart.service.endpoint.CartRetrofitEndPoint;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CartBackgroundSyncJob_MembersInjector implements MembersInjector<CartBackgroundSyncJob> {
  private final Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider;

  private final Provider<CartSyncHelper> cartSyncHelperProvider;

  public CartBackgroundSyncJob_MembersInjector(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider) {
    this.cartRetrofitEndPointProvider = cartRetrofitEndPointProvider;
    this.cartSyncHelperProvider = cartSyncHelperProvider;
  }

  public static MembersInjector<CartBackgroundSyncJob> create(
      Provider<CartRetrofitEndPoint> cartRetrofitEndPointProvider,
      Provider<CartSyncHelper> cartSyncHelperProvider) {
    return new CartBackgroundSyncJob_MembersInjector(cartRetrofitEndPointProvider, cartSyncHelperProvider);
  }

  @Override
  public void injectMembers(CartBackgroundSyncJob instance) {
    injectCartRetrofitEndPoint(instance, cartRetrofitEndPointProvider.get());
    injectCartSyncHelper(instance, cartSyncHelperProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartBackgroundSyncJob.cartRetrofitEndPoint")
  public static void injectCartRetrofitEndPoint(CartBackgroundSyncJob instance,
      CartRetrofitEndPoint cartRetrofitEndPoint) {
    instance.cartRetrofitEndPoint = cartRetrofitEndPoint;
  }

  /**
   * The annotation records, by its fully qualified name, which field of the job this setter fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.cart.service.CartBackgroundSyncJob.cartSyncHelper")
  public static void injectCartSyncHelper(CartBackgroundSyncJob instance,
      CartSyncHelper cartSyncHelper) {
    instance.cartSyncHelper = cartSyncHelper;
  }
}
