/*
 * Binds one coupon browse category layout: a FrameLayout root wrapping a CardView, an image and a
 * title. inflate builds the layout from its resource and passes the root to bind, which requires
 * all three children and checks them card first, then image, then title. The resulting binding
 * gives typed access to these views and holds no other state.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for the layout {@code coupon_browse_category.xml}.
 */
public final class CouponBrowseCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Card container found by id; the image and title are looked up from the root too, so they
     * need not sit directly inside it.
     */
    @NonNull
    public final CardView couponBrowseCard;

    @NonNull
    public final ImageView couponBrowseCategoryImage;

    @NonNull
    public final TextView couponBrowseCategoryTitle;

    private CouponBrowseCategoryBinding(
            @NonNull FrameLayout rootView,
            @NonNull CardView couponBrowseCard,
            @NonNull ImageView couponBrowseCategoryImage,
            @NonNull TextView couponBrowseCategoryTitle) {
        this.rootView = rootView;
        this.couponBrowseCard = couponBrowseCard;
        this.couponBrowseCategoryImage = couponBrowseCategoryImage;
        this.couponBrowseCategoryTitle = couponBrowseCategoryTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBrowseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBrowseCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_browse_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBrowseCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is assigned before its lookup so that, on a break, id names the view that
            // could not be found.
            id = com.bakersplus.mobile.R.id.coupon_browse_card;
            CardView couponBrowseCard = (CardView) rootView.findViewById(id);
            if (couponBrowseCard == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.coupon_browse_category_image;
            ImageView couponBrowseCategoryImage =
                    (ImageView) rootView.findViewById(id);
            // An absent image aborts before the title is looked up, so only one missing id is
            // reported per call.
            if (couponBrowseCategoryImage == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.coupon_browse_category_title;
            TextView couponBrowseCategoryTitle = (TextView) rootView.findViewById(id);
            if (couponBrowseCategoryTitle == null) {
                break missingId;
            }

            // The root cast requires a FrameLayout; any other root type raises ClassCastException
            // instead of the missing-view exception.
            return new CouponBrowseCategoryBinding((FrameLayout) rootView, couponBrowseCard,
                    couponBrowseCategoryImage, couponBrowseCategoryTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the message, matching what callers see for every missing
        // required view in these bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
