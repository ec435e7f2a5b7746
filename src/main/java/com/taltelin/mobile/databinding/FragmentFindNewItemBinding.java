/*
 * Binds a search screen: a search input, a progress bar, a text view and a RecyclerView, under a
 * ConstraintLayout root that is also exposed as a container field. inflate builds the tree and
 * calls bind. bind takes the container from the root, then looks up the four children in order. It
 * returns a binding only if all four are found; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsSearchInput;
import com.taltelin.mobile.R;

public final class FragmentFindNewItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout findNewItemContainer;

    @NonNull
    public final ProgressBar findNewItemProgressBar;

    @NonNull
    public final KdsSearchInput findNewItemSearch;

    @NonNull
    public final TextView findNewItemTextView;

    @NonNull
    public final RecyclerView resolutionRecycler;

    /**
     * Private, so each instance is made by bind. findNewItemContainer and rootView are passed the
     * same object there.
     */
    private FragmentFindNewItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout findNewItemContainer,
            @NonNull ProgressBar findNewItemProgressBar,
            @NonNull KdsSearchInput findNewItemSearch, @NonNull TextView findNewItemTextView,
            @NonNull RecyclerView resolutionRecycler) {
        this.rootView = rootView;
        this.findNewItemContainer = findNewItemContainer;
        this.findNewItemProgressBar = findNewItemProgressBar;
        this.findNewItemSearch = findNewItemSearch;
        this.findNewItemTextView = findNewItemTextView;
        this.resolutionRecycler = resolutionRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFindNewItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindNewItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the ConstraintLayout rather than parent.
        // The later addView needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_find_new_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindNewItemBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId: {
            // The container is the root itself, cast rather than looked up, so it can never be
            // reported missing, and it refers to the same object getRoot returns. A root that is
            // not a ConstraintLayout throws ClassCastException here, before any id is checked.
            ConstraintLayout findNewItemContainer = (ConstraintLayout) rootView;

            // Lookups start here in declaration order. For example, if find_new_item_search and
            // resolution_recycler are both absent, id holds find_new_item_search at the break, and
            // only that view is named.
            id = com.bakersplus.mobile.R.id.find_new_item_progress_bar;
            ProgressBar findNewItemProgressBar = rootView.findViewById(id);
            if (findNewItemProgressBar == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.find_new_item_search;
            KdsSearchInput findNewItemSearch = rootView.findViewById(id);
            if (findNewItemSearch == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.find_new_item_text_view;
            TextView findNewItemTextView = rootView.findViewById(id);
            if (findNewItemTextView == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.resolution_recycler;
            RecyclerView resolutionRecycler = rootView.findViewById(id);
            if (resolutionRecycler == null) {
                break missingId;
            }

            // The root is cast again for the constructor. It already passed the same cast above,
            // so this one cannot fail.
            return new FragmentFindNewItemBinding((ConstraintLayout) rootView, findNewItemContainer,
                    findNewItemProgressBar, findNewItemSearch, findNewItemTextView,
                    resolutionRecycler);
        }
        // Reached only through a break, with id left at the failed lookup. It is converted to its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
