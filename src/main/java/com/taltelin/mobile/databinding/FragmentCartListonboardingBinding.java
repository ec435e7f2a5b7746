/*
 * Binds the cart list onboarding layout to final typed fields: three buttons, a background image,
 * two texts and a horizontal guideline. Inflation and binding take the same path as the other
 * bindings. inflate optionally adds the new root to a parent and then calls bind, which looks up
 * each child by ID and throws, naming the first one that is absent. Unlike those bindings, one
 * field is the root itself rather than a child found by lookup.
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

/**
 * Instances come only from bind, so every public field is non-null once the object exists.
 */
public final class FragmentCartListonboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageOne;

  @NonNull
  public final Button continueToCartButton;

  @NonNull
  public final Button goToListButton;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing; bind
   * still requires it to be present.
   */
  @NonNull
  public final Guideline guideline35Horizontal;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout modalityFullContainer;

  @NonNull
  public final TextView onboardingDetail;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final Button skipButton;

  private FragmentCartListonboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageOne, @NonNull Button continueToCartButton,
      @NonNull Button goToListButton, @NonNull Guideline guideline35Horizontal,
      @NonNull ConstraintLayout modalityFullContainer, @NonNull TextView onboardingDetail,
      @NonNull TextView onboardingTitle, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.backgroundImageOne = backgroundImageOne;
    this.continueToCartButton = continueToCartButton;
    this.goToListButton = goToListButton;
    this.guideline35Horizontal = guideline35Horizontal;
    this.modalityFullContainer = modalityFullContainer;
    this.onboardingDetail = onboardingDetail;
    this.onboardingTitle = onboardingTitle;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartListonboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartListonboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params; attaching, if
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_cart_listonboarding, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartListonboardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background_image_one;
      ImageView backgroundImageOne = rootView.findViewById(id);
      if (backgroundImageOne == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.continue_to_cart_button;
      Button continueToCartButton = rootView.findViewById(id);
      if (continueToCartButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.go_to_list_button;
      Button goToListButton = rootView.findViewById(id);
      if (goToListButton == null) {
        break missingId;
      }

      id = R.id.guideline_35_horizontal;
      Guideline guideline35Horizontal = rootView.findViewById(id);
      if (guideline35Horizontal == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is used, so it can never be the missing
      // view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout modalityFullContainer = (ConstraintLayout) rootView;

      id = R.id.onboarding_detail;
      TextView onboardingDetail = rootView.findViewById(id);
      if (onboardingDetail == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      return new FragmentCartListonboardingBinding((ConstraintLayout) rootView, backgroundImageOne,
          continueToCartButton, goToListButton, guideline35Horizontal, modalityFullContainer,
          onboardingDetail, onboardingTitle, skipButton);
    }
    // id holds the last ID assigned before the break, which is the view not found. The root
    // assignment above never touches id, so it cannot be what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
