/*
 * Binds the coupon filter and sort layout: apply and reset buttons, a RecyclerView of filters and
 * a LinearLayout filter option, under a ConstraintLayout root. The inflate overloads delegate to
 * bind, which finds the four children by ID in a fixed order and builds the binding. The first
 * missing child ends bind with a NullPointerException that carries its resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentCouponFilterAndSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final RecyclerView filters;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout viewFilterOption;

  private FragmentCouponFilterAndSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull RecyclerView filters, @NonNull Button resetButton,
      @NonNull LinearLayout viewFilterOption) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.filters = filters;
    this.resetButton = resetButton;
    this.viewFilterOption = viewFilterOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponFilterAndSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither given layout params from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponFilterAndSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false lets the root take that parent's layout params while
    // attaching is done separately, so bind gets the layout root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_filter_and_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponFilterAndSortBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = com.bakersplus.mobile.R.id.applyButton;
      Button applyButton = rootView.findViewById(com.bakersplus.mobile.R.id.applyButton);
      if (applyButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.filters;
      RecyclerView filters = rootView.findViewById(com.bakersplus.mobile.R.id.filters);
      if (filters == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.resetButton;
      Button resetButton = rootView.findViewById(com.bakersplus.mobile.R.id.resetButton);
      if (resetButton == null) {
        break missingId;
      }

      // Required like the other three; a layout without this ID cannot be bound.
      id = R.id.viewFilterOption;
      LinearLayout viewFilterOption = rootView.findViewById(R.id.viewFilterOption);
      if (viewFilterOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentCouponFilterAndSortBinding((ConstraintLayout) rootView, applyButton,
          filters, resetButton, viewFilterOption);
    }
    // Runs only after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
