/*
 * Binds a zero-state layout made of a single TextView at the root, kept both as rootView and as
 * emptyCircularsView, which refer to the same object. Both inflate overloads end in bind, which
 * null-checks and casts the root instead of looking up a child.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WeeklyAdSearchZeroStateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView emptyCircularsView;

    private WeeklyAdSearchZeroStateBinding(@NonNull TextView rootView,
            @NonNull TextView emptyCircularsView) {
        this.rootView = rootView;
        this.emptyCircularsView = emptyCircularsView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdSearchZeroStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so root layout attributes that depend on a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdSearchZeroStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weekly_ad_search_zero_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdSearchZeroStateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        TextView emptyCircularsView = (TextView) rootView;

        return new WeeklyAdSearchZeroStateBinding((TextView) rootView,
                emptyCircularsView);
    }
}
