/*
 * Creates ImportantAlertDetailViewModel instances from a Telemeter supplied by a provider. get
 * reads the provider and constructs a new view model on every call. newInstance takes a Telemeter
 * directly, and create wraps a provider in a new factory.
 */
package com.taltelin.mobile.alerts.model;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger 2 dependency injection code for providing ImportantAlertDetailViewModel usages.
 */
public final class ImportantAlertDetailViewModel_Factory implements Factory<ImportantAlertDetailViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  public ImportantAlertDetailViewModel_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ImportantAlertDetailViewModel get() {
    return newInstance(telemeterProvider.get());
  }

  public static ImportantAlertDetailViewModel_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new ImportantAlertDetailViewModel_Factory(telemeterProvider);
  }

  public static ImportantAlertDetailViewModel newInstance(Telemeter telemeter) {
    return new ImportantAlertDetailViewModel(telemeter);
  }
}
