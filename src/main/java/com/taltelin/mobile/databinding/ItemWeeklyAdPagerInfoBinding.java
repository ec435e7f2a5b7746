/*
 * Binds a FrameLayout header that shows two AppCompatTextView fields, a date range and a title.
 * bind looks both up in that order and throws on the first one missing, naming it by resource
 * name. inflate creates the root from the layout and passes it to bind, attaching it to a parent
 * only when asked.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding implementation for item_weekly_ad_pager_info.xml.
 */
public final class ItemWeeklyAdPagerInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView weeklyAdDateRange;

    @NonNull
    public final AppCompatTextView weeklyAdTitle;

    private ItemWeeklyAdPagerInfoBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView weeklyAdDateRange,
            @NonNull AppCompatTextView weeklyAdTitle) {
        this.rootView = rootView;
        this.weeklyAdDateRange = weeklyAdDateRange;
        this.weeklyAdTitle = weeklyAdTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyAdPagerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyAdPagerInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false only lets it supply layout params. If
        // attachToParent is true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_weekly_ad_pager_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyAdPagerInfoBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // If both views are missing, only weekly_ad_date_range is reported, since the break
        // happens at the first failed lookup.
        missingId: {
            id = R.id.weekly_ad_date_range;
            AppCompatTextView weeklyAdDateRange = rootView.findViewById(id);
            if (weeklyAdDateRange == null) {
                break missingId;
            }

            id = R.id.weekly_ad_title;
            AppCompatTextView weeklyAdTitle = rootView.findViewById(id);
            if (weeklyAdTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new ItemWeeklyAdPagerInfoBinding((FrameLayout) rootView, weeklyAdDateRange,
                    weeklyAdTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
