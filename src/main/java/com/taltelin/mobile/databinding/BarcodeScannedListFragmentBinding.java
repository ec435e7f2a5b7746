/*
 * Wraps the barcode_scanned_list_fragment layout, whose root is a RelativeLayout, in an object
 * holding typed references to its header, recycler list, status area and waiting views. Callers
 * either inflate the layout through inflate, which hands the new root to bind, or pass an existing
 * root straight to bind. bind looks up each child once and stores it in a final field, so later
 * code reads the views without further findViewById calls.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * The type Barcode scanned list fragment binding.
 */
public final class BarcodeScannedListFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as scannedBarcodesLayout, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout scannedBarcodesLayout;

  @NonNull
  public final TextView scannedItemListHeader;

  @NonNull
  public final RecyclerView scannedRecyclerView;

  @NonNull
  public final LinearLayout scannedStatusLayout;

  @NonNull
  public final TextView textViewAwaiting;

  @NonNull
  public final ImageView waitingScan;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private BarcodeScannedListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout scannedBarcodesLayout, @NonNull TextView scannedItemListHeader,
      @NonNull RecyclerView scannedRecyclerView, @NonNull LinearLayout scannedStatusLayout,
      @NonNull TextView textViewAwaiting, @NonNull ImageView waitingScan) {
    this.rootView = rootView;
    this.scannedBarcodesLayout = scannedBarcodesLayout;
    this.scannedItemListHeader = scannedItemListHeader;
    this.scannedRecyclerView = scannedRecyclerView;
    this.scannedStatusLayout = scannedStatusLayout;
    this.textViewAwaiting = textViewAwaiting;
    this.waitingScan = waitingScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gets barcode scanned list fragment binding.
   *
   * @param inflater the inflater
   * @return the barcode scanned list fragment binding
   */
  @NonNull
  public static BarcodeScannedListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gets barcode scanned list fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the barcode scanned list fragment binding
   */
  @NonNull
  public static BarcodeScannedListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false, so adding the view to parent is left to the next step.
    View root = inflater.inflate(R.layout.barcode_scanned_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind barcode scanned list fragment binding.
   *
   * @param rootView the root view
   * @return the barcode scanned list fragment binding
   */
  @NonNull
  public static BarcodeScannedListFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break leaves this labeled block and falls through to the throw below; only a full set of
    // views reaches the return.
    missingId: {
      // The root itself is this layout and is not looked up; the cast throws ClassCastException if
      // the view passed in is not a RelativeLayout.
      RelativeLayout scannedBarcodesLayout = (RelativeLayout) rootView;

      id = com.bakersplus.mobile.R.id.scanned_item_list_header;
      TextView scannedItemListHeader = rootView.findViewById(id);
      if (scannedItemListHeader == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.scanned_recycler_view;
      RecyclerView scannedRecyclerView = rootView.findViewById(id);
      if (scannedRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.scanned_status_layout;
      LinearLayout scannedStatusLayout = rootView.findViewById(id);
      if (scannedStatusLayout == null) {
        break missingId;
      }

      id = R.id.textViewAwaiting;
      TextView textViewAwaiting = rootView.findViewById(id);
      if (textViewAwaiting == null) {
        break missingId;
      }

      id = R.id.waiting_scan;
      ImageView waitingScan = rootView.findViewById(id);
      if (waitingScan == null) {
        break missingId;
      }

      return new BarcodeScannedListFragmentBinding((RelativeLayout) rootView,
          scannedBarcodesLayout, scannedItemListHeader, scannedRecyclerView, scannedStatusLayout,
          textViewAwaiting, waitingScan);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry. For example,
    // if scanned_status_layout is absent, the message ends in id/scanned_status_layout, and
    // textViewAwaiting and waiting_scan are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
