/*
 * Binds one inflated layout whose root is a ConstraintLayout, giving typed access to an app bar, a
 * RecyclerView, apply and reset buttons and a divider. inflate inflates the layout and passes the
 * root to bind. bind checks each required id in turn and throws, naming the first one that is
 * absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class ActivitySortAndFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final KdsDivider divider;

  /**
   * Same object as the root; bind takes it from the cast root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetButton;

  private ActivitySortAndFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button applyButton, @NonNull KdsDivider divider,
      @NonNull ConstraintLayout filterContainer, @NonNull RecyclerView recyclerView,
      @NonNull Button resetButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.divider = divider;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root; attaching happens below only when
    // asked, and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sort_and_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortAndFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. Once one returns null the block is left and later ids are
      // never checked, so only the first absent view is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.applyButton;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = com.taltelin.design.R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Casts the root itself and throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.resetButton;
      Button resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      return new ActivitySortAndFilterBinding((ConstraintLayout) rootView, appBarLayout,
          applyButton, divider, filterContainer, recyclerView, resetButton);
    }
    // id here is the last one assigned before the break, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
