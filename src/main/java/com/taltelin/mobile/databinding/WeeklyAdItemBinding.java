/*
 * Gives typed access to the eleven views of the weekly_ad_item layout. Among them are a
 * ProductListIconView, AppCompat text, image and button widgets, a no-results text and a
 * ProgressBar. inflate turns the layout into a tree and calls bind on its root. bind looks the
 * children up by id one after another and breaks to a NullPointerException naming the first absent
 * id; otherwise it casts the root to ConstraintLayout and builds the instance. The private
 * constructor only copies references, so the fields stay exactly the views bind found, and getRoot
 * returns the same root on every call.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.recyclerview.ProductListIconView;

public final class WeeklyAdItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ProductListIconView is matched by class at lookup; the layout view under
     * weekly_ad_add_to_list must be of this type, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ProductListIconView weeklyAdAddToList;

    @NonNull
    public final ConstraintLayout weeklyAdHeaderContainer;

    @NonNull
    public final View weeklyAdHeaderDivider;

    /**
     * Declared as AppCompatTextView rather than TextView, so a plain TextView under this id fails
     * the cast in bind; the other AppCompat fields carry the same requirement.
     */
    @NonNull
    public final AppCompatTextView weeklyAdItemAvailability;

    @NonNull
    public final AppCompatTextView weeklyAdItemDescription;

    @NonNull
    public final AppCompatButton weeklyAdItemSignInButton;

    @NonNull
    public final AppCompatImageView weeklyAdItemThumbnail;

    @NonNull
    public final AppCompatTextView weeklyAdItemTitle;

    @NonNull
    public final AppCompatButton weeklyAdItemVqpButton;

    @NonNull
    public final TextView weeklyAdNoQualifyingProducts;

    @NonNull
    public final ProgressBar weeklyAdQualifyingProductsProcessing;

    /**
     * Twelve parameters, several sharing AppCompatTextView or AppCompatButton, are matched by
     * position only, so the argument order in bind must follow this list.
     */
    private WeeklyAdItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProductListIconView weeklyAdAddToList,
            @NonNull ConstraintLayout weeklyAdHeaderContainer, @NonNull View weeklyAdHeaderDivider,
            @NonNull AppCompatTextView weeklyAdItemAvailability,
            @NonNull AppCompatTextView weeklyAdItemDescription,
            @NonNull AppCompatButton weeklyAdItemSignInButton,
            @NonNull AppCompatImageView weeklyAdItemThumbnail,
            @NonNull AppCompatTextView weeklyAdItemTitle,
            @NonNull AppCompatButton weeklyAdItemVqpButton,
            @NonNull TextView weeklyAdNoQualifyingProducts,
            @NonNull ProgressBar weeklyAdQualifyingProductsProcessing) {
        this.rootView = rootView;
        this.weeklyAdAddToList = weeklyAdAddToList;
        this.weeklyAdHeaderContainer = weeklyAdHeaderContainer;
        this.weeklyAdHeaderDivider = weeklyAdHeaderDivider;
        this.weeklyAdItemAvailability = weeklyAdItemAvailability;
        this.weeklyAdItemDescription = weeklyAdItemDescription;
        this.weeklyAdItemSignInButton = weeklyAdItemSignInButton;
        this.weeklyAdItemThumbnail = weeklyAdItemThumbnail;
        this.weeklyAdItemTitle = weeklyAdItemTitle;
        this.weeklyAdItemVqpButton = weeklyAdItemVqpButton;
        this.weeklyAdNoQualifyingProducts = weeklyAdNoQualifyingProducts;
        this.weeklyAdQualifyingProductsProcessing = weeklyAdQualifyingProductsProcessing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with no parent and no attach; the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching so that inflate returns the layout root rather than
        // parent; attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.weekly_ad_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdItemBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so a missing view can be named in the exception.
        int id;
        // Any break here skips the return and reaches the exception; with eleven lookups in field
        // order, a layout missing both the thumbnail and the title reports only the thumbnail's
        // id.
        missingId: {
            id = R.id.weekly_ad_add_to_list;
            // findViewById checks the root and then descends, returning the first view with this
            // id, so duplicate ids deeper in the tree are never reached.
            ProductListIconView weeklyAdAddToList = rootView.findViewById(R.id.weekly_ad_add_to_list);
            if (weeklyAdAddToList == null) {
                break missingId;
            }

            id = R.id.weekly_ad_header_container;
            ConstraintLayout weeklyAdHeaderContainer = rootView.findViewById(R.id.weekly_ad_header_container);
            if (weeklyAdHeaderContainer == null) {
                break missingId;
            }

            id = R.id.weekly_ad_header_divider;
            View weeklyAdHeaderDivider = rootView.findViewById(R.id.weekly_ad_header_divider);
            if (weeklyAdHeaderDivider == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_availability;
            AppCompatTextView weeklyAdItemAvailability = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_availability);
            if (weeklyAdItemAvailability == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_description;
            AppCompatTextView weeklyAdItemDescription = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_description);
            if (weeklyAdItemDescription == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_sign_in_button;
            AppCompatButton weeklyAdItemSignInButton = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_sign_in_button);
            if (weeklyAdItemSignInButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_thumbnail;
            AppCompatImageView weeklyAdItemThumbnail = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_thumbnail);
            if (weeklyAdItemThumbnail == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_title;
            AppCompatTextView weeklyAdItemTitle = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_title);
            if (weeklyAdItemTitle == null) {
                break missingId;
            }

            id = R.id.weekly_ad_item_vqp_button;
            AppCompatButton weeklyAdItemVqpButton = rootView.findViewById(R.id.weekly_ad_item_vqp_button);
            if (weeklyAdItemVqpButton == null) {
                break missingId;
            }

            id = R.id.weekly_ad_no_qualifying_products;
            TextView weeklyAdNoQualifyingProducts = rootView.findViewById(R.id.weekly_ad_no_qualifying_products);
            if (weeklyAdNoQualifyingProducts == null) {
                break missingId;
            }

            // The progress bar is the last required view; reaching the return means all eleven
            // were found.
            id = R.id.weekly_ad_qualifying_products_processing;
            ProgressBar weeklyAdQualifyingProductsProcessing = rootView.findViewById(R.id.weekly_ad_qualifying_products_processing);
            if (weeklyAdQualifyingProductsProcessing == null) {
                break missingId;
            }

            // The root is cast last, after all children are found; a root other than
            // ConstraintLayout throws ClassCastException here.
            return new WeeklyAdItemBinding((ConstraintLayout) rootView, weeklyAdAddToList,
                    weeklyAdHeaderContainer, weeklyAdHeaderDivider, weeklyAdItemAvailability,
                    weeklyAdItemDescription, weeklyAdItemSignInButton, weeklyAdItemThumbnail,
                    weeklyAdItemTitle, weeklyAdItemVqpButton, weeklyAdNoQualifyingProducts,
                    weeklyAdQualifyingProductsProcessing);
        }
        // id still holds the value stored just before the failed lookup, which getResourceName
        // turns into a package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
