/*
 * Holds typed references to the views of the shipping_quote_item_fragment layout: a LinearLayout
 * root and, among its descendants, a toolbar, a RecyclerView, and a progress container with its
 * bar and text. Callers get an instance either from inflate, which builds the layout and hands the
 * new root to bind, or by passing an existing root to bind directly. bind finds every view by ID
 * before calling the private constructor, so each public field is set and non-null once an
 * instance exists.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ShippingQuoteItemFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout progressBarContainer;

    @NonNull
    public final TextView progressBarText;

    @NonNull
    public final RecyclerView shippingQuoteItemRecyclerView;

    @NonNull
    public final ProgressBar shippingQuoteProgress;

    @NonNull
    public final Toolbar toolbar;

    private ShippingQuoteItemFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout progressBarContainer, @NonNull TextView progressBarText,
            @NonNull RecyclerView shippingQuoteItemRecyclerView,
            @NonNull ProgressBar shippingQuoteProgress, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.progressBarContainer = progressBarContainer;
        this.progressBarText = progressBarText;
        this.shippingQuoteItemRecyclerView = shippingQuoteItemRecyclerView;
        this.shippingQuoteProgress = shippingQuoteProgress;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against any container and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // rather than the parent; a given parent only supplies layout parameters, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.shipping_quote_item_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteItemFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID tried, so when a lookup returns null the break leaves this block
        // and the message below names that view; only the first missing view in this order is
        // reported.
        missingId: {
            id = com.bakersplus.mobile.R.id.progress_bar_container;
            LinearLayout progressBarContainer = rootView.findViewById(id);
            if (progressBarContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar_text;
            TextView progressBarText = rootView.findViewById(id);
            if (progressBarText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.shipping_quote_item_recycler_view;
            RecyclerView shippingQuoteItemRecyclerView = rootView.findViewById(id);
            if (shippingQuoteItemRecyclerView == null) {
                break missingId;
            }

            id = R.id.shipping_quote_progress;
            ProgressBar shippingQuoteProgress = rootView.findViewById(id);
            if (shippingQuoteProgress == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException, even
            // when all five children were found.
            return new ShippingQuoteItemFragmentBinding((LinearLayout) rootView,
                    progressBarContainer, progressBarText, shippingQuoteItemRecyclerView,
                    shippingQuoteProgress, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
