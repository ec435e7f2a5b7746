/*
 * Creates NuroDeliveryModalPresenter objects, which take no dependencies, through one shared
 * stateless factory.
 */
package com.taltelin.mobile.onboarding.features.nuro;

import dagger.internal.Factory;

public final class NuroDeliveryModalPresenter_Factory implements Factory<NuroDeliveryModalPresenter> {
  @Override
  public NuroDeliveryModalPresenter get() {
    return newInstance();
  }

  public static NuroDeliveryModalPresenter_Factory create() {
    // Returns the single factory kept by the holder class. Since the factory has no fields,
    // sharing it affects nothing, and each get still builds a new presenter.
    return InstanceHolder.INSTANCE;
  }

  public static NuroDeliveryModalPresenter newInstance() {
    return new NuroDeliveryModalPresenter();
  }

  /**
   * Under JVM class initialization rules, this holder is initialized, and INSTANCE built, only
   * when create first reads it.
   */
  private static final class InstanceHolder {
    private static final NuroDeliveryModalPresenter_Factory INSTANCE = new NuroDeliveryModalPresenter_Factory();
  }
}
