/*
 * Binds the heading_to_store_container layout: a ConstraintLayout root with a stepper and two text
 * views. bind looks up the stepper, the heading text and the view-list text in that order, and
 * names the first one that is absent in a NullPointerException. The root is exposed twice, through
 * getRoot and as headingToStore.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;

public final class HeadingToStoreContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type comes from the design components package. A view of another type under this id throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final KdsStepper addToListStepperView;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout headingToStore;

  @NonNull
  public final TextView headingToStoreText;

  @NonNull
  public final TextView viewList;

  private HeadingToStoreContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsStepper addToListStepperView, @NonNull ConstraintLayout headingToStore,
      @NonNull TextView headingToStoreText, @NonNull TextView viewList) {
    this.rootView = rootView;
    this.addToListStepperView = addToListStepperView;
    this.headingToStore = headingToStore;
    this.headingToStoreText = headingToStoreText;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadingToStoreContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadingToStoreContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading_to_store_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadingToStoreContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw below, carrying the id that was set just before it.
    missingId: {
      id = R.id.add_to_list_stepper_view;
      KdsStepper addToListStepperView = rootView.findViewById(R.id.add_to_list_stepper_view);
      if (addToListStepperView == null) {
        break missingId;
      }

      // The root cast sits between the lookups but sets no id, so a wrong root type throws
      // ClassCastException instead of the named error.
      ConstraintLayout headingToStore = (ConstraintLayout) rootView;

      // This lookup uses the camel-case id headingToStoreText, so the layout must declare exactly
      // that name.
      id = R.id.headingToStoreText;
      TextView headingToStoreText = rootView.findViewById(R.id.headingToStoreText);
      if (headingToStoreText == null) {
        break missingId;
      }

      id = R.id.view_list;
      TextView viewList = rootView.findViewById(R.id.view_list);
      if (viewList == null) {
        break missingId;
      }

      return new HeadingToStoreContainerBinding((ConstraintLayout) rootView, addToListStepperView,
          headingToStore, headingToStoreText, viewList);
    }
    // Example: if the stepper is present but both text views are missing, id was last set to
    // headingToStoreText, so the message names that view and view_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
