/*
 * Binds the activity_cash_back_awareness layout. inflate builds the tree, and bind finds its
 * single FrameLayout container by ID and stores it with the CoordinatorLayout root that getRoot
 * returns.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityCashBackAwarenessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout cashBackAwarenessContainerFragment;

  private ActivityCashBackAwarenessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout cashBackAwarenessContainerFragment) {
    this.rootView = rootView;
    this.cashBackAwarenessContainerFragment = cashBackAwarenessContainerFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBackAwarenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBackAwarenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params come from it; with attachToParent false the inflater
    // returns the layout's own root. When attaching is requested, addView adds it to parent, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash_back_awareness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBackAwarenessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    missingId: {
      id = R.id.cash_back_awareness_container_fragment;
      FrameLayout cashBackAwarenessContainerFragment = rootView.findViewById(id);
      if (cashBackAwarenessContainerFragment == null) {
        break missingId;
      }

      // Reached only when the container was found; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ActivityCashBackAwarenessBinding((CoordinatorLayout) rootView,
          cashBackAwarenessContainerFragment);
    }
    // getResourceName turns the failing ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
