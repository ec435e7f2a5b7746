/*
 * Binds the shipping_quote_option_layout, a ConstraintLayout root with name, description and price
 * TextViews, a KdsTags view and a price Barrier, all required. inflate builds the layout and hands
 * the root to bind, which looks up the five child IDs in a fixed order and throws on the first
 * missing one, so a returned binding always has every field set.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.R;

public final class ShippingQuoteOptionLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView shippingOptionDescriptionText;

    @NonNull
    public final KdsTags shippingOptionFreeTag;

    @NonNull
    public final TextView shippingOptionNameText;

    /**
     * A Barrier is a ConstraintLayout helper view that draws nothing; it takes the position of the
     * outermost edge of the views it references and other children constrain to it, so it is found
     * by ID like any view.
     */
    @NonNull
    public final Barrier shippingOptionPriceBarrier;

    @NonNull
    public final TextView shippingOptionPriceText;

    private ShippingQuoteOptionLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView shippingOptionDescriptionText,
            @NonNull KdsTags shippingOptionFreeTag, @NonNull TextView shippingOptionNameText,
            @NonNull Barrier shippingOptionPriceBarrier, @NonNull TextView shippingOptionPriceText) {
        this.rootView = rootView;
        this.shippingOptionDescriptionText = shippingOptionDescriptionText;
        this.shippingOptionFreeTag = shippingOptionFreeTag;
        this.shippingOptionNameText = shippingOptionNameText;
        this.shippingOptionPriceBarrier = shippingOptionPriceBarrier;
        this.shippingOptionPriceText = shippingOptionPriceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters for the ConstraintLayout root;
        // attachToRoot is false so the returned view is the root and not the parent.
        View root = inflater.inflate(R.layout.shipping_quote_option_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteOptionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If, say, the description and tag are found but the name text is not, the block is left
        // with id still holding shipping_option_name_text, and that name goes into the exception
        // message.
        missingId: {
            id = R.id.shipping_option_description_text;
            TextView shippingOptionDescriptionText = rootView.findViewById(id);
            if (shippingOptionDescriptionText == null) {
                break missingId;
            }

            id = R.id.shipping_option_free_tag;
            KdsTags shippingOptionFreeTag = rootView.findViewById(id);
            if (shippingOptionFreeTag == null) {
                break missingId;
            }

            id = R.id.shipping_option_name_text;
            TextView shippingOptionNameText = rootView.findViewById(id);
            if (shippingOptionNameText == null) {
                break missingId;
            }

            id = R.id.shipping_option_price_barrier;
            Barrier shippingOptionPriceBarrier = rootView.findViewById(id);
            if (shippingOptionPriceBarrier == null) {
                break missingId;
            }

            id = R.id.shipping_option_price_text;
            TextView shippingOptionPriceText = rootView.findViewById(id);
            if (shippingOptionPriceText == null) {
                break missingId;
            }

            // The root itself is cast, so a root of another type fails with ClassCastException
            // after all five lookups succeed.
            return new ShippingQuoteOptionLayoutBinding((ConstraintLayout) rootView,
                    shippingOptionDescriptionText, shippingOptionFreeTag, shippingOptionNameText,
                    shippingOptionPriceBarrier, shippingOptionPriceText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
