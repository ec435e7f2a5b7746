/*
 * Binds the rewards card layout, a CardView holding an action button, a cost text, a custom header
 * view, a message component and an availability view. bind looks up the five children by id,
 * throws a NullPointerException naming the first one missing, and then casts the root to CardView.
 * Both inflate overloads build the tree from the layout and route it through bind.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.loyaltyrewards.R;
import com.taltelin.mobile.loyaltyrewards.ui.view.RewardsCardHeader;

public final class RewardsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRewardsAction;

  @NonNull
  public final TextView rewardCostDescription;

  /**
   * Looked up as a single custom view, not wrapped in a nested binding as included layouts are
   * elsewhere in this package.
   */
  @NonNull
  public final RewardsCardHeader rewardsHeader;

  @NonNull
  public final KdsMessage rewardsMessage;

  @NonNull
  public final ProductAvailabilityView rewardsModalityView;

  private RewardsCardBinding(@NonNull CardView rootView, @NonNull Button btnRewardsAction,
      @NonNull TextView rewardCostDescription, @NonNull RewardsCardHeader rewardsHeader,
      @NonNull KdsMessage rewardsMessage, @NonNull ProductAvailabilityView rewardsModalityView) {
    this.rootView = rootView;
    this.btnRewardsAction = btnRewardsAction;
    this.rewardCostDescription = rewardCostDescription;
    this.rewardsHeader = rewardsHeader;
    this.rewardsMessage = rewardsMessage;
    this.rewardsModalityView = rewardsModalityView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters at inflation. With attachToParent true it must be
   * non-null, because the root is then added through parent.addView.
   */
  @NonNull
  public static RewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rewards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed.
    // getResourceName turns it into the package:type/entry name used in the message.
    missingId: {
      id = R.id.btn_rewards_action;
      Button btnRewardsAction = rootView.findViewById(id);
      if (btnRewardsAction == null) {
        break missingId;
      }

      id = R.id.reward_cost_description;
      TextView rewardCostDescription = rootView.findViewById(id);
      if (rewardCostDescription == null) {
        break missingId;
      }

      id = R.id.rewards_header;
      // findViewById is generic, so the result is cast to RewardsCardHeader; a view of a different
      // class under this id throws ClassCastException instead of the missing-view error.
      RewardsCardHeader rewardsHeader = rootView.findViewById(id);
      if (rewardsHeader == null) {
        break missingId;
      }

      id = R.id.rewards_message;
      KdsMessage rewardsMessage = rootView.findViewById(id);
      if (rewardsMessage == null) {
        break missingId;
      }

      id = R.id.rewards_modality_view;
      ProductAvailabilityView rewardsModalityView = rootView.findViewById(id);
      if (rewardsModalityView == null) {
        break missingId;
      }

      return new RewardsCardBinding((CardView) rootView, btnRewardsAction, rewardCostDescription,
          rewardsHeader, rewardsMessage, rewardsModalityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
