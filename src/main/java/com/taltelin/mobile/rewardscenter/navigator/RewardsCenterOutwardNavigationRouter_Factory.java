/*
 * Supplies RewardsCenterOutwardNavigationRouter objects from a factory that needs no dependencies.
 * One shared factory serves every create() call, while each get() builds a new router.
 */
package com.taltelin.mobile.rewardscenter.navigator;

import dagger.internal.Factory;

public final class RewardsCenterOutwardNavigationRouter_Factory implements Factory<RewardsCenterOutwardNavigationRouter> {
  @Override
  public RewardsCenterOutwardNavigationRouter get() {
    return newInstance();
  }

  public static RewardsCenterOutwardNavigationRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RewardsCenterOutwardNavigationRouter newInstance() {
    return new RewardsCenterOutwardNavigationRouter();
  }

  /**
   * The JVM initializes this holder lazily, so the shared factory is built on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final RewardsCenterOutwardNavigationRouter_Factory INSTANCE = new RewardsCenterOutwardNavigationRouter_Factory();
  }
}
