/*
 * Binds a bottom-sheet layout with a ConstraintLayout root. A border view, a container with its
 * text, three buttons, a RecyclerView and a Toolbar become typed final fields. inflate creates the
 * tree from its layout resource and passes the root to bind. bind looks up the eight children in a
 * fixed order and stops at the first missing one with a NullPointerException naming its resource
 * id. Once all are found, they and the cast root go to the private constructor, and the fields
 * never change afterwards.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class BottomsheetSwitchFulfillmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind applies no narrower cast to it.
   */
  @NonNull
  public final View bottomBarBorder;

  @NonNull
  public final LinearLayout moveItemsContainer;

  @NonNull
  public final TextView moveItemsText;

  @NonNull
  public final Button moveToDeliveryButton;

  @NonNull
  public final Button moveToPickupButton;

  @NonNull
  public final Button moveToShipButton;

  @NonNull
  public final RecyclerView switchFulfillmentRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private BottomsheetSwitchFulfillmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBarBorder, @NonNull LinearLayout moveItemsContainer,
      @NonNull TextView moveItemsText, @NonNull Button moveToDeliveryButton,
      @NonNull Button moveToPickupButton, @NonNull Button moveToShipButton,
      @NonNull RecyclerView switchFulfillmentRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomBarBorder = bottomBarBorder;
    this.moveItemsContainer = moveItemsContainer;
    this.moveItemsText = moveItemsText;
    this.moveToDeliveryButton = moveToDeliveryButton;
    this.moveToPickupButton = moveToPickupButton;
    this.moveToShipButton = moveToShipButton;
    this.switchFulfillmentRecyclerView = switchFulfillmentRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSwitchFulfillmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the root detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSwitchFulfillmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only shapes layout
    // parameters. The addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_switch_fulfillment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSwitchFulfillmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar_border;
      // findViewById searches the root and its descendants and returns null when the id is absent,
      // which sends control to the error below.
      View bottomBarBorder = rootView.findViewById(id);
      if (bottomBarBorder == null) {
        break missingId;
      }

      id = R.id.move_items_container;
      LinearLayout moveItemsContainer = rootView.findViewById(id);
      if (moveItemsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_items_text;
      TextView moveItemsText = rootView.findViewById(id);
      if (moveItemsText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_delivery_button;
      // The buttons are checked delivery, then pickup, then ship. If both pickup and ship are
      // missing, only pickup is named.
      Button moveToDeliveryButton = rootView.findViewById(id);
      if (moveToDeliveryButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_pickup_button;
      Button moveToPickupButton = rootView.findViewById(id);
      if (moveToPickupButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_ship_button;
      Button moveToShipButton = rootView.findViewById(id);
      if (moveToShipButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.switch_fulfillment_recycler_view;
      // A view of another class under this id makes the typed assignment throw ClassCastException
      // instead of reaching the null check.
      RecyclerView switchFulfillmentRecyclerView = rootView.findViewById(id);
      if (switchFulfillmentRecyclerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new BottomsheetSwitchFulfillmentBinding((ConstraintLayout) rootView, bottomBarBorder,
          moveItemsContainer, moveItemsText, moveToDeliveryButton, moveToPickupButton,
          moveToShipButton, switchFulfillmentRecyclerView, toolbar);
    }
    // Reached only by a break, with id still holding the value of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
