/*
 * Wraps the inflated checkout section header layout, a LinearLayout holding one required TextView,
 * so callers reach that view through a typed field instead of repeated lookups. Both inflate
 * overloads funnel into bind, which finds the TextView under the root and either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * A view binding for the {@link LinearLayout} {@code checkout_section_header_view.xml}.
 */
public final class CheckoutSectionHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView checkoutSectionHeader;

    private CheckoutSectionHeaderViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView checkoutSectionHeader) {
        this.rootView = rootView;
        this.checkoutSectionHeader = checkoutSectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutSectionHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckoutSectionHeaderViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params
        // while still returning the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.checkout_section_header_view, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckoutSectionHeaderViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = com.bakersplus.mobile.R.id.checkout_section_header;
            TextView checkoutSectionHeader =
                    (TextView) rootView.findViewById(id);
            if (checkoutSectionHeader == null) {
                break missingId;
            }

            return new CheckoutSectionHeaderViewBinding((LinearLayout) rootView, checkoutSectionHeader);
        }
        // Reached only after a break, when id still holds the lookup that failed; its full
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
