/*
 * Wraps the fuel_pay_selection_pump_section layout, rooted at a CardView, and gives typed access
 * to the root and five child views. inflate creates the tree and passes it to bind. bind casts the
 * root to serve as the choose-pump card, then finds the five children by id, stopping at the first
 * absent one with a NullPointerException that names it. Only a fully bound instance is ever
 * constructed.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FuelPaySelectionPumpSectionBinding implements ViewBinding {
  /**
   * This is the same CardView object that bind also stores in fuelSelectionChoosePumpCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView fuelSelectionChoosePumpCard;

  @NonNull
  public final ImageView fuelSelectionChoosePumpLogo;

  /**
   * Declared as plain View, so any view type under this id binds, and callers get only View
   * methods.
   */
  @NonNull
  public final View fuelSelectionChoosePumpRuler;

  @NonNull
  public final TextView fuelSelectionChoosePumpText;

  @NonNull
  public final ConstraintLayout fuelSelectionPumpContainer;

  @NonNull
  public final TextView fuelSelectionPumpText;

  private FuelPaySelectionPumpSectionBinding(@NonNull CardView rootView,
      @NonNull CardView fuelSelectionChoosePumpCard,
      @NonNull ImageView fuelSelectionChoosePumpLogo, @NonNull View fuelSelectionChoosePumpRuler,
      @NonNull TextView fuelSelectionChoosePumpText,
      @NonNull ConstraintLayout fuelSelectionPumpContainer, @NonNull TextView fuelSelectionPumpText) {
    this.rootView = rootView;
    this.fuelSelectionChoosePumpCard = fuelSelectionChoosePumpCard;
    this.fuelSelectionChoosePumpLogo = fuelSelectionChoosePumpLogo;
    this.fuelSelectionChoosePumpRuler = fuelSelectionChoosePumpRuler;
    this.fuelSelectionChoosePumpText = fuelSelectionChoosePumpText;
    this.fuelSelectionPumpContainer = fuelSelectionPumpContainer;
    this.fuelSelectionPumpText = fuelSelectionPumpText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPaySelectionPumpSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPaySelectionPumpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives false, so parent is used only for layout params and addView does the
    // attaching. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fuel_pay_selection_pump_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPaySelectionPumpSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first step is a cast, not a lookup, so it cannot break. The block compiles even though
      // id is still unassigned here, because every break follows an assignment to id.
      CardView fuelSelectionChoosePumpCard = (CardView) rootView;

      id = R.id.fuel_selection_choose_pump_logo;
      ImageView fuelSelectionChoosePumpLogo = rootView.findViewById(id);
      if (fuelSelectionChoosePumpLogo == null) {
        break missingId;
      }

      id = R.id.fuel_selection_choose_pump_ruler;
      // The lookup result is kept as plain View, so the ruler's concrete type does not matter.
      View fuelSelectionChoosePumpRuler = rootView.findViewById(id);
      if (fuelSelectionChoosePumpRuler == null) {
        break missingId;
      }

      id = R.id.fuel_selection_choose_pump_text;
      TextView fuelSelectionChoosePumpText = rootView.findViewById(id);
      if (fuelSelectionChoosePumpText == null) {
        break missingId;
      }

      id = R.id.fuel_selection_pump_container;
      ConstraintLayout fuelSelectionPumpContainer = rootView.findViewById(id);
      if (fuelSelectionPumpContainer == null) {
        break missingId;
      }

      id = R.id.fuel_selection_pump_text;
      TextView fuelSelectionPumpText = rootView.findViewById(id);
      if (fuelSelectionPumpText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the choose-pump card, so both
      // fields share one object.
      return new FuelPaySelectionPumpSectionBinding((CardView) rootView,
          fuelSelectionChoosePumpCard, fuelSelectionChoosePumpLogo, fuelSelectionChoosePumpRuler,
          fuelSelectionChoosePumpText, fuelSelectionPumpContainer, fuelSelectionPumpText);
    }
    // id here is the first id whose lookup returned null; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
