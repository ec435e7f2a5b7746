/*
 * Binds the shipping_quote_option_row layout: a ConstraintLayout root whose required descendants
 * are a Barrier, a padding Guideline, a FrameLayout container, a RadioButton and a vendor-name
 * TextView. inflate builds the layout and hands the root to bind; bind looks up the five IDs in
 * order and calls the private constructor only when every one is found, otherwise it throws naming
 * the first missing ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class ShippingQuoteOptionRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier quoteOptionBarrier;

    /**
     * Nothing in this class fills this container, so its children come from the caller.
     */
    @NonNull
    public final FrameLayout quoteOptionContainer;

    /**
     * A Guideline is an invisible ConstraintLayout helper fixed at an offset or percentage of the
     * parent, which other children constrain to; it still needs an ID match here like any view.
     */
    @NonNull
    public final Guideline quoteOptionPaddingGuideline;

    /**
     * Exposed directly, so callers read and set selection state on this field; this class attaches
     * no listener.
     */
    @NonNull
    public final RadioButton shippingQuoteOptionRadioButton;

    @NonNull
    public final TextView shippingQuoteVendorName;

    private ShippingQuoteOptionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier quoteOptionBarrier, @NonNull FrameLayout quoteOptionContainer,
            @NonNull Guideline quoteOptionPaddingGuideline,
            @NonNull RadioButton shippingQuoteOptionRadioButton,
            @NonNull TextView shippingQuoteVendorName) {
        this.rootView = rootView;
        this.quoteOptionBarrier = quoteOptionBarrier;
        this.quoteOptionContainer = quoteOptionContainer;
        this.quoteOptionPaddingGuideline = quoteOptionPaddingGuideline;
        this.shippingQuoteOptionRadioButton = shippingQuoteOptionRadioButton;
        this.shippingQuoteVendorName = shippingQuoteVendorName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and without parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shipping_quote_option_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteOptionRowBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the ID being tried; e.g. if the Barrier and container are found but the
        // Guideline is not, the break leaves id at quote_option_padding_guideline and the
        // exception below names it.
        missingId: {
            id = R.id.quote_option_barrier;
            Barrier quoteOptionBarrier = rootView.findViewById(id);
            if (quoteOptionBarrier == null) {
                break missingId;
            }

            id = R.id.quote_option_container;
            FrameLayout quoteOptionContainer = rootView.findViewById(id);
            if (quoteOptionContainer == null) {
                break missingId;
            }

            id = R.id.quote_option_padding_guideline;
            Guideline quoteOptionPaddingGuideline = rootView.findViewById(id);
            if (quoteOptionPaddingGuideline == null) {
                break missingId;
            }

            id = R.id.shipping_quote_option_radio_button;
            RadioButton shippingQuoteOptionRadioButton = rootView.findViewById(id);
            if (shippingQuoteOptionRadioButton == null) {
                break missingId;
            }

            id = R.id.shipping_quote_vendor_name;
            TextView shippingQuoteVendorName = rootView.findViewById(id);
            if (shippingQuoteVendorName == null) {
                break missingId;
            }

            return new ShippingQuoteOptionRowBinding((ConstraintLayout) rootView,
                    quoteOptionBarrier, quoteOptionContainer, quoteOptionPaddingGuideline,
                    shippingQuoteOptionRadioButton, shippingQuoteVendorName);
        }
        // Throws NullPointerException rather than returning null, so a layout without one of these
        // views fails at bind time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
