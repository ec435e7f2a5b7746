/*
 * Binds a FrameLayout section header whose single required child is an AppCompatTextView title.
 * bind finds that child and throws with its resource name if it is absent; otherwise it wraps the
 * root and the title. The inflate overloads produce the root and defer to bind.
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
 * ViewBinding implementation for item_weekly_ad_section_header.xml.
 */
public final class ItemWeeklyAdSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView weeklyAdItemSectionTitle;

    private ItemWeeklyAdSectionHeaderBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatTextView weeklyAdItemSectionTitle) {
        this.rootView = rootView;
        this.weeklyAdItemSectionTitle = weeklyAdItemSectionTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeeklyAdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false); the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeeklyAdSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation. Attaching is the separate addView
        // step, which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.item_weekly_ad_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeeklyAdSectionHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.weekly_ad_item_section_title;
        AppCompatTextView weeklyAdItemSectionTitle = rootView.findViewById(id);
        if (weeklyAdItemSectionTitle == null) {
            // getResourceName expands the id into its full resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if rootView is not a FrameLayout.
        return new ItemWeeklyAdSectionHeaderBinding((FrameLayout) rootView, weeklyAdItemSectionTitle);
    }
}
