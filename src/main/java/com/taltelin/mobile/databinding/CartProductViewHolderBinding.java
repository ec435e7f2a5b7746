/*
 * Wraps an inflated cart product row whose root is a CardView, giving typed references to its
 * delivery, pickup, ship and list controls, the move-items area, the leave-behind view and the
 * unresolved-item section. Both inflate methods create the view and end in bind, and bind also
 * accepts a view inflated elsewhere. bind looks up every child once, in a fixed order, and passes
 * the results to the private constructor. It stops at the first id that is absent and throws a
 * NullPointerException naming it, so a binding that is returned holds all twenty-two views.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.taltelin.mobile.R;

/**
 * Instances come only from bind because the constructor is private, and every view reference is
 * final, so the binding never changes after it is built.
 */
public final class CartProductViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CardView, so a root of another type makes
   * bind throw ClassCastException unless an earlier lookup has already failed.
   */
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

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CardView modalityCardView;

  @NonNull
  public final FlexboxLayout moveItemsContainer;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group moveItemsGroup;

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

  @NonNull
  public final ConstraintLayout unresolvedItemContainer;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View unresolvedItemDivider;

  /**
   * Stores the views exactly as given, with no checks of its own. It relies on bind having already
   * rejected any null lookup.
   */
  private CartProductViewHolderBinding(@NonNull CardView rootView, @NonNull TextView deliveryButton,
      @NonNull ImageView deliveryIcon, @NonNull TextView listButton, @NonNull ImageView listIcon,
      @NonNull CardView modalityCardView, @NonNull FlexboxLayout moveItemsContainer,
      @NonNull Group moveItemsGroup, @NonNull ConstraintLayout moveToDeliveryButton,
      @NonNull TextView moveToLabel, @NonNull ConstraintLayout moveToListButton,
      @NonNull ConstraintLayout moveToPickupButton, @NonNull ConstraintLayout moveToShipButton,
      @NonNull TextView pickupButton, @NonNull ImageView pickupIcon,
      @NonNull FrameLayout productInfoHolder, @NonNull LinearLayout productLeaveBehind,
      @NonNull ImageView productLeaveBehindImage, @NonNull TextView shipButton,
      @NonNull ImageView shipIcon, @NonNull ConstraintLayout unresolvedItemContainer,
      @NonNull View unresolvedItemDivider) {
    this.rootView = rootView;
    this.deliveryButton = deliveryButton;
    this.deliveryIcon = deliveryIcon;
    this.listButton = listButton;
    this.listIcon = listIcon;
    this.modalityCardView = modalityCardView;
    this.moveItemsContainer = moveItemsContainer;
    this.moveItemsGroup = moveItemsGroup;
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
    this.unresolvedItemContainer = unresolvedItemContainer;
    this.unresolvedItemDivider = unresolvedItemDivider;
  }

  /**
   * Returns the CardView passed to bind, which is the same instance as modalityCardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are not
   * turned into layout params, and the view stays detached.
   */
  @NonNull
  public static CartProductViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartProductViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies the layout params. Attaching is then done by hand, so bind always
    // receives the CardView root.
    View root = inflater.inflate(R.layout.cart_product_view_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a non-null parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. findViewById searches the given view and its
   * descendants, and its generic return is cast at each assignment, so a view found with the wrong
   * class throws ClassCastException there.
   */
  @NonNull
  public static CartProductViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left, it still holds the id that
      // failed. For example, if both delivery_icon and ship_icon are absent, the search stops at
      // delivery_icon, and only that name reaches the message.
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

      // The root doubles as the modality card, so this step has no lookup and no null check.
      CardView modalityCardView = (CardView) rootView;

      id = R.id.move_items_container;
      FlexboxLayout moveItemsContainer = rootView.findViewById(id);
      if (moveItemsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_items_group;
      Group moveItemsGroup = rootView.findViewById(id);
      if (moveItemsGroup == null) {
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

      // Reached only when every lookup above returned a view. The root is cast again here for the
      // rootView field.
      return new CartProductViewHolderBinding((CardView) rootView, deliveryButton, deliveryIcon,
          listButton, listIcon, modalityCardView, moveItemsContainer, moveItemsGroup,
          moveToDeliveryButton, moveToLabel, moveToListButton, moveToPickupButton, moveToShipButton,
          pickupButton, pickupIcon, productInfoHolder, productLeaveBehind, productLeaveBehindImage,
          shipButton, shipIcon, unresolvedItemContainer, unresolvedItemDivider);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if the view's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in keeping with the @NonNull promise
    // on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
