/*
 * Wraps the bottom-sheet layout for a weekly-ad item and keeps typed references to its root
 * ConstraintLayout and nine child views: a stepper, a close button, a sign-in button, a thumbnail
 * and five text views. Both inflate overloads create the view tree and pass it to bind, and
 * callers with a tree already inflated can call bind directly. bind looks up each child by id and
 * only then builds the instance through the private constructor. Because of that, every public
 * field of a returned binding is non-null. The fields are final and set once, so the binding stays
 * tied to the tree it was built from.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;

public final class WeeklyAdItemDetailBottomsheetFragmentBinding implements ViewBinding {
    /**
     * Holds the root of the bound tree, returned by getRoot. It is the same view passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final KdsStepper addToListStepper;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final AppCompatTextView weeklyAdItemAvailability;

    @NonNull
    public final AppCompatTextView weeklyAdItemDateRange;

    @NonNull
    public final AppCompatTextView weeklyAdItemDescription;

    @NonNull
    public final AppCompatTextView weeklyAdItemPrice;

    @NonNull
    public final AppCompatButton weeklyAdItemSignInButton;

    @NonNull
    public final AppCompatImageView weeklyAdItemThumbnail;

    @NonNull
    public final AppCompatTextView weeklyAdItemTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so all arguments are
     * non-null views from one tree.
     */
    private WeeklyAdItemDetailBottomsheetFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull KdsStepper addToListStepper, @NonNull ImageButton closeButton,
            @NonNull AppCompatTextView weeklyAdItemAvailability,
            @NonNull AppCompatTextView weeklyAdItemDateRange,
            @NonNull AppCompatTextView weeklyAdItemDescription,
            @NonNull AppCompatTextView weeklyAdItemPrice,
            @NonNull AppCompatButton weeklyAdItemSignInButton,
            @NonNull AppCompatImageView weeklyAdItemThumbnail,
            @NonNull AppCompatTextView weeklyAdItemTitle) {
        this.rootView = rootView;
        this.addToListStepper = addToListStepper;
        this.closeButton = closeButton;
        this.weeklyAdItemAvailability = weeklyAdItemAvailability;
        this.weeklyAdItemDateRange = weeklyAdItemDateRange;
        this.weeklyAdItemDescription = weeklyAdItemDescription;
        this.weeklyAdItemPrice = weeklyAdItemPrice;
        this.weeklyAdItemSignInButton = weeklyAdItemSignInButton;
        this.weeklyAdItemThumbnail = weeklyAdItemThumbnail;
        this.weeklyAdItemTitle = weeklyAdItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdItemDetailBottomsheetFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so layout attributes on the root that need a
        // parent to resolve are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdItemDetailBottomsheetFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters for the root, and the view
        // is not attached here. Attachment happens on the next lines and only when asked for. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.weekly_ad_item_detail_bottomsheet_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdItemDetailBottomsheetFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Looks up the nine children in a fixed order, and the first one not found ends the
        // search. For example, if the close button is absent, the stepper has already been found,
        // but id holds the close button's id when the block is left, so that id is the one
        // reported.
        missingId: {
            id = com.bakersplus.mobile.R.id.add_to_list_stepper;
            KdsStepper addToListStepper = rootView.findViewById(id);
            if (addToListStepper == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.close_button;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_availability;
            AppCompatTextView weeklyAdItemAvailability = rootView.findViewById(id);
            if (weeklyAdItemAvailability == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_date_range;
            AppCompatTextView weeklyAdItemDateRange = rootView.findViewById(id);
            if (weeklyAdItemDateRange == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_description;
            AppCompatTextView weeklyAdItemDescription = rootView.findViewById(id);
            if (weeklyAdItemDescription == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_price;
            AppCompatTextView weeklyAdItemPrice = rootView.findViewById(id);
            if (weeklyAdItemPrice == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_sign_in_button;
            AppCompatButton weeklyAdItemSignInButton = rootView.findViewById(id);
            if (weeklyAdItemSignInButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_thumbnail;
            AppCompatImageView weeklyAdItemThumbnail = rootView.findViewById(id);
            if (weeklyAdItemThumbnail == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_title;
            AppCompatTextView weeklyAdItemTitle = rootView.findViewById(id);
            if (weeklyAdItemTitle == null) {
                break missingId;
            }

            // The root is cast only after all lookups pass. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new WeeklyAdItemDetailBottomsheetFragmentBinding((ConstraintLayout) rootView,
                    addToListStepper, closeButton, weeklyAdItemAvailability, weeklyAdItemDateRange,
                    weeklyAdItemDescription, weeklyAdItemPrice, weeklyAdItemSignInButton,
                    weeklyAdItemThumbnail, weeklyAdItemTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
