/*
 * Binds the shipping_quote_item_view_holder layout, a CardView root with a single required
 * KdsMessage found by the item_review_warning ID; inflate builds the layout and passes its root to
 * bind, which throws if that child is absent.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class ShippingQuoteItemViewHolderBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final KdsMessage itemReviewWarning;

    private ShippingQuoteItemViewHolderBinding(@NonNull CardView rootView,
            @NonNull KdsMessage itemReviewWarning) {
        this.rootView = rootView;
        this.itemReviewWarning = itemReviewWarning;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is a container such as a RecyclerView, it supplies layout parameters for the
        // root without the root being added to it unless attachToParent is true.
        View root = inflater.inflate(R.layout.shipping_quote_item_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteItemViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_review_warning;
            KdsMessage itemReviewWarning = rootView.findViewById(id);
            if (itemReviewWarning == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a non-CardView root throws ClassCastException
            // here.
            return new ShippingQuoteItemViewHolderBinding((CardView) rootView, itemReviewWarning);
        }
        // Only one lookup exists, so the reported name is always that of item_review_warning.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
