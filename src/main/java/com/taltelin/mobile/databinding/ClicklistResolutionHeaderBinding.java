/*
 * Binds the resolution header layout, a RelativeLayout whose single required child is the title
 * TextView. inflate creates the view tree from the layout and hands its root to bind; bind looks
 * the title up, casts the root to RelativeLayout and returns the binding, or throws a
 * NullPointerException naming the absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for the layout {@code clicklist_resolution_header.xml}.
 */
public final class ClicklistResolutionHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView resolutionTitle;

    private ClicklistResolutionHeaderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView resolutionTitle) {
        this.rootView = rootView;
        this.resolutionTitle = resolutionTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClicklistResolutionHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClicklistResolutionHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.clicklist_resolution_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClicklistResolutionHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.resolution_title;
            TextView resolutionTitle =
                    (TextView) rootView.findViewById(id);
            // A null result means the layout lacks this id; breaking out of the labeled block
            // skips the constructor and falls through to the error path.
            if (resolutionTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if a view tree whose root is not a RelativeLayout
            // is passed in.
            return new ClicklistResolutionHeaderBinding((RelativeLayout) rootView, resolutionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
