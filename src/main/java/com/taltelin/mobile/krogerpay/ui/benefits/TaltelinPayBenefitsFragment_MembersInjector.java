/*
 * Fills the dependency fields of a TaltelinPayBenefitsFragment from four providers: first the
 * android injector, through the base fragment's injector, then the analytics wrapper, the view
 * model factory and the banner, through the static setters below. The constructor only stores the
 * providers, and they are resolved on each injectMembers call. Injecting twice therefore asks
 * every provider again, and whether the fragment gets the same objects depends on each provider's
 * own scoping.
 */
package com.taltelin.mobile.krogerpay.ui.benefits;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TaltelinPayBenefitsFragment_MembersInjector implements MembersInjector<TaltelinPayBenefitsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public TaltelinPayBenefitsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.paymentAnalyticsWrapperProvider = paymentAnalyticsWrapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  /**
   * Same as the constructor; each call builds a separate injector over the same providers.
   */
  public static MembersInjector<TaltelinPayBenefitsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaymentAnalyticsWrapper> paymentAnalyticsWrapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new TaltelinPayBenefitsFragment_MembersInjector(androidInjectorProvider, paymentAnalyticsWrapperProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(TaltelinPayBenefitsFragment instance) {
    // The base-class field is set first, before the fragment's own fields. A null provider shows
    // up here as a NullPointerException at injection time, not when the injector is created.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPaymentAnalyticsWrapper(instance, paymentAnalyticsWrapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation string names the field assigned below, so renaming that field means updating
   * both. The field must stay visible to this class because it is written directly.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.benefits.TaltelinPayBenefitsFragment.paymentAnalyticsWrapper")
  public static void injectPaymentAnalyticsWrapper(TaltelinPayBenefitsFragment instance,
      PaymentAnalyticsWrapper paymentAnalyticsWrapper) {
    instance.paymentAnalyticsWrapper = paymentAnalyticsWrapper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.benefits.TaltelinPayBenefitsFragment.viewModelFactory")
  public static void injectViewModelFactory(TaltelinPayBenefitsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Used by injectMembers, but it can also be called on its own to set only the banner.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.benefits.TaltelinPayBenefitsFragment.banner")
  public static void injectBanner(TaltelinPayBenefitsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
