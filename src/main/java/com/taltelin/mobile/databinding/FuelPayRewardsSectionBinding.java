/*
 * Wraps the fuel_pay_rewards_section layout, whose root is a CardView, and exposes fifteen views
 * through typed public fields. bind looks up fourteen children by id in declaration order. It uses
 * the root itself as the rewards card and then passes everything to the private constructor. The
 * first lookup that returns null ends binding with a NullPointerException naming that id. The
 * inflate overloads only create the tree and delegate to bind, so any instance holds a non-null
 * view in every field.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsSpinner;
import com.taltelin.mobile.R;

public final class FuelPayRewardsSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; this same CardView object is also exposed publicly as fuelRewardsCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout guideline positions other views and draws nothing, yet it is still
   * required: removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final TextView fuelRewardsAvailablePoints;

  /**
   * Taken by casting the root rather than by an id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CardView fuelRewardsCard;

  @NonNull
  public final ConstraintLayout fuelRewardsContainer;

  @NonNull
  public final ProgressBar fuelRewardsProgress;

  /**
   * Typed as the design-library class, so the element under this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KdsSpinner fuelRewardsSpinner;

  /**
   * Declared as plain View, so the layout may use any view type under this id, and callers get
   * only View methods.
   */
  @NonNull
  public final View fuelSelectionFuelRewardsDivider;

  @NonNull
  public final KdsMessage fuelSelectionFuelRewardsNoRewardDiscounts;

  @NonNull
  public final TextView fuelSelectionFuelRewardsText;

  @NonNull
  public final TextView fuelSelectionLoyaltyPrimaryBalance;

  @NonNull
  public final TextView fuelSelectionLoyaltyPrimaryDesc;

  @NonNull
  public final TextView fuelSelectionLoyaltySecondaryBalance;

  @NonNull
  public final TextView fuelSelectionLoyaltySecondaryDesc;

  @NonNull
  public final LinearLayout fuelSelectionPrimaryMonthContainer;

  @NonNull
  public final LinearLayout fuelSelectionSecondaryMonthContainer;

  private FuelPayRewardsSectionBinding(@NonNull CardView rootView, @NonNull Guideline center,
      @NonNull TextView fuelRewardsAvailablePoints, @NonNull CardView fuelRewardsCard,
      @NonNull ConstraintLayout fuelRewardsContainer, @NonNull ProgressBar fuelRewardsProgress,
      @NonNull KdsSpinner fuelRewardsSpinner, @NonNull View fuelSelectionFuelRewardsDivider,
      @NonNull KdsMessage fuelSelectionFuelRewardsNoRewardDiscounts,
      @NonNull TextView fuelSelectionFuelRewardsText,
      @NonNull TextView fuelSelectionLoyaltyPrimaryBalance,
      @NonNull TextView fuelSelectionLoyaltyPrimaryDesc,
      @NonNull TextView fuelSelectionLoyaltySecondaryBalance,
      @NonNull TextView fuelSelectionLoyaltySecondaryDesc,
      @NonNull LinearLayout fuelSelectionPrimaryMonthContainer,
      @NonNull LinearLayout fuelSelectionSecondaryMonthContainer) {
    this.rootView = rootView;
    this.center = center;
    this.fuelRewardsAvailablePoints = fuelRewardsAvailablePoints;
    this.fuelRewardsCard = fuelRewardsCard;
    this.fuelRewardsContainer = fuelRewardsContainer;
    this.fuelRewardsProgress = fuelRewardsProgress;
    this.fuelRewardsSpinner = fuelRewardsSpinner;
    this.fuelSelectionFuelRewardsDivider = fuelSelectionFuelRewardsDivider;
    this.fuelSelectionFuelRewardsNoRewardDiscounts = fuelSelectionFuelRewardsNoRewardDiscounts;
    this.fuelSelectionFuelRewardsText = fuelSelectionFuelRewardsText;
    this.fuelSelectionLoyaltyPrimaryBalance = fuelSelectionLoyaltyPrimaryBalance;
    this.fuelSelectionLoyaltyPrimaryDesc = fuelSelectionLoyaltyPrimaryDesc;
    this.fuelSelectionLoyaltySecondaryBalance = fuelSelectionLoyaltySecondaryBalance;
    this.fuelSelectionLoyaltySecondaryDesc = fuelSelectionLoyaltySecondaryDesc;
    this.fuelSelectionPrimaryMonthContainer = fuelSelectionPrimaryMonthContainer;
    this.fuelSelectionSecondaryMonthContainer = fuelSelectionSecondaryMonthContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPayRewardsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPayRewardsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so parent only supplies layout params, and addView attaches the
    // view. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fuel_pay_rewards_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPayRewardsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, and later lookups are skipped after a miss. For
      // example, if center, the points text and the container are found but fuel_rewards_progress
      // is absent, id still holds fuel_rewards_progress at the break, and the spinner and later
      // ids are never looked up.
      id = R.id.center;
      Guideline center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.fuel_rewards_available_points;
      TextView fuelRewardsAvailablePoints = rootView.findViewById(id);
      if (fuelRewardsAvailablePoints == null) {
        break missingId;
      }

      // The root doubles as the rewards card, so it needs no lookup or null check and leaves id
      // unchanged. The cast throws ClassCastException if the layout's root is not a CardView.
      CardView fuelRewardsCard = (CardView) rootView;

      id = R.id.fuel_rewards_container;
      ConstraintLayout fuelRewardsContainer = rootView.findViewById(id);
      if (fuelRewardsContainer == null) {
        break missingId;
      }

      id = R.id.fuel_rewards_progress;
      ProgressBar fuelRewardsProgress = rootView.findViewById(id);
      if (fuelRewardsProgress == null) {
        break missingId;
      }

      id = R.id.fuel_rewards_spinner;
      KdsSpinner fuelRewardsSpinner = rootView.findViewById(id);
      if (fuelRewardsSpinner == null) {
        break missingId;
      }

      id = R.id.fuel_selection_fuel_rewards_divider;
      // The generic lookup is assigned to plain View, so any view type under this id is accepted
      // without a cast failure.
      View fuelSelectionFuelRewardsDivider = rootView.findViewById(id);
      if (fuelSelectionFuelRewardsDivider == null) {
        break missingId;
      }

      id = R.id.fuel_selection_fuel_rewards_no_reward_discounts;
      KdsMessage fuelSelectionFuelRewardsNoRewardDiscounts = rootView.findViewById(id);
      if (fuelSelectionFuelRewardsNoRewardDiscounts == null) {
        break missingId;
      }

      id = R.id.fuel_selection_fuel_rewards_text;
      TextView fuelSelectionFuelRewardsText = rootView.findViewById(id);
      if (fuelSelectionFuelRewardsText == null) {
        break missingId;
      }

      id = R.id.fuel_selection_loyalty_primary_balance;
      TextView fuelSelectionLoyaltyPrimaryBalance = rootView.findViewById(id);
      if (fuelSelectionLoyaltyPrimaryBalance == null) {
        break missingId;
      }

      id = R.id.fuel_selection_loyalty_primary_desc;
      TextView fuelSelectionLoyaltyPrimaryDesc = rootView.findViewById(id);
      if (fuelSelectionLoyaltyPrimaryDesc == null) {
        break missingId;
      }

      id = R.id.fuel_selection_loyalty_secondary_balance;
      TextView fuelSelectionLoyaltySecondaryBalance = rootView.findViewById(id);
      if (fuelSelectionLoyaltySecondaryBalance == null) {
        break missingId;
      }

      id = R.id.fuel_selection_loyalty_secondary_desc;
      TextView fuelSelectionLoyaltySecondaryDesc = rootView.findViewById(id);
      if (fuelSelectionLoyaltySecondaryDesc == null) {
        break missingId;
      }

      id = R.id.fuel_selection_primary_month_container;
      LinearLayout fuelSelectionPrimaryMonthContainer = rootView.findViewById(id);
      if (fuelSelectionPrimaryMonthContainer == null) {
        break missingId;
      }

      id = R.id.fuel_selection_secondary_month_container;
      LinearLayout fuelSelectionSecondaryMonthContainer = rootView.findViewById(id);
      if (fuelSelectionSecondaryMonthContainer == null) {
        break missingId;
      }

      // The root is cast to CardView again for the private field, so rootView and fuelRewardsCard
      // end up referring to one object.
      return new FuelPayRewardsSectionBinding((CardView) rootView, center,
          fuelRewardsAvailablePoints, fuelRewardsCard, fuelRewardsContainer, fuelRewardsProgress,
          fuelRewardsSpinner, fuelSelectionFuelRewardsDivider,
          fuelSelectionFuelRewardsNoRewardDiscounts, fuelSelectionFuelRewardsText,
          fuelSelectionLoyaltyPrimaryBalance, fuelSelectionLoyaltyPrimaryDesc,
          fuelSelectionLoyaltySecondaryBalance, fuelSelectionLoyaltySecondaryDesc,
          fuelSelectionPrimaryMonthContainer, fuelSelectionSecondaryMonthContainer);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
