package com.taltelin.mobile.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

/**
 * An immutable view model for the fragment fragment_month_rewards_detail.xml.
 * This class contains the views in that layout.
 *
 * <p>
 * To create an instance of this class, call {@link FragmentMonthRewardsDetailBinding#inflate(LayoutInflater)}
 * and {@link FragmentMonthRewardsDetailBinding#getRoot()} to get access to all the views in this object.
 */
@SuppressWarnings("all")
public final class FragmentMonthRewardsDetailBinding implements ViewBinding {
  /**
   * The root of the layout, as described in
   * fragment_month_rewards_detail.xml.
   */
  @NonNull
  private final NonFocusingScrollView rootView;

  /**
   * Required like every other field: bind throws if the layout has no view with this id.
   */
  @NonNull
  public final Guideline center;

  @NonNull
  public final Guideline end;

  /**
   * Shows Loyalty Month Rewards expires in text
   */
  @NonNull
  public final TextView loyaltyMonthRewardsExpiresInLabel;

  /**
   * The month container
   */
  @NonNull
  public final LinearLayout month;

  /**
   * Shows the point activity header text
   */
  @NonNull
  public final TextView pointActivityHeader;

  /**
   * Label for the points earned
   */
  @NonNull
  public final TextView pointsEarnedLabel;

  /**
   * Shows the points earned value
   */
  @NonNull
  public final TextView pointsEarnedValue;

  /**
   * Label for the points redeemed
   */
  @NonNull
  public final TextView pointsRedeemedLabel;

  /**
   * Shows the points redeemed value
   */
  @NonNull
  public final TextView pointsRedeemedValue;

  /**
   * Action for the fuel locator
   */
  @NonNull
  public final LinearLayout rewardsFuelLocatorButton;

  /**
   * Holds the month header value
   */
  @NonNull
  public final TextView rewardsFuelMonth;

  /**
   * Holds the Fuel Points label value
   */
  @NonNull
  public final TextView rewardsFuelPointsLabel;

  /**
   * Holds the monthly value of fuel program points
   */
  @NonNull
  public final TextView rewardsFuelPointsValue;

  /**
   * Header of the rewards fuel programs section
   */
  @NonNull
  public final FrameLayout rewardsFuelProgramsHeader;

  /**
   * Preview of the rewards fuel programs
   */
  @NonNull
  public final LinearLayout rewardsFuelProgramsPreview;

  /**
   * Shows the save text
   */
  @NonNull
  public final TextView saveText;

  @NonNull
  public final Guideline start;

  /**
   * The card representing the first transaction in the list
   */
  @NonNull
  public final ViewRewardsListItemBinding transactionOne;

  /**
   * The card representing the third transaction in the list
   */
  @NonNull
  public final ViewRewardsListItemBinding transactionThree;

  /**
   * The card representing the second transaction in the list
   */
  @NonNull
  public final ViewRewardsListItemBinding transactionTwo;

  /**
   * Button to view all transactions
   */
  @NonNull
  public final Button viewAllTransactions;

