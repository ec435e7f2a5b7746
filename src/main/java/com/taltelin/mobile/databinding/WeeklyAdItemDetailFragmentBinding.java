/*
 * Binds a layout whose root is itself a RecyclerView and exposes it under two names: getRoot and
 * the weeklyAdItemQualifyingProductRecyclerView field point to the same object. The inflate
 * overloads create the view and defer to bind, which does no id lookup and only checks and casts
 * the root.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WeeklyAdItemDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView weeklyAdItemQualifyingProductRecyclerView;

    private WeeklyAdItemDetailFragmentBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView weeklyAdItemQualifyingProductRecyclerView) {
        this.rootView = rootView;
        this.weeklyAdItemQualifyingProductRecyclerView = weeklyAdItemQualifyingProductRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdItemDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching happens below. That step
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.weekly_ad_item_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdItemDetailFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A cast stands in for findViewById because the list is the root itself. A root of another
        // type throws ClassCastException.
        RecyclerView weeklyAdItemQualifyingProductRecyclerView = (RecyclerView) rootView;

        return new WeeklyAdItemDetailFragmentBinding(weeklyAdItemQualifyingProductRecyclerView,
                weeklyAdItemQualifyingProductRecyclerView);
    }
}
