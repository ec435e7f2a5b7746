/*
 * Binds nav_drawer_row, a ConstraintLayout row holding a badge, an icon frame, left and right
 * icons, and a title with a description line. bind looks up the six children in a fixed order and
 * stops at the first one that is absent, reporting its resource name; the root itself doubles as
 * navigationDrawerRowId.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

public final class NavDrawerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView navigationBadge;

  @NonNull
  public final ConstraintLayout navigationDrawerRowId;

  @NonNull
  public final FrameLayout navigationIconFrame;

  @NonNull
  public final ImageView navigationIconLeft;

  @NonNull
  public final ImageView navigationIconRight;

  @NonNull
  public final TextView navigationText;

  @NonNull
  public final TextView navigationTextDescription;

  /**
   * Takes the root twice, once as rootView for getRoot and once as navigationDrawerRowId; when
   * built by bind, both refer to the same ConstraintLayout.
   */
  private NavDrawerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView navigationBadge, @NonNull ConstraintLayout navigationDrawerRowId,
      @NonNull FrameLayout navigationIconFrame, @NonNull ImageView navigationIconLeft,
      @NonNull ImageView navigationIconRight, @NonNull TextView navigationText,
      @NonNull TextView navigationTextDescription) {
    this.rootView = rootView;
    this.navigationBadge = navigationBadge;
    this.navigationDrawerRowId = navigationDrawerRowId;
    this.navigationIconFrame = navigationIconFrame;
    this.navigationIconLeft = navigationIconLeft;
    this.navigationIconRight = navigationIconRight;
    this.navigationText = navigationText;
    this.navigationTextDescription = navigationTextDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params while the caller's
    // flag decides whether the row is added.
    View root = inflater.inflate(R.layout.nav_drawer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is looked up first, so if it and later children are all missing, the error names
      // navigation_badge.
      id = R.id.navigation_badge;
      TextView navigationBadge = rootView.findViewById(id);
      if (navigationBadge == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when later children are missing; this step leaves id
      // unchanged.
      ConstraintLayout navigationDrawerRowId = (ConstraintLayout) rootView;

      id = R.id.navigation_icon_frame;
      FrameLayout navigationIconFrame = rootView.findViewById(id);
      if (navigationIconFrame == null) {
        break missingId;
      }

      id = R.id.navigation_icon_left;
      ImageView navigationIconLeft = rootView.findViewById(id);
      if (navigationIconLeft == null) {
        break missingId;
      }

      id = R.id.navigation_icon_right;
      ImageView navigationIconRight = rootView.findViewById(id);
      if (navigationIconRight == null) {
        break missingId;
      }

      id = R.id.navigation_text;
      TextView navigationText = rootView.findViewById(id);
      if (navigationText == null) {
        break missingId;
      }

      id = R.id.navigation_text_description;
      TextView navigationTextDescription = rootView.findViewById(id);
      if (navigationTextDescription == null) {
        break missingId;
      }

      return new NavDrawerRowBinding((ConstraintLayout) rootView, navigationBadge,
          navigationDrawerRowId, navigationIconFrame, navigationIconLeft, navigationIconRight,
          navigationText, navigationTextDescription);
    }
    // id holds the last value assigned before the break, which is the failing lookup's id; e.g. if
    // navigation_badge and navigation_icon_frame are found but navigation_icon_left returns null,
    // the message names navigation_icon_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
