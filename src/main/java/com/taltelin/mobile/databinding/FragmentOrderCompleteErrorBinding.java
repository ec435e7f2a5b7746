/*
 * Binds the order-completion error layout. inflate produces the view tree and passes its root to
 * bind, which finds a back-to-cart text view, a body text, a title and an image view by id. bind
 * hands them, with the root cast to ScrollView, to the private constructor. A missing view stops
 * the lookups at the first absent id and raises a NullPointerException carrying that id's resource
 * name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentOrderCompleteErrorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView orderCompErrorBackToCartButton;

  @NonNull
  public final TextView orderCompErrorBody;

  @NonNull
  public final TextView orderCompErrorTitle;

  @NonNull
  public final ImageView orderCompFulfillmentLogo;

  private FragmentOrderCompleteErrorBinding(@NonNull ScrollView rootView,
      @NonNull TextView orderCompErrorBackToCartButton, @NonNull TextView orderCompErrorBody,
      @NonNull TextView orderCompErrorTitle, @NonNull ImageView orderCompFulfillmentLogo) {
    this.rootView = rootView;
    this.orderCompErrorBackToCartButton = orderCompErrorBackToCartButton;
    this.orderCompErrorBody = orderCompErrorBody;
    this.orderCompErrorTitle = orderCompErrorTitle;
    this.orderCompFulfillmentLogo = orderCompFulfillmentLogo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompleteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompleteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView returns this layout's root rather than
    // the parent, while the parent still supplies layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_order_complete_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompleteErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first of them,
      // starting with the back-to-cart button, is named in the error.
      id = com.bakersplus.mobile.R.id.order_comp_error_back_to_cart_button;
      TextView orderCompErrorBackToCartButton = rootView.findViewById(id);
      if (orderCompErrorBackToCartButton == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.order_comp_error_body;
      TextView orderCompErrorBody = rootView.findViewById(id);
      if (orderCompErrorBody == null) {
        break missingId;
      }

      id = R.id.order_comp_error_title;
      TextView orderCompErrorTitle = rootView.findViewById(id);
      if (orderCompErrorTitle == null) {
        break missingId;
      }

      id = R.id.order_comp_fulfillment_logo;
      // findViewById's generic result is cast at this assignment, so a view with this id that is
      // not an ImageView throws ClassCastException instead of the missing-view error.
      ImageView orderCompFulfillmentLogo = rootView.findViewById(id);
      if (orderCompFulfillmentLogo == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast, which runs only after all four views are
      // found.
      return new FragmentOrderCompleteErrorBinding((ScrollView) rootView,
          orderCompErrorBackToCartButton, orderCompErrorBody, orderCompErrorTitle,
          orderCompFulfillmentLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
