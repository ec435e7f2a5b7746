/*
 * Supplies a BasketType from ModifyModule.Companion with no inputs, so one shared factory instance
 * can serve every caller.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.cart.BasketType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyModule_Companion_ProvidesBasketTypeFactory implements Factory<BasketType> {
  @Override
  public BasketType get() {
    return providesBasketType();
  }

  public static ModifyModule_Companion_ProvidesBasketTypeFactory create() {
    // The JVM initializes InstanceHolder on first access, so the single instance is built lazily,
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static BasketType providesBasketType() {
    return Preconditions.checkNotNullFromProvides(ModifyModule.Companion.providesBasketType());
  }

  private static final class InstanceHolder {
    private static final ModifyModule_Companion_ProvidesBasketTypeFactory INSTANCE = new ModifyModule_Companion_ProvidesBasketTypeFactory();
  }
}
