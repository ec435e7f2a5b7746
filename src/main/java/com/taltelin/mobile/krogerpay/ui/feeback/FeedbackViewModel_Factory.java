/*
 * Creates a FeedbackViewModel from a FeedbackUrlBuilder provider. Each get() asks the provider
 * again and returns a new view model. newInstance skips the provider for callers that already hold
 * a builder, so a change to the FeedbackViewModel constructor must be mirrored in both.
 */
package com.taltelin.mobile.krogerpay.ui.feeback;

import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider;

  public FeedbackViewModel_Factory(Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    this.feedbackUrlBuilderProvider = feedbackUrlBuilderProvider;
  }

  @Override
  public FeedbackViewModel get() {
    return newInstance(feedbackUrlBuilderProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<FeedbackUrlBuilder> feedbackUrlBuilderProvider) {
    return new FeedbackViewModel_Factory(feedbackUrlBuilderProvider);
  }

  public static FeedbackViewModel newInstance(FeedbackUrlBuilder feedbackUrlBuilder) {
    return new FeedbackViewModel(feedbackUrlBuilder);
  }
}
