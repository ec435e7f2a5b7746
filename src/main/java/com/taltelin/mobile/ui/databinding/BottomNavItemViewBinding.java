/*
 * Inflates or wraps the bottom_nav_item_view layout and holds typed references to its root
 * container, image, title and badge views. Both inflate overloads end in bind, which looks up each
 * child by id and fails fast with the resource name of the first missing one.
 */
package com.taltelin.mobile.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.R;

public final class BottomNavItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomNavContainer;

  @NonNull
  public final ImageView bottomNavImage;

  @NonNull
  public final TextView bottomNavTitle;

  @NonNull
  public final TextView bottomNavigationBadge;

  private BottomNavItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomNavContainer, @NonNull ImageView bottomNavImage,
      @NonNull TextView bottomNavTitle, @NonNull TextView bottomNavigationBadge) {
    this.rootView = rootView;
    this.bottomNavContainer = bottomNavContainer;
    this.bottomNavImage = bottomNavImage;
    this.bottomNavTitle = bottomNavTitle;
    this.bottomNavigationBadge = bottomNavigationBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomNavItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomNavItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the view is
    // added by hand below, so the method returns the binding either way.
    View root = inflater.inflate(R.layout.bottom_nav_item_view, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomNavItemViewBinding bind(@NonNull View rootView) {
    // The root itself serves as bottomNavContainer, so a root that is not a ConstraintLayout
    // throws ClassCastException before any lookup.
    ConstraintLayout bottomNavContainer = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which skips the constructor call.
    missingId: {
      id = R.id.bottom_nav_image;
      ImageView bottomNavImage = rootView.findViewById(id);
      if (bottomNavImage == null) {
        break missingId;
      }

      id = R.id.bottom_nav_title;
      TextView bottomNavTitle = rootView.findViewById(id);
      if (bottomNavTitle == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_badge;
      TextView bottomNavigationBadge = rootView.findViewById(id);
      if (bottomNavigationBadge == null) {
        break missingId;
      }

      return new BottomNavItemViewBinding((ConstraintLayout) rootView, bottomNavContainer,
          bottomNavImage, bottomNavTitle, bottomNavigationBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
