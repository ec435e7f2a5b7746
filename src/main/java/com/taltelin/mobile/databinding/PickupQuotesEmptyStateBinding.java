/*
 * Inflates or wraps the pickup quotes empty-state layout and hands back its icon and text views as
 * typed fields. Both inflate overloads end in bind, which looks up each required child by ID and
 * throws if one is absent, so a returned binding never holds a null view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PickupQuotesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pickupQuotesEmptyStateIcon;

  @NonNull
  public final TextView pickupQuotesEmptyStateText;

  private PickupQuotesEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pickupQuotesEmptyStateIcon, @NonNull TextView pickupQuotesEmptyStateText) {
    this.rootView = rootView;
    this.pickupQuotesEmptyStateIcon = pickupQuotesEmptyStateIcon;
    this.pickupQuotesEmptyStateText = pickupQuotesEmptyStateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root layout_* attributes get no container to apply to, and the
   * returned view is not attached anywhere.
   */
  @NonNull
  public static PickupQuotesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupQuotesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attach set to true returns the
    // parent rather than the new view; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.pickup_quotes_empty_state, parent, false);
    // A true flag with a null parent throws NullPointerException here, so a parent is required
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupQuotesEmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, reported below.
    int id;
    // Lookups run in field order and the first missing ID stops the search. The final cast assumes
    // the layout root is a LinearLayout and throws ClassCastException otherwise.
    missingId: {
      ImageView pickupQuotesEmptyStateIcon = rootView.findViewById(R.id.pickup_quotes_empty_state_icon);
      if (pickupQuotesEmptyStateIcon == null) {
        id = R.id.pickup_quotes_empty_state_icon;
        break missingId;
      }

      TextView pickupQuotesEmptyStateText = rootView.findViewById(R.id.pickup_quotes_empty_state_text);
      if (pickupQuotesEmptyStateText == null) {
        id = R.id.pickup_quotes_empty_state_text;
        break missingId;
      }

      return new PickupQuotesEmptyStateBinding((LinearLayout) rootView, pickupQuotesEmptyStateIcon,
          pickupQuotesEmptyStateText);
    }
    // Turns the int ID into a readable name of the form package:id/pickup_quotes_empty_state_icon
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
