/*
 * Creates PrescriptionHistoryHost, which needs no dependencies. get() returns a new host on each
 * call, while create() hands out one shared factory held in a lazily loaded holder class.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history;

import dagger.internal.Factory;

public final class PrescriptionHistoryHost_Factory implements Factory<PrescriptionHistoryHost> {
  @Override
  public PrescriptionHistoryHost get() {
    return newInstance();
  }

  public static PrescriptionHistoryHost_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrescriptionHistoryHost newInstance() {
    return new PrescriptionHistoryHost();
  }

  private static final class InstanceHolder {
    private static final PrescriptionHistoryHost_Factory INSTANCE = new PrescriptionHistoryHost_Factory();
  }
}
