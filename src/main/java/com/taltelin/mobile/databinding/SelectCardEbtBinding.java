/*
 * Binds a select_card_ebt tree by finding the EBT card container and its radio button under a
 * LinearLayout root; both inflate overloads end in bind. A layout missing either view throws at
 * bind time, naming the missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding class for select_card_ebt.xml, the EBT card section of the select card screen: the
 * EBT card row and its radio button.
 */
public final class SelectCardEbtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ebtCardContainer;

  @NonNull
  public final RadioButton ebtRadioButton;

  private SelectCardEbtBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ebtCardContainer, @NonNull RadioButton ebtRadioButton) {
    this.rootView = rootView;
    this.ebtCardContainer = ebtCardContainer;
    this.ebtRadioButton = ebtRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCardEbtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCardEbtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching; the
    // view is added only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.select_card_ebt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCardEbtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The container is checked before the radio button, so if both are missing, the thrown message
    // names ebt_card_container.
    missingId: {
      id = R.id.ebt_card_container;
      ConstraintLayout ebtCardContainer = rootView.findViewById(id);
      if (ebtCardContainer == null) {
        break missingId;
      }

      id = R.id.ebt_radio_button;
      RadioButton ebtRadioButton = rootView.findViewById(id);
      if (ebtRadioButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails for a non-LinearLayout root.
      return new SelectCardEbtBinding((LinearLayout) rootView, ebtCardContainer, ebtRadioButton);
    }
    // getResourceName gives the package:type/entry form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
