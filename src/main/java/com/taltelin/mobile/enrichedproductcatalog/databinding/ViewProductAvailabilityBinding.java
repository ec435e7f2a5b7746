/*
 * Binds the product availability layout to typed fields, so callers can reach its four
 * availability texts, three separators and guideline without doing their own lookups. Both inflate
 * methods inflate the layout and pass the result to bind. Bind finds each child by ID and builds
 * the instance, and it can also be called on a view inflated elsewhere. The root must itself be a
 * ConstraintLayout; it is exposed both through getRoot and as productView.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ViewProductAvailabilityBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it, and it is the same object as productView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView PickupSeparator;

  @NonNull
  public final TextView availabilityForDelivery;

  @NonNull
  public final TextView availabilityForInStore;

  @NonNull
  public final TextView availabilityForPickUp;

  @NonNull
  public final TextView availabilityForShip;

  @NonNull
  public final TextView deliverySeparator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView inStoreSeparator;

  /**
   * Filled by bind with the root view itself rather than a child found by ID, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout productView;

  /**
   * Private so that instances come only from bind, which has already confirmed that every required
   * view exists.
   */
  private ViewProductAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView PickupSeparator, @NonNull TextView availabilityForDelivery,
      @NonNull TextView availabilityForInStore, @NonNull TextView availabilityForPickUp,
      @NonNull TextView availabilityForShip, @NonNull TextView deliverySeparator,
      @NonNull Guideline guideline, @NonNull TextView inStoreSeparator,
      @NonNull ConstraintLayout productView) {
    this.rootView = rootView;
    this.PickupSeparator = PickupSeparator;
    this.availabilityForDelivery = availabilityForDelivery;
    this.availabilityForInStore = availabilityForInStore;
    this.availabilityForPickUp = availabilityForPickUp;
    this.availabilityForShip = availabilityForShip;
    this.deliverySeparator = deliverySeparator;
    this.guideline = guideline;
    this.inStoreSeparator = inStoreSeparator;
    this.productView = productView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so parent only supplies
    // layout params. When attachToParent is true, parent must be non-null because the view is
    // added explicitly below.
    View root = inflater.inflate(R.layout.view_product_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductAvailabilityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup breaks out of the block on its first null result. Views are checked in a fixed
    // order, so when several are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.Pickup_separator;
      TextView PickupSeparator = rootView.findViewById(id);
      if (PickupSeparator == null) {
        break missingId;
      }

      id = R.id.availability_for_delivery;
      TextView availabilityForDelivery = rootView.findViewById(id);
      if (availabilityForDelivery == null) {
        break missingId;
      }

      id = R.id.availability_for_in_store;
      TextView availabilityForInStore = rootView.findViewById(id);
      if (availabilityForInStore == null) {
        break missingId;
      }

      id = R.id.availability_for_pick_up;
      TextView availabilityForPickUp = rootView.findViewById(id);
      if (availabilityForPickUp == null) {
        break missingId;
      }

      id = R.id.availability_for_ship;
      TextView availabilityForShip = rootView.findViewById(id);
      if (availabilityForShip == null) {
        break missingId;
      }

      id = R.id.delivery_separator;
      TextView deliverySeparator = rootView.findViewById(id);
      if (deliverySeparator == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.in_store_separator;
      TextView inStoreSeparator = rootView.findViewById(id);
      if (inStoreSeparator == null) {
        break missingId;
      }

      // This cast, and the one passed as the root, throw ClassCastException if the view given to
      // bind is not a ConstraintLayout.
      ConstraintLayout productView = (ConstraintLayout) rootView;

      return new ViewProductAvailabilityBinding((ConstraintLayout) rootView, PickupSeparator,
          availabilityForDelivery, availabilityForInStore, availabilityForPickUp, availabilityForShip,
          deliverySeparator, guideline, inStoreSeparator, productView);
    }
    // Converts the failed numeric ID into its resource name for the message. For example, if only
    // the in-store separator is absent, the exception names in_store_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
