/*
 * Holds typed references to the views of the store_year_to_date_savings_progress layout, so
 * callers need no lookups of their own. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds every child by id, stops at the first one that is absent, and only then
 * calls the private constructor. An instance therefore exists only when all twenty-five child
 * views were found, and its fields never change afterwards. Callers either inflate a fresh tree or
 * call bind on a tree they already have.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Implements ViewBinding, so code written against that interface can take any instance and reach
 * its root through getRoot.
 */
public final class StoreYearToDateSavingsProgressBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; it is the view bind received, not a looked-up child,
   * and callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is set once by the constructor with a view that bind has
   * already checked for null, so none is null on a built instance.
   */
  @NonNull
  public final TextView clippedLabel;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final TextView currentMonthFuelPoints;

  @NonNull
  public final TextView previousMonth;

  @NonNull
  public final TextView previousMonthFuelPoints;

  @NonNull
  public final ImageView quickOptionCouponsIcon;

  @NonNull
  public final TextView quickOptionCouponsLabel;

  @NonNull
  public final Button quickOptionExitInStore;

  @NonNull
  public final ImageView quickOptionFuelIcon;

  @NonNull
  public final TextView quickOptionFuelPointsLabel;

  @NonNull
  public final ImageView quickOptionYtdSavingsIcon;

  @NonNull
  public final TextView quickOptionYtdSavingsLabel;

  @NonNull
  public final TextView quickOptionsAccountDesc;

  @NonNull
  public final FrameLayout quickOptionsAccountDescContainer;

  @NonNull
  public final ImageView quickOptionsCouponsArrow;

  @NonNull
  public final TextView quickOptionsCouponsClippedCount;

  /**
   * Three fields hold nested ConstraintLayout groups found by id inside the root; they are
   * separate objects from rootView itself.
   */
  @NonNull
  public final ConstraintLayout quickOptionsCouponsClippedLayout;

  /**
   * Divider fields are typed as plain View, so without a cast only View methods, such as
   * visibility changes, are available on them.
   */
  @NonNull
  public final View quickOptionsCouponsDivider;

  @NonNull
  public final ImageView quickOptionsFuelArrow;

  @NonNull
  public final View quickOptionsFuelDivider;

  @NonNull
  public final ConstraintLayout quickOptionsFuelLayout;

  @NonNull
  public final ConstraintLayout quickOptionsYearToDateSavingsLayout;

  @NonNull
  public final ImageView quickOptionsYtdArrow;

  @NonNull
  public final View quickOptionsYtdDivider;

  @NonNull
  public final TextView yearToDateSavingsValue;

  /**
   * Private, so bind is the only way to get an instance and its null checks always run first.
   */
  private StoreYearToDateSavingsProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clippedLabel, @NonNull TextView currentMonth,
      @NonNull TextView currentMonthFuelPoints, @NonNull TextView previousMonth,
      @NonNull TextView previousMonthFuelPoints, @NonNull ImageView quickOptionCouponsIcon,
      @NonNull TextView quickOptionCouponsLabel, @NonNull Button quickOptionExitInStore,
      @NonNull ImageView quickOptionFuelIcon, @NonNull TextView quickOptionFuelPointsLabel,
      @NonNull ImageView quickOptionYtdSavingsIcon, @NonNull TextView quickOptionYtdSavingsLabel,
      @NonNull TextView quickOptionsAccountDesc,
      @NonNull FrameLayout quickOptionsAccountDescContainer,
      @NonNull ImageView quickOptionsCouponsArrow,
      @NonNull TextView quickOptionsCouponsClippedCount,
      @NonNull ConstraintLayout quickOptionsCouponsClippedLayout,
      @NonNull View quickOptionsCouponsDivider, @NonNull ImageView quickOptionsFuelArrow,
      @NonNull View quickOptionsFuelDivider, @NonNull ConstraintLayout quickOptionsFuelLayout,
      @NonNull ConstraintLayout quickOptionsYearToDateSavingsLayout,
      @NonNull ImageView quickOptionsYtdArrow, @NonNull View quickOptionsYtdDivider,
      @NonNull TextView yearToDateSavingsValue) {
    // Arguments are stored in the order bind passes them. Many parameters share the TextView or
    // ImageView type, so swapping two in either place would still compile yet point fields at the
    // wrong views.
    this.rootView = rootView;
    this.clippedLabel = clippedLabel;
    this.currentMonth = currentMonth;
    this.currentMonthFuelPoints = currentMonthFuelPoints;
    this.previousMonth = previousMonth;
    this.previousMonthFuelPoints = previousMonthFuelPoints;
    this.quickOptionCouponsIcon = quickOptionCouponsIcon;
    this.quickOptionCouponsLabel = quickOptionCouponsLabel;
    this.quickOptionExitInStore = quickOptionExitInStore;
    this.quickOptionFuelIcon = quickOptionFuelIcon;
    this.quickOptionFuelPointsLabel = quickOptionFuelPointsLabel;
    this.quickOptionYtdSavingsIcon = quickOptionYtdSavingsIcon;
    this.quickOptionYtdSavingsLabel = quickOptionYtdSavingsLabel;
    this.quickOptionsAccountDesc = quickOptionsAccountDesc;
    this.quickOptionsAccountDescContainer = quickOptionsAccountDescContainer;
    this.quickOptionsCouponsArrow = quickOptionsCouponsArrow;
    this.quickOptionsCouponsClippedCount = quickOptionsCouponsClippedCount;
    this.quickOptionsCouponsClippedLayout = quickOptionsCouponsClippedLayout;
    this.quickOptionsCouponsDivider = quickOptionsCouponsDivider;
    this.quickOptionsFuelArrow = quickOptionsFuelArrow;
    this.quickOptionsFuelDivider = quickOptionsFuelDivider;
    this.quickOptionsFuelLayout = quickOptionsFuelLayout;
    this.quickOptionsYearToDateSavingsLayout = quickOptionsYearToDateSavingsLayout;
    this.quickOptionsYtdArrow = quickOptionsYtdArrow;
    this.quickOptionsYtdDivider = quickOptionsYtdDivider;
    this.yearToDateSavingsValue = yearToDateSavingsValue;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout class
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreYearToDateSavingsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached and LayoutInflater does not create
    // layout params from the root's XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreYearToDateSavingsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root; false is
    // given to the inflater, and attaching is done here by hand.
    View root = inflater.inflate(R.layout.store_year_to_date_savings_progress, parent, false);
    // When attachToParent is true, the parent must not be null, or addView throws a
    // NullPointerException; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root rather than the parent, so getRoot returns the inflated layout even when
    // it was attached.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, such as a recycled view; the view passed
   * in must itself be a ConstraintLayout, because the final step casts it.
   */
  @NonNull
  public static StoreYearToDateSavingsProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the view that was
    // not found. For example, if clipped_label is found but current_month is not, the break after
    // the second lookup skips every later check and the error names current_month.
    missingId: {
      id = R.id.clipped_label;
      TextView clippedLabel = rootView.findViewById(id);
      if (clippedLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.current_month;
      TextView currentMonth = rootView.findViewById(id);
      if (currentMonth == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.current_month_fuel_points;
      TextView currentMonthFuelPoints = rootView.findViewById(id);
      if (currentMonthFuelPoints == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.previous_month;
      TextView previousMonth = rootView.findViewById(id);
      if (previousMonth == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.previous_month_fuel_points;
      TextView previousMonthFuelPoints = rootView.findViewById(id);
      if (previousMonthFuelPoints == null) {
        break missingId;
      }

      id = R.id.quick_option_coupons_icon;
      ImageView quickOptionCouponsIcon = rootView.findViewById(id);
      if (quickOptionCouponsIcon == null) {
        break missingId;
      }

      id = R.id.quick_option_coupons_label;
      TextView quickOptionCouponsLabel = rootView.findViewById(id);
      if (quickOptionCouponsLabel == null) {
        break missingId;
      }

      // findViewById infers Button from the assignment, so a view of another class under this id
      // throws ClassCastException here instead of taking the missing-view path.
      id = com.bakersplus.mobile.R.id.quick_option_exit_in_store;
      Button quickOptionExitInStore = rootView.findViewById(id);
      if (quickOptionExitInStore == null) {
        break missingId;
      }

      id = R.id.quick_option_fuel_icon;
      ImageView quickOptionFuelIcon = rootView.findViewById(id);
      if (quickOptionFuelIcon == null) {
        break missingId;
      }

      id = R.id.quick_option_fuel_points_label;
      TextView quickOptionFuelPointsLabel = rootView.findViewById(id);
      if (quickOptionFuelPointsLabel == null) {
        break missingId;
      }

      id = R.id.quick_option_ytd_savings_icon;
      ImageView quickOptionYtdSavingsIcon = rootView.findViewById(id);
      if (quickOptionYtdSavingsIcon == null) {
        break missingId;
      }

      id = R.id.quick_option_ytd_savings_label;
      TextView quickOptionYtdSavingsLabel = rootView.findViewById(id);
      if (quickOptionYtdSavingsLabel == null) {
        break missingId;
      }

      id = R.id.quick_options_account_desc;
      TextView quickOptionsAccountDesc = rootView.findViewById(id);
      if (quickOptionsAccountDesc == null) {
        break missingId;
      }

      id = R.id.quick_options_account_desc_container;
      FrameLayout quickOptionsAccountDescContainer = rootView.findViewById(id);
      if (quickOptionsAccountDescContainer == null) {
        break missingId;
      }

      id = R.id.quick_options_coupons_arrow;
      ImageView quickOptionsCouponsArrow = rootView.findViewById(id);
      if (quickOptionsCouponsArrow == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_coupons_clipped_count;
      TextView quickOptionsCouponsClippedCount = rootView.findViewById(id);
      if (quickOptionsCouponsClippedCount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_coupons_clipped_layout;
      ConstraintLayout quickOptionsCouponsClippedLayout = rootView.findViewById(id);
      if (quickOptionsCouponsClippedLayout == null) {
        break missingId;
      }

      id = R.id.quick_options_coupons_divider;
      View quickOptionsCouponsDivider = rootView.findViewById(id);
      if (quickOptionsCouponsDivider == null) {
        break missingId;
      }

      id = R.id.quick_options_fuel_arrow;
      ImageView quickOptionsFuelArrow = rootView.findViewById(id);
      if (quickOptionsFuelArrow == null) {
        break missingId;
      }

      id = R.id.quick_options_fuel_divider;
      View quickOptionsFuelDivider = rootView.findViewById(id);
      if (quickOptionsFuelDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_fuel_layout;
      ConstraintLayout quickOptionsFuelLayout = rootView.findViewById(id);
      if (quickOptionsFuelLayout == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.quick_options_year_to_date_savings_layout;
      ConstraintLayout quickOptionsYearToDateSavingsLayout = rootView.findViewById(id);
      if (quickOptionsYearToDateSavingsLayout == null) {
        break missingId;
      }

      id = R.id.quick_options_ytd_arrow;
      ImageView quickOptionsYtdArrow = rootView.findViewById(id);
      if (quickOptionsYtdArrow == null) {
        break missingId;
      }

      id = R.id.quick_options_ytd_divider;
      View quickOptionsYtdDivider = rootView.findViewById(id);
      if (quickOptionsYtdDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.year_to_date_savings_value;
      TextView yearToDateSavingsValue = rootView.findViewById(id);
      if (yearToDateSavingsValue == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView comes last, so a tree that
      // has every child but a different root class fails here with a ClassCastException, not with
      // a missing-id message.
      return new StoreYearToDateSavingsProgressBinding((ConstraintLayout) rootView, clippedLabel,
          currentMonth, currentMonthFuelPoints, previousMonth, previousMonthFuelPoints,
          quickOptionCouponsIcon, quickOptionCouponsLabel, quickOptionExitInStore,
          quickOptionFuelIcon, quickOptionFuelPointsLabel, quickOptionYtdSavingsIcon,
          quickOptionYtdSavingsLabel, quickOptionsAccountDesc, quickOptionsAccountDescContainer,
          quickOptionsCouponsArrow, quickOptionsCouponsClippedCount, quickOptionsCouponsClippedLayout,
          quickOptionsCouponsDivider, quickOptionsFuelArrow, quickOptionsFuelDivider,
          quickOptionsFuelLayout, quickOptionsYearToDateSavingsLayout, quickOptionsYtdArrow,
          quickOptionsYtdDivider, yearToDateSavingsValue);
    }
    // Only the break statements lead here. getResourceName turns the stored integer id into its
    // package:type/name string, for example one ending in id/current_month, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled with a NullPointerException carrying that name, thrown to the
    // caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
