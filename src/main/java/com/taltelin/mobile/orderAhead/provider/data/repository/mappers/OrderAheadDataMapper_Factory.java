/*
 * Dagger factory for OrderAheadDataMapper, which has no dependencies; every get() builds a new
 * mapper.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository.mappers;

import dagger.internal.Factory;

public final class OrderAheadDataMapper_Factory implements Factory<OrderAheadDataMapper> {
  @Override
  public OrderAheadDataMapper get() {
    return newInstance();
  }

  public static OrderAheadDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderAheadDataMapper newInstance() {
    return new OrderAheadDataMapper();
  }

  /**
   * The holder class defers creating the one shared factory until create() first touches it,
   * relying on JVM class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final OrderAheadDataMapper_Factory INSTANCE = new OrderAheadDataMapper_Factory();
  }
}
