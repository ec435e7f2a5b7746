/*
 * Wraps an inflated quick-link card so callers reach its root card, icon and two text views
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind. bind does
 * every lookup once and either returns a complete binding or throws. Because the constructor is
 * private, no partly filled instance can be built.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

/**
 * ViewBinding implementation for item_home_quick_link.xml.
 */
public final class ItemHomeQuickLinkBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView quickLickIcon;

    @NonNull
    public final TextView quickLinkDetails;

    @NonNull
    public final TextView quickLinkHeader;

    private ItemHomeQuickLinkBinding(@NonNull CardView rootView, @NonNull ImageView quickLickIcon,
            @NonNull TextView quickLinkDetails, @NonNull TextView quickLinkHeader) {
        this.rootView = rootView;
        this.quickLickIcon = quickLickIcon;
        this.quickLinkDetails = quickLinkDetails;
        this.quickLinkHeader = quickLinkHeader;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container supplies layout params and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToRoot false lets the parent supply layout
        // params but leaves attaching to the next step. If attachToParent is true with a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_home_quick_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeQuickLinkBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Each lookup assigns id before calling findViewById, so a break leaves id naming the
        // first view not found; later ids are not checked.
        missingId: {
            id = com.bakersplus.mobile.R.id.quick_lick_icon;
            ImageView quickLickIcon = rootView.findViewById(id);
            if (quickLickIcon == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.quick_link_details;
            TextView quickLinkDetails = rootView.findViewById(id);
            if (quickLinkDetails == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.quick_link_header;
            TextView quickLinkHeader = rootView.findViewById(id);
            if (quickLinkHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a CardView, even after
            // all three children were found.
            return new ItemHomeQuickLinkBinding((CardView) rootView, quickLickIcon, quickLinkDetails,
                    quickLinkHeader);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
