/*
 * Gives typed access to the twelve child views of one modify review row, whose root is a CardView.
 * These include the weight note, the special instructions input, the substitute checkbox and edit
 * button, the promo banner and the warning accordion. inflate loads the row layout and hands its
 * root to bind, and bind is what a list adapter would call on a recycled row view. bind looks up
 * each child by id in a fixed order and returns a binding only when every one is found; otherwise
 * it throws, naming the first missing id. Instances never change, so one binding per row view can
 * be kept and reused.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.design.components.KdsProp65Accordion;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerView;

public final class ModifyReviewRowBinding implements ViewBinding {
  /**
   * Top view of the row; bind casts the view it is given to CardView, so binding a view of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cartReviewSellByWeightInstructions;

  @NonNull
  public final TextInputEditText cartReviewSpecialInstructionsInput;

  /**
   * AppCompatCheckBox keeps the compat tinting behavior of a CheckBox; code that reads or sets the
   * substitute choice goes through this field.
   */
  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutes;

  @NonNull
  public final Button editPreferredSubBtn;

  @NonNull
  public final FrameLayout modifySubsSection;

  @NonNull
  public final TextView preferredSubLabel;

  @NonNull
  public final TextView preferredSubTitle;

  /**
   * Held separately from its label and title so the whole preferred substitute block can be shown
   * or hidden as one.
   */
  @NonNull
  public final ConstraintLayout preferredSubsContainer;

  @NonNull
  public final ProductPromotionalBannerView promoBannerView;

  @NonNull
  public final KdsProp65Accordion prop65Warning;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  /**
   * Declared as plain View, so whatever view class the layout uses under this id is accepted
   * without a cast failing.
   */
  @NonNull
  public final View specialInstructionsViewDivider;

  /**
   * Private, so instances only come from bind, which passes non-null values for all twelve views.
   */
  private ModifyReviewRowBinding(@NonNull CardView rootView,
      @NonNull TextView cartReviewSellByWeightInstructions,
      @NonNull TextInputEditText cartReviewSpecialInstructionsInput,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutes, @NonNull Button editPreferredSubBtn,
      @NonNull FrameLayout modifySubsSection, @NonNull TextView preferredSubLabel,
      @NonNull TextView preferredSubTitle, @NonNull ConstraintLayout preferredSubsContainer,
      @NonNull ProductPromotionalBannerView promoBannerView,
      @NonNull KdsProp65Accordion prop65Warning,
      @NonNull LinearLayout specialInstructionsContainer,
      @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.cartReviewSellByWeightInstructions = cartReviewSellByWeightInstructions;
    this.cartReviewSpecialInstructionsInput = cartReviewSpecialInstructionsInput;
    this.checkboxAllowSubstitutes = checkboxAllowSubstitutes;
    this.editPreferredSubBtn = editPreferredSubBtn;
    this.modifySubsSection = modifySubsSection;
    this.preferredSubLabel = preferredSubLabel;
    this.preferredSubTitle = preferredSubTitle;
    this.preferredSubsContainer = preferredSubsContainer;
    this.promoBannerView = promoBannerView;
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
  public static ModifyReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater drops the layout_ attributes of the CardView root; pass a
    // parent through the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView itself and not parent, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.modify_review_row, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, and it throws NullPointerException when attachToParent is
      // true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups run in declaration order; when several views are missing, only the earliest one
   * in this order is reported.
   */
  @NonNull
  public static ModifyReviewRowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed.
      id = com.bakersplus.mobile.R.id.cart_review_sell_by_weight_instructions;
      TextView cartReviewSellByWeightInstructions = rootView.findViewById(com.bakersplus.mobile.R.id.cart_review_sell_by_weight_instructions);
      if (cartReviewSellByWeightInstructions == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_review_special_instructions_input;
      TextInputEditText cartReviewSpecialInstructionsInput = rootView.findViewById(com.bakersplus.mobile.R.id.cart_review_special_instructions_input);
      if (cartReviewSpecialInstructionsInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkbox_allow_substitutes;
      AppCompatCheckBox checkboxAllowSubstitutes = rootView.findViewById(com.bakersplus.mobile.R.id.checkbox_allow_substitutes);
      if (checkboxAllowSubstitutes == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.edit_preferred_sub_btn;
      Button editPreferredSubBtn = rootView.findViewById(com.bakersplus.mobile.R.id.edit_preferred_sub_btn);
      if (editPreferredSubBtn == null) {
        break missingId;
      }

      id = R.id.modify_subs_section;
      FrameLayout modifySubsSection = rootView.findViewById(R.id.modify_subs_section);
      if (modifySubsSection == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.preferred_sub_label;
      TextView preferredSubLabel = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_sub_label);
      if (preferredSubLabel == null) {
        break missingId;
      }

      id = R.id.preferred_sub_title;
      TextView preferredSubTitle = rootView.findViewById(R.id.preferred_sub_title);
      if (preferredSubTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.preferred_subs_container;
      ConstraintLayout preferredSubsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.preferred_subs_container);
      if (preferredSubsContainer == null) {
        break missingId;
      }

      id = R.id.promo_banner_view;
      ProductPromotionalBannerView promoBannerView = rootView.findViewById(R.id.promo_banner_view);
      if (promoBannerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.prop_65_warning;
      KdsProp65Accordion prop65Warning = rootView.findViewById(com.bakersplus.mobile.R.id.prop_65_warning);
      if (prop65Warning == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_container;
      LinearLayout specialInstructionsContainer = rootView.findViewById(com.bakersplus.mobile.R.id.special_instructions_container);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_view_divider;
      View specialInstructionsViewDivider = rootView.findViewById(com.bakersplus.mobile.R.id.special_instructions_view_divider);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded.
      return new ModifyReviewRowBinding((CardView) rootView,
          cartReviewSellByWeightInstructions, cartReviewSpecialInstructionsInput,
          checkboxAllowSubstitutes, editPreferredSubBtn, modifySubsSection, preferredSubLabel,
          preferredSubTitle, preferredSubsContainer, promoBannerView, prop65Warning,
          specialInstructionsContainer, specialInstructionsViewDivider);
    }
    // Turns the failing numeric id into a package:type/entry name, for example for the divider if
    // every other view was found. getResourceName itself throws Resources.NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
