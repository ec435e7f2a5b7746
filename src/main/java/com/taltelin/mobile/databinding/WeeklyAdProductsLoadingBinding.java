/*
 * Binds a loading layout made of a single ProgressBar at its root, so rootView and
 * couponDetailsProgress refer to the same object. The inflate overloads create the view from the
 * layout and pass it to bind, which checks it for null and casts it rather than searching by id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WeeklyAdProductsLoadingBinding implements ViewBinding {
    @NonNull
    private final ProgressBar rootView;

    @NonNull
    public final ProgressBar couponDetailsProgress;

    private WeeklyAdProductsLoadingBinding(@NonNull ProgressBar rootView,
            @NonNull ProgressBar couponDetailsProgress) {
        this.rootView = rootView;
        this.couponDetailsProgress = couponDetailsProgress;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdProductsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdProductsLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weekly_ad_products_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdProductsLoadingBinding bind(@NonNull View rootView) {
        // bind can be handed a view from any source, so a null argument is rejected with a
        // NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a ProgressBar fails this cast with ClassCastException.
        ProgressBar couponDetailsProgress = (ProgressBar) rootView;

        return new WeeklyAdProductsLoadingBinding((ProgressBar) rootView,
                couponDetailsProgress);
    }
}
