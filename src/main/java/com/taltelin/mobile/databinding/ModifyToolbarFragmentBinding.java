/*
 * Gives typed access to the modify toolbar layout: a border view, two estimate text views and left
 * and right buttons inside a LinearLayout root. inflate loads the layout and calls bind, and bind
 * finds each child by id and throws naming the first one missing. The container field needs no
 * lookup, because it is the root view itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ModifyToolbarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final TextView cartEstimates;

  @NonNull
  public final TextView cartEstimatesLegal;

  /**
   * Not looked up by id: bind assigns the root here, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout checkoutToolbarContainer;

  @NonNull
  public final Button modifyToolbarLeftButton;

  @NonNull
  public final Button modifyToolbarRightButton;

  private ModifyToolbarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomBarBorder, @NonNull TextView cartEstimates,
      @NonNull TextView cartEstimatesLegal, @NonNull LinearLayout checkoutToolbarContainer,
      @NonNull Button modifyToolbarLeftButton, @NonNull Button modifyToolbarRightButton) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.cartEstimates = cartEstimates;
    this.cartEstimatesLegal = cartEstimatesLegal;
    this.checkoutToolbarContainer = checkoutToolbarContainer;
    this.modifyToolbarLeftButton = modifyToolbarLeftButton;
    this.modifyToolbarRightButton = modifyToolbarRightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root LinearLayout are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root itself, which bind casts;
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.modify_toolbar_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first null ends the search.
   */
  @NonNull
  public static ModifyToolbarFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_bar_border;
      View bottomBarBorder = rootView.findViewById(R.id.bottom_bar_border);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_estimates;
      TextView cartEstimates = rootView.findViewById(com.bakersplus.mobile.R.id.cart_estimates);
      if (cartEstimates == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_estimates_legal;
      TextView cartEstimatesLegal = rootView.findViewById(com.bakersplus.mobile.R.id.cart_estimates_legal);
      if (cartEstimatesLegal == null) {
        break missingId;
      }

      // This cast runs before the button lookups, so a non-LinearLayout root throws
      // ClassCastException here even when buttons are also missing.
      LinearLayout checkoutToolbarContainer = (LinearLayout) rootView;

      id = com.bakersplus.mobile.R.id.modify_toolbar_left_button;
      Button modifyToolbarLeftButton = rootView.findViewById(com.bakersplus.mobile.R.id.modify_toolbar_left_button);
      if (modifyToolbarLeftButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modify_toolbar_right_button;
      Button modifyToolbarRightButton = rootView.findViewById(com.bakersplus.mobile.R.id.modify_toolbar_right_button);
      if (modifyToolbarRightButton == null) {
        break missingId;
      }

      // Root is passed twice, once as rootView and once as the container.
      return new ModifyToolbarFragmentBinding((LinearLayout) rootView, bottomBarBorder, cartEstimates,
          cartEstimatesLegal, checkoutToolbarContainer, modifyToolbarLeftButton,
          modifyToolbarRightButton);
    }
    // Only lookups that set id can lead here, so the message always names one of the five
    // looked-up views, never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
