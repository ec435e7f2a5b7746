/*
 * Gives typed access to the activity_new_search_sort_and_filter layout inside a RelativeLayout
 * root: an app bar, a RecyclerView, a bottom layout and apply and reset buttons. Either inflate
 * creates the tree and passes it to bind. bind resolves each child by id, fills the final fields
 * and throws on the first missing one. filterContainer and getRoot refer to the same root object.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.taltelin.mobile.R;

public final class ActivityNewSearchSortAndFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout bottomActionLayout;

  /**
   * Alias of the root; bind fills it by casting rootView rather than by searching.
   */
  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button resetButton;

  private ActivityNewSearchSortAndFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button applyButton,
      @NonNull LinearLayout bottomActionLayout, @NonNull RelativeLayout filterContainer,
      @NonNull RecyclerView recyclerView, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyButton = applyButton;
    this.bottomActionLayout = bottomActionLayout;
    this.filterContainer = filterContainer;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSearchSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSearchSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is this layout's own view; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_new_search_sort_and_filter, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSearchSortAndFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.applyButton;
      Button applyButton = (Button) rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bottomActionLayout;
      // Each bottom view is found independently from the root, and findViewById searches the whole
      // subtree, so the buttons resolve wherever they sit.
      LinearLayout bottomActionLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      // No lookup and so no break: the root cast cannot yield null, only a ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout filterContainer = (RelativeLayout) rootView;

      id = com.bakersplus.mobile.R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.resetButton;
      Button resetButton = (Button) rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      return new ActivityNewSearchSortAndFilterBinding((RelativeLayout) rootView, appBarLayout,
          applyButton, bottomActionLayout, filterContainer, recyclerView, resetButton);
    }
    // Example: a layout without resetButton passes the first four lookups and breaks with id set
    // to resetButton, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
