/*
 * Binds the cart_item_modality_view_holder_header layout, whose root is a LinearLayoutCompat, to a
 * holder exposing its text, button, card container and two KdsMessage views. inflate creates the
 * view tree and optionally attaches it, then delegates to bind. bind checks the five IDs in field
 * order and throws on the first that is absent. Callers that already have an inflated view can
 * call bind directly and skip inflation.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

/**
 * A view binding for {@code @layout/cart_item_modality_view_holder_header}
 * The view binding allows direct access to referenced {@link android.view.View}s
 * without using {@link findViewById(int)}.
 */
public final class CartItemModalityViewHolderHeaderBinding implements ViewBinding {
  /**
   * The root view of the inflated layout. This is a convenience reference to the same
   * {@link View} returned from {@link getRoot}.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * referenced by ID {@code modality_text}
   */
  @NonNull
  public final TextView modalityText;

  /**
   * referenced by ID {@code move_button}
   */
  @NonNull
  public final Button moveButton;

  /**
   * referenced by ID {@code switch_fulfillment_container}
   */
  @NonNull
  public final CardView switchFulfillmentContainer;

  /**
   * referenced by ID {@code switch_fulfillment_message}
   */
  @NonNull
  public final KdsMessage switchFulfillmentMessage;

  /**
   * referenced by ID {@code unfulfilled_items_message}
   */
  @NonNull
  public final KdsMessage unfulfilledItemsMessage;

  /**
   * Stores references only; it does no lookups or checks of its own.
   */
  private CartItemModalityViewHolderHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView modalityText, @NonNull Button moveButton,
      @NonNull CardView switchFulfillmentContainer,
      @NonNull KdsMessage switchFulfillmentMessage,
      @NonNull KdsMessage unfulfilledItemsMessage) {
    this.rootView = rootView;
    this.modalityText = modalityText;
    this.moveButton = moveButton;
    this.switchFulfillmentContainer = switchFulfillmentContainer;
    this.switchFulfillmentMessage = switchFulfillmentMessage;
    this.unfulfilledItemsMessage = unfulfilledItemsMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating detached: null parent and no attachment.
   */
  @NonNull
  public static CartItemModalityViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemModalityViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call so that bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.cart_item_modality_view_holder_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemModalityViewHolderHeaderBinding bind(@NonNull View rootView) {
    // Holds the ID under test so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = com.bakersplus.mobile.R.id.modality_text;
      TextView modalityText = (TextView) rootView.findViewById(id);
      if (modalityText == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.move_button;
      Button moveButton = (Button) rootView.findViewById(id);
      if (moveButton == null) {
        break missingId;
      }

      // Each lookup searches the whole tree below the root, so the view only has to exist
      // somewhere beneath it, not as a direct child.
      id = R.id.switch_fulfillment_container;
      CardView switchFulfillmentContainer = (CardView) rootView.findViewById(id);
      if (switchFulfillmentContainer == null) {
        break missingId;
      }

      id = R.id.switch_fulfillment_message;
      KdsMessage switchFulfillmentMessage = (KdsMessage) rootView.findViewById(id);
      if (switchFulfillmentMessage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.unfulfilled_items_message;
      KdsMessage unfulfilledItemsMessage = (KdsMessage) rootView.findViewById(id);
      if (unfulfilledItemsMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root cast fails with ClassCastException
      // for a root of another type.
      return new CartItemModalityViewHolderHeaderBinding((LinearLayoutCompat) rootView, modalityText,
          moveButton, switchFulfillmentContainer, switchFulfillmentMessage,
          unfulfilledItemsMessage);
    }
    // For example, a layout without move_button leaves id at that ID, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
