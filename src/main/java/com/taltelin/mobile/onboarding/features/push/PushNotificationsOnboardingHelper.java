package com.taltelin.mobile.onboarding.features.push;

import android.app.Application;

import androidx.annotation.NonNull;

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil;
import com.taltelin.mobile.push.impl.PushManager;
import com.taltelin.mobile.util.time.DateTimeUtil;

import java.util.Date;

/**
 * Static helpers over the preferences that decide when push onboarding is shown and record the
 * user's answers. The constants are preference keys, so renaming one loses the values already
 * stored under it.
 */
public class PushNotificationsOnboardingHelper {

  public static final String MAPPED_GUID = "push_mapped_guid";
  public static final String SHOW_PUSH_ONBOARD = "show_push_onboard";
  public static final String PUSH_ONBOARD_DATE = "push_onboard_date";
  public static final String PUSH_ONBOARD_COUNT = "push_onboard_count";

  /**
   * Determines if push notifications onboarding can be displayed.
   * @param taltelinContext the context used to access the preferences
   * @return true if the feature is enabled, the customer is a loyalty customer, onboarding is still wanted
   *         and the display again date has passed
   */
  public static boolean shouldShowPushOnboarding(TaltelinContext taltelinContext) {
    boolean result = false;
    // All four checks must hold. Because of short-circuiting, the later checks run only when the
    // feature is enabled. With no stored date the default 0 always passes the time check.
    if (isPushNotificationsFeatureEnabled(taltelinContext)
        && isLoyaltyCustomer(taltelinContext)
        && shouldPushNotificationDisplayOnboarding(taltelinContext)
        && System.currentTimeMillis() >= getPushNotificationOnboardingDisplayAgainDate(taltelinContext)) {
      result = true;
    }
    return result;
  }

  static boolean isPushOnboardingShownAtLeastThreeTimes(TaltelinContext taltelinContext) {
    // The count rises on each "not now" or "never" answer and on each mapped GUID error, and
    // defaults to 0. After three "not now" answers it reaches 3, and from then on the next answer
    // is recorded as "never".
    return taltelinContext.getPreferencesManager().getInteger(PUSH_ONBOARD_COUNT, 0) >= 3;
  }

  /**
   * Checks if device is registered for push notifications.
   * @param preferencesManager the preferences with the data
   * @return true if the device is registered for push
   */
  public static boolean isRegisteredForPush(TaltelinPreferencesManager preferencesManager) {
    boolean result = false;
    String mappedGuid = preferencesManager.getString(MAPPED_GUID, null);
    // Any non-null stored GUID counts as registered. clear() stores null to undo this.
    if (null != mappedGuid) {
      result = true;
    }
    return result;
  }

  /**
   * Gets the mapped GUID from the preferences.
   * @param preferencesManager the preferences with the data
   * @return the mapped GUID
   */
  public static String getMappedGuid(TaltelinPreferencesManager preferencesManager) {
    return preferencesManager.getString(MAPPED_GUID, null);
  }

  /**
   * Sets preferences for a "not now" selection: display again in 7 days and count the display.
   * @param taltelinContext the context used to access preferences
   */
  static void setPreferencesForNotNowSelection(TaltelinContext taltelinContext) {
    setPushNotificationOnboardingDisplayAgainDate(taltelinContext);
    // The show flag stays true, so the dialog returns once the 7-day date has passed.
    setPushNotificationDisplayOnboarding(taltelinContext, true);
    incrementDisplayOnboardingCount(taltelinContext);
  }

  static void setPreferencesForNeverSelection(TaltelinContext taltelinContext) {
    // The display is still counted, but with the show flag false, shouldShowPushOnboarding stays
    // false until clear() resets it.
    incrementDisplayOnboardingCount(taltelinContext);
    taltelinContext.getPreferencesManager().setBoolean(SHOW_PUSH_ONBOARD, false);
  }

  private static void incrementDisplayOnboardingCount(TaltelinContext taltelinContext) {
    int count = taltelinContext.getPreferencesManager().getInteger(PUSH_ONBOARD_COUNT, 0);
    taltelinContext.getPreferencesManager().setInteger(PUSH_ONBOARD_COUNT, ++count);
  }

  /**
   * Resets the push onboarding preferences.
   * @param taltelinContext the context used to access preferences
   */
  public static void clear(TaltelinContext taltelinContext) {
    // Restores first-run state: show flag true, no GUID, date 0 (which any current time passes)
    // and count 0.
    setPushNotificationDisplayOnboarding(taltelinContext, true);
    taltelinContext.getPreferencesManager().setString(MAPPED_GUID, null);
    taltelinContext.getPreferencesManager().setLong(PUSH_ONBOARD_DATE, 0);
    taltelinContext.getPreferencesManager().setInteger(PUSH_ONBOARD_COUNT, 0);
  }

