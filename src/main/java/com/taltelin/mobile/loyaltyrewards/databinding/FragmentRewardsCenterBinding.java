/*
 * Binds the rewards center fragment layout: two fragment containers for reward sections, a header
 * frame, a text header, and two card containers that each hold the same summary card layout. bind
 * finds each view by id in a fixed order and throws on the first one missing. It wraps the two
 * summary cards in RewardPointSummaryCardBinding objects, whose own bind then checks each card's
 * children. The inflate overloads build the tree and hand it to bind, so either path yields an
 * object whose fields are all non-null.
 */
package com.taltelin.mobile.loyaltyrewards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.loyaltyrewards.R;

public final class FragmentRewardsCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView availableRewardsSection;

  /**
   * Its fields point into the current month card's subtree only, so they are distinct from those
   * of previousMonthCard even though both cards use the same child ids.
   */
  @NonNull
  public final RewardPointSummaryCardBinding currentMonthCard;

  @NonNull
  public final CardView currentMonthContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FragmentContainerView myRewardsSection;

  @NonNull
  public final RewardPointSummaryCardBinding previousMonthCard;

  @NonNull
  public final CardView previousMonthContainer;

  @NonNull
  public final TextView tvFuelPointsHeader;

  private FragmentRewardsCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView availableRewardsSection,
      @NonNull RewardPointSummaryCardBinding currentMonthCard,
      @NonNull CardView currentMonthContainer, @NonNull FrameLayout headerContainer,
      @NonNull FragmentContainerView myRewardsSection,
      @NonNull RewardPointSummaryCardBinding previousMonthCard,
      @NonNull CardView previousMonthContainer, @NonNull TextView tvFuelPointsHeader) {
    this.rootView = rootView;
    this.availableRewardsSection = availableRewardsSection;
    this.currentMonthCard = currentMonthCard;
    this.currentMonthContainer = currentMonthContainer;
    this.headerContainer = headerContainer;
    this.myRewardsSection = myRewardsSection;
    this.previousMonthCard = previousMonthCard;
    this.previousMonthContainer = previousMonthContainer;
    this.tvFuelPointsHeader = tvFuelPointsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout parameters without attaching;
   * attachToParent true requires a non-null parent, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentRewardsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report the id that was not found.
    int id;
    // Lookup order decides which id is reported when several are absent; for example, if both
    // header_container and tv_fuel_points_header are missing, only header_container is named.
    missingId: {
      id = R.id.available_rewards_section;
      FragmentContainerView availableRewardsSection = rootView.findViewById(id);
      if (availableRewardsSection == null) {
        break missingId;
      }

      id = R.id.current_month_card;
      View currentMonthCard = rootView.findViewById(id);
      if (currentMonthCard == null) {
        break missingId;
      }
      // The nested bind searches from the card view, so its child lookups resolve inside this
      // card. It throws its own NullPointerException if a child is missing and casts the card root
      // to ConstraintLayout.
      RewardPointSummaryCardBinding binding_currentMonthCard = RewardPointSummaryCardBinding.bind(currentMonthCard);

      id = R.id.current_month_container;
      CardView currentMonthContainer = rootView.findViewById(id);
      if (currentMonthContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.my_rewards_section;
      FragmentContainerView myRewardsSection = rootView.findViewById(id);
      if (myRewardsSection == null) {
        break missingId;
      }

      id = R.id.previous_month_card;
      View previousMonthCard = rootView.findViewById(id);
      if (previousMonthCard == null) {
        break missingId;
      }
      RewardPointSummaryCardBinding binding_previousMonthCard = RewardPointSummaryCardBinding.bind(previousMonthCard);

      id = R.id.previous_month_container;
      CardView previousMonthContainer = rootView.findViewById(id);
      if (previousMonthContainer == null) {
        break missingId;
      }

      id = R.id.tv_fuel_points_header;
      TextView tvFuelPointsHeader = rootView.findViewById(id);
      if (tvFuelPointsHeader == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than with the missing-view error.
      return new FragmentRewardsCenterBinding((ConstraintLayout) rootView, availableRewardsSection,
          binding_currentMonthCard, currentMonthContainer, headerContainer, myRewardsSection,
          binding_previousMonthCard, previousMonthContainer, tvFuelPointsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
