/*
 * Binds the activity_filter_selection_no_options layout, whose LinearLayout root holds a done
 * button and a text view. The inflate methods build the tree and hand it to bind. bind looks up
 * the two children and returns them in final fields alongside the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ActivityFilterSelectionNoOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView textView3;

  private ActivityFilterSelectionNoOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button doneButton, @NonNull LinearLayout filterContainer,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.filterContainer = filterContainer;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterSelectionNoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterSelectionNoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of parent; adding it
    // afterwards gives the same placement.
    View root = inflater.inflate(R.layout.activity_filter_selection_no_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterSelectionNoOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      // filterContainer is the root itself, not a child, so it needs no lookup or null check and
      // is the same object getRoot returns.
      LinearLayout filterContainer = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityFilterSelectionNoOptionsBinding((LinearLayout) rootView, doneButton,
          filterContainer, textView3);
    }
    // id holds whichever lookup broke out: done_button if that one failed, otherwise textView3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
