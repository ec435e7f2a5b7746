/*
 * Supplies RefillsCheckoutOrderDialogPresenter objects built from a TaltelinContext and a
 * ConfigurationComponent, both passed through the constructor. get() reads each provider once and
 * forwards both values to newInstance, which only calls the constructor. No fields are set after
 * construction.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.submit;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefillsCheckoutOrderDialogPresenter_Factory implements Factory<RefillsCheckoutOrderDialogPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public RefillsCheckoutOrderDialogPresenter_Factory(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public RefillsCheckoutOrderDialogPresenter get() {
    // Every call builds a new presenter because this factory caches nothing. Whether one instance
    // is reused therefore depends on how the graph scopes this binding.
    return newInstance(taltelinContextProvider.get(), configurationComponentProvider.get());
  }

  public static RefillsCheckoutOrderDialogPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new RefillsCheckoutOrderDialogPresenter_Factory(taltelinContextProvider, configurationComponentProvider);
  }

  /**
   * The parameter order matches the presenter's constructor: the context comes first, then the
   * configuration.
   */
  public static RefillsCheckoutOrderDialogPresenter newInstance(TaltelinContext taltelinContext,
      ConfigurationComponent configurationComponent) {
    return new RefillsCheckoutOrderDialogPresenter(taltelinContext, configurationComponent);
  }
}
