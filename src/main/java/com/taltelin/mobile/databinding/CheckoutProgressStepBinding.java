/*
 * Binds a progress step row made of a ConstraintLayout root with a description text and an icon.
 * inflate builds the row and delegates to bind, which takes the root itself as
 * checkoutProgressStep and finds the other two views by id. If either is missing, bind throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CheckoutProgressStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the root: bind assigns the cast root here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout checkoutProgressStep;

  @NonNull
  public final TextView checkoutStepDescription;

  @NonNull
  public final ImageView checkoutStepIcon;

  private CheckoutProgressStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout checkoutProgressStep, @NonNull TextView checkoutStepDescription,
      @NonNull ImageView checkoutStepIcon) {
    this.rootView = rootView;
    this.checkoutProgressStep = checkoutProgressStep;
    this.checkoutStepDescription = checkoutStepDescription;
    this.checkoutStepIcon = checkoutStepIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutProgressStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutProgressStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflating; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.checkout_progress_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutProgressStepBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Done before any id is set and never checked for null; a root of another type throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout checkoutProgressStep = (ConstraintLayout) rootView;

      id = R.id.checkout_step_description;
      TextView checkoutStepDescription = rootView.findViewById(R.id.checkout_step_description);
      if (checkoutStepDescription == null) {
        break missingId;
      }

      id = R.id.checkout_step_icon;
      ImageView checkoutStepIcon = rootView.findViewById(R.id.checkout_step_icon);
      if (checkoutStepIcon == null) {
        break missingId;
      }

      return new CheckoutProgressStepBinding((ConstraintLayout) rootView, checkoutProgressStep,
          checkoutStepDescription, checkoutStepIcon);
    }
    // Only the description or icon id can reach this point, since the root step has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
