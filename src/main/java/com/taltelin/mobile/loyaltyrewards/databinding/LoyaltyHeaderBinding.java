/*
 * Binds the loyalty header layout, a ConstraintLayout root holding an image and a header text.
 * inflate builds the tree and passes it to bind, which finds both children by id and throws a
 * NullPointerException naming the first one absent, so a built instance never has null fields.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.loyaltyrewards.R;

public final class LoyaltyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoyaltyKroji;

  @NonNull
  public final TextView tvRewardsHeader;

  private LoyaltyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoyaltyKroji, @NonNull TextView tvRewardsHeader) {
    this.rootView = rootView;
    this.ivLoyaltyKroji = ivLoyaltyKroji;
    this.tvRewardsHeader = tvRewardsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters to the inflater. The root is added to
   * it afterwards only if attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static LoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_loyalty_kroji;
      ImageView ivLoyaltyKroji = rootView.findViewById(id);
      if (ivLoyaltyKroji == null) {
        break missingId;
      }

      // tv_rewards_header resolves to the same R.id value that RewardsCardHeaderBinding looks up,
      // since Android resource ids with one name share one value across layouts.
      id = R.id.tv_rewards_header;
      TextView tvRewardsHeader = rootView.findViewById(id);
      if (tvRewardsHeader == null) {
        break missingId;
      }

      return new LoyaltyHeaderBinding((ConstraintLayout) rootView, ivLoyaltyKroji, tvRewardsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
