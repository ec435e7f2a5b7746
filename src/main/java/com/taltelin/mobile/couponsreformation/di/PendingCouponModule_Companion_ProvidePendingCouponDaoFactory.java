/*
 * Supplies the PendingCouponDao binding for Dagger. get() pulls a Context from the stored provider
 * on each call and passes it to the static providePendingCouponDao, which delegates to the
 * module's companion method. create() builds the factory, and the static method builds the DAO
 * directly.
 */
package com.taltelin.mobile.couponsreformation.di;

import android.content.Context;

import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PendingCouponModule_Companion_ProvidePendingCouponDaoFactory implements Factory<PendingCouponDao> {
  private final Provider<Context> contextProvider;

  public PendingCouponModule_Companion_ProvidePendingCouponDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PendingCouponDao get() {
    return providePendingCouponDao(contextProvider.get());
  }

  public static PendingCouponModule_Companion_ProvidePendingCouponDaoFactory create(
      Provider<Context> contextProvider) {
    return new PendingCouponModule_Companion_ProvidePendingCouponDaoFactory(contextProvider);
  }

  public static PendingCouponDao providePendingCouponDao(Context context) {
    // checkNotNullFromProvides throws if the companion method returns null, so a null DAO never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PendingCouponModule.Companion.providePendingCouponDao(context));
  }
}
