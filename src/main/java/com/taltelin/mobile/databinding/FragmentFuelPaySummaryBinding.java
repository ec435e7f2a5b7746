/*
 * Gathers the thirteen views of the fuel pay summary layout into final, non-null fields, so
 * callers read and update the summary texts, logos, card, progress bar and cancel button without
 * their own lookups. The inflate methods build the tree and hand its root to bind, which checks
 * each id in a fixed order and builds the instance only if all are found. Every field here is a
 * plain widget or layout, with no nested section bindings. A missing view ends bind with an
 * exception naming the first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentFuelPaySummaryBinding implements ViewBinding {
  /**
   * The layout root, kept as a LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelSummaryAmountText;

  @NonNull
  public final TextView fuelSummaryBody;

  @NonNull
  public final Button fuelSummaryCancelAuth;

  @NonNull
  public final CardView fuelSummaryCard;

  @NonNull
  public final ImageView fuelSummaryCardLogo;

  @NonNull
  public final ConstraintLayout fuelSummaryContainer;

  @NonNull
  public final TextView fuelSummaryHeader;

  @NonNull
  public final ImageView fuelSummaryLogo;

  @NonNull
  public final ProgressBar fuelSummaryProgress;

  @NonNull
  public final ImageView fuelSummaryPumpLogo;

  @NonNull
  public final TextView fuelSummaryPumpText;

  @NonNull
  public final ImageView fuelSummaryRewardLogo;

  @NonNull
  public final TextView fuelSummaryRewardText;

  private FragmentFuelPaySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fuelSummaryAmountText, @NonNull TextView fuelSummaryBody,
      @NonNull Button fuelSummaryCancelAuth, @NonNull CardView fuelSummaryCard,
      @NonNull ImageView fuelSummaryCardLogo, @NonNull ConstraintLayout fuelSummaryContainer,
      @NonNull TextView fuelSummaryHeader, @NonNull ImageView fuelSummaryLogo,
      @NonNull ProgressBar fuelSummaryProgress, @NonNull ImageView fuelSummaryPumpLogo,
      @NonNull TextView fuelSummaryPumpText, @NonNull ImageView fuelSummaryRewardLogo,
      @NonNull TextView fuelSummaryRewardText) {
    this.rootView = rootView;
    this.fuelSummaryAmountText = fuelSummaryAmountText;
    this.fuelSummaryBody = fuelSummaryBody;
    this.fuelSummaryCancelAuth = fuelSummaryCancelAuth;
    this.fuelSummaryCard = fuelSummaryCard;
    this.fuelSummaryCardLogo = fuelSummaryCardLogo;
    this.fuelSummaryContainer = fuelSummaryContainer;
    this.fuelSummaryHeader = fuelSummaryHeader;
    this.fuelSummaryLogo = fuelSummaryLogo;
    this.fuelSummaryProgress = fuelSummaryProgress;
    this.fuelSummaryPumpLogo = fuelSummaryPumpLogo;
    this.fuelSummaryPumpText = fuelSummaryPumpText;
    this.fuelSummaryRewardLogo = fuelSummaryRewardLogo;
    this.fuelSummaryRewardText = fuelSummaryRewardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelPaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelPaySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused here so the returned view is the layout's root, which bind needs; a
    // given parent still lends the root its layout parameters.
    View root = inflater.inflate(R.layout.fragment_fuel_pay_summary, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelPaySummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The block is only left early by a break on a missing view, since it ends in a return, so
    // code after it always runs with id set to the lookup that failed.
    missingId: {
      id = R.id.fuel_summary_amount_text;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      TextView fuelSummaryAmountText = rootView.findViewById(id);
      if (fuelSummaryAmountText == null) {
        break missingId;
      }

      id = R.id.fuel_summary_body;
      TextView fuelSummaryBody = rootView.findViewById(id);
      if (fuelSummaryBody == null) {
        break missingId;
      }

      id = R.id.fuel_summary_cancel_auth;
      Button fuelSummaryCancelAuth = rootView.findViewById(id);
      if (fuelSummaryCancelAuth == null) {
        break missingId;
      }

      id = R.id.fuel_summary_card;
      CardView fuelSummaryCard = rootView.findViewById(id);
      if (fuelSummaryCard == null) {
        break missingId;
      }

      id = R.id.fuel_summary_card_logo;
      ImageView fuelSummaryCardLogo = rootView.findViewById(id);
      if (fuelSummaryCardLogo == null) {
        break missingId;
      }

      id = R.id.fuel_summary_container;
      ConstraintLayout fuelSummaryContainer = rootView.findViewById(id);
      if (fuelSummaryContainer == null) {
        break missingId;
      }

      id = R.id.fuel_summary_header;
      TextView fuelSummaryHeader = rootView.findViewById(id);
      if (fuelSummaryHeader == null) {
        break missingId;
      }

      id = R.id.fuel_summary_logo;
      ImageView fuelSummaryLogo = rootView.findViewById(id);
      if (fuelSummaryLogo == null) {
        break missingId;
      }

      id = R.id.fuel_summary_progress;
      ProgressBar fuelSummaryProgress = rootView.findViewById(id);
      if (fuelSummaryProgress == null) {
        break missingId;
      }

      id = R.id.fuel_summary_pump_logo;
      ImageView fuelSummaryPumpLogo = rootView.findViewById(id);
      if (fuelSummaryPumpLogo == null) {
        break missingId;
      }

      id = R.id.fuel_summary_pump_text;
      TextView fuelSummaryPumpText = rootView.findViewById(id);
      if (fuelSummaryPumpText == null) {
        break missingId;
      }

      id = R.id.fuel_summary_reward_logo;
      ImageView fuelSummaryRewardLogo = rootView.findViewById(id);
      if (fuelSummaryRewardLogo == null) {
        break missingId;
      }

      id = R.id.fuel_summary_reward_text;
      TextView fuelSummaryRewardText = rootView.findViewById(id);
      if (fuelSummaryRewardText == null) {
        break missingId;
      }

      // Only reached once all thirteen views are found; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new FragmentFuelPaySummaryBinding((LinearLayout) rootView, fuelSummaryAmountText,
          fuelSummaryBody, fuelSummaryCancelAuth, fuelSummaryCard, fuelSummaryCardLogo,
          fuelSummaryContainer, fuelSummaryHeader, fuelSummaryLogo, fuelSummaryProgress,
          fuelSummaryPumpLogo, fuelSummaryPumpText, fuelSummaryRewardLogo, fuelSummaryRewardText);
    }
    // For example, if only fuel_summary_reward_text is absent, twelve lookups pass, the thirteenth
    // breaks out with id set to that view, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
