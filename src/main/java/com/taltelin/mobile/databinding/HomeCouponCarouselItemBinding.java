/*
 * Binds the views of the home_coupon_carousel_item layout, a CardView holding two barriers, an
 * action button, three text views and an image, into one object whose fields are typed and final.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated root to bind. Both routes end in bind, which looks up each child by resource id and
 * passes them all to the private constructor. The root card is kept twice: as rootView for
 * getRoot, and as carouselViewContainer.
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

import com.taltelin.design.components.KdsStatefulButton;
import com.taltelin.mobile.R;

public final class HomeCouponCarouselItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final CardView carouselViewContainer;

  @NonNull
  public final KdsStatefulButton couponActionButton;

  @NonNull
  public final TextView couponActionLabel;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final TextView couponTitle;

  private HomeCouponCarouselItemBinding(@NonNull CardView rootView,
      @NonNull Barrier barrierButton, @NonNull Barrier barrierTitle,
      @NonNull CardView carouselViewContainer, @NonNull KdsStatefulButton couponActionButton,
      @NonNull TextView couponActionLabel, @NonNull TextView couponDesc,
      @NonNull ImageView couponImage, @NonNull TextView couponTitle) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.barrierTitle = barrierTitle;
    this.carouselViewContainer = carouselViewContainer;
    this.couponActionButton = couponActionButton;
    this.couponActionLabel = couponActionLabel;
    this.couponDesc = couponDesc;
    this.couponImage = couponImage;
    this.couponTitle = couponTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent without adding the view. The view is added below only when asked. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_coupon_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCouponCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so a break out of this block leaves id
    // naming the first view that was not found. Views are checked in the order written, so when
    // two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.barrier_button;
      Barrier barrierButton = rootView.findViewById(id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.barrier_title;
      Barrier barrierTitle = rootView.findViewById(id);
      if (barrierTitle == null) {
        break missingId;
      }

      // The root itself is the container, with no lookup. This cast, and the one in the
      // constructor call, throw ClassCastException if the layout's root is not a CardView, instead
      // of the missing-view error below.
      CardView carouselViewContainer = (CardView) rootView;

      id = R.id.coupon_action_button;
      KdsStatefulButton couponActionButton = rootView.findViewById(id);
      if (couponActionButton == null) {
        break missingId;
      }

      id = R.id.coupon_action_label;
      TextView couponActionLabel = rootView.findViewById(id);
      if (couponActionLabel == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      TextView couponDesc = rootView.findViewById(id);
      if (couponDesc == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_image;
      ImageView couponImage = rootView.findViewById(id);
      if (couponImage == null) {
        break missingId;
      }

      id = com.bakersplus.mobile.R.id.coupon_title;
      TextView couponTitle = rootView.findViewById(id);
      if (couponTitle == null) {
        break missingId;
      }

      return new HomeCouponCarouselItemBinding((CardView) rootView, barrierButton, barrierTitle,
          carouselViewContainer, couponActionButton, couponActionLabel, couponDesc, couponImage,
          couponTitle);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // the message. The code throws NullPointerException for a missing view even though no null is
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
