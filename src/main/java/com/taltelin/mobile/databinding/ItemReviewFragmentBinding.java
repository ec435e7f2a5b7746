/*
 * Binds a layout rooted in a LinearLayout that holds a toolbar, a RecyclerView and a progress area
 * made of a container, a ProgressBar and a label. Callers either inflate the layout here or pass
 * an already inflated root to bind. In both cases bind checks five ids in turn and throws on the
 * first one it cannot find, so a returned binding has every field set.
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

/**
 * ViewBinding implementation for item_review_fragment.xml.
 */
public final class ItemReviewFragmentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, narrowed to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar itemReviewProgress;

    @NonNull
    public final RecyclerView itemReviewRecyclerView;

    @NonNull
    public final LinearLayout progressBarContainer;

    @NonNull
    public final TextView progressBarText;

    @NonNull
    public final Toolbar toolbar;

    private ItemReviewFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar itemReviewProgress, @NonNull RecyclerView itemReviewRecyclerView,
            @NonNull LinearLayout progressBarContainer, @NonNull TextView progressBarText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.itemReviewProgress = itemReviewProgress;
        this.itemReviewRecyclerView = itemReviewRecyclerView;
        this.progressBarContainer = progressBarContainer;
        this.progressBarText = progressBarText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false at this call. Attaching is done by addView below, only when
        // attachToParent is true, and it needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_review_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The order is progress, recycler, container, text, toolbar. If only the toolbar is
        // missing, the four earlier lookups succeed and the message names the toolbar's id.
        missingId: {
            id = R.id.item_review_progress;
            ProgressBar itemReviewProgress = rootView.findViewById(id);
            if (itemReviewProgress == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.item_review_recycler_view;
            RecyclerView itemReviewRecyclerView = rootView.findViewById(id);
            if (itemReviewRecyclerView == null) {
                break missingId;
            }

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

            id = com.bakersplus.mobile.R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout; this cast runs only
            // after every child was found.
            return new ItemReviewFragmentBinding((LinearLayout) rootView, itemReviewProgress,
                    itemReviewRecyclerView, progressBarContainer, progressBarText, toolbar);
        }
        // Reached only through a break, with id holding the failed lookup; the message ends with
        // the resource name that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
