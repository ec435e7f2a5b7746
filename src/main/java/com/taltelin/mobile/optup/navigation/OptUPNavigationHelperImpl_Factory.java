/*
 * Supplies OptUPNavigationHelperImpl for dependency injection; the factory itself is a single
 * lazily created instance held in InstanceHolder, while get and newInstance build a new helper on
 * every call.
 */
package com.taltelin.mobile.optup.navigation;

import dagger.internal.Factory;

public final class OptUPNavigationHelperImpl_Factory implements Factory<OptUPNavigationHelperImpl> {
  @Override
  public OptUPNavigationHelperImpl get() {
    return newInstance();
  }

  public static OptUPNavigationHelperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptUPNavigationHelperImpl newInstance() {
    return new OptUPNavigationHelperImpl();
  }

  private static final class InstanceHolder {
    private static final OptUPNavigationHelperImpl_Factory INSTANCE = new OptUPNavigationHelperImpl_Factory();
  }
}
