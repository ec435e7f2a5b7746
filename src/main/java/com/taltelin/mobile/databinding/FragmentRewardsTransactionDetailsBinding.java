/*
 * Binds the transaction-details layout: a ConstraintLayout root holding a border view and six text
 * labels for store, date, points, points description, running balance and its label. inflate
 * creates the layout and passes the root to bind. bind looks up the seven views in order and
 * builds the binding only when all are present, reporting the first missing id by name in a
 * NullPointerException.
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

import com.taltelin.mobile.R;

public final class FragmentRewardsTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The border is held as a plain View, so any element type in the layout satisfies it; only its
   * presence is checked.
   */
  @NonNull
  public final View transDetailsBorder;

  @NonNull
  public final TextView transDetailsDate;

  @NonNull
  public final TextView transDetailsPoints;

  @NonNull
  public final TextView transDetailsPointsDesc;

  @NonNull
  public final TextView transDetailsRunningBalance;

  @NonNull
  public final TextView transDetailsRunningBalanceLabel;

  @NonNull
  public final TextView transDetailsStoreTitle;

  private FragmentRewardsTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View transDetailsBorder, @NonNull TextView transDetailsDate,
      @NonNull TextView transDetailsPoints, @NonNull TextView transDetailsPointsDesc,
      @NonNull TextView transDetailsRunningBalance,
      @NonNull TextView transDetailsRunningBalanceLabel,
      @NonNull TextView transDetailsStoreTitle) {
    this.rootView = rootView;
    this.transDetailsBorder = transDetailsBorder;
    this.transDetailsDate = transDetailsDate;
    this.transDetailsPoints = transDetailsPoints;
    this.transDetailsPointsDesc = transDetailsPointsDesc;
    this.transDetailsRunningBalance = transDetailsRunningBalance;
    this.transDetailsRunningBalanceLabel = transDetailsRunningBalanceLabel;
    this.transDetailsStoreTitle = transDetailsStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view as this layout's root,
    // which the cast in bind depends on. The parent is still used to resolve layout parameters.
    View root = inflater.inflate(R.layout.fragment_rewards_transaction_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsTransactionDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If the border and labels are all missing, the error names trans_details_border, since it is
    // checked first.
    missingId: {
      id = R.id.trans_details_border;
      View transDetailsBorder = rootView.findViewById(id);
      if (transDetailsBorder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.trans_details_date;
      TextView transDetailsDate = rootView.findViewById(id);
      if (transDetailsDate == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.trans_details_points;
      TextView transDetailsPoints = rootView.findViewById(id);
      if (transDetailsPoints == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.trans_details_points_desc;
      TextView transDetailsPointsDesc = rootView.findViewById(id);
      if (transDetailsPointsDesc == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.trans_details_running_balance;
      TextView transDetailsRunningBalance = rootView.findViewById(id);
      if (transDetailsRunningBalance == null) {
        break missingId;
      }

      // The running-balance label is a separate view from the balance value and is checked on its
      // own, so dropping either from the layout makes bind fail.
      id = R.id.trans_details_running_balance_label;
      TextView transDetailsRunningBalanceLabel = rootView.findViewById(id);
      if (transDetailsRunningBalanceLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.trans_details_store_title;
      TextView transDetailsStoreTitle = rootView.findViewById(id);
      if (transDetailsStoreTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentRewardsTransactionDetailsBinding((ConstraintLayout) rootView,
          transDetailsBorder, transDetailsDate, transDetailsPoints, transDetailsPointsDesc,
          transDetailsRunningBalance, transDetailsRunningBalanceLabel, transDetailsStoreTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
