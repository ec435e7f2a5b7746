/*
 * Injects the banner into an existing InstacartAdditionalDetailsDialog for Dagger: injectMembers
 * reads the stored provider on each call and passes the value to injectBanner, which assigns the
 * dialog's banner field.
 */
package com.taltelin.mobile.checkout.ui.ordermethod;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InstacartAdditionalDetailsDialog_MembersInjector implements MembersInjector<InstacartAdditionalDetailsDialog> {
  private final Provider<TaltelinBanner> bannerProvider;

  public InstacartAdditionalDetailsDialog_MembersInjector(
      Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<InstacartAdditionalDetailsDialog> create(
      Provider<TaltelinBanner> bannerProvider) {
    return new InstacartAdditionalDetailsDialog_MembersInjector(bannerProvider);}

  @Override
  public void injectMembers(InstacartAdditionalDetailsDialog instance) {
    // The provider is asked on every call, so re-injecting a dialog replaces its banner with
    // whatever the provider returns at that time.
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.ordermethod.InstacartAdditionalDetailsDialog.banner")
  public static void injectBanner(InstacartAdditionalDetailsDialog instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
