/*
 * Supplies a String binding by calling the module's providesFeature method each time get() runs;
 * it needs no dependency beyond the module itself.
 */
package com.taltelin.mobile.productcatalog.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnrichedProductCatalogModule_ProvidesFeatureFactory implements Factory<String> {
  private final EnrichedProductCatalogModule module;

  public EnrichedProductCatalogModule_ProvidesFeatureFactory(EnrichedProductCatalogModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesFeature(module);
  }

  public static EnrichedProductCatalogModule_ProvidesFeatureFactory create(
      EnrichedProductCatalogModule module) {
    return new EnrichedProductCatalogModule_ProvidesFeatureFactory(module);
  }

  public static String providesFeature(EnrichedProductCatalogModule instance) {
    // A null string from the module fails here with a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesFeature());
  }
}
