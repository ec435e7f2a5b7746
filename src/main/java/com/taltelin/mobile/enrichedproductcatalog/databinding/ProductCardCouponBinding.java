/*
 * Connects the product card coupon layout to typed view fields. Both inflate overloads build the
 * tree from R.layout.product_card_coupon, attach it to a parent only if asked, and pass the root
 * to bind. Callers that already hold an inflated view can call bind directly. bind looks up each
 * required child by ID in a fixed order and calls the private constructor only when all of them
 * are found, so every public field of a returned binding is non-null. The root must be a
 * ConstraintLayout, and it also serves as productCardCouponContainer.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;
import com.taltelin.mobile.enrichedproductcatalog.R;

public final class ProductCardCouponBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind passes the same object here and to
   * productCardCouponContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clippedCheckmark;

  @NonNull
  public final KdsStatefulButton couponActionButton;

  @NonNull
  public final TextView couponClipPending;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final ConstraintLayout couponExpandedDataCl;

  @NonNull
  public final TextView couponExpiry;

  @NonNull
  public final CouponMessagesView couponMessages;

  @NonNull
  public final TextView couponProgram;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponViewMore;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout expandCollapseButton;

  @NonNull
  public final TextView expandCollapseLabel;

  @NonNull
  public final ProgressBar expandCollapseLoading;

  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Not found by ID: bind stores the root itself here, so this is always the same view that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout productCardCouponContainer;

  @NonNull
  public final ImageView scissors;

  private ProductCardCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clippedCheckmark, @NonNull KdsStatefulButton couponActionButton,
      @NonNull TextView couponClipPending, @NonNull TextView couponDescription,
      @NonNull ConstraintLayout couponExpandedDataCl, @NonNull TextView couponExpiry,
      @NonNull CouponMessagesView couponMessages, @NonNull TextView couponProgram,
      @NonNull TextView couponTitle, @NonNull TextView couponViewMore, @NonNull View divider,
      @NonNull ConstraintLayout expandCollapseButton, @NonNull TextView expandCollapseLabel,
      @NonNull ProgressBar expandCollapseLoading, @NonNull Guideline guidelineCenter,
      @NonNull ConstraintLayout productCardCouponContainer, @NonNull ImageView scissors) {
    this.rootView = rootView;
    this.clippedCheckmark = clippedCheckmark;
    this.couponActionButton = couponActionButton;
    this.couponClipPending = couponClipPending;
    this.couponDescription = couponDescription;
    this.couponExpandedDataCl = couponExpandedDataCl;
    this.couponExpiry = couponExpiry;
    this.couponMessages = couponMessages;
    this.couponProgram = couponProgram;
    this.couponTitle = couponTitle;
    this.couponViewMore = couponViewMore;
    this.divider = divider;
    this.expandCollapseButton = expandCollapseButton;
    this.expandCollapseLabel = expandCollapseLabel;
    this.expandCollapseLoading = expandCollapseLoading;
    this.guidelineCenter = guidelineCenter;
    this.productCardCouponContainer = productCardCouponContainer;
    this.scissors = scissors;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are not applied and nothing is attached, so the
   * caller must add the view later.
   */
  @NonNull
  public static ProductCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so layout params are built for that
   * parent without attaching. addView then attaches the view only on request. Passing
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static ProductCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_card_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, so the returned binding's getRoot is that view, not the parent.
    return bind(root);
  }

  /**
   * Stops at the first missing child. Each failed lookup breaks out of the labeled block with id
   * still holding that child's ID, and the code after the block turns it into the error message.
   * IDs after the failed one are not checked.
   */
  @NonNull
  public static ProductCardCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.clipped_checkmark;
      // findViewById also checks rootView itself before searching its descendants.
      ImageView clippedCheckmark = rootView.findViewById(id);
      if (clippedCheckmark == null) {
        break missingId;
      }

      id = R.id.coupon_action_button;
      KdsStatefulButton couponActionButton = rootView.findViewById(id);
      if (couponActionButton == null) {
        break missingId;
      }

      id = R.id.coupon_clip_pending;
      TextView couponClipPending = rootView.findViewById(id);
      if (couponClipPending == null) {
        break missingId;
      }

      id = R.id.coupon_description;
      TextView couponDescription = rootView.findViewById(id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_expanded_data_cl;
      ConstraintLayout couponExpandedDataCl = rootView.findViewById(id);
      if (couponExpandedDataCl == null) {
        break missingId;
      }

      id = R.id.coupon_expiry;
      TextView couponExpiry = rootView.findViewById(id);
      if (couponExpiry == null) {
        break missingId;
      }

      id = R.id.coupon_messages;
      CouponMessagesView couponMessages = rootView.findViewById(id);
      if (couponMessages == null) {
        break missingId;
      }

      id = R.id.coupon_program;
      TextView couponProgram = rootView.findViewById(id);
      if (couponProgram == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.coupon_view_more;
      TextView couponViewMore = rootView.findViewById(id);
      if (couponViewMore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_collapse_button;
      ConstraintLayout expandCollapseButton = rootView.findViewById(id);
      if (expandCollapseButton == null) {
        break missingId;
      }

      id = R.id.expand_collapse_label;
      TextView expandCollapseLabel = rootView.findViewById(id);
      if (expandCollapseLabel == null) {
        break missingId;
      }

      id = R.id.expand_collapse_loading;
      ProgressBar expandCollapseLoading = rootView.findViewById(id);
      if (expandCollapseLoading == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // The container field is the root cast to ConstraintLayout, not a lookup, so id is left
      // unchanged and this field can never be reported missing. A root of another type throws
      // ClassCastException here.
      ConstraintLayout productCardCouponContainer = (ConstraintLayout) rootView;

      id = R.id.scissors;
      ImageView scissors = rootView.findViewById(id);
      if (scissors == null) {
        break missingId;
      }

      return new ProductCardCouponBinding((ConstraintLayout) rootView, clippedCheckmark,
          couponActionButton, couponClipPending, couponDescription, couponExpandedDataCl,
          couponExpiry, couponMessages, couponProgram, couponTitle, couponViewMore, divider,
          expandCollapseButton, expandCollapseLabel, expandCollapseLoading, guidelineCenter,
          productCardCouponContainer, scissors);
    }
    // For example, if coupon_title is absent, the eight lookups before it pass, id equals
    // R.id.coupon_title, and getResourceName gives a name ending in id/coupon_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only return sits inside the block, so a binding with null fields is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
