/*
 * Wraps one refills cart row layout, exposing the medicine name, Rx number, price, last-paid and
 * refillable-with-doctor texts, a section header with its own container, and a remove icon.
 * inflate creates the tree and bind resolves all eight children by ID against it, storing them
 * with the LinearLayout root in final fields. Since every field is required, a layout edit that
 * drops or renames any one of these IDs makes bind throw a NullPointerException naming it, and a
 * root that is not a LinearLayout fails the cast.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsCartItemBinding implements ViewBinding {
    /**
     * Root of the row; bind searched this view's subtree for every field below, and getRoot hands
     * it back typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pharmacyRxCartMedName;

    @NonNull
    public final TextView pharmacyRxCartRefillLastPaid;

    @NonNull
    public final TextView pharmacyRxCartRefillPrice;

    @NonNull
    public final TextView pharmacyRxCartRefillableWithDoc;

    @NonNull
    public final TextView pharmacyRxCartRefillsSectionHeader;

    /**
     * Container for the section header, separate from the header TextView above, so it can be
     * shown or hidden as a block while the text field still targets the label alone.
     */
    @NonNull
    public final LinearLayout pharmacyRxCartRefillsSectionHeaderLayout;

    /**
     * The remove control is an ImageView, not a Button, so any click handling is set on this field
     * directly.
     */
    @NonNull
    public final ImageView pharmacyRxCartRemoveMed;

    @NonNull
    public final TextView pharmacyRxCartRxNum;

    private PharmacyRefillsCartItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pharmacyRxCartMedName,
            @NonNull TextView pharmacyRxCartRefillLastPaid,
            @NonNull TextView pharmacyRxCartRefillPrice,
            @NonNull TextView pharmacyRxCartRefillableWithDoc,
            @NonNull TextView pharmacyRxCartRefillsSectionHeader,
            @NonNull LinearLayout pharmacyRxCartRefillsSectionHeaderLayout,
            @NonNull ImageView pharmacyRxCartRemoveMed, @NonNull TextView pharmacyRxCartRxNum) {
        this.rootView = rootView;
        this.pharmacyRxCartMedName = pharmacyRxCartMedName;
        this.pharmacyRxCartRefillLastPaid = pharmacyRxCartRefillLastPaid;
        this.pharmacyRxCartRefillPrice = pharmacyRxCartRefillPrice;
        this.pharmacyRxCartRefillableWithDoc = pharmacyRxCartRefillableWithDoc;
        this.pharmacyRxCartRefillsSectionHeader = pharmacyRxCartRefillsSectionHeader;
        this.pharmacyRxCartRefillsSectionHeaderLayout = pharmacyRxCartRefillsSectionHeaderLayout;
        this.pharmacyRxCartRemoveMed = pharmacyRxCartRemoveMed;
        this.pharmacyRxCartRxNum = pharmacyRxCartRxNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PharmacyRefillsCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent and attach false, so no parent layout params are applied
        // and the caller attaches the row later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PharmacyRefillsCartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the row's own root for bind to search; when
        // attachToParent is true the root is added to the parent afterwards instead.
        View root = inflater.inflate(R.layout.pharmacy_refills_cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PharmacyRefillsCartItemBinding bind(@NonNull View rootView) {
        int id;
        // All eight lookups share one labeled block; each sets id before its null test, so the
        // first absent view breaks out with id naming it. If the price text is absent, id holds
        // its ID and the five lookups after it never run.
        missingId: {
            id = R.id.pharmacy_rx_cart_med_name;
            TextView pharmacyRxCartMedName = rootView.findViewById(R.id.pharmacy_rx_cart_med_name);
            if (pharmacyRxCartMedName == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_refill_last_paid;
            TextView pharmacyRxCartRefillLastPaid = rootView.findViewById(R.id.pharmacy_rx_cart_refill_last_paid);
            if (pharmacyRxCartRefillLastPaid == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_refill_price;
            TextView pharmacyRxCartRefillPrice = rootView.findViewById(R.id.pharmacy_rx_cart_refill_price);
            if (pharmacyRxCartRefillPrice == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_refillable_with_doc;
            TextView pharmacyRxCartRefillableWithDoc = rootView.findViewById(R.id.pharmacy_rx_cart_refillable_with_doc);
            if (pharmacyRxCartRefillableWithDoc == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_refills_section_header;
            TextView pharmacyRxCartRefillsSectionHeader = rootView.findViewById(R.id.pharmacy_rx_cart_refills_section_header);
            if (pharmacyRxCartRefillsSectionHeader == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_refills_section_header_layout;
            LinearLayout pharmacyRxCartRefillsSectionHeaderLayout = rootView.findViewById(R.id.pharmacy_rx_cart_refills_section_header_layout);
            if (pharmacyRxCartRefillsSectionHeaderLayout == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_remove_med;
            ImageView pharmacyRxCartRemoveMed = rootView.findViewById(R.id.pharmacy_rx_cart_remove_med);
            if (pharmacyRxCartRemoveMed == null) {
                break missingId;
            }

            id = R.id.pharmacy_rx_cart_rx_num;
            TextView pharmacyRxCartRxNum = rootView.findViewById(R.id.pharmacy_rx_cart_rx_num);
            if (pharmacyRxCartRxNum == null) {
                break missingId;
            }

            // Five of the arguments are TextViews, so their order must match the constructor
            // exactly; a swap would compile yet wire the wrong view to a field.
            return new PharmacyRefillsCartItemBinding((LinearLayout) rootView, pharmacyRxCartMedName, pharmacyRxCartRefillLastPaid, pharmacyRxCartRefillPrice, pharmacyRxCartRefillableWithDoc, pharmacyRxCartRefillsSectionHeader, pharmacyRxCartRefillsSectionHeaderLayout, pharmacyRxCartRemoveMed, pharmacyRxCartRxNum);
        }
        // Reached only through a break; getResourceName maps the failing int ID to its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
