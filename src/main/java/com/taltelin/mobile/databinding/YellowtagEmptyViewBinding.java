/*
 * Binds an empty-state layout whose root LinearLayout is exposed both as rootView and as
 * saleItemsEmptyContainer, the same object under two names. inflate builds the view and hands it
 * to bind, which null-checks and casts the root without any id lookup.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class YellowtagEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout saleItemsEmptyContainer;

    private YellowtagEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout saleItemsEmptyContainer) {
        this.rootView = rootView;
        this.saleItemsEmptyContainer = saleItemsEmptyContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YellowtagEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YellowtagEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent lets it supply layout parameters. Attaching waits for
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.yellowtag_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YellowtagEmptyViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of a different type throws ClassCastException here rather than a missing-view
        // error.
        LinearLayout saleItemsEmptyContainer = (LinearLayout) rootView;

        return new YellowtagEmptyViewBinding((LinearLayout) rootView,
                saleItemsEmptyContainer);
    }
}
