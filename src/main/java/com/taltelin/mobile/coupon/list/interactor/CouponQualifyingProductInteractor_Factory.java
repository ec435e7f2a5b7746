/*
 * Builds a new CouponQualifyingProductInteractor on each get() from four providers: product
 * manager, telemeter, cart helper and user modality manager. get() resolves them in that order and
 * hands the values to newInstance, which calls the constructor. Nothing is cached, so repeated
 * get() calls create separate interactors, while any sharing of the dependencies depends on the
 * providers. create is a static alternative to the public constructor.
 */
package com.taltelin.mobile.coupon.list.interactor;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productmanager.ProductManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponQualifyingProductInteractor_Factory implements Factory<CouponQualifyingProductInteractor> {
  private final Provider<ProductManager> productManagerProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  public CouponQualifyingProductInteractor_Factory(Provider<ProductManager> productManagerProvider,
      Provider<Telemeter> telemeterProvider, Provider<CartHelper> cartHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.productManagerProvider = productManagerProvider;
    this.telemeterProvider = telemeterProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  @Override
  public CouponQualifyingProductInteractor get() {
    // Providers are called left to right in parameter order; an exception from one stops the rest,
    // and no interactor is returned.
    return newInstance(productManagerProvider.get(), telemeterProvider.get(), cartHelperProvider.get(), userModalityManagerProvider.get());
  }

  public static CouponQualifyingProductInteractor_Factory create(
      Provider<ProductManager> productManagerProvider, Provider<Telemeter> telemeterProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new CouponQualifyingProductInteractor_Factory(productManagerProvider, telemeterProvider, cartHelperProvider, userModalityManagerProvider);
  }

  /**
   * Builds the interactor from already resolved values with no member injection, so it can also be
   * called directly with hand-made dependencies.
   */
  public static CouponQualifyingProductInteractor newInstance(ProductManager productManager,
      Telemeter telemeter, CartHelper cartHelper, UserModalityManager userModalityManager) {
    return new CouponQualifyingProductInteractor(productManager, telemeter, cartHelper, userModalityManager);
  }
}
