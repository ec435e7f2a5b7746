/*
 * Binds the checkout item review card and gives typed access to its dividers, barrier, EBT icon
 * and text, special instruction and substitution text, the prop65 accordion, and the Group views
 * that gather these into sections. inflate creates the card and hands it to bind, which resolves
 * all thirteen child views by id in a fixed order. A binding is returned only when every lookup
 * succeeds. Otherwise bind throws a NullPointerException carrying the resource name of the first
 * id it could not find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsProp65Accordion;
import com.taltelin.mobile.R;

public final class CheckoutItemReviewProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references, so a whole section can be shown or hidden through this one field.
   */
  @NonNull
  public final Group allowSubsContainer;

  @NonNull
  public final View allowSubsViewDivider;

  /**
   * A Barrier is not drawn; it takes its position from the views it references, so other views can
   * be constrained to it.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ImageView checkoutItemEbtIcon;

  @NonNull
  public final TextView checkoutItemEbtText;

  @NonNull
  public final TextView checkoutItemSpecialInstructions;

  @NonNull
  public final TextView checkoutItemSubstitutionsAllowed;

  /**
   * Group for the EBT section; its visibility applies to its referenced views in the same way as
   * allowSubsContainer.
   */
  @NonNull
  public final Group ebtItemContainer;

  @NonNull
  public final Group prop65Container;

  @NonNull
  public final View prop65ViewDivider;

  @NonNull
  public final KdsProp65Accordion prop65Warning;

  @NonNull
  public final Group specialInstructionsContainer;

  @NonNull
  public final View specialInstructionsViewDivider;

  /**
   * Private, so instances only come from bind, and every field here has already passed a null
   * check.
   */
  private CheckoutItemReviewProductViewBinding(@NonNull CardView rootView,
      @NonNull Group allowSubsContainer, @NonNull View allowSubsViewDivider,
      @NonNull Barrier bottomBarrier, @NonNull ImageView checkoutItemEbtIcon,
      @NonNull TextView checkoutItemEbtText, @NonNull TextView checkoutItemSpecialInstructions,
      @NonNull TextView checkoutItemSubstitutionsAllowed, @NonNull Group ebtItemContainer,
      @NonNull Group prop65Container, @NonNull View prop65ViewDivider,
      @NonNull KdsProp65Accordion prop65Warning, @NonNull Group specialInstructionsContainer,
      @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.allowSubsContainer = allowSubsContainer;
    this.allowSubsViewDivider = allowSubsViewDivider;
    this.bottomBarrier = bottomBarrier;
    this.checkoutItemEbtIcon = checkoutItemEbtIcon;
    this.checkoutItemEbtText = checkoutItemEbtText;
    this.checkoutItemSpecialInstructions = checkoutItemSpecialInstructions;
    this.checkoutItemSubstitutionsAllowed = checkoutItemSubstitutionsAllowed;
    this.ebtItemContainer = ebtItemContainer;
    this.prop65Container = prop65Container;
    this.prop65ViewDivider = prop65ViewDivider;
    this.prop65Warning = prop65Warning;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the card's own layout attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is the card and not the parent; when
    // attachToParent is true the card is added as the parent's last child, and a null parent
    // throws.
    View root = inflater.inflate(R.layout.checkout_item_review_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutItemReviewProductViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each step records the id before looking it up, so whenever the block is left early, id names
    // the view that was null.
    missingId: {
      // Some lines carry a full package prefix instead of the imported R; both forms are plain int
      // constants and are looked up the same way.
      id = com.bakersplus.mobile.R.id.allow_subs_container;
      Group allowSubsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.allow_subs_container);
      if (allowSubsContainer == null) {
        break missingId;
      }

      id = R.id.allow_subs_view_divider;
      View allowSubsViewDivider = rootView.findViewById(R.id.allow_subs_view_divider);
      if (allowSubsViewDivider == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(R.id.bottom_barrier);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.checkout_item_ebt_icon;
      ImageView checkoutItemEbtIcon = rootView.findViewById(R.id.checkout_item_ebt_icon);
      if (checkoutItemEbtIcon == null) {
        break missingId;
      }

      id = R.id.checkout_item_ebt_text;
      TextView checkoutItemEbtText = rootView.findViewById(R.id.checkout_item_ebt_text);
      if (checkoutItemEbtText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkout_item_special_instructions;
      TextView checkoutItemSpecialInstructions = rootView.findViewById(com.bakersplus.mobile.R.id.checkout_item_special_instructions);
      if (checkoutItemSpecialInstructions == null) {
        break missingId;
      }

      id = R.id.checkout_item_substitutions_allowed;
      TextView checkoutItemSubstitutionsAllowed = rootView.findViewById(R.id.checkout_item_substitutions_allowed);
      if (checkoutItemSubstitutionsAllowed == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.ebt_item_container;
      Group ebtItemContainer = rootView.findViewById(com.bakersplus.mobile.R.id.ebt_item_container);
      if (ebtItemContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.prop_65_container;
      Group prop65Container = rootView.findViewById(com.bakersplus.mobile.R.id.prop_65_container);
      if (prop65Container == null) {
        break missingId;
      }

      id = R.id.prop_65_view_divider;
      View prop65ViewDivider = rootView.findViewById(R.id.prop_65_view_divider);
      if (prop65ViewDivider == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.prop_65_warning;
      KdsProp65Accordion prop65Warning = rootView.findViewById(com.bakersplus.mobile.R.id.prop_65_warning);
      if (prop65Warning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_container;
      Group specialInstructionsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.special_instructions_container);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_view_divider;
      View specialInstructionsViewDivider = rootView.findViewById(com.bakersplus.mobile.R.id.special_instructions_view_divider);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // The root cast assumes a CardView root; a different root type fails with ClassCastException
      // after all lookups have passed.
      return new CheckoutItemReviewProductViewBinding((CardView) rootView, allowSubsContainer,
          allowSubsViewDivider, bottomBarrier, checkoutItemEbtIcon, checkoutItemEbtText,
          checkoutItemSpecialInstructions, checkoutItemSubstitutionsAllowed, ebtItemContainer,
          prop65Container, prop65ViewDivider, prop65Warning, specialInstructionsContainer,
          specialInstructionsViewDivider);
    }
    // Example: if the layout lacks prop_65_warning, every earlier lookup succeeds, id holds that
    // id, and the message ends with id/prop_65_warning; later views such as
    // special_instructions_container are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
