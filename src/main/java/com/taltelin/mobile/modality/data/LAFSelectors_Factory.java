/*
 * Builds LAFSelectors from a modality preferences parser, a banner and the toggles. get() takes
 * one value from each provider and passes them to newInstance, which calls the constructor with
 * them in that order. create only wraps providers, and each get() yields a new LAFSelectors.
 */
package com.taltelin.mobile.modality.data;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.utils.ModalityPrefsParser;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LAFSelectors_Factory implements Factory<LAFSelectors> {
  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Toggles> togglesProvider;

  public LAFSelectors_Factory(Provider<ModalityPrefsParser> modalityPrefsParserProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Toggles> togglesProvider) {
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.togglesProvider = togglesProvider;
  }

  @Override
  public LAFSelectors get() {
    // The argument order must match the LAFSelectors constructor parameters. Because the three
    // types differ, a swap would fail to compile rather than mix up the values.
    return newInstance(modalityPrefsParserProvider.get(), taltelinBannerProvider.get(), togglesProvider.get());
  }

  public static LAFSelectors_Factory create(
      Provider<ModalityPrefsParser> modalityPrefsParserProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Toggles> togglesProvider) {
    return new LAFSelectors_Factory(modalityPrefsParserProvider, taltelinBannerProvider, togglesProvider);
  }

  public static LAFSelectors newInstance(ModalityPrefsParser modalityPrefsParser,
      TaltelinBanner taltelinBanner, Toggles toggles) {
    return new LAFSelectors(modalityPrefsParser, taltelinBanner, toggles);
  }
}
