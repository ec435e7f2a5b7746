/*
 * Binds a price row's label and value text views. Inflating always adds the layout's content into
 * a required parent and then binds against that parent. As a result, getRoot returns the caller's
 * container rather than a view created here.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderDetailsPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderDetailsPriceLabel;

  @NonNull
  public final TextView orderDetailsPriceValue;

  private OrderDetailsPriceViewBinding(@NonNull View rootView,
      @NonNull TextView orderDetailsPriceLabel, @NonNull TextView orderDetailsPriceValue) {
    this.rootView = rootView;
    this.orderDetailsPriceLabel = orderDetailsPriceLabel;
    this.orderDetailsPriceValue = orderDetailsPriceValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit runtime check, since the @NonNull annotation alone enforces nothing. It fails
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to a non-null parent, so the layout's content
    // becomes part of parent.
    inflater.inflate(R.layout.order_details_price_view, parent);
    // Binding against parent means both ids are searched across the whole container, including any
    // children it held before.
    return bind(parent);
  }

  @NonNull
  public static OrderDetailsPriceViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.order_details_price_label;
      TextView orderDetailsPriceLabel = rootView.findViewById(id);
      if (orderDetailsPriceLabel == null) {
        break missingId;
      }

      id = R.id.order_details_price_value;
      TextView orderDetailsPriceValue = rootView.findViewById(id);
      if (orderDetailsPriceValue == null) {
        break missingId;
      }

      return new OrderDetailsPriceViewBinding(rootView, orderDetailsPriceLabel,
          orderDetailsPriceValue);
    }
    // Reports the full resource name of whichever id was being looked up when the search failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
