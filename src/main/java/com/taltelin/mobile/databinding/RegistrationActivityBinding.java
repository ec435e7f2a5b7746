/*
 * Wraps the registration screen layout. inflate loads R.layout.registration_activity and hands the
 * view to bind, which looks up the app bar and the registration content frame and throws if either
 * is absent. The root LinearLayout is kept twice, as the private rootView returned by getRoot and
 * as the public contentContainerWrapper. An instance is only built by bind, after every required
 * view has been found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class RegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentContainerWrapper;

  @NonNull
  public final FrameLayout registrationContent;

  private RegistrationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout contentContainerWrapper,
      @NonNull FrameLayout registrationContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.registrationContent = registrationContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // attaching is done by addView below; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.registration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break out of this block leaves it naming the view
    // that was not found; app_bar_layout is checked first, so if both views are missing only it is
    // reported.
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(com.bakersplus.mobile.R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      // The wrapper is the root view itself, cast rather than looked up; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout contentContainerWrapper = (LinearLayout) rootView;

      id = R.id.registration_content;
      FrameLayout registrationContent = rootView.findViewById(R.id.registration_content);
      if (registrationContent == null) {
        break missingId;
      }

      return new RegistrationActivityBinding((LinearLayout) rootView, appBarLayout,
          contentContainerWrapper, registrationContent);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message shows
    // which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
