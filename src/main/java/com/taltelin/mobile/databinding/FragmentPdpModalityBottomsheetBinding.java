/*
 * Binds a bottom sheet layout whose root is a CoordinatorLayout with a nested ConstraintLayout,
 * exposing twenty-one required children as public fields, among them two KdsStepper views, three
 * ModalitySelectionView and three ModalityUnavailableView instances, a price view, a guideline and
 * a constraint Group. inflate builds the tree without attaching it, attaches only on request, and
 * passes it to bind. bind looks the children up in a fixed order, stops at the first one missing
 * and throws with its resource name; when all are found it passes them with the cast root to the
 * private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.productcatalog.productdetails.ui.ModalitySelectionView;
import com.taltelin.mobile.productcatalog.productdetails.ui.ModalityUnavailableView;

public final class FragmentPdpModalityBottomsheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view type under this id.
   */
  @NonNull
  public final View bottomBarView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group collapsedGroup;

  /**
   * One of two KdsStepper fields; the other is productStepperView, and each is looked up by its
   * own id.
   */
  @NonNull
  public final KdsStepper collapsedProductStepperView;

  @NonNull
  public final View deliveryDivider;

  /**
   * deliveryOption, pickupOption and shipOption share the ModalitySelectionView type and are told
   * apart only by their ids.
   */
  @NonNull
  public final ModalitySelectionView deliveryOption;

  @NonNull
  public final TextView ebtText;

  @NonNull
  public final ImageView gradientLayout;

  @NonNull
  public final TextView maxQtyWarning;

  /**
   * A ConstraintLayout found inside the tree, distinct from the CoordinatorLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout modalityBottomSheet;

  @NonNull
  public final ImageView modalityImage;

  @NonNull
  public final TextView modalityText;

  /**
   * A Guideline only positions other views, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline peekGuideline;

  @NonNull
  public final View pickupDivider;

  @NonNull
  public final ModalitySelectionView pickupOption;

  @NonNull
  public final TextView productInventoryLevelMessage;

  @NonNull
  public final ProductPriceView productPrice;

  @NonNull
  public final KdsStepper productStepperView;

  @NonNull
  public final ModalitySelectionView shipOption;

  /**
   * The three ModalityUnavailableView fields sit beside the three ModalitySelectionView fields,
   * each bound from a separate id.
   */
  @NonNull
  public final ModalityUnavailableView unavailableDelivery;

  @NonNull
  public final ModalityUnavailableView unavailablePickup;

  @NonNull
  public final ModalityUnavailableView unavailableShip;

  /**
   * Private, taking the root and the twenty-one children in the same order as the fields; only
   * bind calls it.
   */
  private FragmentPdpModalityBottomsheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomBarView, @NonNull Group collapsedGroup,
      @NonNull KdsStepper collapsedProductStepperView, @NonNull View deliveryDivider,
      @NonNull ModalitySelectionView deliveryOption, @NonNull TextView ebtText,
      @NonNull ImageView gradientLayout, @NonNull TextView maxQtyWarning,
      @NonNull ConstraintLayout modalityBottomSheet, @NonNull ImageView modalityImage,
      @NonNull TextView modalityText, @NonNull Guideline peekGuideline, @NonNull View pickupDivider,
      @NonNull ModalitySelectionView pickupOption,
      @NonNull TextView productInventoryLevelMessage, @NonNull ProductPriceView productPrice,
      @NonNull KdsStepper productStepperView, @NonNull ModalitySelectionView shipOption,
      @NonNull ModalityUnavailableView unavailableDelivery,
      @NonNull ModalityUnavailableView unavailablePickup,
      @NonNull ModalityUnavailableView unavailableShip) {
    this.rootView = rootView;
    this.bottomBarView = bottomBarView;
    this.collapsedGroup = collapsedGroup;
    this.collapsedProductStepperView = collapsedProductStepperView;
    this.deliveryDivider = deliveryDivider;
    this.deliveryOption = deliveryOption;
    this.ebtText = ebtText;
    this.gradientLayout = gradientLayout;
    this.maxQtyWarning = maxQtyWarning;
    this.modalityBottomSheet = modalityBottomSheet;
    this.modalityImage = modalityImage;
    this.modalityText = modalityText;
    this.peekGuideline = peekGuideline;
    this.pickupDivider = pickupDivider;
    this.pickupOption = pickupOption;
    this.productInventoryLevelMessage = productInventoryLevelMessage;
    this.productPrice = productPrice;
    this.productStepperView = productStepperView;
    this.shipOption = shipOption;
    this.unavailableDelivery = unavailableDelivery;
    this.unavailablePickup = unavailablePickup;
    this.unavailableShip = unavailableShip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdpModalityBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout attributes are not turned into layout params
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdpModalityBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the root itself; with a non-null parent
    // it still builds layout params from it. addView below runs only for a true attachToParent and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pdp_modality_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdpModalityBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow the field order, bottomBarView first and unavailableShip last. The first null
    // breaks here with id holding that view's id, so only one missing view is reported per call
    // even when several are absent.
    missingId: {
      id = R.id.bottom_bar_view;
      // findViewById is generic, so a view of the wrong class under this id throws
      // ClassCastException at this assignment instead of returning null.
      View bottomBarView = rootView.findViewById(id);
      if (bottomBarView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.collapsed_group;
      Group collapsedGroup = rootView.findViewById(id);
      if (collapsedGroup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.collapsed_product_stepper_view;
      KdsStepper collapsedProductStepperView = rootView.findViewById(id);
      if (collapsedProductStepperView == null) {
        break missingId;
      }

      id = R.id.delivery_divider;
      View deliveryDivider = rootView.findViewById(id);
      if (deliveryDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.delivery_option;
      ModalitySelectionView deliveryOption = rootView.findViewById(id);
      if (deliveryOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ebt_text;
      TextView ebtText = rootView.findViewById(id);
      if (ebtText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.gradient_layout;
      ImageView gradientLayout = rootView.findViewById(id);
      if (gradientLayout == null) {
        break missingId;
      }

      id = R.id.max_qty_warning;
      TextView maxQtyWarning = rootView.findViewById(id);
      if (maxQtyWarning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_bottom_sheet;
      ConstraintLayout modalityBottomSheet = rootView.findViewById(id);
      if (modalityBottomSheet == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_image;
      ImageView modalityImage = rootView.findViewById(id);
      if (modalityImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.modality_text;
      TextView modalityText = rootView.findViewById(id);
      if (modalityText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.peek_guideline;
      Guideline peekGuideline = rootView.findViewById(id);
      if (peekGuideline == null) {
        break missingId;
      }

      id = R.id.pickup_divider;
      View pickupDivider = rootView.findViewById(id);
      if (pickupDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.pickup_option;
      ModalitySelectionView pickupOption = rootView.findViewById(id);
      if (pickupOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_inventory_level_message;
      TextView productInventoryLevelMessage = rootView.findViewById(id);
      if (productInventoryLevelMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_price;
      ProductPriceView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.product_stepper_view;
      KdsStepper productStepperView = rootView.findViewById(id);
      if (productStepperView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ship_option;
      ModalitySelectionView shipOption = rootView.findViewById(id);
      if (shipOption == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.unavailable_delivery;
      ModalityUnavailableView unavailableDelivery = rootView.findViewById(id);
      if (unavailableDelivery == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.unavailable_pickup;
      ModalityUnavailableView unavailablePickup = rootView.findViewById(id);
      if (unavailablePickup == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.unavailable_ship;
      ModalityUnavailableView unavailableShip = rootView.findViewById(id);
      if (unavailableShip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CoordinatorLayout;
      // the nested modalityBottomSheet is passed separately.
      return new FragmentPdpModalityBottomsheetBinding((CoordinatorLayout) rootView, bottomBarView,
          collapsedGroup, collapsedProductStepperView, deliveryDivider, deliveryOption, ebtText,
          gradientLayout, maxQtyWarning, modalityBottomSheet, modalityImage, modalityText,
          peekGuideline, pickupDivider, pickupOption, productInventoryLevelMessage, productPrice,
          productStepperView, shipOption, unavailableDelivery, unavailablePickup, unavailableShip);
    }
    // Reached only through a break; getResourceName converts the last id assigned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
