/*
 * Binds the list_header layout to typed fields. inflate creates the view tree from the layout and
 * passes its root to bind, which finds the three TextViews and the KdsDivider beneath it. The root
 * must be a RelativeLayout and is reachable only through getRoot(). Instances come from bind
 * alone, since the constructor is private.
 */
package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.shoppinglist.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedAction;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView instructionView;

  @NonNull
  public final KdsDivider viewDivider;

  private ListHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView completedAction,
      @NonNull TextView headerView, @NonNull TextView instructionView,
      @NonNull KdsDivider viewDivider) {
    this.rootView = rootView;
    this.completedAction = completedAction;
    this.headerView = headerView;
    this.instructionView = instructionView;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the first one checked
      // (completed_action) is the one reported.
      id = R.id.completed_action;
      TextView completedAction = rootView.findViewById(id);
      if (completedAction == null) {
        break missingId;
      }

      id = R.id.header_view;
      TextView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.instruction_view;
      TextView instructionView = rootView.findViewById(id);
      if (instructionView == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // findViewById is generic, so a view with this id that is not a KdsDivider throws
      // ClassCastException at this assignment instead of breaking out.
      KdsDivider viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ListHeaderBinding((RelativeLayout) rootView, completedAction, headerView,
          instructionView, viewDivider);
    }
    // Reached only by a break. getResourceName returns the full name in package:type/entry form,
    // so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
