/*
 * Hosts the push notification onboarding dialog fragment inside a shell layout, and closes itself
 * when the fragment's host callback reports a button click. onCreate first looks for a fragment
 * kept under a fixed tag after recreation, and adds a new one only when none is found. That way a
 * configuration change does not stack a second copy. Each lifecycle override reports to the
 * Dynatrace Callback before calling super.
 */
package com.taltelin.mobile.onboarding.features.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.taltelin.mobile.R;

public class PushNotificationsOnboardingActivity extends AppCompatActivity
    implements PushNotificationsOnboardingDialogFragment.PushNotificationsOnboardingDialogFragmentHost {

  private PushNotificationsOnboardingDialogFragment mFragment;

  /**
   * Returns an explicit intent for this activity. The caller is responsible for starting it.
   */
  public static Intent create(Context context) {
    return new Intent(context, PushNotificationsOnboardingActivity.class);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    Callback.onCreate(this);
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_onboarding_shell);

    // This tag must match the tag used in add below. If they differ, a restored fragment is never
    // found and a duplicate is added over it.
    mFragment = (PushNotificationsOnboardingDialogFragment) getSupportFragmentManager().findFragmentByTag(
        "PushNotificationsOnboardingDialogFragment");

    if (mFragment == null) {
      mFragment = PushNotificationsOnboardingDialogFragment.create();
      // The fragment goes into the design library's container view, so
      // R.layout.activity_onboarding_shell must contain that id.
      getSupportFragmentManager().beginTransaction()
          .add(com.taltelin.design.R.id.container, mFragment, "PushNotificationsOnboardingDialogFragment")
          .commit();
    }
  }

  @Override
  public void onButtonClicked() {
    // Any button reported through the host interface ends the whole flow, and finishing the
    // activity removes the fragment with it.
    finish();
  }

  @Override
  protected void onDestroy() {
    Callback.onDestroy(this);
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    Callback.onPause(this);
    super.onPause();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    Callback.onPostCreate(this);
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onPostResume() {
    Callback.onPostResume(this);
    super.onPostResume();
  }

  @Override
  protected void onRestart() {
    Callback.onRestart(this);
    super.onRestart();
  }

  @Override
  protected void onResume() {
    Callback.onResume(this);
    super.onResume();
  }

  @Override
  protected void onStart() {
    Callback.onStart(this);
    super.onStart();
  }

  @Override
  protected void onStop() {
    Callback.onStop(this);
    super.onStop();
  }

}
