/*
 * Wraps the home_predictive_search_items_empty_row layout, whose root is a single TextView, so
 * getRoot and predictiveSearchNoResults return the same view. inflate builds the view and calls
 * bind, which does no id lookups.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

public final class HomePredictiveSearchItemsEmptyRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView predictiveSearchNoResults;

  private HomePredictiveSearchItemsEmptyRowBinding(@NonNull TextView rootView,
      @NonNull TextView predictiveSearchNoResults) {
    this.rootView = rootView;
    this.predictiveSearchNoResults = predictiveSearchNoResults;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePredictiveSearchItemsEmptyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePredictiveSearchItemsEmptyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.home_predictive_search_items_empty_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePredictiveSearchItemsEmptyRowBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only guard before the cast. A
    // root that is not a TextView throws ClassCastException instead.
    Objects.requireNonNull(rootView, "rootView");

    TextView predictiveSearchNoResults = (TextView) rootView;

    return new HomePredictiveSearchItemsEmptyRowBinding((TextView) rootView,
        predictiveSearchNoResults);
  }
}
