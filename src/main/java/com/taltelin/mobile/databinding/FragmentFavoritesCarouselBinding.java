/*
 * Holds typed references for the favorites carousel layout: a FrameLayout root with one
 * RecyclerView. inflate creates the tree and hands it to bind. bind resolves the RecyclerView and
 * either wraps it with the root or throws a NullPointerException naming its id.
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

public final class FragmentFavoritesCarouselBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView favoritesRecyclerView;

    /**
     * Private, so the only path to an instance is bind, after the RecyclerView lookup has passed.
     */
    private FragmentFavoritesCarouselBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView favoritesRecyclerView) {
        this.rootView = rootView;
        this.favoritesRecyclerView = favoritesRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no container: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFavoritesCarouselBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so this call returns the FrameLayout itself. Attaching
        // by hand afterwards needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_favorites_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoritesCarouselBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.favorites_recycler_view;
            RecyclerView favoritesRecyclerView = rootView.findViewById(id);
            if (favoritesRecyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; another type throws ClassCastException here.
            return new FragmentFavoritesCarouselBinding((FrameLayout) rootView,
                    favoritesRecyclerView);
        }
        // With a single lookup, this is reached only when favorites_recycler_view is absent, so
        // the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
