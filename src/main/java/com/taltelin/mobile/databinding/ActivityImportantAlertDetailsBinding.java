/*
 * Holds typed references to the activity_important_alert_details layout under a CoordinatorLayout
 * root: a toolbar, an app bar and a RecyclerView. inflate creates the tree and bind resolves each
 * child by id. bind fails fast, naming the resource of the first missing child. The constructor
 * only stores the results.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityImportantAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar alertsToolbar;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as the root; bind assigns it straight from rootView.
   */
  @NonNull
  public final CoordinatorLayout contentContainerWrapper;

  @NonNull
  public final RecyclerView importantAlertsRecycler;

  private ActivityImportantAlertDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar alertsToolbar, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout contentContainerWrapper,
      @NonNull RecyclerView importantAlertsRecycler) {
    this.rootView = rootView;
    this.alertsToolbar = alertsToolbar;
    this.appBarLayout = appBarLayout;
    this.contentContainerWrapper = contentContainerWrapper;
    this.importantAlertsRecycler = importantAlertsRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_important_alert_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantAlertDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.alerts_toolbar;
      // A view with this id that is not an androidx Toolbar makes this cast throw
      // ClassCastException.
      Toolbar alertsToolbar = (Toolbar) rootView.findViewById(id);
      if (alertsToolbar == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it cannot be missing. The cast requires the
      // layout root to be a CoordinatorLayout.
      CoordinatorLayout contentContainerWrapper = (CoordinatorLayout) rootView;

      id = R.id.important_alerts_recycler;
      RecyclerView importantAlertsRecycler = (RecyclerView) rootView.findViewById(id);
      if (importantAlertsRecycler == null) {
        break missingId;
      }

      return new ActivityImportantAlertDetailsBinding((CoordinatorLayout) rootView, alertsToolbar,
          appBarLayout, contentContainerWrapper, importantAlertsRecycler);
    }
    // Example: if only important_alerts_recycler is absent, the two earlier lookups pass, and id
    // still holds that recycler's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
