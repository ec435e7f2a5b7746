/*
 * Holds typed references to the twelve required views of one prescription_history_item row under a
 * LinearLayout root: a Guideline, three plain Views, seven TextViews and an ImageView. The inflate
 * overloads create the view tree and delegate to bind. bind checks every id in a fixed order and
 * either constructs the object through the private constructor or throws, naming the first id not
 * found. Once built, the binding only exposes the views and keeps no other state.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PrescriptionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Guideline, which only helps position other views; bind still requires it,
   * so the layout must contain it with this id.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed only as View, so any widget with this id satisfies bind, and callers get no more
   * specific API from it.
   */
  @NonNull
  public final View itemCornerFooter;

  @NonNull
  public final View itemCornerHeader;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView lastFillDate;

  @NonNull
  public final TextView orderStatusOrDr;

  @NonNull
  public final TextView prescriptionName;

  @NonNull
  public final TextView prescriptionNumber;

  @NonNull
  public final TextView prescriptionPrice;

  @NonNull
  public final TextView storeOrShip;

  @NonNull
  public final TextView trackingLink;

  @NonNull
  public final ImageView trackingLinkIcon;

  private PrescriptionHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull View itemCornerFooter,
      @NonNull View itemCornerHeader, @NonNull View itemDivider, @NonNull TextView lastFillDate,
      @NonNull TextView orderStatusOrDr, @NonNull TextView prescriptionName,
      @NonNull TextView prescriptionNumber, @NonNull TextView prescriptionPrice,
      @NonNull TextView storeOrShip, @NonNull TextView trackingLink,
      @NonNull ImageView trackingLinkIcon) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.itemCornerFooter = itemCornerFooter;
    this.itemCornerHeader = itemCornerHeader;
    this.itemDivider = itemDivider;
    this.lastFillDate = lastFillDate;
    this.orderStatusOrDr = orderStatusOrDr;
    this.prescriptionName = prescriptionName;
    this.prescriptionNumber = prescriptionNumber;
    this.prescriptionPrice = prescriptionPrice;
    this.storeOrShip = storeOrShip;
    this.trackingLink = trackingLink;
    this.trackingLinkIcon = trackingLinkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with no parent and no attaching, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static PrescriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrescriptionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With a parent given, inflate still uses it to build
    // layout parameters for the root, and the optional addView below attaches the row.
    View root = inflater.inflate(R.layout.prescription_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrescriptionHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The checks follow the constructor's argument order. For example, a layout lacking only
      // tracking_link_icon passes eleven lookups and then throws naming tracking_link_icon.
      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.item_corner_footer;
      View itemCornerFooter = rootView.findViewById(id);
      if (itemCornerFooter == null) {
        break missingId;
      }

      id = R.id.item_corner_header;
      View itemCornerHeader = rootView.findViewById(id);
      if (itemCornerHeader == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.last_fill_date;
      TextView lastFillDate = rootView.findViewById(id);
      if (lastFillDate == null) {
        break missingId;
      }

      id = R.id.order_status_or_dr;
      TextView orderStatusOrDr = rootView.findViewById(id);
      if (orderStatusOrDr == null) {
        break missingId;
      }

      id = R.id.prescription_name;
      TextView prescriptionName = rootView.findViewById(id);
      if (prescriptionName == null) {
        break missingId;
      }

      id = R.id.prescription_number;
      TextView prescriptionNumber = rootView.findViewById(id);
      if (prescriptionNumber == null) {
        break missingId;
      }

      id = R.id.prescription_price;
      TextView prescriptionPrice = rootView.findViewById(id);
      if (prescriptionPrice == null) {
        break missingId;
      }

      id = R.id.store_or_ship;
      TextView storeOrShip = rootView.findViewById(id);
      if (storeOrShip == null) {
        break missingId;
      }

      id = R.id.tracking_link;
      TextView trackingLink = rootView.findViewById(id);
      if (trackingLink == null) {
        break missingId;
      }

      id = R.id.tracking_link_icon;
      ImageView trackingLinkIcon = rootView.findViewById(id);
      if (trackingLinkIcon == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after all twelve views were found.
      return new PrescriptionHistoryItemBinding((LinearLayout) rootView, centerGuideline,
          itemCornerFooter, itemCornerHeader, itemDivider, lastFillDate, orderStatusOrDr,
          prescriptionName, prescriptionNumber, prescriptionPrice, storeOrShip, trackingLink,
          trackingLinkIcon);
    }
    // getResourceName gives the full package:type/entry name, which reads more clearly in the
    // message than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
