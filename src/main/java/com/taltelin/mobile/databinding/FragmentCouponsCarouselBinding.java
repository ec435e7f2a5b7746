/*
 * Holds typed references to the coupons carousel layout's views so callers need not look them up
 * by id. inflate builds the view tree and passes it to bind. bind looks up the single
 * RecyclerView, wraps it together with the FrameLayout root, and fails fast with the resource name
 * of the child if it is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * The constructor is private, so instances come only from bind. Its fields are final, so the
 * references stay fixed for the binding's life.
 */
public final class FragmentCouponsCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView couponsCarouselRecyclerView;

    private FragmentCouponsCarouselBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView couponsCarouselRecyclerView) {
        this.rootView = rootView;
        this.couponsCarouselRecyclerView = couponsCarouselRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCouponsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponsCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the inflater still take layout params from parent
        // while returning the layout's own root instead of parent. Adding the root by hand
        // afterwards keeps that root as the binding root. parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_coupons_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponsCarouselBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.coupons_carousel_recycler_view;
            RecyclerView couponsCarouselRecyclerView = rootView.findViewById(id);
            if (couponsCarouselRecyclerView == null) {
                break missingId;
            }

            // The bound view must be a FrameLayout; any other root type throws ClassCastException
            // here.
            return new FragmentCouponsCarouselBinding((FrameLayout) rootView,
                    couponsCarouselRecyclerView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the error
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
