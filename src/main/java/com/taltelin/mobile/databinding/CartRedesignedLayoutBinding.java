/*
 * Binds a cart layout whose root is a ConstraintLayout, exposing the substitution checkbox and
 * dividers, the special-instructions input, the sell-by-weight text and a nested binding for an
 * included leave-behind product view. Both inflate methods create the view and hand it to bind.
 * bind checks each id in order, builds the nested binding as soon as the include view is found,
 * and throws NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.taltelin.mobile.R;

public final class CartRedesignedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field, the top divider and itemDivider are typed as plain View, so a view of any class
   * with the matching id is accepted.
   */
  @NonNull
  public final View allowSubstitutionsBottomDivider;

  @NonNull
  public final View allowSubstitutionsTopDivider;

  @NonNull
  public final TextView cartReviewSellByWeightInstructions;

  @NonNull
  public final TextInputEditText cartReviewSpecialInstructionsInput;

  @NonNull
  public final AppCompatCheckBox checkboxAllowSubstitutions;

  /**
   * Holds a binding rather than a view. bind passes the included view to
   * LeaveBehindProductViewBinding.bind, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LeaveBehindProductViewBinding include;

  @NonNull
  public final View itemDivider;

  private CartRedesignedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View allowSubstitutionsBottomDivider, @NonNull View allowSubstitutionsTopDivider,
      @NonNull TextView cartReviewSellByWeightInstructions,
      @NonNull TextInputEditText cartReviewSpecialInstructionsInput,
      @NonNull AppCompatCheckBox checkboxAllowSubstitutions,
      @NonNull LeaveBehindProductViewBinding include, @NonNull View itemDivider) {
    this.rootView = rootView;
    this.allowSubstitutionsBottomDivider = allowSubstitutionsBottomDivider;
    this.allowSubstitutionsTopDivider = allowSubstitutionsTopDivider;
    this.cartReviewSellByWeightInstructions = cartReviewSellByWeightInstructions;
    this.cartReviewSpecialInstructionsInput = cartReviewSpecialInstructionsInput;
    this.checkboxAllowSubstitutions = checkboxAllowSubstitutions;
    this.include = include;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartRedesignedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartRedesignedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own ConstraintLayout rather than
    // parent, which is the view bind needs. parent only supplies layout params.
    View root = inflater.inflate(R.layout.cart_redesigned_layout, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartRedesignedLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when the block is left, id names the first view
      // not found. For example, with only checkbox_allow_substitutions missing, the two dividers
      // and both instruction views pass, and the message names the checkbox.
      id = R.id.allow_substitutions_bottom_divider;
      View allowSubstitutionsBottomDivider = rootView.findViewById(id);
      if (allowSubstitutionsBottomDivider == null) {
        break missingId;
      }

      id = R.id.allow_substitutions_top_divider;
      View allowSubstitutionsTopDivider = rootView.findViewById(id);
      if (allowSubstitutionsTopDivider == null) {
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

      id = R.id.checkbox_allow_substitutions;
      AppCompatCheckBox checkboxAllowSubstitutions = rootView.findViewById(id);
      if (checkboxAllowSubstitutions == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs right after the include view passes its null check and before item_divider is looked
      // up. Anything this call throws propagates directly rather than passing through the
      // missingId message below.
      LeaveBehindProductViewBinding binding_include = LeaveBehindProductViewBinding.bind(include);

      id = R.id.item_divider;
      View itemDivider = rootView.findViewById(id);
      if (itemDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException only once all views were found.
      return new CartRedesignedLayoutBinding((ConstraintLayout) rootView,
          allowSubstitutionsBottomDivider, allowSubstitutionsTopDivider,
          cartReviewSellByWeightInstructions, cartReviewSpecialInstructionsInput,
          checkboxAllowSubstitutions, binding_include, itemDivider);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
