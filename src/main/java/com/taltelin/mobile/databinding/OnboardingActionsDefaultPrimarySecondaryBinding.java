/*
 * Binds the onboarding_actions_default_primary_secondary layout, a LinearLayout root holding two
 * TextViews found by id. Both inflate overloads inflate detached, optionally add the root to the
 * parent, and pass it to bind. bind throws a NullPointerException naming the first id not found,
 * so a returned binding always has both TextViews set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OnboardingActionsDefaultPrimarySecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onboardingPrimaryButton;

  @NonNull
  public final TextView onboardingSecondaryButton;

  private OnboardingActionsDefaultPrimarySecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingPrimaryButton, @NonNull TextView onboardingSecondaryButton) {
    this.rootView = rootView;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
    this.onboardingSecondaryButton = onboardingSecondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActionsDefaultPrimarySecondaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActionsDefaultPrimarySecondaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout, not the parent, as the view bind receives;
    // the manual addView then attaches it when requested.
    View root = inflater.inflate(R.layout.onboarding_actions_default_primary_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActionsDefaultPrimarySecondaryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // If the primary TextView is missing, id still holds its id when the block exits, so the error
    // names onboarding_primary_button even if the secondary one is missing too.
    missingId: {
      id = com.bakersplus.mobile.R.id.onboarding_primary_button;
      TextView onboardingPrimaryButton = rootView.findViewById(com.bakersplus.mobile.R.id.onboarding_primary_button);
      if (onboardingPrimaryButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.onboarding_secondary_button;
      TextView onboardingSecondaryButton = rootView.findViewById(com.bakersplus.mobile.R.id.onboarding_secondary_button);
      if (onboardingSecondaryButton == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new OnboardingActionsDefaultPrimarySecondaryBinding((LinearLayout) rootView,
          onboardingPrimaryButton, onboardingSecondaryButton);
    }
    // Reached only through a break; getResourceName expands the int id into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
