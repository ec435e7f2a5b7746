/*
 * Holds typed references to the views of the store-list row layout, so callers do not have to
 * repeat findViewById lookups. Both inflate methods build the layout and pass its root to bind.
 * bind looks up nine required children in a fixed order and throws a NullPointerException naming
 * the first one that is missing. When all nine are found, it hands them and the root to the
 * private constructor. Every field is final and assigned once, so a binding always matches the
 * view tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this row's root through
 * getRoot.
 */
public final class RowStoreListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references at once; the
   * layout file decides which views those are.
   */
  @NonNull
  public final Group storeListGrpContact;

  /**
   * A Guideline is never drawn; it only serves as an anchor for constraints inside the layout.
   */
  @NonNull
  public final Guideline storeListGuideVerticalDivider;

  @NonNull
  public final ImageView storeListIvIcon;

  @NonNull
  public final TextView storeListTvNoOrderAhead;

  @NonNull
  public final TextView storeListTvPhone;

  @NonNull
  public final TextView storeListTvPickupLocAddress;

  @NonNull
  public final TextView storeListTvPickupLocDistance;

  @NonNull
  public final TextView storeListTvPickupLocName;

  @NonNull
  public final TextView storeListTvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RowStoreListBinding(@NonNull ConstraintLayout rootView, @NonNull Group storeListGrpContact,
      @NonNull Guideline storeListGuideVerticalDivider, @NonNull ImageView storeListIvIcon,
      @NonNull TextView storeListTvNoOrderAhead, @NonNull TextView storeListTvPhone,
      @NonNull TextView storeListTvPickupLocAddress, @NonNull TextView storeListTvPickupLocDistance,
      @NonNull TextView storeListTvPickupLocName, @NonNull TextView storeListTvTime) {
    this.rootView = rootView;
    this.storeListGrpContact = storeListGrpContact;
    this.storeListGuideVerticalDivider = storeListGuideVerticalDivider;
    this.storeListIvIcon = storeListIvIcon;
    this.storeListTvNoOrderAhead = storeListTvNoOrderAhead;
    this.storeListTvPhone = storeListTvPhone;
    this.storeListTvPickupLocAddress = storeListTvPickupLocAddress;
    this.storeListTvPickupLocDistance = storeListTvPickupLocDistance;
    this.storeListTvPickupLocName = storeListTvPickupLocName;
    this.storeListTvTime = storeListTvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build matching layout
    // params without adding the view. The add below then happens at most once, and only on
    // request.
    View root = inflater.inflate(R.layout.row_store_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowStoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks straight out of this block, skipping the constructor call, and
    // lands on the error lines after it with id still holding the failed lookup's resource id.
    missingId: {
      id = com.bakersplus.mobile.R.id.store_list_grp_contact;
      Group storeListGrpContact = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_grp_contact);
      if (storeListGrpContact == null) {
        break missingId;
      }

      id = R.id.store_list_guide_vertical_divider;
      Guideline storeListGuideVerticalDivider = rootView.findViewById(R.id.store_list_guide_vertical_divider);
      if (storeListGuideVerticalDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_iv_icon;
      ImageView storeListIvIcon = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_iv_icon);
      if (storeListIvIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_no_order_ahead;
      TextView storeListTvNoOrderAhead = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_no_order_ahead);
      if (storeListTvNoOrderAhead == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_phone;
      TextView storeListTvPhone = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_phone);
      if (storeListTvPhone == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_address;
      TextView storeListTvPickupLocAddress = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_address);
      if (storeListTvPickupLocAddress == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_distance;
      TextView storeListTvPickupLocDistance = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_distance);
      if (storeListTvPickupLocDistance == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_name;
      TextView storeListTvPickupLocName = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_pickup_loc_name);
      if (storeListTvPickupLocName == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.store_list_tv_time;
      TextView storeListTvTime = rootView.findViewById(com.bakersplus.mobile.R.id.store_list_tv_time);
      if (storeListTvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RowStoreListBinding((ConstraintLayout) rootView, storeListGrpContact,
          storeListGuideVerticalDivider, storeListIvIcon, storeListTvNoOrderAhead, storeListTvPhone,
          storeListTvPickupLocAddress, storeListTvPickupLocDistance, storeListTvPickupLocName,
          storeListTvTime);
    }
    // Converts the numeric id into its full package:type/entry resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
