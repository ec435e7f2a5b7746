/*
 * Binds a cart review row whose root is a CardView, giving typed access to the allow-substitutes
 * container and checkbox, the sell-by-weight text, the special-instructions input with its
 * container and divider, and a ProductPromotionalBannerView. Both inflate methods build the view
 * from the layout and delegate to bind. bind fetches the seven children in a fixed order and stops
 * at the first one absent, throwing NullPointerException with that id's resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.product_price.ProductPromotionalBannerView;

/**
 * Only bind creates instances, through the private constructor. Each public field is final and
 * non-null once bind returns.
 */
public final class CartReviewRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout cartAllowSubsContainer;

  @NonNull
  public final TextView cartReviewSellByWeightInstructions;

  @NonNull
  public final TextInputEditText cartReviewSpecialInstructionsInput;

  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutes;

  /**
   * A view class from the app's own components package. bind assigns the result of findViewById to
   * this type, so a view with the matching id but a different class throws ClassCastException at
   * that assignment.
   */
  @NonNull
  public final ProductPromotionalBannerView promoBannerView;

  @NonNull
  public final LinearLayout specialInstructionsContainer;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View specialInstructionsViewDivider;

  /**
   * Copies the views bind found. It checks nothing itself, so every argument must already be
   * non-null.
   */
  private CartReviewRowBinding(@NonNull CardView rootView,
      @NonNull FrameLayout cartAllowSubsContainer,
      @NonNull TextView cartReviewSellByWeightInstructions,
      @NonNull TextInputEditText cartReviewSpecialInstructionsInput,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutes,
      @NonNull ProductPromotionalBannerView promoBannerView,
      @NonNull LinearLayout specialInstructionsContainer,
      @NonNull View specialInstructionsViewDivider) {
    this.rootView = rootView;
    this.cartAllowSubsContainer = cartAllowSubsContainer;
    this.cartReviewSellByWeightInstructions = cartReviewSellByWeightInstructions;
    this.cartReviewSpecialInstructionsInput = cartReviewSpecialInstructionsInput;
    this.checkboxAllowSubstitutes = checkboxAllowSubstitutes;
    this.promoBannerView = promoBannerView;
    this.specialInstructionsContainer = specialInstructionsContainer;
    this.specialInstructionsViewDivider = specialInstructionsViewDivider;
  }

  /**
   * Returns the CardView that bind received and cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CartReviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The row root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartReviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root instead of parent. parent
    // still provides layout params, which matters for rows sized by their list.
    View root = inflater.inflate(R.layout.cart_review_row, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so callers passing true must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this row layout, not only ones created by inflate here. Lookups
   * search the given view and its descendants.
   */
  @NonNull
  public static CartReviewRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the failed view. For
      // example, if promo_banner_view and special_instructions_container are both absent, only
      // promo_banner_view is reported, because it is checked first.
      id = R.id.cart_allow_subs_container;
      FrameLayout cartAllowSubsContainer = rootView.findViewById(id);
      if (cartAllowSubsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_review_sell_by_weight_instructions;
      TextView cartReviewSellByWeightInstructions = rootView.findViewById(id);
      if (cartReviewSellByWeightInstructions == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.cart_review_special_instructions_input;
      TextInputEditText cartReviewSpecialInstructionsInput = rootView.findViewById(id);
      if (cartReviewSpecialInstructionsInput == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.checkbox_allow_substitutes;
      AppCompatCheckBox checkboxAllowSubstitutes = rootView.findViewById(id);
      if (checkboxAllowSubstitutes == null) {
        break missingId;
      }

      id = R.id.promo_banner_view;
      ProductPromotionalBannerView promoBannerView = rootView.findViewById(id);
      if (promoBannerView == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_container;
      LinearLayout specialInstructionsContainer = rootView.findViewById(id);
      if (specialInstructionsContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_instructions_view_divider;
      View specialInstructionsViewDivider = rootView.findViewById(id);
      if (specialInstructionsViewDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root is cast to CardView here, so a root
      // of another type throws ClassCastException at this point.
      return new CartReviewRowBinding((CardView) rootView, cartAllowSubsContainer,
          cartReviewSellByWeightInstructions, cartReviewSpecialInstructionsInput,
          checkboxAllowSubstitutes, promoBannerView, specialInstructionsContainer,
          specialInstructionsViewDivider);
    }
    // getResourceName maps the failing id to its package:type/entry name. It throws
    // Resources.NotFoundException if the view's resources cannot resolve the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, in keeping with the @NonNull
    // contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
