/*
 * Gives typed access to the fourteen views of the weekly_ad_detail_header layout. These include a
 * ConstraintLayout Group, a KdsStepper, two plain divider views, a sign-in button, a thumbnail and
 * several text fields. inflate creates the tree and hands its root to bind, which resolves every
 * child by id in declaration order. It stops at the first missing child and throws a
 * NullPointerException naming it; otherwise it wraps the root, cast to ConstraintLayout, in a new
 * instance. Because the constructor is private, bind is the only way an instance is made, so every
 * public field is non-null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsStepper;
import com.taltelin.mobile.R;

public final class WeeklyAdDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addToListContainer;

    /**
     * A ConstraintLayout Group holds no children of its own; it references other views by id so
     * their visibility can be switched together.
     */
    @NonNull
    public final Group addToListGroup;

    /**
     * KdsStepper is looked up like any other view, so the layout must declare a view of this class
     * or a subclass under add_to_list_stepper.
     */
    @NonNull
    public final KdsStepper addToListStepper;

    /**
     * Typed as plain View, so the lookup accepts any view class the layout uses for this divider
     * and no cast can fail for it.
     */
    @NonNull
    public final View listBottomDivider;

    @NonNull
    public final View listTopDivider;

    @NonNull
    public final ConstraintLayout weeklyAdHeaderContainer;

    @NonNull
    public final TextView weeklyAdItemAvailability;

    @NonNull
    public final TextView weeklyAdItemDateRange;

    @NonNull
    public final TextView weeklyAdItemDescription;

    @NonNull
    public final TextView weeklyAdItemPrice;

    @NonNull
    public final Button weeklyAdItemSignInButton;

    @NonNull
    public final ImageView weeklyAdItemThumbnail;

    @NonNull
    public final TextView weeklyAdItemTitle;

    @NonNull
    public final TextView weeklyAdQp;

    /**
     * Private so that instances come only from bind. Many parameters share the TextView type, so
     * swapping two of them in the call from bind would still compile and silently mix up the
     * fields.
     */
    private WeeklyAdDetailHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addToListContainer, @NonNull Group addToListGroup,
            @NonNull KdsStepper addToListStepper, @NonNull View listBottomDivider,
            @NonNull View listTopDivider, @NonNull ConstraintLayout weeklyAdHeaderContainer,
            @NonNull TextView weeklyAdItemAvailability, @NonNull TextView weeklyAdItemDateRange,
            @NonNull TextView weeklyAdItemDescription, @NonNull TextView weeklyAdItemPrice,
            @NonNull Button weeklyAdItemSignInButton, @NonNull ImageView weeklyAdItemThumbnail,
            @NonNull TextView weeklyAdItemTitle, @NonNull TextView weeklyAdQp) {
        this.rootView = rootView;
        this.addToListContainer = addToListContainer;
        this.addToListGroup = addToListGroup;
        this.addToListStepper = addToListStepper;
        this.listBottomDivider = listBottomDivider;
        this.listTopDivider = listTopDivider;
        this.weeklyAdHeaderContainer = weeklyAdHeaderContainer;
        this.weeklyAdItemAvailability = weeklyAdItemAvailability;
        this.weeklyAdItemDateRange = weeklyAdItemDateRange;
        this.weeklyAdItemDescription = weeklyAdItemDescription;
        this.weeklyAdItemPrice = weeklyAdItemPrice;
        this.weeklyAdItemSignInButton = weeklyAdItemSignInButton;
        this.weeklyAdItemThumbnail = weeklyAdItemThumbnail;
        this.weeklyAdItemTitle = weeklyAdItemTitle;
        this.weeklyAdQp = weeklyAdQp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeeklyAdDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller owns the returned root and must
        // add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyAdDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching; inflating with true would return
        // parent instead of the layout root, and bind would then look up ids inside the parent and
        // cast it to ConstraintLayout.
        View root = inflater.inflate(R.layout.weekly_ad_detail_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeeklyAdDetailHeaderBinding bind(@NonNull View rootView) {
        // The id is recorded before each lookup so a missing view can be named in the exception.
        int id;
        // Every break in this labelled block jumps past the return to the exception after it; the
        // fourteen lookups run in field order, so when several views are missing the first one in
        // this order is the one reported.
        missingId: {
            id = R.id.add_to_list_container;
            // findViewById searches rootView and all its descendants and returns the first match,
            // so these views may be nested inside the header container rather than being direct
            // children of the root.
            ConstraintLayout addToListContainer = rootView.findViewById(R.id.add_to_list_container);
            if (addToListContainer == null) {
                break missingId;
            }

            id = R.id.add_to_list_group;
            Group addToListGroup = rootView.findViewById(R.id.add_to_list_group);
            if (addToListGroup == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.add_to_list_stepper;
            KdsStepper addToListStepper = rootView.findViewById(com.bakersplus.mobile.R.id.add_to_list_stepper);
            if (addToListStepper == null) {
                break missingId;
            }

            id = R.id.list_bottom_divider;
            View listBottomDivider = rootView.findViewById(R.id.list_bottom_divider);
            if (listBottomDivider == null) {
                break missingId;
            }

            id = R.id.list_top_divider;
            View listTopDivider = rootView.findViewById(R.id.list_top_divider);
            if (listTopDivider == null) {
                break missingId;
            }

            id = R.id.weekly_ad_header_container;
            ConstraintLayout weeklyAdHeaderContainer = rootView.findViewById(R.id.weekly_ad_header_container);
            if (weeklyAdHeaderContainer == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_availability;
            TextView weeklyAdItemAvailability = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_availability);
            if (weeklyAdItemAvailability == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_date_range;
            TextView weeklyAdItemDateRange = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_date_range);
            if (weeklyAdItemDateRange == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_description;
            TextView weeklyAdItemDescription = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_description);
            if (weeklyAdItemDescription == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_price;
            TextView weeklyAdItemPrice = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_price);
            if (weeklyAdItemPrice == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_sign_in_button;
            Button weeklyAdItemSignInButton = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_sign_in_button);
            if (weeklyAdItemSignInButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_thumbnail;
            ImageView weeklyAdItemThumbnail = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_thumbnail);
            if (weeklyAdItemThumbnail == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.weekly_ad_item_title;
            TextView weeklyAdItemTitle = rootView.findViewById(com.bakersplus.mobile.R.id.weekly_ad_item_title);
            if (weeklyAdItemTitle == null) {
                break missingId;
            }

            // Last lookup; only after this one succeeds is the instance built.
            id = R.id.weekly_ad_qp;
            TextView weeklyAdQp = rootView.findViewById(R.id.weekly_ad_qp);
            if (weeklyAdQp == null) {
                break missingId;
            }

            return new WeeklyAdDetailHeaderBinding((ConstraintLayout) rootView, addToListContainer,
                    addToListGroup, addToListStepper, listBottomDivider, listTopDivider,
                    weeklyAdHeaderContainer, weeklyAdItemAvailability, weeklyAdItemDateRange,
                    weeklyAdItemDescription, weeklyAdItemPrice, weeklyAdItemSignInButton,
                    weeklyAdItemThumbnail, weeklyAdItemTitle, weeklyAdQp);
        }
        // getResourceName turns the stored int id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException itself if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