  /**
   * Updates the mapped GUID in preferences.
   * @param taltelinContext the context used to access preferences
   * @param mappedGuid the GUID to set in preferences
   * @param oktaAccessToken not used
   */
  public static void onMappedGUIDReceived(
      TaltelinContext taltelinContext,
      @NonNull String mappedGuid,
      @NonNull String oktaAccessToken) {
    // update the preferences
    taltelinContext.getPreferencesManager().setBoolean(SHOW_PUSH_ONBOARD, false);
    // Storing the GUID makes isRegisteredForPush return true. With the show flag turned off,
    // onboarding is not offered again.
    taltelinContext.getPreferencesManager().setString(MAPPED_GUID, mappedGuid);

    com.taltelin.mobile.push.impl.PushControllerInterface pushManager = PushManager.getControllerInstance();
    // initialize push for the application
    pushManager.init((Application) taltelinContext.getApplicationContext());
  }

  /**
   * Handles an error from push.
   * @param taltelinContext the context used to access preferences
   */
  public static void onMappedGUIDError(TaltelinContext taltelinContext) {
    // An error is treated like "not now": the dialog is offered again after 7 days and the count
    // rises, so three errors switch the button to "never".
    setPreferencesForNotNowSelection(taltelinContext);
  }

  /**
   * Sets the date the push onboarding will display again to 7 days from now.
   * @param taltelinContext the context used to access preferences
   */
  private static void setPushNotificationOnboardingDisplayAgainDate(TaltelinContext taltelinContext) {
    Date displayAgainDate = DateTimeUtil.getDateWithDaysOffset(new Date(), 7);
    // The date is stored as epoch milliseconds to match the System.currentTimeMillis() comparison
    // in shouldShowPushOnboarding.
    taltelinContext.getPreferencesManager().setLong(PUSH_ONBOARD_DATE, displayAgainDate.getTime());
  }

  /**
   * Sets the preference for whether push notifications onboarding should be displayed.
   * @param taltelinContext the context to use to access preferences
   * @param bDisplayPushOnboarding the display preference for push notifications onboarding
   */
  private static void setPushNotificationDisplayOnboarding(TaltelinContext taltelinContext, boolean bDisplayPushOnboarding) {
    taltelinContext.getPreferencesManager().setBoolean(SHOW_PUSH_ONBOARD, bDisplayPushOnboarding);
  }

  /**
   * Used to determine whether the customer is a loyalty customer or not.
   * @param taltelinContext the context to access taltelin preferences
   * @return true if the customer is authenticated with a shopper card.
   */
  private static boolean isLoyaltyCustomer(TaltelinContext taltelinContext) {
    return CustomerProfileUtil.isAuthenticatedWithShopperCard(taltelinContext);
  }

  /**
   * This makes sure the app client has push notification enabled.
   * @param taltelinContext used to access the configuration client
   * @return true if the bootstrap feature is enabled.  False otherwise.
   */
  public static boolean isPushNotificationsFeatureEnabled(TaltelinContext taltelinContext) {
    return ConfigurationClient.isBootstrapFeatureEnabled(taltelinContext,
        BootstrapFeatureWrapper.BootstrapFeature.PUSH_NOTIFICATIONS_FEATURE_ID);
  }

  /**
   * This makes sure the app client has the push notification enrollment home card enabled.
   * @param taltelinContext used to access the configuration client
   * @return true if the bootstrap feature is enabled.  False otherwise.
   */
  public static boolean isPushNotificationEnrollmentBootstrapFeatureEnabled(TaltelinContext taltelinContext) {
    return ConfigurationClient.isBootstrapFeatureEnabled(taltelinContext,
        BootstrapFeatureWrapper.BootstrapFeature.PUSH_NOTIFICATION_ENROLL_HOME_CARD);
  }

  /**
   * Retrieves the date/time (milliseconds) to display the push onboarding dialog again.
   * @param taltelinContext the context used to access preferences
   * @return the next date at which to display the onboarding dialog
   */
  private static long getPushNotificationOnboardingDisplayAgainDate(TaltelinContext taltelinContext) {
    // Returns 0 when the date was never set or after clear(), and any current time passes 0.
    return taltelinContext.getPreferencesManager().getLong(PUSH_ONBOARD_DATE, 0);
  }

  /**
   * Retrieves the user preference for whether push notifications onboarding should be displayed.
   * @param taltelinContext the context used to access preferences
   * @return true if the user wants to see the push notification onboarding, false otherwise
   */
  private static boolean shouldPushNotificationDisplayOnboarding(TaltelinContext taltelinContext) {
    // Defaults to true, so onboarding is wanted until an answer turns it off.
    return taltelinContext.getPreferencesManager().getBoolean(SHOW_PUSH_ONBOARD, true);
  }

}
