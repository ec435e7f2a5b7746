/*
 * Binds the browse header layout, whose root is a single TextView with no children to look up.
 * bind does no id lookups; it casts the root and stores it twice, as the root and as the welcome
 * text.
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
 * A view binding for the {@link TextView} {@code coupon_browse_header.xml}; the root view is
 * itself the welcome text.
 */
public final class CouponBrowseHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same TextView instance as rootView, exposed under a descriptive name.
     */
    @NonNull
    public final TextView couponBrowseWelcome;

    private CouponBrowseHeaderBinding(@NonNull TextView rootView,
                                      @NonNull TextView couponBrowseWelcome) {
        this.rootView = rootView;
        this.couponBrowseWelcome = couponBrowseWelcome;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CouponBrowseHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coupon_browse_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponBrowseHeaderBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is just the parameter
        // name, before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments are the same cast root; a root that is not a TextView throws
        // ClassCastException.
        return new CouponBrowseHeaderBinding((TextView) rootView, (TextView) rootView);
    }
}
