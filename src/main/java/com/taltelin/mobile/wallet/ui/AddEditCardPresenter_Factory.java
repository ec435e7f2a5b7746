/*
 * Builds AddEditCardPresenter instances from four Providers: a checkout URL helper, the user
 * manager component, a web URL/JS holder and analytics. get() resolves each Provider once per call
 * and passes the values to newInstance, which invokes the presenter's constructor. No instance is
 * kept, so every get() returns a new presenter unless a scoping wrapper caches it.
 */
package com.taltelin.mobile.wallet.ui;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.checkout.utils.CheckoutUrlHelper;
import com.taltelin.mobile.checkout.utils.WebUrlJsHolder;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditCardPresenter_Factory implements Factory<AddEditCardPresenter> {
  private final Provider<CheckoutUrlHelper> checkoutUrlHelperProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<WebUrlJsHolder> webUrlJsHolderProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddEditCardPresenter_Factory(Provider<CheckoutUrlHelper> checkoutUrlHelperProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<WebUrlJsHolder> webUrlJsHolderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.checkoutUrlHelperProvider = checkoutUrlHelperProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.webUrlJsHolderProvider = webUrlJsHolderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddEditCardPresenter get() {
    // Argument order here must match the AddEditCardPresenter constructor's parameter order in
    // newInstance.
    return newInstance(checkoutUrlHelperProvider.get(), taltelinUserManagerComponentProvider.get(), webUrlJsHolderProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static construction entry that mirrors the constructor, so callers can wire the factory
   * without using new.
   */
  public static AddEditCardPresenter_Factory create(
      Provider<CheckoutUrlHelper> checkoutUrlHelperProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<WebUrlJsHolder> webUrlJsHolderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddEditCardPresenter_Factory(checkoutUrlHelperProvider, taltelinUserManagerComponentProvider, webUrlJsHolderProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers build the presenter directly from already-resolved dependencies. The result is
   * never null because it comes straight from a constructor.
   */
  public static AddEditCardPresenter newInstance(CheckoutUrlHelper checkoutUrlHelper,
      TaltelinUserManagerComponent taltelinUserManagerComponent, WebUrlJsHolder webUrlJsHolder,
      AnalyticsManager analyticsManager) {
    return new AddEditCardPresenter(checkoutUrlHelper, taltelinUserManagerComponent, webUrlJsHolder, analyticsManager);
  }
}
