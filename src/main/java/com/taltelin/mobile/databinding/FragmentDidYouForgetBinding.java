/*
 * Gives typed access to a list screen's views: an empty-state text, an error message, a progress
 * bar, a RecyclerView, an expand button and a header, under a ConstraintLayout root. inflate and
 * bind share one path. inflate creates the views, and bind checks six ids one after another. bind
 * then builds the binding or throws a NullPointerException carrying the missing view's resource
 * name. The six view fields are final and public, so callers read them directly after binding.
 * getRoot returns the same ConstraintLayout that was inflated or passed to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class FragmentDidYouForgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView didYouForgetEmptyView;

    @NonNull
    public final KdsMessage didYouForgetError;

    @NonNull
    public final ProgressBar didYouForgetProgressBar;

    @NonNull
    public final RecyclerView didYouForgetRecyclerView;

    @NonNull
    public final ImageButton forgetExpandButton;

    @NonNull
    public final TextView forgetHeader;

    /**
     * Private, so the only way to obtain a binding is through bind, which has already checked each
     * argument for null.
     */
    private FragmentDidYouForgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView didYouForgetEmptyView, @NonNull KdsMessage didYouForgetError,
            @NonNull ProgressBar didYouForgetProgressBar,
            @NonNull RecyclerView didYouForgetRecyclerView,
            @NonNull ImageButton forgetExpandButton, @NonNull TextView forgetHeader) {
        this.rootView = rootView;
        this.didYouForgetEmptyView = didYouForgetEmptyView;
        this.didYouForgetError = didYouForgetError;
        this.didYouForgetProgressBar = didYouForgetProgressBar;
        this.didYouForgetRecyclerView = didYouForgetRecyclerView;
        this.forgetExpandButton = forgetExpandButton;
        this.forgetHeader = forgetHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDidYouForgetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params come only from the layout itself, and the view
        // is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDidYouForgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params only. Attaching happens below, so the value handed to
        // bind is the inflated ConstraintLayout and never parent itself. attachToParent true with
        // a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_did_you_forget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDidYouForgetBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Say the layout lacks forget_expand_button. The first four lookups succeed, and id is
        // left at forget_expand_button when the break fires. The error names that view even if
        // forget_header is also missing, since its lookup never runs.
        missingId: {
            id = com.bakersplus.mobile.R.id.did_you_forget_empty_view;
            TextView didYouForgetEmptyView = rootView.findViewById(id);
            if (didYouForgetEmptyView == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.did_you_forget_error;
            KdsMessage didYouForgetError = rootView.findViewById(id);
            if (didYouForgetError == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.did_you_forget_progress_bar;
            ProgressBar didYouForgetProgressBar = rootView.findViewById(id);
            if (didYouForgetProgressBar == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.did_you_forget_recycler_view;
            RecyclerView didYouForgetRecyclerView = rootView.findViewById(id);
            if (didYouForgetRecyclerView == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.forget_expand_button;
            ImageButton forgetExpandButton = rootView.findViewById(id);
            if (forgetExpandButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.forget_header;
            TextView forgetHeader = rootView.findViewById(id);
            if (forgetHeader == null) {
                break missingId;
            }

            // Casting requires the root to be a ConstraintLayout; a different root type throws
            // ClassCastException once all six children have been found.
            return new FragmentDidYouForgetBinding((ConstraintLayout) rootView,
                    didYouForgetEmptyView, didYouForgetError, didYouForgetProgressBar,
                    didYouForgetRecyclerView, forgetExpandButton, forgetHeader);
        }
        // Runs only after a break, so id is the one whose lookup returned null. Its resource name
        // makes the exception message point at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
