/*
 * Builds the visibility policy declared in this package from LAFSelectors. get() takes the
 * selectors from the provider held since construction and passes them to newInstance, which calls
 * the policy's constructor.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InOcadoMarketVisibilityPolicy_Factory implements Factory<InOcadoMarketVisibilityPolicy> {
  private final Provider<LAFSelectors> lafSelectorsProvider;

  public InOcadoMarketVisibilityPolicy_Factory(Provider<LAFSelectors> lafSelectorsProvider) {
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public InOcadoMarketVisibilityPolicy get() {
    return newInstance(lafSelectorsProvider.get());
  }

  public static InOcadoMarketVisibilityPolicy_Factory create(
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new InOcadoMarketVisibilityPolicy_Factory(lafSelectorsProvider);
  }

  /**
   * Builds the policy directly from ready selectors, with no provider involved, and returns a new
   * object on every call.
   */
  public static InOcadoMarketVisibilityPolicy newInstance(LAFSelectors lafSelectors) {
    return new InOcadoMarketVisibilityPolicy(lafSelectors);
  }
}
