/*
 * Binds an option row laid out in a ConstraintLayout that holds two address lines, a distance and
 * a title text view. bind resolves all four in a fixed order, stops at the first one that is
 * absent and reports it by resource name. The inflate overloads only produce the root view and
 * hand it to bind.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding implementation for item_modality_option.xml.
 */
public final class ItemModalityOptionBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot with the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView address1;

    @NonNull
    public final TextView address2;

    @NonNull
    public final TextView distance;

    @NonNull
    public final TextView title;

    private ItemModalityOptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address1,
            @NonNull TextView address2, @NonNull TextView distance, @NonNull TextView title) {
        this.rootView = rootView;
        this.address1 = address1;
        this.address2 = address2;
        this.distance = distance;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemModalityOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModalityOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only supplies layout params here; attaching happens
        // separately, so attachToParent alone decides it. A true flag with a null parent fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.item_modality_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModalityOptionBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Checks run in this order: address1, address2, distance, title. If both address views are
        // missing, the error names address1 only, because id still holds its value at the break.
        missingId: {
            id = com.bakersplus.mobile.R.id.address1;
            TextView address1 = rootView.findViewById(id);
            if (address1 == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.address2;
            TextView address2 = rootView.findViewById(id);
            if (address2 == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = androidx.work.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four
            // children were found.
            return new ItemModalityOptionBinding((ConstraintLayout) rootView, address1, address2,
                    distance, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
