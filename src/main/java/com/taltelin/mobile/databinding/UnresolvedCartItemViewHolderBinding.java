/*
 * Holds typed references to the views of an inflated cart item card: move-to containers plus
 * matching text and icon views for list, delivery, pickup and ship, a move-to label, a product
 * info holder, a leave-behind row with its image, an inner container and a divider. bind resolves
 * eighteen children by id in a fixed order, takes the card from the root itself, and passes all of
 * them with the root to the private constructor. Callers usually reach bind through inflate and
 * then read the fields; the binding keeps no state beyond these final references.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * Fields are public and final so callers read them directly; each is assigned once in the
 * constructor, and all are non-null because bind constructs only after every lookup succeeded.
 */
public final class UnresolvedCartItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView deliveryButton;

  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final TextView listButton;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final ConstraintLayout moveToDeliveryButton;

  @NonNull
  public final TextView moveToLabel;

  @NonNull
  public final ConstraintLayout moveToListButton;

  @NonNull
  public final ConstraintLayout moveToPickupButton;

  @NonNull
  public final ConstraintLayout moveToShipButton;

  @NonNull
  public final TextView pickupButton;

  @NonNull
  public final ImageView pickupIcon;

  @NonNull
  public final FrameLayout productInfoHolder;

  @NonNull
  public final LinearLayout productLeaveBehind;

  @NonNull
  public final ImageView productLeaveBehindImage;

  @NonNull
  public final TextView shipButton;

  @NonNull
  public final ImageView shipIcon;

  /**
   * unresolvedItemCardView and the private rootView refer to the same CardView, since bind assigns
   * both from the root.
   */
  @NonNull
  public final CardView unresolvedItemCardView;

  @NonNull
  public final ConstraintLayout unresolvedItemContainer;

  /**
   * Declared as plain View, so callers get only the base View API for the divider.
   */
  @NonNull
  public final View unresolvedItemDivider;

  private UnresolvedCartItemViewHolderBinding(@NonNull CardView rootView,
      @NonNull TextView deliveryButton, @NonNull ImageView deliveryIcon,
      @NonNull TextView listButton, @NonNull ImageView listIcon,
      @NonNull ConstraintLayout moveToDeliveryButton, @NonNull TextView moveToLabel,
      @NonNull ConstraintLayout moveToListButton, @NonNull ConstraintLayout moveToPickupButton,
      @NonNull ConstraintLayout moveToShipButton, @NonNull TextView pickupButton,
      @NonNull ImageView pickupIcon, @NonNull FrameLayout productInfoHolder,
      @NonNull LinearLayout productLeaveBehind, @NonNull ImageView productLeaveBehindImage,
      @NonNull TextView shipButton, @NonNull ImageView shipIcon,
      @NonNull CardView unresolvedItemCardView,
      @NonNull ConstraintLayout unresolvedItemContainer, @NonNull View unresolvedItemDivider) {
    this.rootView = rootView;
    this.deliveryButton = deliveryButton;
    this.deliveryIcon = deliveryIcon;
    this.listButton = listButton;
    this.listIcon = listIcon;
    this.moveToDeliveryButton = moveToDeliveryButton;
    this.moveToLabel = moveToLabel;
    this.moveToListButton = moveToListButton;
    this.moveToPickupButton = moveToPickupButton;
    this.moveToShipButton = moveToShipButton;
    this.pickupButton = pickupButton;
    this.pickupIcon = pickupIcon;
    this.productInfoHolder = productInfoHolder;
    this.productLeaveBehind = productLeaveBehind;
    this.productLeaveBehindImage = productLeaveBehindImage;
    this.shipButton = shipButton;
    this.shipIcon = shipIcon;
    this.unresolvedItemCardView = unresolvedItemCardView;
    this.unresolvedItemContainer = unresolvedItemContainer;
    this.unresolvedItemDivider = unresolvedItemDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnresolvedCartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnresolvedCartItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the card is added to it below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.unresolved_cart_item_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnresolvedCartItemViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first so a null result can break out with id naming the absent
    // view; checking stops at the first failure, so only one missing view is reported even when
    // several are absent.
    missingId: {
      id = com.bakersplus.mobile.R.id.delivery_button;
      TextView deliveryButton = rootView.findViewById(id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.delivery_icon;
      ImageView deliveryIcon = rootView.findViewById(id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.list_button;
      TextView listButton = rootView.findViewById(id);
      if (listButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.list_icon;
      ImageView listIcon = rootView.findViewById(id);
      if (listIcon == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_delivery_button;
      ConstraintLayout moveToDeliveryButton = rootView.findViewById(id);
      if (moveToDeliveryButton == null) {
        break missingId;
      }

      id = R.id.move_to_label;
      TextView moveToLabel = rootView.findViewById(id);
      if (moveToLabel == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_list_button;
      ConstraintLayout moveToListButton = rootView.findViewById(id);
      if (moveToListButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_pickup_button;
      ConstraintLayout moveToPickupButton = rootView.findViewById(id);
      if (moveToPickupButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_to_ship_button;
      ConstraintLayout moveToShipButton = rootView.findViewById(id);
      if (moveToShipButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pickup_button;
      TextView pickupButton = rootView.findViewById(id);
      if (pickupButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pickup_icon;
      ImageView pickupIcon = rootView.findViewById(id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.product_info_holder;
      FrameLayout productInfoHolder = rootView.findViewById(id);
      if (productInfoHolder == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_leave_behind;
      LinearLayout productLeaveBehind = rootView.findViewById(id);
      if (productLeaveBehind == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_leave_behind_image;
      ImageView productLeaveBehindImage = rootView.findViewById(id);
      if (productLeaveBehindImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ship_button;
      TextView shipButton = rootView.findViewById(id);
      if (shipButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ship_icon;
      ImageView shipIcon = rootView.findViewById(id);
      if (shipIcon == null) {
        break missingId;
      }

      // The card needs no lookup: it is the root cast to CardView, which throws ClassCastException
      // if the root is of another type. At this point id still holds ship_icon's id, but it is
      // read only if a later lookup fails and overwrites it first.
      CardView unresolvedItemCardView = (CardView) rootView;

      id = R.id.unresolved_item_container;
      ConstraintLayout unresolvedItemContainer = rootView.findViewById(id);
      if (unresolvedItemContainer == null) {
        break missingId;
      }

      id = R.id.unresolved_item_divider;
      View unresolvedItemDivider = rootView.findViewById(id);
      if (unresolvedItemDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbours share
      // a type, so swapping two TextViews or ConstraintLayouts would compile and bind the wrong
      // views.
      return new UnresolvedCartItemViewHolderBinding((CardView) rootView, deliveryButton,
          deliveryIcon, listButton, listIcon, moveToDeliveryButton, moveToLabel, moveToListButton,
          moveToPickupButton, moveToShipButton, pickupButton, pickupIcon, productInfoHolder,
          productLeaveBehind, productLeaveBehindImage, shipButton, shipIcon, unresolvedItemCardView,
          unresolvedItemContainer, unresolvedItemDivider);
    }
    // Resolved only on failure: for example, if pickup_icon is absent, every earlier lookup
    // succeeded, id holds pickup_icon's id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
