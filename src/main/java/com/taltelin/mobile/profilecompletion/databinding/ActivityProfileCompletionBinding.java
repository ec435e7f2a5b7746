/*
 * Binds the profile-completion activity layout to typed fields. inflate loads the layout and
 * passes its root to bind, which looks up the app bar by ID and wraps the views in a new binding,
 * or throws if the app bar is absent. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and through the profileCompletionActivityRootLayout field.
 */
package com.taltelin.mobile.profilecompletion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.profilecompletion.R;

public final class ActivityProfileCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout profileCompletionActivityRootLayout;

  private ActivityProfileCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ConstraintLayout profileCompletionActivityRootLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.profileCompletionActivityRootLayout = profileCompletionActivityRootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout root can take layout params from it, and attaching
    // is done by hand below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCompletionBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so after a break it names the absent view in the thrown
    // message.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root view itself, cast to ConstraintLayout.
      ConstraintLayout profileCompletionActivityRootLayout = (ConstraintLayout) rootView;

      return new ActivityProfileCompletionBinding((ConstraintLayout) rootView, appBarLayout,
          profileCompletionActivityRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
