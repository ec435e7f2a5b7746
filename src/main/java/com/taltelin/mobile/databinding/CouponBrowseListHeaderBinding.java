/*
 * Binds the browse list header layout, which is a single TextView root. inflate creates it,
 * optionally attaching it to a parent, and bind wraps the root as both getRoot and the header
 * field without any id lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for the {@link TextView} {@code coupon_browse_list_header.xml}; the root view is
 * itself the header text.
 */
public final class CouponBrowseListHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Always the same object as rootView; setting text here changes the root view itself.
     */
    @NonNull
    public final TextView couponBrowseListHeader;

    private CouponBrowseListHeaderBinding(
            @NonNull TextView rootView,
            @NonNull TextView couponBrowseListHeader) {
        this.rootView = rootView;
        this.couponBrowseListHeader = couponBrowseListHeader;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBrowseListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBrowseListHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only to build layout params; attachment happens below so the
        // returned root is the header itself.
        View root = inflater.inflate(R.layout.coupon_browse_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBrowseListHeaderBinding bind(@NonNull View rootView) {
        // Guards a null root with a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The TextView cast is the only check on the layout; no child is required.
        return new CouponBrowseListHeaderBinding((TextView) rootView, (TextView) rootView);
    }
}
