/*
 * Binds a layout whose root is a CoordinatorLayout containing an AppBarLayout, and exposes both
 * through typed fields. The inflate overloads build the layout and call bind. bind needs only one
 * ID lookup, because the root itself also serves as contentContainerWrapper.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class PdpModalitySnapEbtBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView. bind casts the root into both fields.
   */
  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  private PdpModalitySnapEbtBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentContainerWrapper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpModalitySnapEbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdpModalitySnapEbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated CoordinatorLayout, not the
    // parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pdp_modality_snap_ebt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdpModalitySnapEbtBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The only ID lookup. If the app bar is missing, the labelled block is left and the
      // exception names app_bar_layout.
      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Unchecked cast, so a root of any other type throws ClassCastException, though only after
      // the app bar lookup has succeeded.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      return new PdpModalitySnapEbtBinding((CoordinatorLayout) rootView, appBarLayout,
          contentContainerWrapper);
    }
    // Turns the failed int ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
