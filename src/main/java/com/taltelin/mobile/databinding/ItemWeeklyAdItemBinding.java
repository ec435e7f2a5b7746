/*
 * Binds a weekly ad card made of a FrameLayout root that holds a CardView, an included sub-layout
 * bound by WeeklyAdItemBinding, a qualifying-products container with its RecyclerView, and a
 * view-all text view. bind walks five ids in order and throws on the first one missing. For the
 * included layout it first confirms the view exists, then hands that view to
 * WeeklyAdItemBinding.bind. The inflate overloads only create the root and defer to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding implementation for item_weekly_ad_item.xml.
 */
public final class ItemWeeklyAdItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView viewAllQualifyingProducts;

    /**
     * Holds a nested binding object rather than a view.
     */
    @NonNull
    public final WeeklyAdItemBinding weeklyAdItem;

    @NonNull
    public final CardView weeklyAdItemContainer;

    @NonNull
    public final ConstraintLayout weeklyAdQualifyingProductsContainer;

    @NonNull
    public final RecyclerView weeklyAdQualifyingProductsRecycler;

    private ItemWeeklyAdItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView viewAllQualifyingProducts, @NonNull WeeklyAdItemBinding weeklyAdItem,
            @NonNull CardView weeklyAdItemContainer,
            @NonNull ConstraintLayout weeklyAdQualifyingProductsContainer,
            @NonNull RecyclerView weeklyAdQualifyingProductsRecycler) {
        this.rootView = rootView;
        this.viewAllQualifyingProducts = viewAllQualifyingProducts;
        this.weeklyAdItem = weeklyAdItem;
        this.weeklyAdItemContainer = weeklyAdItemContainer;
        this.weeklyAdQualifyingProductsContainer = weeklyAdQualifyingProductsContainer;
        this.weeklyAdQualifyingProductsRecycler = weeklyAdQualifyingProductsRecycler;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the root is returned detached even when a parent is passed;
        // the parent then only shapes its layout params.
        View root = inflater.inflate(R.layout.item_weekly_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyAdItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.view_all_qualifying_products;
            TextView viewAllQualifyingProducts = rootView.findViewById(id);
            if (viewAllQualifyingProducts == null) {
                break missingId;
            }

            // The included view is checked for null here, so a missing include is reported by this
            // id rather than failing inside the nested bind.
            id = R.id.weekly_ad_item;
            View weeklyAdItemView = rootView.findViewById(id);
            if (weeklyAdItemView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates at once, before the container and
            // recycler ids below are looked up.
            WeeklyAdItemBinding weeklyAdItem = WeeklyAdItemBinding.bind(weeklyAdItemView);

            id = R.id.weekly_ad_item_container;
            CardView weeklyAdItemContainer = rootView.findViewById(id);
            if (weeklyAdItemContainer == null) {
                break missingId;
            }

            id = R.id.weekly_ad_qualifying_products_container;
            ConstraintLayout weeklyAdQualifyingProductsContainer = rootView.findViewById(id);
            if (weeklyAdQualifyingProductsContainer == null) {
                break missingId;
            }

            id = R.id.weekly_ad_qualifying_products_recycler;
            RecyclerView weeklyAdQualifyingProductsRecycler = rootView.findViewById(id);
            if (weeklyAdQualifyingProductsRecycler == null) {
                break missingId;
            }

            // The cast to FrameLayout is the last check; a wrong root type throws
            // ClassCastException after every lookup has succeeded.
            return new ItemWeeklyAdItemBinding((FrameLayout) rootView, viewAllQualifyingProducts,
                    weeklyAdItem, weeklyAdItemContainer, weeklyAdQualifyingProductsContainer,
                    weeklyAdQualifyingProductsRecycler);
        }
        // id still holds the value assigned just before the failing lookup, for example
        // weekly_ad_item_container if only the card is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
