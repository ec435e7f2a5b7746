/*
 * Binds a divider row made of a ConstraintLayout root holding a guideline and a border view.
 * inflate produces the row and calls bind, which finds both children by id and throws a
 * NullPointerException naming the first missing one.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CheckoutProgressStepDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible positioning aid that other views in the layout can be constrained
   * to.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View promoHeaderBottomBarBorder;

  private CheckoutProgressStepDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View promoHeaderBottomBarBorder) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.promoHeaderBottomBarBorder = promoHeaderBottomBarBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; a given parent only supplies layout parameters until the addView
    // below runs.
    View root = inflater.inflate(R.layout.checkout_progress_step_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProgressStepDividerBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.promo_header_bottom_bar_border;
      View promoHeaderBottomBarBorder = rootView.findViewById(R.id.promo_header_bottom_bar_border);
      if (promoHeaderBottomBarBorder == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new CheckoutProgressStepDividerBinding((ConstraintLayout) rootView, guideline,
          promoHeaderBottomBarBorder);
    }
    // For instance, if guideline is missing, the border lookup never runs and the message names
    // guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
