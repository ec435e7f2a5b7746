package com.taltelin.mobile.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.shoppinglist.R;

public final class CompleteReuseListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeList;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout completeReuseListContainer;

  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final TextView reuseList;

  private CompleteReuseListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeList, @NonNull ConstraintLayout completeReuseListContainer,
      @NonNull KdsDivider divider, @NonNull TextView reuseList) {
    this.rootView = rootView;
    this.completeList = completeList;
    this.completeReuseListContainer = completeReuseListContainer;
    this.divider = divider;
    this.reuseList = reuseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteReuseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteReuseListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is added separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.complete_reuse_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteReuseListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.complete_list;
      TextView completeList = rootView.findViewById(id);
      if (completeList == null) {
        break missingId;
      }

      // Taken from the root between two lookups, so it can never be the missing view; a root that
      // is not a ConstraintLayout throws ClassCastException here, after complete_list was found.
      ConstraintLayout completeReuseListContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reuse_list;
      TextView reuseList = rootView.findViewById(id);
      if (reuseList == null) {
        break missingId;
      }

      return new CompleteReuseListHeaderBinding((ConstraintLayout) rootView, completeList,
          completeReuseListContainer, divider, reuseList);
    }
    // id holds the last id assigned before the break; for example, when only reuse_list is absent,
    // complete_list and divider have already been found and the message names reuse_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