  /**
   * Parameters follow field-name order, so transactionThree comes before transactionTwo. All three
   * cards share one type, so swapping these arguments would compile and silently attach the wrong
   * card to each field.
   */
  private FragmentMonthRewardsDetailBinding(@NonNull NonFocusingScrollView rootView,
      @NonNull Guideline center, @NonNull Guideline end,
      @NonNull TextView loyaltyMonthRewardsExpiresInLabel, @NonNull LinearLayout month,
      @NonNull TextView pointActivityHeader, @NonNull TextView pointsEarnedLabel,
      @NonNull TextView pointsEarnedValue, @NonNull TextView pointsRedeemedLabel,
      @NonNull TextView pointsRedeemedValue, @NonNull LinearLayout rewardsFuelLocatorButton,
      @NonNull TextView rewardsFuelMonth, @NonNull TextView rewardsFuelPointsLabel,
      @NonNull TextView rewardsFuelPointsValue, @NonNull FrameLayout rewardsFuelProgramsHeader,
      @NonNull LinearLayout rewardsFuelProgramsPreview, @NonNull TextView saveText,
      @NonNull Guideline start, @NonNull ViewRewardsListItemBinding transactionOne,
      @NonNull ViewRewardsListItemBinding transactionThree,
      @NonNull ViewRewardsListItemBinding transactionTwo, @NonNull Button viewAllTransactions) {
    this.rootView = rootView;
    this.center = center;
    this.end = end;
    this.loyaltyMonthRewardsExpiresInLabel = loyaltyMonthRewardsExpiresInLabel;
    this.month = month;
    this.pointActivityHeader = pointActivityHeader;
    this.pointsEarnedLabel = pointsEarnedLabel;
    this.pointsEarnedValue = pointsEarnedValue;
    this.pointsRedeemedLabel = pointsRedeemedLabel;
    this.pointsRedeemedValue = pointsRedeemedValue;
    this.rewardsFuelLocatorButton = rewardsFuelLocatorButton;
    this.rewardsFuelMonth = rewardsFuelMonth;
    this.rewardsFuelPointsLabel = rewardsFuelPointsLabel;
    this.rewardsFuelPointsValue = rewardsFuelPointsValue;
    this.rewardsFuelProgramsHeader = rewardsFuelProgramsHeader;
    this.rewardsFuelProgramsPreview = rewardsFuelProgramsPreview;
    this.saveText = saveText;
    this.start = start;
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

  /**
   * Inflates {@link FragmentMonthRewardsDetailBinding} in the same context as {@code inflater}
   * without attaching it to a root.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @return an instance of {@link FragmentMonthRewardsDetailBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentMonthRewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the root's layout_ attributes are not applied at
    // inflate time.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentMonthRewardsDetailBinding} with the layout inflater configured
   * with the same context as {@code parent} optionally with attaching it to {@code parent}.
   *
   * @param inflater the layout inflater configured to inflate the view
   * @param parent the parent view instance to inflate the view in
   * @param attachToParent whether the view should be attached to the parent instance
   * @return an instance of {@link FragmentMonthRewardsDetailBinding} corresponding to this view
   * @throws NullPointerException when inflated view is null
   */
  @NonNull
  public static FragmentMonthRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. addView runs
    // afterward, so bind receives this layout's root and not the parent. attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_month_rewards_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static FragmentMonthRewardsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id and then breaks out of this labeled block on null. The
    // code after the block reports the first missing view in field-name order.
    missingId: {
      // The guidelines and a few labels resolve ids through com.taltelin.mobile.R and the rest
      // through com.bakersplus.mobile.R. Each step records the same id it looks up, so the error
      // names the right view.
      id = R.id.center;
      Guideline center = rootView.findViewById(R.id.center);
      if (center == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = rootView.findViewById(R.id.end);
      if (end == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.loyalty_month_rewards_expires_in_label;
      TextView loyaltyMonthRewardsExpiresInLabel = rootView.findViewById(com.bakersplus.mobile.R.id.loyalty_month_rewards_expires_in_label);
      if (loyaltyMonthRewardsExpiresInLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.month;
      LinearLayout month = rootView.findViewById(com.bakersplus.mobile.R.id.month);
      if (month == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.point_activity_header;
      TextView pointActivityHeader = rootView.findViewById(com.bakersplus.mobile.R.id.point_activity_header);
      if (pointActivityHeader == null) {
        break missingId;
      }

      id = R.id.points_earned_label;
      TextView pointsEarnedLabel = rootView.findViewById(R.id.points_earned_label);
      if (pointsEarnedLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.points_earned_value;
      TextView pointsEarnedValue = rootView.findViewById(com.bakersplus.mobile.R.id.points_earned_value);
      if (pointsEarnedValue == null) {
        break missingId;
      }

      id = R.id.points_redeemed_label;
      TextView pointsRedeemedLabel = rootView.findViewById(R.id.points_redeemed_label);
      if (pointsRedeemedLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.points_redeemed_value;
      TextView pointsRedeemedValue = rootView.findViewById(com.bakersplus.mobile.R.id.points_redeemed_value);
      if (pointsRedeemedValue == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_locator_button;
      LinearLayout rewardsFuelLocatorButton = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_fuel_locator_button);
      if (rewardsFuelLocatorButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_month;
      TextView rewardsFuelMonth = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_fuel_month);
      if (rewardsFuelMonth == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_points_label;
      TextView rewardsFuelPointsLabel = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_fuel_points_label);
      if (rewardsFuelPointsLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_points_value;
      TextView rewardsFuelPointsValue = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_fuel_points_value);
      if (rewardsFuelPointsValue == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.rewards_fuel_programs_header;
      FrameLayout rewardsFuelProgramsHeader = rootView.findViewById(com.bakersplus.mobile.R.id.rewards_fuel_programs_header);
      if (rewardsFuelProgramsHeader == null) {
        break missingId;
      }

      id = R.id.rewards_fuel_programs_preview;
      LinearLayout rewardsFuelProgramsPreview = rootView.findViewById(R.id.rewards_fuel_programs_preview);
      if (rewardsFuelProgramsPreview == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.save_text;
      TextView saveText = rootView.findViewById(com.bakersplus.mobile.R.id.save_text);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = rootView.findViewById(R.id.start);
      if (start == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.transaction_one;
      View transactionOne = rootView.findViewById(com.bakersplus.mobile.R.id.transaction_one);
      if (transactionOne == null) {
        break missingId;
      }
      // Each transaction card is wrapped only after its null check, so a missing card is reported
      // under its own id.
      ViewRewardsListItemBinding binding_transactionOne = ViewRewardsListItemBinding.bind(transactionOne);

      id = com.bakersplus.mobile.R.id.transaction_three;
      View transactionThree = rootView.findViewById(com.bakersplus.mobile.R.id.transaction_three);
      if (transactionThree == null) {
        break missingId;
      }
      // Built before transactionTwo, following field-name order. The order changes only which
      // missing card is reported first.
      ViewRewardsListItemBinding binding_transactionThree = ViewRewardsListItemBinding.bind(transactionThree);

      id = com.bakersplus.mobile.R.id.transaction_two;
      View transactionTwo = rootView.findViewById(com.bakersplus.mobile.R.id.transaction_two);
      if (transactionTwo == null) {
        break missingId;
      }
      ViewRewardsListItemBinding binding_transactionTwo = ViewRewardsListItemBinding.bind(transactionTwo);

      id = com.bakersplus.mobile.R.id.view_all_transactions;
      Button viewAllTransactions = rootView.findViewById(com.bakersplus.mobile.R.id.view_all_transactions);
      if (viewAllTransactions == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a NonFocusingScrollView throws
      // ClassCastException after all lookups pass. The transaction bindings go in as one, three,
      // two, matching the constructor.
      return new FragmentMonthRewardsDetailBinding((NonFocusingScrollView) rootView, center, end,
          loyaltyMonthRewardsExpiresInLabel, month, pointActivityHeader, pointsEarnedLabel,
          pointsEarnedValue, pointsRedeemedLabel, pointsRedeemedValue, rewardsFuelLocatorButton,
          rewardsFuelMonth, rewardsFuelPointsLabel, rewardsFuelPointsValue, rewardsFuelProgramsHeader,
          rewardsFuelProgramsPreview, saveText, start, binding_transactionOne, binding_transactionThree,
          binding_transactionTwo, viewAllTransactions);
    }
    // Reached only through a break, so id is the view that was null. getResourceName builds the
    // name for the message and throws Resources.NotFoundException if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
