/*
 * Binds the onboarding_sliding_content layout, a FrameLayout root with one AppCompatImageView
 * child found by id, and fails with a NullPointerException naming that id if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OnboardingSlidingContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView onboardingImage;

  private OnboardingSlidingContentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView onboardingImage) {
    this.rootView = rootView;
    this.onboardingImage = onboardingImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlidingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from inflation; the container that later
    // adds getRoot supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSlidingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_sliding_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlidingContentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // The block holds a single lookup, so the only path to the error below is a missing
    // onboarding_image.
    missingId: {
      id = R.id.onboarding_image;
      AppCompatImageView onboardingImage = rootView.findViewById(R.id.onboarding_image);
      if (onboardingImage == null) {
        break missingId;
      }

      // Casting the root to FrameLayout here means any other root class throws ClassCastException
      // instead of the missing-view error.
      return new OnboardingSlidingContentBinding((FrameLayout) rootView, onboardingImage);
    }
    // getResourceName expands the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
