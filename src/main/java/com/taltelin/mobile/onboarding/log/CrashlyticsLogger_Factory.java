/*
 * Dagger factory whose get() builds a new CrashlyticsLogger on each call, while create() returns
 * one shared factory kept in a holder class that Java initialises on first access.
 */
package com.taltelin.mobile.onboarding.log;

import dagger.internal.Factory;

public final class CrashlyticsLogger_Factory implements Factory<CrashlyticsLogger> {
  @Override
  public CrashlyticsLogger get() {
    return newInstance();
  }

  public static CrashlyticsLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrashlyticsLogger newInstance() {
    return new CrashlyticsLogger();
  }

  private static final class InstanceHolder {
    private static final CrashlyticsLogger_Factory INSTANCE = new CrashlyticsLogger_Factory();
  }
}
