/*
 * Wraps the views of the dialog_oh_reorder layout so callers reach its fourteen child views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by ID in a fixed order and stops at
 * the first one that is absent. The constructor is private, so every instance comes from bind with
 * all fields non-null, and getRoot returns the ConstraintLayout that holds them.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

public final class DialogOhReorderBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is exposed only through getRoot, as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, but bind still requires
   * both barriers to be present.
   */
  @NonNull
  public final Barrier barLeft;

  @NonNull
  public final Barrier barRight;

  @NonNull
  public final Button btnChangeTime;

  @NonNull
  public final Button btnPlaceOrder;

  /**
   * Typed as the design library's KdsDivider, so the view under this ID must be of that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final KdsDivider divider;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivTimeSlot;

  @NonNull
  public final TextView tvAvailableTimeSlot;

  @NonNull
  public final TextView tvPickupDate;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvStoreFullAddress;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Only bind calls this, and only after checking every view, so no argument arrives null.
   */
  private DialogOhReorderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barLeft,
      @NonNull Barrier barRight, @NonNull Button btnChangeTime, @NonNull Button btnPlaceOrder,
      @NonNull KdsDivider divider, @NonNull ImageView ivCancel, @NonNull ImageView ivLocation,
      @NonNull ImageView ivTimeSlot, @NonNull TextView tvAvailableTimeSlot,
      @NonNull TextView tvPickupDate, @NonNull TextView tvPickupLocation,
      @NonNull TextView tvPickupTime, @NonNull TextView tvStoreFullAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.barLeft = barLeft;
    this.barRight = barRight;
    this.btnChangeTime = btnChangeTime;
    this.btnPlaceOrder = btnPlaceOrder;
    this.divider = divider;
    this.ivCancel = ivCancel;
    this.ivLocation = ivLocation;
    this.ivTimeSlot = ivTimeSlot;
    this.tvAvailableTimeSlot = tvAvailableTimeSlot;
    this.tvPickupDate = tvPickupDate;
    this.tvPickupLocation = tvPickupLocation;
    this.tvPickupTime = tvPickupTime;
    this.tvStoreFullAddress = tvStoreFullAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOhReorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOhReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so bind receives the layout's own root
    // instead of the parent that inflating with attach would return; when attachToParent is true
    // the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.dialog_oh_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOhReorderBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that an early exit leaves it naming exactly the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and reaching
    // the throw below; for example, if tv_pickup_date is absent, id still equals
    // R.id.tv_pickup_date when the block exits, and the five lookups after it never run.
    missingId: {
      id = R.id.bar_left;
      Barrier barLeft = rootView.findViewById(id);
      if (barLeft == null) {
        break missingId;
      }

      id = R.id.bar_right;
      Barrier barRight = rootView.findViewById(id);
      if (barRight == null) {
        break missingId;
      }

      id = R.id.btn_change_time;
      Button btnChangeTime = rootView.findViewById(id);
      if (btnChangeTime == null) {
        break missingId;
      }

      id = R.id.btn_place_order;
      Button btnPlaceOrder = rootView.findViewById(id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // This ID is read from the design library's R class rather than the app's own, matching the
      // library type of the divider view.
      id = com.taltelin.design.R.id.divider;
      KdsDivider divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_time_slot;
      ImageView ivTimeSlot = rootView.findViewById(id);
      if (ivTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_available_time_slot;
      TextView tvAvailableTimeSlot = rootView.findViewById(id);
      if (tvAvailableTimeSlot == null) {
        break missingId;
      }

      id = R.id.tv_pickup_date;
      TextView tvPickupDate = rootView.findViewById(id);
      if (tvPickupDate == null) {
        break missingId;
      }

      id = R.id.tv_pickup_location;
      TextView tvPickupLocation = rootView.findViewById(id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.tv_pickup_time;
      TextView tvPickupTime = rootView.findViewById(id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tv_store_full_address;
      TextView tvStoreFullAddress = rootView.findViewById(id);
      if (tvStoreFullAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new DialogOhReorderBinding((ConstraintLayout) rootView, barLeft, barRight,
          btnChangeTime, btnPlaceOrder, divider, ivCancel, ivLocation, ivTimeSlot,
          tvAvailableTimeSlot, tvPickupDate, tvPickupLocation, tvPickupTime, tvStoreFullAddress,
          tvStoreName);
    }
    // Turns the numeric ID into its package:type/name form for the message; this runs only when a
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
