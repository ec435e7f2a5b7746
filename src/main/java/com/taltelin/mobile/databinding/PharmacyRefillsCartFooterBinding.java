/*
 * Wraps the refills cart footer layout: the back and checkout buttons plus the total price and
 * summary text views, held with their LinearLayout root in final fields. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing view to bind, and both
 * paths build the object only after all four children are found. A missing child stops
 * construction with a NullPointerException naming that child's ID.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsCartFooterBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched; getRoot returns it typed as LinearLayout so callers can
     * add or size it without casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button pharmacyBackToRefillsBtn;

    @NonNull
    public final Button pharmacyCheckoutBtn;

    @NonNull
    public final TextView pharmacyRxCartTotalPrice;

    @NonNull
    public final TextView pharmacyRxcartFooterSummary;

    private PharmacyRefillsCartFooterBinding(@NonNull LinearLayout rootView,
            @NonNull Button pharmacyBackToRefillsBtn, @NonNull Button pharmacyCheckoutBtn,
            @NonNull TextView pharmacyRxCartTotalPrice,
            @NonNull TextView pharmacyRxcartFooterSummary) {
        this.rootView = rootView;
        this.pharmacyBackToRefillsBtn = pharmacyBackToRefillsBtn;
        this.pharmacyCheckoutBtn = pharmacyCheckoutBtn;
        this.pharmacyRxCartTotalPrice = pharmacyRxCartTotalPrice;
        this.pharmacyRxcartFooterSummary = pharmacyRxcartFooterSummary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PharmacyRefillsCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached footer: null parent and attach false, so the caller decides
        // later where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PharmacyRefillsCartFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the footer's root rather than the parent;
        // that root is what bind searches, and addView below attaches it when asked.
        View root = inflater.inflate(R.layout.pharmacy_refills_cart_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PharmacyRefillsCartFooterBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each one stores its ID in id first, so the first absent
        // view ends the block with id naming it; later views are not searched.
        missingId: {
            id = com.bakersplus.mobile.R.id.pharmacy_back_to_refills_btn;
            Button pharmacyBackToRefillsBtn = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_back_to_refills_btn);
            if (pharmacyBackToRefillsBtn == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacy_checkout_btn;
            Button pharmacyCheckoutBtn = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_checkout_btn);
            if (pharmacyCheckoutBtn == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacy_rx_cart_total_price;
            TextView pharmacyRxCartTotalPrice = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_rx_cart_total_price);
            if (pharmacyRxCartTotalPrice == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacy_rxcart_footer_summary;
            TextView pharmacyRxcartFooterSummary = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_rxcart_footer_summary);
            if (pharmacyRxcartFooterSummary == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters, since the two Buttons and
            // the two TextViews share types and a swap would still compile.
            return new PharmacyRefillsCartFooterBinding((LinearLayout) rootView, pharmacyBackToRefillsBtn, pharmacyCheckoutBtn, pharmacyRxCartTotalPrice, pharmacyRxcartFooterSummary);
        }
        // Only reached through a break; the resource name, not the raw int, goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
