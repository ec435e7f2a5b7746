/*
 * Gives typed access to five views of the weekly_ad_carousel_image layout: two guidelines, a
 * constraint container, an image and a text indicator. inflate builds the tree from the layout and
 * passes the root to bind. bind finds each child by id, stops at the first one that is absent and
 * reports it, and otherwise casts the root to FrameLayout and stores all the references. Callers
 * then read the public final fields instead of calling findViewById, and getRoot hands the
 * FrameLayout root to whoever attaches it to the screen.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WeeklyAdCarouselImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Guideline previewGuideline;

    @NonNull
    public final Guideline previewGuidelineHorizontal;

    @NonNull
    public final ConstraintLayout relativeLayout2;

    @NonNull
    public final ImageView weeklyAdGinormousImage;

    @NonNull
    public final TextView weeklyAdNewIndicator;

    private WeeklyAdCarouselImageBinding(@NonNull FrameLayout rootView,
            @NonNull Guideline previewGuideline, @NonNull Guideline previewGuidelineHorizontal,
            @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView weeklyAdGinormousImage,
            @NonNull TextView weeklyAdNewIndicator) {
        this.rootView = rootView;
        this.previewGuideline = previewGuideline;
        this.previewGuidelineHorizontal = previewGuidelineHorizontal;
        this.relativeLayout2 = relativeLayout2;
        this.weeklyAdGinormousImage = weeklyAdGinormousImage;
        this.weeklyAdNewIndicator = weeklyAdNewIndicator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so its layout
        // sizes take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weekly_ad_carousel_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdCarouselImageBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so a missing view can be named in the exception.
        int id;
        // A break anywhere in this labelled block skips the return below and falls through to the
        // exception, so success is reached only when all five lookups found a view.
        missingId: {
            id = R.id.preview_guideline;
            // findViewById checks rootView itself and then its descendants, so the guideline may
            // sit at any depth; assigning the result to a Guideline casts it, and a view of
            // another class with this id throws ClassCastException here.
            Guideline previewGuideline = rootView.findViewById(R.id.preview_guideline);
            if (previewGuideline == null) {
                break missingId;
            }

            id = R.id.preview_guideline_horizontal;
            Guideline previewGuidelineHorizontal = rootView.findViewById(R.id.preview_guideline_horizontal);
            if (previewGuidelineHorizontal == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ConstraintLayout relativeLayout2 = rootView.findViewById(R.id.relativeLayout2);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.weekly_ad_ginormous_image;
            ImageView weeklyAdGinormousImage = rootView.findViewById(R.id.weekly_ad_ginormous_image);
            if (weeklyAdGinormousImage == null) {
                break missingId;
            }

            id = R.id.weekly_ad_new_indicator;
            TextView weeklyAdNewIndicator = rootView.findViewById(R.id.weekly_ad_new_indicator);
            if (weeklyAdNewIndicator == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is handed a root other than a
            // FrameLayout, even if every child was found.
            return new WeeklyAdCarouselImageBinding((FrameLayout) rootView, previewGuideline,
                    previewGuidelineHorizontal, relativeLayout2, weeklyAdGinormousImage,
                    weeklyAdNewIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
