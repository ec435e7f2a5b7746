/*
 * Gives typed access to a coupon card layout whose root is a CardView holding title, price, image,
 * expiration, messages, actions and availability views. Both inflate overloads end in bind, which
 * can also wrap a root inflated elsewhere. bind resolves every child in a fixed order and stops at
 * the first absent one, throwing with that view's resource name, so a returned instance never
 * holds a null field. The root appears twice in the holder: as the value of getRoot and as
 * couponDetailCardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsPrice;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.coupon.common.view.CouponActionsView;
import com.taltelin.mobile.coupon.common.view.CouponMessagesView;

public final class CouponDetailsCouponViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CouponActionsView couponActions;

  @NonNull
  public final TextView couponDefaultLegalCode;

  /**
   * This field is not looked up by id. bind stores the root itself here, so it is the same
   * CardView that getRoot returns.
   */
  @NonNull
  public final CardView couponDetailCardView;

  @NonNull
  public final ConstraintLayout couponDetailContainer;

  @NonNull
  public final TextView couponDetailExpiration;

  @NonNull
  public final TextView couponDetailRequirementsDescription;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final CouponMessagesView couponMessages;

  @NonNull
  public final ProductAvailabilityView couponModalities;

  @NonNull
  public final KdsPrice couponPrice;

  @NonNull
  public final TextView couponSecondaryTitle;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView daysLeft;

  @NonNull
  public final TextView expiryDateHyphen;

  @NonNull
  public final TextView specialOfferText;

  @NonNull
  public final ConstraintLayout titleCl;

  /**
   * The constructor is private so instances come only from bind, which ensures every argument was
   * found in the layout.
   */
  private CouponDetailsCouponViewBinding(@NonNull CardView rootView,
      @NonNull CouponActionsView couponActions, @NonNull TextView couponDefaultLegalCode,
      @NonNull CardView couponDetailCardView,
      @NonNull ConstraintLayout couponDetailContainer,
      @NonNull TextView couponDetailExpiration,
      @NonNull TextView couponDetailRequirementsDescription, @NonNull ImageView couponImage,
      @NonNull CouponMessagesView couponMessages,
      @NonNull ProductAvailabilityView couponModalities, @NonNull KdsPrice couponPrice,
      @NonNull TextView couponSecondaryTitle, @NonNull TextView couponTitle,
      @NonNull TextView daysLeft, @NonNull TextView expiryDateHyphen,
      @NonNull TextView specialOfferText, @NonNull ConstraintLayout titleCl) {
    this.rootView = rootView;
    this.couponActions = couponActions;
    this.couponDefaultLegalCode = couponDefaultLegalCode;
    this.couponDetailCardView = couponDetailCardView;
    this.couponDetailContainer = couponDetailContainer;
    this.couponDetailExpiration = couponDetailExpiration;
    this.couponDetailRequirementsDescription = couponDetailRequirementsDescription;
    this.couponImage = couponImage;
    this.couponMessages = couponMessages;
    this.couponModalities = couponModalities;
    this.couponPrice = couponPrice;
    this.couponSecondaryTitle = couponSecondaryTitle;
    this.couponTitle = couponTitle;
    this.daysLeft = daysLeft;
    this.expiryDateHyphen = expiryDateHyphen;
    this.specialOfferText = specialOfferText;
    this.titleCl = titleCl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailsCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the CardView root because it is not asked to attach, while parent still
    // supplies layout params. With attachToParent true, parent must be non-null since addView is
    // called on it.
    View root = inflater.inflate(R.layout.coupon_details_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailsCouponViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup so that, after any break out of this block, it names the
    // view that was not found. For example, if coupon_image is absent, the five earlier lookups
    // succeed and the message reports coupon_image.
    missingId: {
      id = com.bakersplus.mobile.R.id.coupon_actions;
      CouponActionsView couponActions = rootView.findViewById(id);
      if (couponActions == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_default_legal_code;
      TextView couponDefaultLegalCode = rootView.findViewById(id);
      if (couponDefaultLegalCode == null) {
        break missingId;
      }

      // The root cast needs no id, so id keeps its previous value. A failure here is a
      // ClassCastException from a root that is not a CardView, not a missing-view message.
      CardView couponDetailCardView = (CardView) rootView;

      id = com.bakersplus.mobile.R.id.coupon_detail_container;
      ConstraintLayout couponDetailContainer = rootView.findViewById(id);
      if (couponDetailContainer == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_detail_expiration;
      TextView couponDetailExpiration = rootView.findViewById(id);
      if (couponDetailExpiration == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_detail_requirements_description;
      TextView couponDetailRequirementsDescription = rootView.findViewById(id);
      if (couponDetailRequirementsDescription == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_image;
      ImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_messages;
      CouponMessagesView couponMessages = rootView.findViewById(id);
      if (couponMessages == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_modalities;
      // The custom view types in this block must match the classes declared in the layout. The
      // generic result of findViewById is cast to the variable's type, so a mismatch throws
      // ClassCastException instead of breaking out.
      ProductAvailabilityView couponModalities = rootView.findViewById(id);
      if (couponModalities == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_price;
      KdsPrice couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_secondary_title;
      TextView couponSecondaryTitle = rootView.findViewById(id);
      if (couponSecondaryTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.days_left;
      TextView daysLeft = rootView.findViewById(id);
      if (daysLeft == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.expiry_date_hyphen;
      TextView expiryDateHyphen = rootView.findViewById(id);
      if (expiryDateHyphen == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.special_offer_text;
      TextView specialOfferText = rootView.findViewById(id);
      if (specialOfferText == null) {
        break missingId;
      }

      // titleCl is the last check; passing it means every lookup succeeded and the constructor
      // below receives no nulls.
      id = com.bakersplus.mobile.R.id.title_cl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by field
      // name. Since most children share the TextView type, swapping two of them would still
      // compile but would bind the wrong views.
      return new CouponDetailsCouponViewBinding((CardView) rootView, couponActions,
          couponDefaultLegalCode, couponDetailCardView, couponDetailContainer,
          couponDetailExpiration, couponDetailRequirementsDescription, couponImage,
          couponMessages, couponModalities, couponPrice, couponSecondaryTitle, couponTitle,
          daysLeft, expiryDateHyphen, specialOfferText, titleCl);
    }
    // getResourceName turns the numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if the id has no entry in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
