/*
 * Holds typed references to the views of the in-store shopping list zero-state layout, so callers
 * do not have to look each view up by id. To get an instance, call either inflate method, which
 * inflates the layout and passes its root to bind, or call bind on a root that is already
 * inflated. bind finds each child by id and throws if any of them is absent. Once an instance
 * exists, every field is non-null and never changes, and getRoot returns the same root view that
 * was bound.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentInStoreShoppingListZeroStateBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addItemsFromCartContainer;

  @NonNull
  public final LinearLayout addNewItemsContainer;

  @NonNull
  public final ScrollView blockContentPanScrollView;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView inStoreShoppingListZeroStateEmptyDesc;

  @NonNull
  public final TextView inStoreShoppingListZeroStateEmptyInstructions;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textAddCartItems;

  @NonNull
  public final TextView textNumCartItems;

  @NonNull
  public final View tintOverlayView;

  private FragmentInStoreShoppingListZeroStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addItemsFromCartContainer, @NonNull LinearLayout addNewItemsContainer,
      @NonNull ScrollView blockContentPanScrollView, @NonNull ImageView cartImage,
      @NonNull TextView inStoreShoppingListZeroStateEmptyDesc,
      @NonNull TextView inStoreShoppingListZeroStateEmptyInstructions,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textAddCartItems,
      @NonNull TextView textNumCartItems, @NonNull View tintOverlayView) {
    this.rootView = rootView;
    this.addItemsFromCartContainer = addItemsFromCartContainer;
    this.addNewItemsContainer = addNewItemsContainer;
    this.blockContentPanScrollView = blockContentPanScrollView;
    this.cartImage = cartImage;
    this.inStoreShoppingListZeroStateEmptyDesc = inStoreShoppingListZeroStateEmptyDesc;
    this.inStoreShoppingListZeroStateEmptyInstructions = inStoreShoppingListZeroStateEmptyInstructions;
    this.rootLayout = rootLayout;
    this.textAddCartItems = textAddCartItems;
    this.textNumCartItems = textNumCartItems;
    this.tintOverlayView = tintOverlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInStoreShoppingListZeroStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root
    // element's layout attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInStoreShoppingListZeroStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attachment happens below through addView, so here
    // the parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_in_store_shopping_list_zero_state, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInStoreShoppingListZeroStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before calling findViewById. When a break leaves this block,
    // id still holds the id of the view that was not found. Lookups run in field order, and the
    // first missing view ends the search.
    missingId: {
      id = R.id.add_items_from_cart_container;
      LinearLayout addItemsFromCartContainer = rootView.findViewById(id);
      if (addItemsFromCartContainer == null) {
        break missingId;
      }

      id = R.id.add_new_items_container;
      LinearLayout addNewItemsContainer = rootView.findViewById(id);
      if (addNewItemsContainer == null) {
        break missingId;
      }

      id = R.id.block_content_pan_scroll_view;
      ScrollView blockContentPanScrollView = rootView.findViewById(id);
      if (blockContentPanScrollView == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = rootView.findViewById(id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.in_store_shopping_list_zero_state_empty_desc;
      TextView inStoreShoppingListZeroStateEmptyDesc = rootView.findViewById(id);
      if (inStoreShoppingListZeroStateEmptyDesc == null) {
        break missingId;
      }

      id = R.id.in_store_shopping_list_zero_state_empty_instructions;
      TextView inStoreShoppingListZeroStateEmptyInstructions = rootView.findViewById(id);
      if (inStoreShoppingListZeroStateEmptyInstructions == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up, so bind requires rootView to be a
      // ConstraintLayout. Any other type fails here with ClassCastException, not with the
      // missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_add_cart_items;
      TextView textAddCartItems = rootView.findViewById(id);
      if (textAddCartItems == null) {
        break missingId;
      }

      id = R.id.text_num_cart_items;
      TextView textNumCartItems = rootView.findViewById(id);
      if (textNumCartItems == null) {
        break missingId;
      }

      id = R.id.tint_overlay_view;
      View tintOverlayView = rootView.findViewById(id);
      if (tintOverlayView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view. The root is cast again for the private
      // rootView field.
      return new FragmentInStoreShoppingListZeroStateBinding((ConstraintLayout) rootView,
          addItemsFromCartContainer, addNewItemsContainer, blockContentPanScrollView, cartImage,
          inStoreShoppingListZeroStateEmptyDesc, inStoreShoppingListZeroStateEmptyInstructions,
          rootLayout, textAddCartItems, textNumCartItems, tintOverlayView);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if
    // cart_image is absent, the message ends with id/cart_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
