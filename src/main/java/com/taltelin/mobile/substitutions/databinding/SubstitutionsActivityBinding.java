/*
 * Exposes the four views of the substitutions_activity layout that callers work with: a
 * FrameLayout panel, a ProgressBar, an error TextView and an AppBarLayout, all under a
 * ConstraintLayout root. inflate creates the view tree, and bind resolves each of the four by ID
 * before any instance exists. A missing view stops construction with a NullPointerException that
 * names its ID.
 */
package com.taltelin.mobile.substitutions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.substitutions.R;

public final class SubstitutionsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView responseError;

  @NonNull
  public final AppBarLayout substitutionsAppBar;

  private SubstitutionsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentPanel, @NonNull ProgressBar loadingSpinner,
      @NonNull TextView responseError, @NonNull AppBarLayout substitutionsAppBar) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.loadingSpinner = loadingSpinner;
    this.responseError = responseError;
    this.substitutionsAppBar = substitutionsAppBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstitutionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, so the root can be handed to a caller
    // that places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstitutionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout's own root and not the parent.
    // When attachToParent is true the root is added here instead, and a null parent then fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.substitutions_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstitutionsActivityBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // The IDs are tried in this order, and the first null result exits with id still holding that
    // ID. For example, if response_error is missing, content_panel and loading_spinner were found
    // and the message names response_error.
    missingId: {
      id = R.id.content_panel;
      FrameLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.response_error;
      TextView responseError = rootView.findViewById(id);
      if (responseError == null) {
        break missingId;
      }

      id = R.id.substitutions_app_bar;
      AppBarLayout substitutionsAppBar = rootView.findViewById(id);
      if (substitutionsAppBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // four lookups succeeded.
      return new SubstitutionsActivityBinding((ConstraintLayout) rootView, contentPanel,
          loadingSpinner, responseError, substitutionsAppBar);
    }
    // getResourceName gives the ID's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
