/*
 * Binds the views of one inflated layout to typed final fields so callers reach them without
 * repeated lookups. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind looks up the five required children in a
 * fixed order and builds the instance only when all are found; otherwise it throws, naming the
 * first absent ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentRedeemedCouponsOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView redeemedCouponsOnboardingBackground;

  @NonNull
  public final Button redeemedCouponsOnboardingButton;

  @NonNull
  public final Guideline redeemedCouponsOnboardingGuideline;

  @NonNull
  public final TextView redeemedCouponsOnboardingSub;

  @NonNull
  public final TextView redeemedCouponsOnboardingTitle;

  private FragmentRedeemedCouponsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView redeemedCouponsOnboardingBackground,
      @NonNull Button redeemedCouponsOnboardingButton,
      @NonNull Guideline redeemedCouponsOnboardingGuideline,
      @NonNull TextView redeemedCouponsOnboardingSub,
      @NonNull TextView redeemedCouponsOnboardingTitle) {
    this.rootView = rootView;
    this.redeemedCouponsOnboardingBackground = redeemedCouponsOnboardingBackground;
    this.redeemedCouponsOnboardingButton = redeemedCouponsOnboardingButton;
    this.redeemedCouponsOnboardingGuideline = redeemedCouponsOnboardingGuideline;
    this.redeemedCouponsOnboardingSub = redeemedCouponsOnboardingSub;
    this.redeemedCouponsOnboardingTitle = redeemedCouponsOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemedCouponsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemedCouponsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the addView
    // below does any attaching. parent must be non-null whenever attachToParent is true, because
    // it is used without a check.
    View root = inflater.inflate(R.layout.fragment_redeemed_coupons_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemedCouponsOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID whose lookup
      // failed.
      id = com.bakersplus.mobile.R.id.redeemed_coupons_onboarding_background;
      ImageView redeemedCouponsOnboardingBackground = rootView.findViewById(id);
      if (redeemedCouponsOnboardingBackground == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.redeemed_coupons_onboarding_button;
      Button redeemedCouponsOnboardingButton = rootView.findViewById(id);
      if (redeemedCouponsOnboardingButton == null) {
        break missingId;
      }

      id = R.id.redeemed_coupons_onboarding_guideline;
      Guideline redeemedCouponsOnboardingGuideline = rootView.findViewById(id);
      if (redeemedCouponsOnboardingGuideline == null) {
        break missingId;
      }

      id = R.id.redeemed_coupons_onboarding_sub;
      TextView redeemedCouponsOnboardingSub = rootView.findViewById(id);
      if (redeemedCouponsOnboardingSub == null) {
        break missingId;
      }

      id = R.id.redeemed_coupons_onboarding_title;
      TextView redeemedCouponsOnboardingTitle = rootView.findViewById(id);
      if (redeemedCouponsOnboardingTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new FragmentRedeemedCouponsOnboardingBinding((ConstraintLayout) rootView,
          redeemedCouponsOnboardingBackground, redeemedCouponsOnboardingButton,
          redeemedCouponsOnboardingGuideline, redeemedCouponsOnboardingSub,
          redeemedCouponsOnboardingTitle);
    }
    // For example, if the title view is absent, id still holds the title ID and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
