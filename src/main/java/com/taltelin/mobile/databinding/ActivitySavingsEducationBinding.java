/*
 * Wraps the activity_savings_education layout, a DrawerLayout root holding a divider view, a
 * content FrameLayout, an ImageView and a Toolbar. bind first takes the root itself as the drawer,
 * then looks up the four children by id in order, throwing a NullPointerException that names the
 * first missing id; inflate only produces the view tree and hands it to bind, and the private
 * constructor stores the results unchanged.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivitySavingsEducationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View imageTitleDivider;

  @NonNull
  public final FrameLayout savingsEducationContentContainer;

  @NonNull
  public final ImageView savingsEducationDismissIv;

  @NonNull
  public final Toolbar savingsEducationToolbar;

  private ActivitySavingsEducationBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull View imageTitleDivider,
      @NonNull FrameLayout savingsEducationContentContainer,
      @NonNull ImageView savingsEducationDismissIv, @NonNull Toolbar savingsEducationToolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageTitleDivider = imageTitleDivider;
    this.savingsEducationContentContainer = savingsEducationContentContainer;
    this.savingsEducationDismissIv = savingsEducationDismissIv;
    this.savingsEducationToolbar = savingsEducationToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding manually means bind always receives the
    // layout's own root, not the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_savings_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsEducationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any id is set, so this cast cannot lead to the throw below; a root that is
      // not a DrawerLayout fails here with ClassCastException instead.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each id is recorded before its lookup so the error after the block can name it.
      id = R.id.image_title_divider;
      View imageTitleDivider = rootView.findViewById(R.id.image_title_divider);
      if (imageTitleDivider == null) {
        break missingId;
      }

      id = R.id.savings_education_content_container;
      FrameLayout savingsEducationContentContainer = rootView.findViewById(R.id.savings_education_content_container);
      if (savingsEducationContentContainer == null) {
        break missingId;
      }

      // This id and the toolbar's come from a second R class, while the divider and container ids
      // use this package's R.
      id = com.bakersplus.mobile.R.id.savings_education_dismiss_iv;
      ImageView savingsEducationDismissIv = rootView.findViewById(com.bakersplus.mobile.R.id.savings_education_dismiss_iv);
      if (savingsEducationDismissIv == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.savings_education_toolbar;
      Toolbar savingsEducationToolbar = rootView.findViewById(com.bakersplus.mobile.R.id.savings_education_toolbar);
      if (savingsEducationToolbar == null) {
        break missingId;
      }

      return new ActivitySavingsEducationBinding((DrawerLayout) rootView, drawerLayout,
          imageTitleDivider, savingsEducationContentContainer, savingsEducationDismissIv,
          savingsEducationToolbar);
    }
    // Runs only after a break, turning the recorded int id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
