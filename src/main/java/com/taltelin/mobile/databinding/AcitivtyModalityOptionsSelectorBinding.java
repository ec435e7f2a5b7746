/*
 * Binds the views of the acitivty_modality_options_selector layout. inflate builds the tree, and
 * bind finds the app bar and the content frame by ID, then stores them with the root. The root
 * ConstraintLayout is stored twice: as the private root that getRoot returns and as the public
 * drawerLayout field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class AcitivtyModalityOptionsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ConstraintLayout drawerLayout;

  private AcitivtyModalityOptionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout content,
      @NonNull ConstraintLayout drawerLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params and stays detached until addView, so
    // bind receives this layout's root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.acitivty_modality_options_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyModalityOptionsSelectorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // drawerLayout is the root view itself rather than a lookup, so it needs no null check and
      // cannot trigger the missing-ID path.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new AcitivtyModalityOptionsSelectorBinding((ConstraintLayout) rootView, appBarLayout,
          content, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
