/*
 * Binds the checkout alert layout: a button, a close image button, a divider, a message text and a
 * warning image, all held in a ConstraintLayout root. Each inflate path goes through bind, which
 * finds each child by ID and builds the binding. The root is also exposed as
 * checkoutAlertContainer, so the container and getRoot() point to the same view. A missing child
 * ends bind with a NullPointerException naming it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentCheckoutAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkoutAlertButton;

  @NonNull
  public final ImageButton checkoutAlertCloseButton;

  @NonNull
  public final ConstraintLayout checkoutAlertContainer;

  @NonNull
  public final View checkoutAlertDivider;

  @NonNull
  public final TextView checkoutAlertMessage;

  @NonNull
  public final ImageView checkoutAlertWarningLogo;

  private FragmentCheckoutAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkoutAlertButton, @NonNull ImageButton checkoutAlertCloseButton,
      @NonNull ConstraintLayout checkoutAlertContainer, @NonNull View checkoutAlertDivider,
      @NonNull TextView checkoutAlertMessage, @NonNull ImageView checkoutAlertWarningLogo) {
    this.rootView = rootView;
    this.checkoutAlertButton = checkoutAlertButton;
    this.checkoutAlertCloseButton = checkoutAlertCloseButton;
    this.checkoutAlertContainer = checkoutAlertContainer;
    this.checkoutAlertDivider = checkoutAlertDivider;
    this.checkoutAlertMessage = checkoutAlertMessage;
    this.checkoutAlertWarningLogo = checkoutAlertWarningLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root has no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false gives the root layout params for that parent while
    // keeping it detached, so bind always sees the layout root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_checkout_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Before each search id is set to the ID being looked for, so breaking out of this block tells
    // the code below which view was missing.
    missingId: {
      id = com.bakersplus.mobile.R.id.checkout_alert_button;
      Button checkoutAlertButton = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_alert_button);
      if (checkoutAlertButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_alert_close_button;
      ImageButton checkoutAlertCloseButton = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_alert_close_button);
      if (checkoutAlertCloseButton == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup, sets no id and can never be
      // the missing view.
      ConstraintLayout checkoutAlertContainer = (ConstraintLayout) rootView;

      id = com.bakersplus.mobile.R.id.checkout_alert_divider;
      View checkoutAlertDivider = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_alert_divider);
      if (checkoutAlertDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_alert_message;
      TextView checkoutAlertMessage = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_alert_message);
      if (checkoutAlertMessage == null) {
        break missingId;
      }

      id = R.id.checkout_alert_warning_logo;
      ImageView checkoutAlertWarningLogo = rootView.findViewById(R.id.checkout_alert_warning_logo);
      if (checkoutAlertWarningLogo == null) {
        break missingId;
      }

      // rootView and checkoutAlertContainer are the same object, cast twice; a root that is not a
      // ConstraintLayout already fails at the earlier cast.
      return new FragmentCheckoutAlertBinding((ConstraintLayout) rootView, checkoutAlertButton,
          checkoutAlertCloseButton, checkoutAlertContainer, checkoutAlertDivider,
          checkoutAlertMessage, checkoutAlertWarningLogo);
    }
    // getResourceName gives the full resource name for the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
