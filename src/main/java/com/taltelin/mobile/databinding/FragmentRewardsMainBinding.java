/*
 * Holds typed references to every required view in the main rewards layout: buttons, icons,
 * savings and fuel-points labels, two month rows, and three nested transaction-row bindings.
 * inflate creates the layout, optionally attaches it to a parent, and hands its root to bind. bind
 * finds each view by id in a fixed order, stops at the first one missing, and reports that id by
 * resource name in a NullPointerException. Only a fully resolved set reaches the private
 * constructor, so every public field is non-null once a binding exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentRewardsMainBinding implements ViewBinding {
  @NonNull
  private final NonFocusingScrollView rootView;

  @NonNull
  public final Button aboutRewardsButton;

  /**
   * The guideline is bound like any other view even though it only positions siblings in the
   * constraint layout, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final ImageView loyaltyRewardsExpiresInIcon;

  @NonNull
  public final TextView loyaltyRewardsExpiresInLabel;

  @NonNull
  public final LinearLayout primaryMonth;

  @NonNull
  public final ImageView rewardsAboutEarnIcon;

  @NonNull
  public final ImageView rewardsAboutRedeemIcon;

  @NonNull
  public final ImageView rewardsAboutSaveIcon;

  @NonNull
  public final TextView rewardsAnnualSavingsLabel;

  @NonNull
  public final TextView rewardsCustomerServiceButton;

  @NonNull
  public final LinearLayout rewardsFuelLocatorButton;

  @NonNull
  public final TextView rewardsFuelMonthPrimary;

  @NonNull
  public final TextView rewardsFuelMonthSecondary;

  @NonNull
  public final TextView rewardsFuelPointsValuePrimary;

  @NonNull
  public final TextView rewardsFuelPointsValueSecondary;

  @NonNull
  public final FrameLayout rewardsFuelProgramsHeader;

  @NonNull
  public final LinearLayout rewardsFuelProgramsPreview;

  @NonNull
  public final TextView rewardsYearToDateSavings;

  @NonNull
  public final LinearLayout secondaryMonth;

  /**
   * Each transaction field is a nested binding over an included row layout rather than a View, and
   * the row's root and child views are reached through it.
   */
  @NonNull
  public final ViewRewardsListItemBinding transactionOne;

  @NonNull
  public final ViewRewardsListItemBinding transactionThree;

  @NonNull
  public final ViewRewardsListItemBinding transactionTwo;

  @NonNull
  public final Button viewAllTransactions;

  /**
   * Parameters run in alphabetical order of field name, which puts transactionThree before
   * transactionTwo. Both have the same type, so swapping them at the call in bind would still
   * compile and silently bind the wrong rows.
   */
  private FragmentRewardsMainBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Button aboutRewardsButton, @NonNull Guideline center,
      @NonNull ImageView loyaltyRewardsExpiresInIcon,
      @NonNull TextView loyaltyRewardsExpiresInLabel, @NonNull LinearLayout primaryMonth,
      @NonNull ImageView rewardsAboutEarnIcon, @NonNull ImageView rewardsAboutRedeemIcon,
      @NonNull ImageView rewardsAboutSaveIcon, @NonNull TextView rewardsAnnualSavingsLabel,
      @NonNull TextView rewardsCustomerServiceButton,
      @NonNull LinearLayout rewardsFuelLocatorButton,
      @NonNull TextView rewardsFuelMonthPrimary, @NonNull TextView rewardsFuelMonthSecondary,
      @NonNull TextView rewardsFuelPointsValuePrimary,
      @NonNull TextView rewardsFuelPointsValueSecondary,
      @NonNull FrameLayout rewardsFuelProgramsHeader,
      @NonNull LinearLayout rewardsFuelProgramsPreview, @NonNull TextView rewardsYearToDateSavings,
      @NonNull LinearLayout secondaryMonth, @NonNull ViewRewardsListItemBinding transactionOne,
      @NonNull ViewRewardsListItemBinding transactionThree,
      @NonNull ViewRewardsListItemBinding transactionTwo, @NonNull Button viewAllTransactions) {
    this.rootView = rootView;
    this.aboutRewardsButton = aboutRewardsButton;
    this.center = center;
    this.loyaltyRewardsExpiresInIcon = loyaltyRewardsExpiresInIcon;
    this.loyaltyRewardsExpiresInLabel = loyaltyRewardsExpiresInLabel;
    this.primaryMonth = primaryMonth;
    this.rewardsAboutEarnIcon = rewardsAboutEarnIcon;
    this.rewardsAboutRedeemIcon = rewardsAboutRedeemIcon;
    this.rewardsAboutSaveIcon = rewardsAboutSaveIcon;
    this.rewardsAnnualSavingsLabel = rewardsAnnualSavingsLabel;
    this.rewardsCustomerServiceButton = rewardsCustomerServiceButton;
    this.rewardsFuelLocatorButton = rewardsFuelLocatorButton;
    this.rewardsFuelMonthPrimary = rewardsFuelMonthPrimary;
    this.rewardsFuelMonthSecondary = rewardsFuelMonthSecondary;
    this.rewardsFuelPointsValuePrimary = rewardsFuelPointsValuePrimary;
    this.rewardsFuelPointsValueSecondary = rewardsFuelPointsValueSecondary;
    this.rewardsFuelProgramsHeader = rewardsFuelProgramsHeader;
    this.rewardsFuelProgramsPreview = rewardsFuelProgramsPreview;
    this.rewardsYearToDateSavings = rewardsYearToDateSavings;
    this.secondaryMonth = secondaryMonth;
    this.transactionOne = transactionOne;
    this.transactionThree = transactionThree;
    this.transactionTwo = transactionTwo;
    this.viewAllTransactions = viewAllTransactions;
  }

  @Override
  @NonNull
  public NonFocusingScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout parameters from the root's
    // layout attributes, so the caller's container must supply them when it adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rewards_main, parent, false);
    if (attachToParent) {
      // Inflation uses attachToRoot false, so the inflater returns the layout's own root rather
      // than the parent, and bind can cast it. Attaching happens here afterwards, and it needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in this order, so when several views are missing the exception names the first
    // of them in this sequence, for example about_rewards_button before center.
    missingId: {
      id = com.bakersplus.mobile.R.id.about_rewards_button;
      // findViewById returns null only when no view has the id. A view of the wrong class passes
      // that lookup and instead fails with ClassCastException at this assignment, before the null
      // check.
      Button aboutRewardsButton = rootView.findViewById(id);
      if (aboutRewardsButton == null) {
        break missingId;
      }

      id = R.id.center;
      Guideline center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_rewards_expires_in_icon;
      ImageView loyaltyRewardsExpiresInIcon = rootView.findViewById(id);
      if (loyaltyRewardsExpiresInIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_rewards_expires_in_label;
      TextView loyaltyRewardsExpiresInLabel = rootView.findViewById(id);
      if (loyaltyRewardsExpiresInLabel == null) {
        break missingId;
      }

      // primary_month and secondary_month are looked up as LinearLayout containers, while the
      // month and points labels are bound separately below. Both the containers and their labels
      // must therefore exist in the layout.
      id = com.bakersplus.mobile.R.id.primary_month;
      LinearLayout primaryMonth = rootView.findViewById(id);
      if (primaryMonth == null) {
        break missingId;
      }

      id = R.id.rewards_about_earn_icon;
      ImageView rewardsAboutEarnIcon = rootView.findViewById(id);
      if (rewardsAboutEarnIcon == null) {
        break missingId;
      }

      id = R.id.rewards_about_redeem_icon;
      ImageView rewardsAboutRedeemIcon = rootView.findViewById(id);
      if (rewardsAboutRedeemIcon == null) {
        break missingId;
      }

      id = R.id.rewards_about_save_icon;
      ImageView rewardsAboutSaveIcon = rootView.findViewById(id);
      if (rewardsAboutSaveIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_annual_savings_label;
      TextView rewardsAnnualSavingsLabel = rootView.findViewById(id);
      if (rewardsAnnualSavingsLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_customer_service_button;
      TextView rewardsCustomerServiceButton = rootView.findViewById(id);
      if (rewardsCustomerServiceButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_locator_button;
      LinearLayout rewardsFuelLocatorButton = rootView.findViewById(id);
      if (rewardsFuelLocatorButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_month_primary;
      TextView rewardsFuelMonthPrimary = rootView.findViewById(id);
      if (rewardsFuelMonthPrimary == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_month_secondary;
      TextView rewardsFuelMonthSecondary = rootView.findViewById(id);
      if (rewardsFuelMonthSecondary == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_points_value_primary;
      TextView rewardsFuelPointsValuePrimary = rootView.findViewById(id);
      if (rewardsFuelPointsValuePrimary == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_points_value_secondary;
      TextView rewardsFuelPointsValueSecondary = rootView.findViewById(id);
      if (rewardsFuelPointsValueSecondary == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_programs_header;
      FrameLayout rewardsFuelProgramsHeader = rootView.findViewById(id);
      if (rewardsFuelProgramsHeader == null) {
        break missingId;
      }

      id = R.id.rewards_fuel_programs_preview;
      LinearLayout rewardsFuelProgramsPreview = rootView.findViewById(id);
      if (rewardsFuelProgramsPreview == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_year_to_date_savings;
      TextView rewardsYearToDateSavings = rootView.findViewById(id);
      if (rewardsYearToDateSavings == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.secondary_month;
      LinearLayout secondaryMonth = rootView.findViewById(id);
      if (secondaryMonth == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transaction_one;
      // Included rows are fetched as plain View because the nested binding, not this class,
      // resolves their inner structure. The null check here guards only the include's own id.
      View transactionOne = rootView.findViewById(id);
      if (transactionOne == null) {
        break missingId;
      }
      // Delegates to the row binding's bind with the included root, and any failure inside the row
      // surfaces from that call rather than from the missing-id path below.
      ViewRewardsListItemBinding binding_transactionOne = ViewRewardsListItemBinding.bind(transactionOne);

      // Three is looked up before two, following the alphabetical field order, so if both rows are
      // missing the error names transaction_three.
      id = com.bakersplus.mobile.R.id.transaction_three;
      View transactionThree = rootView.findViewById(id);
      if (transactionThree == null) {
        break missingId;
      }
      ViewRewardsListItemBinding binding_transactionThree = ViewRewardsListItemBinding.bind(transactionThree);

      id = com.bakersplus.mobile.R.id.transaction_two;
      View transactionTwo = rootView.findViewById(id);
      if (transactionTwo == null) {
        break missingId;
      }
      ViewRewardsListItemBinding binding_transactionTwo = ViewRewardsListItemBinding.bind(transactionTwo);

      // This is the last lookup, so reaching the return means all twenty-three views were found.
      id = com.bakersplus.mobile.R.id.view_all_transactions;
      Button viewAllTransactions = rootView.findViewById(id);
      if (viewAllTransactions == null) {
        break missingId;
      }

      // Nested bindings are passed in place of the raw row views. The root is cast to
      // NonFocusingScrollView, which throws ClassCastException for any other root type.
      return new FragmentRewardsMainBinding((NonFocusingScrollView) rootView, aboutRewardsButton,
          center, loyaltyRewardsExpiresInIcon, loyaltyRewardsExpiresInLabel, primaryMonth,
          rewardsAboutEarnIcon, rewardsAboutRedeemIcon, rewardsAboutSaveIcon,
          rewardsAnnualSavingsLabel, rewardsCustomerServiceButton, rewardsFuelLocatorButton,
          rewardsFuelMonthPrimary, rewardsFuelMonthSecondary, rewardsFuelPointsValuePrimary,
          rewardsFuelPointsValueSecondary, rewardsFuelProgramsHeader, rewardsFuelProgramsPreview,
          rewardsYearToDateSavings, secondaryMonth, binding_transactionOne, binding_transactionThree,
          binding_transactionTwo, viewAllTransactions);
    }
    // getResourceName turns the failing integer id into its package:type/entry name, so the
    // message shows a readable name such as one ending in id/view_all_transactions rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a
    // partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
