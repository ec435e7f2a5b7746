/*
 * Gathers the views of the fuel pay selection layout into one object of typed, non-null fields, so
 * callers reach each view without their own lookups. The inflate methods build the view tree from
 * the layout and pass its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind finds each required id under the root and passes the four section views to their own
 * binding's bind. It builds the instance only when all eight lookups succeed, and otherwise
 * throws, naming the first id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentFuelPaySelectionScreenBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view bind was given, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Wraps the view found under amount_section in that section's own binding; paymentSection,
   * pumpSection and rewardsSection are built the same way, so their child views are reached
   * through these fields.
   */
  @NonNull
  public final FuelSelectionAmountCardBinding amountSection;

  @NonNull
  public final Button fuelSelectionBeginButton;

  @NonNull
  public final FrameLayout fuelSelectionBeginButtonContainer;

  @NonNull
  public final LinearLayout fuelSelectionContainer;

  @NonNull
  public final ProgressBar fuelSelectionProgress;

  @NonNull
  public final FuelSelectionPaymentCardBinding paymentSection;

  @NonNull
  public final FuelPaySelectionPumpSectionBinding pumpSection;

  @NonNull
  public final FuelPayRewardsSectionBinding rewardsSection;

  private FragmentFuelPaySelectionScreenBinding(@NonNull ScrollView rootView,
      @NonNull FuelSelectionAmountCardBinding amountSection,
      @NonNull Button fuelSelectionBeginButton,
      @NonNull FrameLayout fuelSelectionBeginButtonContainer,
      @NonNull LinearLayout fuelSelectionContainer, @NonNull ProgressBar fuelSelectionProgress,
      @NonNull FuelSelectionPaymentCardBinding paymentSection,
      @NonNull FuelPaySelectionPumpSectionBinding pumpSection,
      @NonNull FuelPayRewardsSectionBinding rewardsSection) {
    this.rootView = rootView;
    this.amountSection = amountSection;
    this.fuelSelectionBeginButton = fuelSelectionBeginButton;
    this.fuelSelectionBeginButtonContainer = fuelSelectionBeginButtonContainer;
    this.fuelSelectionContainer = fuelSelectionContainer;
    this.fuelSelectionProgress = fuelSelectionProgress;
    this.paymentSection = paymentSection;
    this.pumpSection = pumpSection;
    this.rewardsSection = rewardsSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuelPaySelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuelPaySelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused in this call so the inflater returns the layout's own root for
    // bind; a non-null parent is still used by the inflater to give that root fitting layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_fuel_pay_selection_screen, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuelPaySelectionScreenBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount_section;
      View amountSection = rootView.findViewById(id);
      if (amountSection == null) {
        break missingId;
      }
      FuelSelectionAmountCardBinding binding_amountSection = FuelSelectionAmountCardBinding.bind(amountSection);

      id = R.id.fuel_selection_begin_button;
      Button fuelSelectionBeginButton = rootView.findViewById(id);
      if (fuelSelectionBeginButton == null) {
        break missingId;
      }

      id = R.id.fuel_selection_begin_button_container;
      FrameLayout fuelSelectionBeginButtonContainer = rootView.findViewById(id);
      if (fuelSelectionBeginButtonContainer == null) {
        break missingId;
      }

      id = R.id.fuel_selection_container;
      LinearLayout fuelSelectionContainer = rootView.findViewById(id);
      if (fuelSelectionContainer == null) {
        break missingId;
      }

      id = R.id.fuel_selection_progress;
      ProgressBar fuelSelectionProgress = rootView.findViewById(id);
      if (fuelSelectionProgress == null) {
        break missingId;
      }

      id = R.id.payment_section;
      View paymentSection = rootView.findViewById(id);
      if (paymentSection == null) {
        break missingId;
      }
      FuelSelectionPaymentCardBinding binding_paymentSection = FuelSelectionPaymentCardBinding.bind(paymentSection);

      id = R.id.pump_section;
      View pumpSection = rootView.findViewById(id);
      if (pumpSection == null) {
        break missingId;
      }
      FuelPaySelectionPumpSectionBinding binding_pumpSection = FuelPaySelectionPumpSectionBinding.bind(pumpSection);

      id = R.id.rewards_section;
      View rewardsSection = rootView.findViewById(id);
      if (rewardsSection == null) {
        break missingId;
      }
      FuelPayRewardsSectionBinding binding_rewardsSection = FuelPayRewardsSectionBinding.bind(rewardsSection);

      // Reached only when all eight lookups found a view; the cast needs the layout's root to be a
      // ScrollView, or a ClassCastException is thrown here.
      return new FragmentFuelPaySelectionScreenBinding((ScrollView) rootView, binding_amountSection,
          fuelSelectionBeginButton, fuelSelectionBeginButtonContainer, fuelSelectionContainer,
          fuelSelectionProgress, binding_paymentSection, binding_pumpSection,
          binding_rewardsSection);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, if
    // fuel_selection_begin_button is absent, the amount section already bound is dropped and the
    // message names that button's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
