/*
 * Dagger factory for EspotActionExecutor, which has no dependencies, so create hands out one
 * shared factory held in a lazily loaded holder class while get still builds a new executor on
 * each call.
 */
package com.taltelin.mobile.shoppinglist.action;

import dagger.internal.Factory;

public final class EspotActionExecutor_Factory implements Factory<EspotActionExecutor> {
  @Override
  public EspotActionExecutor get() {
    return newInstance();
  }

  public static EspotActionExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EspotActionExecutor newInstance() {
    return new EspotActionExecutor();
  }

  private static final class InstanceHolder {
    private static final EspotActionExecutor_Factory INSTANCE = new EspotActionExecutor_Factory();
  }
}
