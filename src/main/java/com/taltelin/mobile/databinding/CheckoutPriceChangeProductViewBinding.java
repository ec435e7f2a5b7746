/*
 * Binds the price change card and exposes its barrier, the up and down arrow images, and the price
 * delta text. inflate produces the card and calls bind, which fetches the four children by id and
 * either returns the binding or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class CheckoutPriceChangeProductViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A Barrier is not drawn; it takes its position from the views it references.
   */
  @NonNull
  public final Barrier arrowBarrier;

  @NonNull
  public final ImageView priceChangeDownArrowImage;

  @NonNull
  public final ImageView priceChangeUpArrowImage;

  @NonNull
  public final TextView priceDeltaText;

  private CheckoutPriceChangeProductViewBinding(@NonNull CardView rootView,
      @NonNull Barrier arrowBarrier, @NonNull ImageView priceChangeDownArrowImage,
      @NonNull ImageView priceChangeUpArrowImage, @NonNull TextView priceDeltaText) {
    this.rootView = rootView;
    this.arrowBarrier = arrowBarrier;
    this.priceChangeDownArrowImage = priceChangeDownArrowImage;
    this.priceChangeUpArrowImage = priceChangeUpArrowImage;
    this.priceDeltaText = priceDeltaText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so bind always receives the card itself; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_price_change_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutPriceChangeProductViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups are checked in this order, so when several ids are absent, the first one in this
    // sequence is the one reported.
    missingId: {
      id = R.id.arrow_barrier;
      Barrier arrowBarrier = rootView.findViewById(R.id.arrow_barrier);
      if (arrowBarrier == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.price_change_down_arrow_image;
      ImageView priceChangeDownArrowImage = rootView.findViewById(com.bakersplus.mobile.R.id.price_change_down_arrow_image);
      if (priceChangeDownArrowImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.price_change_up_arrow_image;
      ImageView priceChangeUpArrowImage = rootView.findViewById(com.bakersplus.mobile.R.id.price_change_up_arrow_image);
      if (priceChangeUpArrowImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.price_delta_text;
      TextView priceDeltaText = rootView.findViewById(com.bakersplus.mobile.R.id.price_delta_text);
      if (priceDeltaText == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other root type gives ClassCastException, not the
      // missing-view error.
      return new CheckoutPriceChangeProductViewBinding((CardView) rootView, arrowBarrier,
          priceChangeDownArrowImage, priceChangeUpArrowImage, priceDeltaText);
    }
    // Reached only through a break; for example, a missing price_delta_text yields a message
    // ending in id/price_delta_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
