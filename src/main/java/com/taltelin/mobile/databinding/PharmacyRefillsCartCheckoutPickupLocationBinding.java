/*
 * Wraps the pickup-location checkout layout so callers get its bottom bar, continue button and
 * step-one card as typed final fields instead of doing their own lookups. Both inflate overloads
 * end in bind, which searches the tree once and builds the object. If a required child is absent,
 * bind throws a NullPointerException naming the first missing ID rather than returning a partly
 * filled binding.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

public final class PharmacyRefillsCartCheckoutPickupLocationBinding implements ViewBinding {
    /**
     * Root of the tree that bind searched; kept private and reached through getRoot, which narrows
     * the return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomBar pharmacyBottomContinueButtonContainer;

    @NonNull
    public final Button pharmacyPickupContinueButton;

    @NonNull
    public final CardView pharmacyRefillsCheckoutStepOne;

    private PharmacyRefillsCartCheckoutPickupLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull BottomBar pharmacyBottomContinueButtonContainer,
            @NonNull Button pharmacyPickupContinueButton,
            @NonNull CardView pharmacyRefillsCheckoutStepOne) {
        this.rootView = rootView;
        this.pharmacyBottomContinueButtonContainer = pharmacyBottomContinueButtonContainer;
        this.pharmacyPickupContinueButton = pharmacyPickupContinueButton;
        this.pharmacyRefillsCheckoutStepOne = pharmacyRefillsCheckoutStepOne;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PharmacyRefillsCartCheckoutPickupLocationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the result is a detached tree whose root layout
        // params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PharmacyRefillsCartCheckoutPickupLocationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attachToRoot is
        // false so inflate returns the layout's own root, which is what bind must receive, and
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.pharmacy_refills_cart_checkout_pickup_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PharmacyRefillsCartCheckoutPickupLocationBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its null test, so a break leaves id holding the ID that failed;
        // if the continue button is absent, id is the button's ID and the step-one card is never
        // searched.
        missingId: {
            id = R.id.pharmacy_bottom_continue_button_container;
            BottomBar pharmacyBottomContinueButtonContainer = rootView.findViewById(R.id.pharmacy_bottom_continue_button_container);
            if (pharmacyBottomContinueButtonContainer == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.pharmacy_pickup_continue_button;
            Button pharmacyPickupContinueButton = rootView.findViewById(com.bakersplus.mobile.R.id.pharmacy_pickup_continue_button);
            if (pharmacyPickupContinueButton == null) {
                break missingId;
            }

            id = R.id.pharmacy_refills_checkout_step_one;
            CardView pharmacyRefillsCheckoutStepOne = rootView.findViewById(R.id.pharmacy_refills_checkout_step_one);
            if (pharmacyRefillsCheckoutStepOne == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here instead of the missing-view error.
            return new PharmacyRefillsCartCheckoutPickupLocationBinding((RelativeLayout) rootView, pharmacyBottomContinueButtonContainer, pharmacyPickupContinueButton, pharmacyRefillsCheckoutStepOne);
        }
        // Reached only through a break; getResourceName turns the failing int ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
