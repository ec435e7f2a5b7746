/*
 * Injects LoyaltyLinkErrorFragment, whose base class is handled by
 * BaseDialogFragment_MembersInjector. It sets the inherited android injector and the fragment's
 * banner. Unlike every other injector in this package, it takes no view model factory.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LoyaltyLinkErrorFragment_MembersInjector implements MembersInjector<LoyaltyLinkErrorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public LoyaltyLinkErrorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<LoyaltyLinkErrorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new LoyaltyLinkErrorFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(LoyaltyLinkErrorFragment instance) {
    // The inherited field is routed through the dialog base injector rather than
    // BaseFragment_MembersInjector, to match this fragment's base class. The banner is set
    // afterwards from its own provider.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.LoyaltyLinkErrorFragment.banner")
  public static void injectBanner(LoyaltyLinkErrorFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
