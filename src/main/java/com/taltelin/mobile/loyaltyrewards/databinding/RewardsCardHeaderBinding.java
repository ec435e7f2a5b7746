/*
 * Binds the rewards card header layout, a ConstraintLayout holding a price component and a header
 * text. bind finds both by id, reward_discount first, and throws a NullPointerException naming the
 * first one absent. inflate builds the tree and hands its root to bind.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.loyaltyrewards.R;

public final class RewardsCardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * KdsPrice is the assigned type, so a view of another class under reward_discount fails with
   * ClassCastException at lookup.
   */
  @NonNull
  public final KdsPrice rewardDiscount;

  @NonNull
  public final TextView tvRewardsHeader;

  private RewardsCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull KdsPrice rewardDiscount, @NonNull TextView tvRewardsHeader) {
    this.rootView = rootView;
    this.rewardDiscount = rewardDiscount;
    this.tvRewardsHeader = tvRewardsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the root is added with
   * parent.addView after inflating; otherwise the parent only shapes layout parameters.
   */
  @NonNull
  public static RewardsCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_card_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsCardHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.reward_discount;
      KdsPrice rewardDiscount = rootView.findViewById(id);
      if (rewardDiscount == null) {
        break missingId;
      }

      // This id name is the same as in LoyaltyHeaderBinding and resolves to the same R.id value;
      // the lookups stay separate because each searches its own root.
      id = R.id.tv_rewards_header;
      TextView tvRewardsHeader = rootView.findViewById(id);
      if (tvRewardsHeader == null) {
        break missingId;
      }

      return new RewardsCardHeaderBinding((ConstraintLayout) rootView, rewardDiscount,
          tvRewardsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
