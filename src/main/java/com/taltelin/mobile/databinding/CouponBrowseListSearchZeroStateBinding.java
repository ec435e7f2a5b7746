/*
 * Binds the empty-search state shown in coupon browsing: a ConstraintLayout root with a required
 * image and a required text. bind looks up the image, then the text, and builds the binding only
 * if both exist under the root; otherwise it throws a NullPointerException carrying the missing
 * view's resource name.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for the {@link ConstraintLayout}
 * {@code coupon_browse_list_search_zero_state.xml}.
 */
public final class CouponBrowseListSearchZeroStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image view for the zero state, resolved from the root by id.
     */
    @NonNull
    public final ImageView couponBrowseZeroStateImage;

    @NonNull
    public final TextView couponBrowseZeroStateText;

    private CouponBrowseListSearchZeroStateBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView couponBrowseZeroStateImage,
            @NonNull TextView couponBrowseZeroStateText) {
        this.rootView = rootView;
        this.couponBrowseZeroStateImage = couponBrowseZeroStateImage;
        this.couponBrowseZeroStateText = couponBrowseZeroStateText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBrowseListSearchZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBrowseListSearchZeroStateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_browse_list_search_zero_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBrowseListSearchZeroStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The image is checked first, so a layout missing both views reports the image id.
            id = R.id.coupon_browse_zero_state_image;
            ImageView couponBrowseZeroStateImage =
                    (ImageView) rootView.findViewById(id);
            if (couponBrowseZeroStateImage == null) {
                break missingId;
            }

            // id is overwritten here; from this point a failure reports the text view's id instead
            // of the image's.
            id = com.bakersplus.mobile.R.id.coupon_browse_zero_state_text;
            TextView couponBrowseZeroStateText =
                    (TextView) rootView.findViewById(id);
            if (couponBrowseZeroStateText == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both views are found, so a wrong root type
            // surfaces as ClassCastException rather than a missing-view error.
            return new CouponBrowseListSearchZeroStateBinding((ConstraintLayout) rootView,
                    couponBrowseZeroStateImage, couponBrowseZeroStateText);
        }
        // getResourceName resolves the stored id into its full package, type and entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
