/*
 * Wraps the fees-and-location layout, whose only bound view is its LinearLayout root. inflate
 * builds the tree, and bind only checks and casts the root, doing no child lookups, so it cannot
 * fail on a missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class FragmentFeesAndLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentFeesAndLocationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeesAndLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeesAndLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the LinearLayout rather than parent.
        // attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.fragment_fees_and_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeesAndLocationBinding bind(@NonNull View rootView) {
        // The NonNull annotation is not enforced at run time, so this explicit check turns a null
        // argument into a NullPointerException naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new FragmentFeesAndLocationBinding((LinearLayout) rootView);
    }
}
