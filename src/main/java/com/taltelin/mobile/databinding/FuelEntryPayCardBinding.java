/*
 * Wraps the fuel_entry_pay_card layout so callers reach its root FrameLayout and six child views
 * through typed fields instead of repeated lookups. Either inflate overload creates the view tree
 * and passes it to bind. bind finds each child by id in a fixed order and only then calls the
 * private constructor. A missing child stops binding with a NullPointerException that names its
 * id, so every public field of a built instance is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FuelEntryPayCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fuelEntryFuelCardPumpDesc;

  @NonNull
  public final CardView fuelEntryPayCard;

  @NonNull
  public final TextView fuelEntryPayCardBody;

  @NonNull
  public final TextView fuelEntryPayCardHeader;

  @NonNull
  public final ImageView fuelSelectionChooseRegisterLogo;

  @NonNull
  public final ImageView fuelSelectionGetStartedIcon;

  /**
   * Private so that only bind can create an instance, and it does so only after every lookup has
   * succeeded.
   */
  private FuelEntryPayCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fuelEntryFuelCardPumpDesc, @NonNull CardView fuelEntryPayCard,
      @NonNull TextView fuelEntryPayCardBody, @NonNull TextView fuelEntryPayCardHeader,
      @NonNull ImageView fuelSelectionChooseRegisterLogo,
      @NonNull ImageView fuelSelectionGetStartedIcon) {
    this.rootView = rootView;
    this.fuelEntryFuelCardPumpDesc = fuelEntryFuelCardPumpDesc;
    this.fuelEntryPayCard = fuelEntryPayCard;
    this.fuelEntryPayCardBody = fuelEntryPayCardBody;
    this.fuelEntryPayCardHeader = fuelEntryPayCardHeader;
    this.fuelSelectionChooseRegisterLogo = fuelSelectionChooseRegisterLogo;
    this.fuelSelectionGetStartedIcon = fuelSelectionGetStartedIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelEntryPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelEntryPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params
    // and addView below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fuel_entry_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelEntryPayCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names exactly the view that was
      // not found. For example, if the first three lookups succeed and the header lookup returns
      // null, id holds the header's id and the message names the header.
      id = R.id.fuel_entry_fuel_card_pump_desc;
      TextView fuelEntryFuelCardPumpDesc = rootView.findViewById(id);
      if (fuelEntryFuelCardPumpDesc == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.fuel_entry_pay_card;
      CardView fuelEntryPayCard = rootView.findViewById(id);
      if (fuelEntryPayCard == null) {
        break missingId;
      }

      id = R.id.fuel_entry_pay_card_body;
      TextView fuelEntryPayCardBody = rootView.findViewById(id);
      if (fuelEntryPayCardBody == null) {
        break missingId;
      }

      id = R.id.fuel_entry_pay_card_header;
      TextView fuelEntryPayCardHeader = rootView.findViewById(id);
      if (fuelEntryPayCardHeader == null) {
        break missingId;
      }

      id = R.id.fuel_selection_choose_register_logo;
      ImageView fuelSelectionChooseRegisterLogo = rootView.findViewById(id);
      if (fuelSelectionChooseRegisterLogo == null) {
        break missingId;
      }

      id = R.id.fuel_selection_get_started_icon;
      ImageView fuelSelectionGetStartedIcon = rootView.findViewById(id);
      if (fuelSelectionGetStartedIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FuelEntryPayCardBinding((FrameLayout) rootView, fuelEntryFuelCardPumpDesc,
          fuelEntryPayCard, fuelEntryPayCardBody, fuelEntryPayCardHeader,
          fuelSelectionChooseRegisterLogo, fuelSelectionGetStartedIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
