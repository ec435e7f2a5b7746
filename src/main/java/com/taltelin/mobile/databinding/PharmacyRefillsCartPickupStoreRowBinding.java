/*
 * Wraps a pickup-store row layout for the refills cart, holding nine children with the
 * LinearLayout root, among them a nested binding for the store-details block. bind looks each
 * child up by ID in a fixed order; for the details block it finds the included view and hands it
 * to PharmacyRefillsPickupStoreDetailsBinding.bind, so that inner lookup runs inside this one.
 * Both inflate overloads end in bind, and any missing required ID stops construction with a
 * NullPointerException naming it.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class PharmacyRefillsCartPickupStoreRowBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it typed as LinearLayout, and every field below was found
     * inside its subtree.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView changeIconText;

    @NonNull
    public final RelativeLayout itemImageGroup;

    @NonNull
    public final TextView pharmacyPhoneLabel;

    @NonNull
    public final TextView pharmacyPhoneNumberId;

    @NonNull
    public final CardView pharmacyRxCartCheckoutPickupStore;

    /**
     * Typed as plain View since only its presence and layout matter here; no widget-specific
     * methods are reached through this field.
     */
    @NonNull
    public final View separator;

    /**
     * Holds a binding object rather than a view, so the details children are reached through this
     * field's own fields and its root through getRoot.
     */
    @NonNull
    public final PharmacyRefillsPickupStoreDetailsBinding storeDetailsContainer;

    @NonNull
    public final RelativeLayout storeIconContainer;

    @NonNull
    public final ImageView storeNavigator;

    private PharmacyRefillsCartPickupStoreRowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView changeIconText, @NonNull RelativeLayout itemImageGroup,
            @NonNull TextView pharmacyPhoneLabel, @NonNull TextView pharmacyPhoneNumberId,
            @NonNull CardView pharmacyRxCartCheckoutPickupStore, @NonNull View separator,
            @NonNull PharmacyRefillsPickupStoreDetailsBinding storeDetailsContainer,
            @NonNull RelativeLayout storeIconContainer, @NonNull ImageView storeNavigator) {
        this.rootView = rootView;
        this.changeIconText = changeIconText;
        this.itemImageGroup = itemImageGroup;
        this.pharmacyPhoneLabel = pharmacyPhoneLabel;
        this.pharmacyPhoneNumberId = pharmacyPhoneNumberId;
        this.pharmacyRxCartCheckoutPickupStore = pharmacyRxCartCheckoutPickupStore;
        this.separator = separator;
        this.storeDetailsContainer = storeDetailsContainer;
        this.storeIconContainer = storeIconContainer;
        this.storeNavigator = storeNavigator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PharmacyRefillsCartPickupStoreRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation with null parent and attach false; the caller attaches the row later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PharmacyRefillsCartPickupStoreRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row's root, which bind needs, and
        // attaching is done separately by addView.
        View root = inflater.inflate(R.layout.pharmacy_refills_cart_pickup_store_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PharmacyRefillsCartPickupStoreRowBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before its null test, so a break leaves id naming the first absent
        // view; if the phone label is missing, id is its ID and nothing after it is searched.
        missingId: {
            id = R.id.change_icon_text;
            TextView changeIconText = rootView.findViewById(R.id.change_icon_text);
            if (changeIconText == null) {
                break missingId;
            }

            id = R.id.item_image_group;
            RelativeLayout itemImageGroup = rootView.findViewById(R.id.item_image_group);
            if (itemImageGroup == null) {
                break missingId;
            }

            id = R.id.pharmacy_phone_label;
            TextView pharmacyPhoneLabel = rootView.findViewById(R.id.pharmacy_phone_label);
            if (pharmacyPhoneLabel == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacyPhoneNumberId;
            TextView pharmacyPhoneNumberId = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacyPhoneNumberId);
            if (pharmacyPhoneNumberId == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacy_rx_cart_checkout_pickup_store;
            CardView pharmacyRxCartCheckoutPickupStore = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_rx_cart_checkout_pickup_store);
            if (pharmacyRxCartCheckoutPickupStore == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = rootView.findViewById(R.id.separator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.store_details_container;
            // Found as a plain View because it is only passed on to the nested binding's bind,
            // which resolves the details children itself.
            View storeDetailsContainer = rootView.findViewById(R.id.store_details_container);
            if (storeDetailsContainer == null) {
                break missingId;
            }
            // Runs the nested lookup before the remaining two IDs are checked; an exception from
            // that bind propagates out of this method unchanged.
            PharmacyRefillsPickupStoreDetailsBinding binding_storeDetailsContainer = PharmacyRefillsPickupStoreDetailsBinding.bind(storeDetailsContainer);

            id = R.id.store_icon_container;
            RelativeLayout storeIconContainer = rootView.findViewById(R.id.store_icon_container);
            if (storeIconContainer == null) {
                break missingId;
            }

            id = R.id.store_navigator;
            ImageView storeNavigator = rootView.findViewById(R.id.store_navigator);
            if (storeNavigator == null) {
                break missingId;
            }

            // The nested binding is passed in place of the raw details view, and the argument
            // order must match the constructor since several parameters share a type.
            return new PharmacyRefillsCartPickupStoreRowBinding((LinearLayout) rootView, changeIconText, itemImageGroup, pharmacyPhoneLabel, pharmacyPhoneNumberId, pharmacyRxCartCheckoutPickupStore, separator, binding_storeDetailsContainer, storeIconContainer, storeNavigator);
        }
        // Reached only through a break in this method; getResourceName turns the int ID into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
