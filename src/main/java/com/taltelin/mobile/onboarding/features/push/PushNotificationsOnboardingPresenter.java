/*
 * Drives the push onboarding dialog. It holds an optional view, chooses the secondary button text,
 * and handles opt-in or decline by calling PushNotificationsOnboardingHelper for preferences and
 * Telemetry for analytics. The deciding state is the stored display count: once it reaches 3, a
 * decline counts as "never" instead of "not now". The view reference is null between detachView
 * and attachView, and methods that need it do nothing in that window.
 */
package com.taltelin.mobile.onboarding.features.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.bedrock.telemetry.Telemetry;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario;
import com.taltelin.mobile.context.TaltelinContext;

import javax.inject.Inject;

public class PushNotificationsOnboardingPresenter implements
    PushNotificationsOnboardingContract.Presenter {

  /**
   * Package-visible and nullable. Every use checks it for null first.
   */
  @Nullable PushNotificationsOnboardingContract.View mView;

  private TaltelinContext taltelinContext;

  @Inject
  public PushNotificationsOnboardingPresenter(TaltelinContext taltelinContext) {

    this.taltelinContext = taltelinContext;
  }

  @Override
  public void attachView(@NonNull PushNotificationsOnboardingContract.View mView) {
    this.mView = mView;
  }

  /**
   * Changes the text only when the count is at least 3. For example, at a count of 2 the label
   * stays as "not now"; at 3 it becomes "never".
   */
  @Override
  public void handleSecondaryButtonText() {
    if (mView != null && PushNotificationsOnboardingHelper.
        isPushOnboardingShownAtLeastThreeTimes(taltelinContext)) {
      mView.updateTextToNever();
    }
  }

  @Override
  public void detachView() {
    mView = null;
  }

  /**
   * Does not need a view. With a count of 0 to 2, "not now" sets the display-again date 7 days
   * ahead, keeps the show flag true and adds one to the count. With a count of 3, "never" raises
   * it to 4 and sets the show flag false, which stops shouldShowPushOnboarding from passing again.
   */
  @Override
  public void updatePrefsForNotNowOrNeverSelection() {
    if (!PushNotificationsOnboardingHelper.isPushOnboardingShownAtLeastThreeTimes(taltelinContext)) {
      PushNotificationsOnboardingHelper.setPreferencesForNotNowSelection(taltelinContext);
    }
    else {
      PushNotificationsOnboardingHelper.setPreferencesForNeverSelection(taltelinContext);
    }
  }

  @Override
  public void registerForPush(boolean optin) {
    // Without an attached view, nothing is recorded and no preferences change.
    if (mView != null) {
      if (optin) {
        mView.getMappedGUID();
        postAnalyticsForOptIn();
      }
      else {
        if (!PushNotificationsOnboardingHelper.isPushOnboardingShownAtLeastThreeTimes(taltelinContext)) {
          // Opt-out and never-again both record false, so the telemetry event itself does not tell
          // the two choices apart.
          postAnalyticsForOptOut();
        }
        else {
          postAnalyticsForNeverAgain();
        }
        mView.updatePrefsForNotNowOrNeverSelection();
      }
    }
  }

  private void postAnalyticsForOptOut() {
    postAnalytics(false);
  }

  private void postAnalyticsForOptIn() {
    postAnalytics(true);
  }

  private void postAnalyticsForNeverAgain() {
    postAnalytics(false);
  }

  /**
   * Records one UpdatePreferencesScenario on the push notification preferences page for the modal
   * component, with isOptedIn as its only varying value.
   */
  private void postAnalytics(boolean isOptedIn) {
    Telemetry.INSTANCE.record(
        new UpdatePreferencesScenario(
            AnalyticsPageName.Account.PushNotificationPreferences.INSTANCE,
            UpdatePreferencesComponent.PushNotificationModal.INSTANCE,
            new AnalyticsObject.AccountSection.PushPreferences(isOptedIn)
        )
    );
  }
}
