package com.taltelin.mobile.shoppinglist.print;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PrintShoppingListUtilImpl around a TaltelinBanner. The banner provider is asked again
 * on each get(), so separate instances can hold different banners if that provider is unscoped.
 */
@SuppressWarnings("all")
public final class PrintShoppingListUtilImpl_Factory implements Factory<PrintShoppingListUtilImpl> {
  private final Provider<TaltelinBanner> bannerProvider;

  public PrintShoppingListUtilImpl_Factory(Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  @Override
  public PrintShoppingListUtilImpl get() {
    return newInstance(bannerProvider.get());
  }

  public static PrintShoppingListUtilImpl_Factory create(Provider<TaltelinBanner> bannerProvider) {
    return new PrintShoppingListUtilImpl_Factory(bannerProvider);
  }

  public static PrintShoppingListUtilImpl newInstance(TaltelinBanner banner) {
    return new PrintShoppingListUtilImpl(banner);
  }
}
