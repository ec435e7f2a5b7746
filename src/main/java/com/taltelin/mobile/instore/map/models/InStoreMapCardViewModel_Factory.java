/*
 * Supplies InStoreMapCardViewModel objects through Dagger's Factory interface. The view model
 * takes no dependencies, so every get() call builds a fresh one, while create() hands back one
 * shared factory.
 */
package com.taltelin.mobile.instore.map.models;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InStoreMapCardViewModel_Factory implements Factory<InStoreMapCardViewModel> {
  @Override
  public InStoreMapCardViewModel get() {
    return newInstance();
  }

  public static InStoreMapCardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InStoreMapCardViewModel newInstance() {
    return new InStoreMapCardViewModel();
  }

  // The JVM initializes this holder class once, on the first create() call, so the single factory
  // is built lazily and then reused.
  private static final class InstanceHolder {
    private static final InStoreMapCardViewModel_Factory INSTANCE = new InStoreMapCardViewModel_Factory();
  }
}
