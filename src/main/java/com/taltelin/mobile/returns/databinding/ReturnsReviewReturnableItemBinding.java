/*
 * Binds one returnable-item row of the review list to typed fields: text views for the product,
 * quantity, refund price, reason and comment, plus the product image. inflate builds the row from
 * its layout and passes the root to bind, which resolves each child by ID in a fixed order and
 * stops at the first absent one with an exception naming it. The root is used twice, as rootView
 * and as listItemContainer. Both fields point at the same LinearLayout, so changes through either
 * show in the other.
 */
package com.taltelin.mobile.returns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.returns.R;

/**
 * ViewBinding class for returns_review_returnable_item.xml, one item row on the returns review
 * screen. listItemContainer is the root itself.
 */
public final class ReturnsReviewReturnableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentDescription;

  @NonNull
  public final TextView commentLabel;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout listItemContainer;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView quantityToRefund;

  @NonNull
  public final TextView refundPrice;

  @NonNull
  public final TextView refundReason;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ReturnsReviewReturnableItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentDescription, @NonNull TextView commentLabel,
      @NonNull LinearLayout listItemContainer, @NonNull TextView productDescription,
      @NonNull ImageView productImage, @NonNull TextView quantityToRefund,
      @NonNull TextView refundPrice, @NonNull TextView refundReason) {
    this.rootView = rootView;
    this.commentDescription = commentDescription;
    this.commentLabel = commentLabel;
    this.listItemContainer = listItemContainer;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.quantityToRefund = quantityToRefund;
    this.refundPrice = refundPrice;
    this.refundReason = refundReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnsReviewReturnableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the row's root then gets no layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so it gets the parent's layout params, then added only if
   * asked. Passing true with a null parent throws on addView.
   */
  @NonNull
  public static ReturnsReviewReturnableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.returns_review_returnable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnsReviewReturnableItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource ID.
    int id;
    // The check order here decides the reported ID: a row missing both comment_label and
    // refund_reason throws naming comment_label, since refund_reason is never reached.
    missingId: {
      id = R.id.comment_description;
      TextView commentDescription = rootView.findViewById(id);
      if (commentDescription == null) {
        break missingId;
      }

      id = R.id.comment_label;
      TextView commentLabel = rootView.findViewById(id);
      if (commentLabel == null) {
        break missingId;
      }

      // listItemContainer is the root itself, so it needs no lookup.
      LinearLayout listItemContainer = (LinearLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = rootView.findViewById(id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_to_refund;
      TextView quantityToRefund = rootView.findViewById(id);
      if (quantityToRefund == null) {
        break missingId;
      }

      id = R.id.refund_price;
      TextView refundPrice = rootView.findViewById(id);
      if (refundPrice == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      TextView refundReason = rootView.findViewById(id);
      if (refundReason == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and yields the same reference as
      // listItemContainer. A root that is not a LinearLayout would already have failed with
      // ClassCastException at the earlier cast.
      return new ReturnsReviewReturnableItemBinding((LinearLayout) rootView, commentDescription,
          commentLabel, listItemContainer, productDescription, productImage, quantityToRefund,
          refundPrice, refundReason);
    }
    // getResourceName turns the numeric ID held in id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
