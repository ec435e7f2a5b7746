/*
 * Inflates the location card shown on the order details screen and keeps typed references to its
 * CardView root and eight child views: the address header, the directions icon with its container
 * and label, the map, the progress bar, the store logo and the street address. Each inflate call
 * inflates the layout detached, adds it to the parent only when asked, and then hands the root to
 * bind. bind finds every child by id and builds the instance through the private constructor, so a
 * caller never gets a binding with a missing child view.
 */
package com.taltelin.mobile.mypurchases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.taltelin.mobile.mypurchases.R;

/**
 * A view binding for the location card view on My Purchases Order Details page
 */
public final class PendingOrderDetailsLocationViewBinding implements ViewBinding {
  /**
   * The inflated card itself, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView pendingOrderAddressHeader;

  @NonNull
  public final ImageView pendingOrderDirectionsIcon;

  @NonNull
  public final LinearLayout pendingOrderDirectionsIconContainer;

  @NonNull
  public final TextView pendingOrderDirectionsIconLabel;

  /**
   * This binding only holds the Google Maps MapView and forwards no lifecycle calls to it, so the
   * host has to drive it.
   */
  @NonNull
  public final MapView pendingOrderLocationMap;

  @NonNull
  public final ProgressBar pendingOrderProgressBar;

  @NonNull
  public final ImageView pendingOrderStoreLogo;

  @NonNull
  public final TextView pendingOrderStreetAddress;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each field here is
   * non-null.
   */
  private PendingOrderDetailsLocationViewBinding(@NonNull CardView rootView,
      @NonNull TextView pendingOrderAddressHeader,
      @NonNull ImageView pendingOrderDirectionsIcon,
      @NonNull LinearLayout pendingOrderDirectionsIconContainer,
      @NonNull TextView pendingOrderDirectionsIconLabel,
      @NonNull MapView pendingOrderLocationMap,
      @NonNull ProgressBar pendingOrderProgressBar, @NonNull ImageView pendingOrderStoreLogo,
      @NonNull TextView pendingOrderStreetAddress) {
    this.rootView = rootView;
    this.pendingOrderAddressHeader = pendingOrderAddressHeader;
    this.pendingOrderDirectionsIcon = pendingOrderDirectionsIcon;
    this.pendingOrderDirectionsIconContainer = pendingOrderDirectionsIconContainer;
    this.pendingOrderDirectionsIconLabel = pendingOrderDirectionsIconLabel;
    this.pendingOrderLocationMap = pendingOrderLocationMap;
    this.pendingOrderProgressBar = pendingOrderProgressBar;
    this.pendingOrderStoreLogo = pendingOrderStoreLogo;
    this.pendingOrderStreetAddress = pendingOrderStreetAddress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingOrderDetailsLocationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingOrderDetailsLocationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached because LayoutInflater returns the parent, not the new view,
    // when asked to attach; bind needs the card root.
    View root = inflater.inflate(R.layout.pending_order_details_location_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingOrderDetailsLocationViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that is missing. For
    // example, if the store logo is absent, id ends as R.id.pending_order_store_logo and the
    // street address lookup never runs.
    missingId: {
      id = R.id.pending_order_address_header;
      TextView pendingOrderAddressHeader = rootView.findViewById(id);
      if (pendingOrderAddressHeader == null) {
        break missingId;
      }

      id = R.id.pending_order_directions_icon;
      ImageView pendingOrderDirectionsIcon = rootView.findViewById(id);
      if (pendingOrderDirectionsIcon == null) {
        break missingId;
      }

      id = R.id.pending_order_directions_icon_container;
      LinearLayout pendingOrderDirectionsIconContainer = rootView.findViewById(id);
      if (pendingOrderDirectionsIconContainer == null) {
        break missingId;
      }

      id = R.id.pending_order_directions_icon_label;
      TextView pendingOrderDirectionsIconLabel = rootView.findViewById(id);
      if (pendingOrderDirectionsIconLabel == null) {
        break missingId;
      }

      id = R.id.pending_order_location_map;
      MapView pendingOrderLocationMap = rootView.findViewById(id);
      if (pendingOrderLocationMap == null) {
        break missingId;
      }

      id = R.id.pending_order_progress_bar;
      ProgressBar pendingOrderProgressBar = rootView.findViewById(id);
      if (pendingOrderProgressBar == null) {
        break missingId;
      }

      id = R.id.pending_order_store_logo;
      ImageView pendingOrderStoreLogo = rootView.findViewById(id);
      if (pendingOrderStoreLogo == null) {
        break missingId;
      }

      id = R.id.pending_order_street_address;
      TextView pendingOrderStreetAddress = rootView.findViewById(id);
      if (pendingOrderStreetAddress == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new PendingOrderDetailsLocationViewBinding((CardView) rootView,
          pendingOrderAddressHeader, pendingOrderDirectionsIcon,
          pendingOrderDirectionsIconContainer, pendingOrderDirectionsIconLabel,
          pendingOrderLocationMap, pendingOrderProgressBar, pendingOrderStoreLogo,
          pendingOrderStreetAddress);
    }
    // Turns the numeric id into its resource name so the exception names the missing view instead
    // of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
