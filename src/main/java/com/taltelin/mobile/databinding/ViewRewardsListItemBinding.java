/*
 * Maps the view_rewards_list_item layout, a FrameLayout root with three TextViews for a points
 * balance, a transaction amount and a transaction date, onto typed fields. inflate creates the
 * views and hands the root to bind, which looks the three up in that order. The binding is
 * constructed only when all three are found; the first absent one stops the search and is reported
 * by resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ViewRewardsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pointsBalance;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionDate;

  private ViewRewardsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pointsBalance, @NonNull TextView transactionAmount,
      @NonNull TextView transactionDate) {
    this.rootView = rootView;
    this.pointsBalance = pointsBalance;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRewardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned. A given parent only shapes
    // its layout params until addView attaches it.
    View root = inflater.inflate(R.layout.view_rewards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRewardsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.points_balance;
      TextView pointsBalance = rootView.findViewById(id);
      if (pointsBalance == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transaction_amount;
      TextView transactionAmount = rootView.findViewById(id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transaction_date;
      TextView transactionDate = rootView.findViewById(id);
      if (transactionDate == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a FrameLayout for
      // this cast to succeed.
      return new ViewRewardsListItemBinding((FrameLayout) rootView, pointsBalance,
          transactionAmount, transactionDate);
    }
    // getResourceName turns the numeric id into its full resource name. For example, when only the
    // date view is absent, the message ends with the transaction_date entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
