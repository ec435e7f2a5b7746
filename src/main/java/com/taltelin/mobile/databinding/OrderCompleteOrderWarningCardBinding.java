/*
 * Binds the warning card: header and body text views plus the CardView root, which is exposed both
 * by getRoot and as orderCompleteOrderWarningCard. The inflate overloads create the layout and
 * hand its root to bind. bind looks up the two text views by id and throws a NullPointerException
 * that names the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class OrderCompleteOrderWarningCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView orderCompleteOrderWarningBody;

  /**
   * Same object as the root; bind assigns it by casting, not by an id lookup.
   */
  @NonNull
  public final CardView orderCompleteOrderWarningCard;

  @NonNull
  public final TextView orderCompleteOrderWarningHeader;

  private OrderCompleteOrderWarningCardBinding(@NonNull CardView rootView,
      @NonNull TextView orderCompleteOrderWarningBody,
      @NonNull CardView orderCompleteOrderWarningCard,
      @NonNull TextView orderCompleteOrderWarningHeader) {
    this.rootView = rootView;
    this.orderCompleteOrderWarningBody = orderCompleteOrderWarningBody;
    this.orderCompleteOrderWarningCard = orderCompleteOrderWarningCard;
    this.orderCompleteOrderWarningHeader = orderCompleteOrderWarningHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is created detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_complete_order_warning_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCompleteOrderWarningCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is body lookup, root cast, header lookup. A missing body therefore gives the
    // NullPointerException even when the root is not a CardView, while a present body with a wrong
    // root type gives ClassCastException.
    missingId: {
      id = com.bakersplus.mobile.R.id.order_complete_order_warning_body;
      TextView orderCompleteOrderWarningBody = rootView.findViewById(id);
      if (orderCompleteOrderWarningBody == null) {
        break missingId;
      }

      CardView orderCompleteOrderWarningCard = (CardView) rootView;

      id = com.bakersplus.mobile.R.id.order_complete_order_warning_header;
      TextView orderCompleteOrderWarningHeader = rootView.findViewById(id);
      if (orderCompleteOrderWarningHeader == null) {
        break missingId;
      }

      return new OrderCompleteOrderWarningCardBinding((CardView) rootView,
          orderCompleteOrderWarningBody, orderCompleteOrderWarningCard,
          orderCompleteOrderWarningHeader);
    }
    // id still holds the lookup that failed, so its resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
