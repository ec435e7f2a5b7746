/*
 * Binds the views of the fragment_order_review layout to typed final fields so callers can reach
 * them without doing their own lookups. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up each child by id in a fixed order. It
 * then either builds the binding from the results or throws on the first child it cannot find,
 * naming that child's resource id. The root view is also the order review card, so getRoot and
 * orderReviewCard return the same CardView.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.mobile.R;

/**
 * Every field is final and set once by the private constructor, so a binding never switches to
 * other views; a new layout instance needs a new bind call.
 */
public final class FragmentOrderReviewBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot; bind stores the same object in
     * orderReviewCard.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not found by id: bind casts the root view itself to CardView and stores it here, so this is
     * the same object as rootView.
     */
    @NonNull
    public final CardView orderReviewCard;

    /**
     * Barrier is a ConstraintLayout helper that draws nothing and lines up with the farthest edge
     * of the views it references; it is bound here like any other view.
     */
    @NonNull
    public final Barrier orderReviewContactInfoBarrier;

    @NonNull
    public final KdsDivider orderReviewContactInfoBottomBarBorder;

    @NonNull
    public final ImageView orderReviewContactInfoIcon;

    @NonNull
    public final TextView orderReviewContactInfoText;

    @NonNull
    public final KdsDivider orderReviewFulfillmentBottomBarBorder;

    @NonNull
    public final Barrier orderReviewFulfillmentBottomBarrier;

    @NonNull
    public final ImageView orderReviewFulfillmentIcon;

    @NonNull
    public final TextView orderReviewFulfillmentText;

    @NonNull
    public final TextView orderReviewHeader;

    @NonNull
    public final ImageView orderReviewItemsIcon;

    @NonNull
    public final ProgressBar orderReviewProgressBar;

    @NonNull
    public final KdsDivider orderReviewProp65BottomBarBorder;

    /**
     * Group is a ConstraintLayout helper whose visibility is applied to each view it references,
     * so hiding this Group hides those views together.
     */
    @NonNull
    public final Group orderReviewShipmentDetailsListGroup;

    @NonNull
    public final KdsDivider orderReviewShipmentDetailsListTopDivider;

    @NonNull
    public final Group orderReviewShipmentDetailsView;

    @NonNull
    public final ImageView orderReviewShipmentIcon;

    @NonNull
    public final TextView orderReviewShipmentText;

    /**
     * Only located by bind; no adapter is attached here, and a RecyclerView shows no rows until
     * one is set.
     */
    @NonNull
    public final RecyclerView orderReviewShippingDetailsList;

    @NonNull
    public final ImageView orderReviewTimeSlotIcon;

    @NonNull
    public final TextView orderReviewTimeSlotText;

    @NonNull
    public final ImageView orderReviewViewShipmentDetailsButton;

    @NonNull
    public final TextView orderSummaryItemsText;

    /**
     * A third Group; making it gone hides every view it references, while the warning views
     * themselves stay bound and usable.
     */
    @NonNull
    public final Group prop65Container;

    @NonNull
    public final TextView prop65WarningHeader;

    @NonNull
    public final ImageView prop65WarningIcon;

    @NonNull
    public final TextView prop65WarningText;

    @NonNull
    public final Barrier prop65WarrningBarrier;

    @NonNull
    public final Button viewItemsButton;

    private FragmentOrderReviewBinding(@NonNull CardView rootView, @NonNull CardView orderReviewCard,
            @NonNull Barrier orderReviewContactInfoBarrier,
            @NonNull KdsDivider orderReviewContactInfoBottomBarBorder,
            @NonNull ImageView orderReviewContactInfoIcon, @NonNull TextView orderReviewContactInfoText,
            @NonNull KdsDivider orderReviewFulfillmentBottomBarBorder,
            @NonNull Barrier orderReviewFulfillmentBottomBarrier,
            @NonNull ImageView orderReviewFulfillmentIcon, @NonNull TextView orderReviewFulfillmentText,
            @NonNull TextView orderReviewHeader, @NonNull ImageView orderReviewItemsIcon,
            @NonNull ProgressBar orderReviewProgressBar,
            @NonNull KdsDivider orderReviewProp65BottomBarBorder,
            @NonNull Group orderReviewShipmentDetailsListGroup,
            @NonNull KdsDivider orderReviewShipmentDetailsListTopDivider,
            @NonNull Group orderReviewShipmentDetailsView, @NonNull ImageView orderReviewShipmentIcon,
            @NonNull TextView orderReviewShipmentText,
            @NonNull RecyclerView orderReviewShippingDetailsList,
            @NonNull ImageView orderReviewTimeSlotIcon, @NonNull TextView orderReviewTimeSlotText,
            @NonNull ImageView orderReviewViewShipmentDetailsButton,
            @NonNull TextView orderSummaryItemsText, @NonNull Group prop65Container,
            @NonNull TextView prop65WarningHeader, @NonNull ImageView prop65WarningIcon,
            @NonNull TextView prop65WarningText, @NonNull Barrier prop65WarrningBarrier,
            @NonNull Button viewItemsButton) {
        // Assignments only; no view is checked or changed here, since bind already found each one.
        this.rootView = rootView;
        this.orderReviewCard = orderReviewCard;
        this.orderReviewContactInfoBarrier = orderReviewContactInfoBarrier;
        this.orderReviewContactInfoBottomBarBorder = orderReviewContactInfoBottomBarBorder;
        this.orderReviewContactInfoIcon = orderReviewContactInfoIcon;
        this.orderReviewContactInfoText = orderReviewContactInfoText;
        this.orderReviewFulfillmentBottomBarBorder = orderReviewFulfillmentBottomBarBorder;
        this.orderReviewFulfillmentBottomBarrier = orderReviewFulfillmentBottomBarrier;
        this.orderReviewFulfillmentIcon = orderReviewFulfillmentIcon;
        this.orderReviewFulfillmentText = orderReviewFulfillmentText;
        this.orderReviewHeader = orderReviewHeader;
        this.orderReviewItemsIcon = orderReviewItemsIcon;
        this.orderReviewProgressBar = orderReviewProgressBar;
        this.orderReviewProp65BottomBarBorder = orderReviewProp65BottomBarBorder;
        this.orderReviewShipmentDetailsListGroup = orderReviewShipmentDetailsListGroup;
        this.orderReviewShipmentDetailsListTopDivider = orderReviewShipmentDetailsListTopDivider;
        this.orderReviewShipmentDetailsView = orderReviewShipmentDetailsView;
        this.orderReviewShipmentIcon = orderReviewShipmentIcon;
        this.orderReviewShipmentText = orderReviewShipmentText;
        this.orderReviewShippingDetailsList = orderReviewShippingDetailsList;
        this.orderReviewTimeSlotIcon = orderReviewTimeSlotIcon;
        this.orderReviewTimeSlotText = orderReviewTimeSlotText;
        this.orderReviewViewShipmentDetailsButton = orderReviewViewShipmentDetailsButton;
        this.orderSummaryItemsText = orderSummaryItemsText;
        this.prop65Container = prop65Container;
        this.prop65WarningHeader = prop65WarningHeader;
        this.prop65WarningIcon = prop65WarningIcon;
        this.prop65WarningText = prop65WarningText;
        this.prop65WarrningBarrier = prop65WarrningBarrier;
        this.viewItemsButton = viewItemsButton;
    }

    /**
     * Returns the root CardView, the same object as orderReviewCard; add this view to a container
     * when the binding was inflated without attaching.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and the caller must add getRoot to one.
     */
    @NonNull
    public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: a non-null parent only supplies the layout params for
        // the root, and attaching is done by hand below so that bind receives the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_order_review, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView, so
        // callers passing true must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, the root has already been added to the parent when attachToParent
        // was true.
        return bind(root);
    }

    /**
     * Works on any already inflated view; the root must be a CardView holding every required child
     * id, or this throws.
     */
    @NonNull
    public static FragmentOrderReviewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Labeled block: each failed lookup breaks out of it with id still holding that view's
        // resource id, and only a full pass reaches the return inside it. Example: if
        // order_review_header is absent, the eight lookups before it succeed, id holds the
        // header's id at the break, and the thrown message ends in id/order_review_header.
        missingId: {
            // Cast before any lookup: a root that is not a CardView throws ClassCastException, not
            // the missing-view error.
            CardView orderReviewCard = (CardView) rootView;
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // not found.
            id = R.id.order_review_contact_info_barrier;
            // findViewById searches the root and its descendants and returns null when no view has
            // the id; a view with the id but another type throws ClassCastException on this
            // assignment instead.
            Barrier orderReviewContactInfoBarrier = rootView.findViewById(R.id.order_review_contact_info_barrier);
            if (orderReviewContactInfoBarrier == null) {
                break missingId;
            }

            // This id comes from the R class of another package, named in full, while others use
            // the imported R; since id takes the same constant as the lookup, the message still
            // names the view that was searched for.
            id = com.bakersplus.mobile.R.id.order_review_contact_info_bottom_bar_border;
            KdsDivider orderReviewContactInfoBottomBarBorder = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_contact_info_bottom_bar_border);
            if (orderReviewContactInfoBottomBarBorder == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_contact_info_icon;
            ImageView orderReviewContactInfoIcon = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_contact_info_icon);
            if (orderReviewContactInfoIcon == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_contact_info_text;
            TextView orderReviewContactInfoText = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_contact_info_text);
            if (orderReviewContactInfoText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_fulfillment_bottom_bar_border;
            KdsDivider orderReviewFulfillmentBottomBarBorder = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_fulfillment_bottom_bar_border);
            if (orderReviewFulfillmentBottomBarBorder == null) {
                break missingId;
            }

            id = R.id.order_review_fulfillment_bottom_barrier;
            Barrier orderReviewFulfillmentBottomBarrier = rootView.findViewById(R.id.order_review_fulfillment_bottom_barrier);
            if (orderReviewFulfillmentBottomBarrier == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_fulfillment_icon;
            ImageView orderReviewFulfillmentIcon = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_fulfillment_icon);
            if (orderReviewFulfillmentIcon == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_fulfillment_text;
            TextView orderReviewFulfillmentText = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_fulfillment_text);
            if (orderReviewFulfillmentText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_header;
            TextView orderReviewHeader = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_header);
            if (orderReviewHeader == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_items_icon;
            ImageView orderReviewItemsIcon = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_items_icon);
            if (orderReviewItemsIcon == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_progress_bar;
            // The progress bar is only found here; its visibility is left as the layout sets it.
            ProgressBar orderReviewProgressBar = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_progress_bar);
            if (orderReviewProgressBar == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_prop_65_bottom_bar_border;
            KdsDivider orderReviewProp65BottomBarBorder = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_prop_65_bottom_bar_border);
            if (orderReviewProp65BottomBarBorder == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_shipment_details_list_group;
            // Lookup order follows field order, and only the first missing view is reported even
            // if several are absent.
            Group orderReviewShipmentDetailsListGroup = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_shipment_details_list_group);
            if (orderReviewShipmentDetailsListGroup == null) {
                break missingId;
            }

            id = R.id.order_review_shipment_details_list_top_divider;
            KdsDivider orderReviewShipmentDetailsListTopDivider = rootView.findViewById(R.id.order_review_shipment_details_list_top_divider);
            if (orderReviewShipmentDetailsListTopDivider == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_shipment_details_view;
            // Two Groups cover shipment details, this one and orderReviewShipmentDetailsListGroup;
            // each hides only the views it references.
            Group orderReviewShipmentDetailsView = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_shipment_details_view);
            if (orderReviewShipmentDetailsView == null) {
                break missingId;
            }

            id = R.id.order_review_shipment_icon;
            ImageView orderReviewShipmentIcon = rootView.findViewById(R.id.order_review_shipment_icon);
            if (orderReviewShipmentIcon == null) {
                break missingId;
            }

            id = R.id.order_review_shipment_text;
            TextView orderReviewShipmentText = rootView.findViewById(R.id.order_review_shipment_text);
            if (orderReviewShipmentText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_shipping_details_list;
            RecyclerView orderReviewShippingDetailsList = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_shipping_details_list);
            if (orderReviewShippingDetailsList == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_time_slot_icon;
            ImageView orderReviewTimeSlotIcon = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_time_slot_icon);
            if (orderReviewTimeSlotIcon == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_time_slot_text;
            TextView orderReviewTimeSlotText = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_time_slot_text);
            if (orderReviewTimeSlotText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_review_view_shipment_details_button;
            ImageView orderReviewViewShipmentDetailsButton = rootView.findViewById(com.bakersplus.mobile.R.id.order_review_view_shipment_details_button);
            if (orderReviewViewShipmentDetailsButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.order_summary_items_text;
            TextView orderSummaryItemsText = rootView.findViewById(com.bakersplus.mobile.R.id.order_summary_items_text);
            if (orderSummaryItemsText == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.prop_65_container;
            Group prop65Container = rootView.findViewById(com.bakersplus.mobile.R.id.prop_65_container);
            if (prop65Container == null) {
                break missingId;
            }

            id = R.id.prop_65_warning_header;
            TextView prop65WarningHeader = rootView.findViewById(R.id.prop_65_warning_header);
            if (prop65WarningHeader == null) {
                break missingId;
            }

            id = R.id.prop_65_warning_icon;
            ImageView prop65WarningIcon = rootView.findViewById(R.id.prop_65_warning_icon);
            if (prop65WarningIcon == null) {
                break missingId;
            }

            id = R.id.prop_65_warning_text;
            TextView prop65WarningText = rootView.findViewById(R.id.prop_65_warning_text);
            if (prop65WarningText == null) {
                break missingId;
            }

            id = R.id.prop_65_warrning_barrier;
            Barrier prop65WarrningBarrier = rootView.findViewById(R.id.prop_65_warrning_barrier);
            if (prop65WarrningBarrier == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.view_items_button;
            // Last lookup; past this check all 28 child views are non-null.
            Button viewItemsButton = rootView.findViewById(com.bakersplus.mobile.R.id.view_items_button);
            if (viewItemsButton == null) {
                break missingId;
            }

            // The root is passed both as rootView and, through the earlier cast, as
            // orderReviewCard.
            return new FragmentOrderReviewBinding((CardView) rootView, orderReviewCard, orderReviewContactInfoBarrier, orderReviewContactInfoBottomBarBorder, orderReviewContactInfoIcon, orderReviewContactInfoText, orderReviewFulfillmentBottomBarBorder, orderReviewFulfillmentBottomBarrier, orderReviewFulfillmentIcon, orderReviewFulfillmentText, orderReviewHeader, orderReviewItemsIcon, orderReviewProgressBar, orderReviewProp65BottomBarBorder, orderReviewShipmentDetailsListGroup, orderReviewShipmentDetailsListTopDivider, orderReviewShipmentDetailsView, orderReviewShipmentIcon, orderReviewShipmentText, orderReviewShippingDetailsList, orderReviewTimeSlotIcon, orderReviewTimeSlotText, orderReviewViewShipmentDetailsButton, orderSummaryItemsText, prop65Container, prop65WarningHeader, prop65WarningIcon, prop65WarningText, prop65WarrningBarrier, viewItemsButton);
        }
        // Reached only through a break; getResourceName turns the int id into the package:id/entry
        // form and throws Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resolved name, rather than a null field, signals
        // that the layout and this binding disagree about a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
