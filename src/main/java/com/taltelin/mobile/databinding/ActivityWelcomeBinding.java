/*
 * Wraps the welcome screen's view tree in typed fields. The inflate overloads inflate the layout
 * and pass its root to bind, which finds the five child views by id and constructs the binding
 * only when all are present. A missing view makes bind throw a NullPointerException naming it, and
 * a root of another type fails the cast.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.R;

/**
 * Binds activity_welcome: a ConstraintLayout root with the logo, the rotator and three buttons,
 * all required.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button welcomeCreateAccountButton;

  @NonNull
  public final ImageView welcomeLogo;

  @NonNull
  public final Button welcomeNotNowButton;

  /**
   * findViewById is generic, so if the layout held another class at welcome_rotator, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ViewPager welcomeRotator;

  @NonNull
  public final Button welcomeSignInButton;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button welcomeCreateAccountButton, @NonNull ImageView welcomeLogo,
      @NonNull Button welcomeNotNowButton, @NonNull ViewPager welcomeRotator,
      @NonNull Button welcomeSignInButton) {
    this.rootView = rootView;
    this.welcomeCreateAccountButton = welcomeCreateAccountButton;
    this.welcomeLogo = welcomeLogo;
    this.welcomeNotNowButton = welcomeNotNowButton;
    this.welcomeRotator = welcomeRotator;
    this.welcomeSignInButton = welcomeSignInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the root takes its layout params from parent, then adds it only when
   * attachToParent is true; passing true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first absent view; when
    // several are missing, the order of the steps decides which one is reported.
    missingId: {
      id = R.id.welcome_create_account_button;
      Button welcomeCreateAccountButton = rootView.findViewById(id);
      if (welcomeCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.welcome_logo;
      ImageView welcomeLogo = rootView.findViewById(id);
      if (welcomeLogo == null) {
        break missingId;
      }

      id = R.id.welcome_not_now_button;
      Button welcomeNotNowButton = rootView.findViewById(id);
      if (welcomeNotNowButton == null) {
        break missingId;
      }

      id = R.id.welcome_rotator;
      ViewPager welcomeRotator = rootView.findViewById(id);
      if (welcomeRotator == null) {
        break missingId;
      }

      id = R.id.welcome_sign_in_button;
      Button welcomeSignInButton = rootView.findViewById(id);
      if (welcomeSignInButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, welcomeCreateAccountButton,
          welcomeLogo, welcomeNotNowButton, welcomeRotator, welcomeSignInButton);
    }
    // The message is the fixed prefix plus this name, e.g. one ending in id/welcome_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
