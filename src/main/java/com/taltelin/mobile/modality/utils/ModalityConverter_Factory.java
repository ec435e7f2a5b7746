/*
 * Builds ModalityConverter objects for Dagger. get() pulls a ModalityPrefsParser from the stored
 * provider and passes it to newInstance, which is the only place the converter's constructor is
 * called. newInstance can also be called directly with a parser already in hand.
 */
package com.taltelin.mobile.modality.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityConverter_Factory implements Factory<ModalityConverter> {
  private final Provider<ModalityPrefsParser> modalityPrefsParserProvider;

  public ModalityConverter_Factory(Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    this.modalityPrefsParserProvider = modalityPrefsParserProvider;
  }

  @Override
  public ModalityConverter get() {
    return newInstance(modalityPrefsParserProvider.get());
  }

  public static ModalityConverter_Factory create(
      Provider<ModalityPrefsParser> modalityPrefsParserProvider) {
    return new ModalityConverter_Factory(modalityPrefsParserProvider);
  }

  public static ModalityConverter newInstance(ModalityPrefsParser modalityPrefsParser) {
    return new ModalityConverter(modalityPrefsParser);
  }
}
