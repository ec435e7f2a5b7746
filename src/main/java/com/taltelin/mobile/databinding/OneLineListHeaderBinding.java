/*
 * Binds the one_line_list_header layout, a RelativeLayout root with three TextViews and a divider
 * View. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * then call bind. bind finds each child by id and throws a NullPointerException naming the first
 * missing id, so a returned binding has all four children set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OneLineListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView completedAction;

  @NonNull
  public final TextView headerView;

  @NonNull
  public final TextView instructionView;

  @NonNull
  public final View viewDivider;

  private OneLineListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView completedAction, @NonNull TextView headerView,
      @NonNull TextView instructionView, @NonNull View viewDivider) {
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
  public static OneLineListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneLineListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so the returned root is the
    // header itself and not the parent.
    View root = inflater.inflate(R.layout.one_line_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLineListHeaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    // Lookups go completed_action, headerView, instructionView, viewDivider; the first null stops
    // the search and leaves id at that view's id.
    missingId: {
      id = R.id.completed_action;
      TextView completedAction = rootView.findViewById(R.id.completed_action);
      if (completedAction == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = rootView.findViewById(R.id.headerView);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.instructionView;
      TextView instructionView = rootView.findViewById(R.id.instructionView);
      if (instructionView == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Typed as plain View, so any view class carrying this id is accepted.
      View viewDivider = rootView.findViewById(R.id.viewDivider);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new OneLineListHeaderBinding((RelativeLayout) rootView, completedAction, headerView,
          instructionView, viewDivider);
    }
    // Only reached by a break, so id holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
