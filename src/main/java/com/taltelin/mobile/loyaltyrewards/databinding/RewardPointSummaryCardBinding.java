/*
 * Binds the point summary card layout: a ConstraintLayout holding a divider, a progress bar,
 * labelled balance and expiration texts, a month-year text and a frame.
 * FragmentRewardsCenterBinding wraps two included copies with this class, so one type serves both
 * the current and the previous month cards. bind finds the eight children by id in declaration
 * order and throws a NullPointerException naming the first one missing. The inflate overloads
 * build the tree from the card layout and pass its root to bind.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.loyaltyrewards.R;

public final class RewardPointSummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the lookup accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvCurrentBalance;

  @NonNull
  public final TextView tvCurrentBalanceLabel;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvExpirationDateLabel;

  @NonNull
  public final TextView tvMonthYear;

  /**
   * A FrameLayout under the view_details id; ViewDetailsBinding looks up the same id name as a
   * TextView, so the class found depends on which layout is searched.
   */
  @NonNull
  public final FrameLayout viewDetails;

  private RewardPointSummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ProgressBar loader, @NonNull TextView tvCurrentBalance,
      @NonNull TextView tvCurrentBalanceLabel, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvExpirationDateLabel, @NonNull TextView tvMonthYear,
      @NonNull FrameLayout viewDetails) {
    this.rootView = rootView;
    this.divider = divider;
    this.loader = loader;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvCurrentBalanceLabel = tvCurrentBalanceLabel;
    this.tvExpirationDate = tvExpirationDate;
    this.tvExpirationDateLabel = tvExpirationDateLabel;
    this.tvMonthYear = tvMonthYear;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardPointSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws NullPointerException; otherwise the
   * parent only shapes the layout parameters.
   */
  @NonNull
  public static RewardPointSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_point_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When given an included card view, findViewById searches only that view's subtree, so two cards
   * on one screen each get their own children.
   */
  @NonNull
  public static RewardPointSummaryCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_current_balance;
      TextView tvCurrentBalance = rootView.findViewById(id);
      if (tvCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_current_balance_label;
      TextView tvCurrentBalanceLabel = rootView.findViewById(id);
      if (tvCurrentBalanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date_label;
      TextView tvExpirationDateLabel = rootView.findViewById(id);
      if (tvExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_year;
      TextView tvMonthYear = rootView.findViewById(id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.view_details;
      FrameLayout viewDetails = rootView.findViewById(id);
      if (viewDetails == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new RewardPointSummaryCardBinding((ConstraintLayout) rootView, divider, loader,
          tvCurrentBalance, tvCurrentBalanceLabel, tvExpirationDate, tvExpirationDateLabel,
          tvMonthYear, viewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
