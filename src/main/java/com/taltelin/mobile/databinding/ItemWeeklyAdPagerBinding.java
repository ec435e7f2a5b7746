/*
 * Binds a FrameLayout whose only required child is a ViewPager carousel. bind looks it up once and
 * throws with its resource name if it is absent; otherwise it returns a binding that holds the
 * root and the pager.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltelin.mobile.R;

/**
 * ViewBinding implementation for item_weekly_ad_pager.xml.
 */
public final class ItemWeeklyAdPagerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager weeklyAdsCarousel;

    private ItemWeeklyAdPagerBinding(@NonNull FrameLayout rootView,
            @NonNull ViewPager weeklyAdsCarousel) {
        this.rootView = rootView;
        this.weeklyAdsCarousel = weeklyAdsCarousel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyAdPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyAdPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, then attaches through addView only when
        // asked. A null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_weekly_ad_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyAdPagerBinding bind(@NonNull View rootView) {
        // With only one required view no labeled block is needed: the id is fixed, and the error
        // path can use it directly.
        int id = R.id.weekly_ads_carousel;
        ViewPager weeklyAdsCarousel = rootView.findViewById(id);
        if (weeklyAdsCarousel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        return new ItemWeeklyAdPagerBinding((FrameLayout) rootView, weeklyAdsCarousel);
    }
}
