/*
 * Binds the shipping_quote_layout, a CardView root whose descendants include three
 * ConstraintLayout Groups, header, cart and option texts with icons, two KdsDivider views, a
 * RecyclerView of options, an expand ImageView, a button and a KdsMessage warning. inflate builds
 * the layout and passes its root to bind, and bind looks up seventeen child IDs in a fixed order,
 * stopping at the first that is missing. The root is held twice, privately as rootView and
 * publicly as shippingQuoteView, so both fields name the same CardView and no lookup is needed for
 * the second.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsDivider;
import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class ShippingQuoteLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Group, like the other two Group fields, is a ConstraintLayout helper: changing its
     * visibility applies to every view it references, so callers can show or hide several views of
     * the layout with one call.
     */
    @NonNull
    public final Group currentlySelectedLabelGroup;

    @NonNull
    public final Group currentlySelectedOptionGroup;

    @NonNull
    public final KdsMessage partiallyUnavailableItemsWarning;

    @NonNull
    public final ImageView shippingQuoteCartIcon;

    @NonNull
    public final KdsDivider shippingQuoteCartItemDivider;

    @NonNull
    public final TextView shippingQuoteCartItemsText;

    @NonNull
    public final ImageView shippingQuoteCurrentSelectedIcon;

    /**
     * Declared as a FrameLayout, so the cast in bind requires the layout to use a FrameLayout or a
     * subclass for this ID.
     */
    @NonNull
    public final FrameLayout shippingQuoteCurrentSelectedOption;

    @NonNull
    public final TextView shippingQuoteCurrentSelectedText;

    @NonNull
    public final Group shippingQuoteOptionsGroup;

    @NonNull
    public final KdsDivider shippingQuoteOptionsItemDivider;

    /**
     * Its adapter and layout manager are not set in this class and must be supplied by whoever
     * uses the binding.
     */
    @NonNull
    public final RecyclerView shippingQuoteOptionsRecyclerView;

    @NonNull
    public final ImageView shippingQuoteShippingOptionsExpandButton;

    @NonNull
    public final TextView shippingQuoteShippingOptionsHeader;

    @NonNull
    public final TextView shippingQuoteVendorHeaderText;

    /**
     * Same object as rootView and as what getRoot returns; it is read from the root itself rather
     * than found by ID.
     */
    @NonNull
    public final CardView shippingQuoteView;

    @NonNull
    public final Button shippingQuoteViewItemsButton;

    @NonNull
    public final TextView singleShippingOptionDisclaimer;

    private ShippingQuoteLayoutBinding(@NonNull CardView rootView,
            @NonNull Group currentlySelectedLabelGroup, @NonNull Group currentlySelectedOptionGroup,
            @NonNull KdsMessage partiallyUnavailableItemsWarning,
            @NonNull ImageView shippingQuoteCartIcon,
            @NonNull KdsDivider shippingQuoteCartItemDivider,
            @NonNull TextView shippingQuoteCartItemsText,
            @NonNull ImageView shippingQuoteCurrentSelectedIcon,
            @NonNull FrameLayout shippingQuoteCurrentSelectedOption,
            @NonNull TextView shippingQuoteCurrentSelectedText,
            @NonNull Group shippingQuoteOptionsGroup,
            @NonNull KdsDivider shippingQuoteOptionsItemDivider,
            @NonNull RecyclerView shippingQuoteOptionsRecyclerView,
            @NonNull ImageView shippingQuoteShippingOptionsExpandButton,
            @NonNull TextView shippingQuoteShippingOptionsHeader,
            @NonNull TextView shippingQuoteVendorHeaderText, @NonNull CardView shippingQuoteView,
            @NonNull Button shippingQuoteViewItemsButton,
            @NonNull TextView singleShippingOptionDisclaimer) {
        // All arguments are already checked non-null by bind, which is the only caller since the
        // constructor is private.
        this.rootView = rootView;
        this.currentlySelectedLabelGroup = currentlySelectedLabelGroup;
        this.currentlySelectedOptionGroup = currentlySelectedOptionGroup;
        this.partiallyUnavailableItemsWarning = partiallyUnavailableItemsWarning;
        this.shippingQuoteCartIcon = shippingQuoteCartIcon;
        this.shippingQuoteCartItemDivider = shippingQuoteCartItemDivider;
        this.shippingQuoteCartItemsText = shippingQuoteCartItemsText;
        this.shippingQuoteCurrentSelectedIcon = shippingQuoteCurrentSelectedIcon;
        this.shippingQuoteCurrentSelectedOption = shippingQuoteCurrentSelectedOption;
        this.shippingQuoteCurrentSelectedText = shippingQuoteCurrentSelectedText;
        this.shippingQuoteOptionsGroup = shippingQuoteOptionsGroup;
        this.shippingQuoteOptionsItemDivider = shippingQuoteOptionsItemDivider;
        this.shippingQuoteOptionsRecyclerView = shippingQuoteOptionsRecyclerView;
        this.shippingQuoteShippingOptionsExpandButton = shippingQuoteShippingOptionsExpandButton;
        this.shippingQuoteShippingOptionsHeader = shippingQuoteShippingOptionsHeader;
        this.shippingQuoteVendorHeaderText = shippingQuoteVendorHeaderText;
        this.shippingQuoteView = shippingQuoteView;
        this.shippingQuoteViewItemsButton = shippingQuoteViewItemsButton;
        this.singleShippingOptionDisclaimer = singleShippingOptionDisclaimer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShippingQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root keeps no parent-derived layout parameters and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShippingQuoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, so inflate returns the CardView root itself
        // rather than the parent; the manual addView below does the attaching, and a null parent
        // with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.shipping_quote_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShippingQuoteLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the next ID in id before the lookup; a null result breaks out of this
        // labeled block, skipping the constructor, and the code after it reports id. For example,
        // if only the KdsMessage is absent, the first two Groups are found, the third step breaks
        // with id set to partially_unavailable_items_warning, and later lookups never run.
        missingId: {
            id = R.id.currently_selected_label_group;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth, and the first match in traversal order wins if an ID occurs more than
            // once.
            Group currentlySelectedLabelGroup = rootView.findViewById(id);
            if (currentlySelectedLabelGroup == null) {
                break missingId;
            }

            id = R.id.currently_selected_option_group;
            Group currentlySelectedOptionGroup = rootView.findViewById(id);
            if (currentlySelectedOptionGroup == null) {
                break missingId;
            }

            id = R.id.partially_unavailable_items_warning;
            KdsMessage partiallyUnavailableItemsWarning = rootView.findViewById(id);
            if (partiallyUnavailableItemsWarning == null) {
                break missingId;
            }

            id = R.id.shipping_quote_cart_icon;
            ImageView shippingQuoteCartIcon = rootView.findViewById(id);
            if (shippingQuoteCartIcon == null) {
                break missingId;
            }

            id = R.id.shipping_quote_cart_item_divider;
            KdsDivider shippingQuoteCartItemDivider = rootView.findViewById(id);
            if (shippingQuoteCartItemDivider == null) {
                break missingId;
            }

            id = R.id.shipping_quote_cart_items_text;
            TextView shippingQuoteCartItemsText = rootView.findViewById(id);
            if (shippingQuoteCartItemsText == null) {
                break missingId;
            }

            id = R.id.shipping_quote_current_selected_icon;
            ImageView shippingQuoteCurrentSelectedIcon = rootView.findViewById(id);
            if (shippingQuoteCurrentSelectedIcon == null) {
                break missingId;
            }

            id = R.id.shipping_quote_current_selected_option;
            FrameLayout shippingQuoteCurrentSelectedOption = rootView.findViewById(id);
            if (shippingQuoteCurrentSelectedOption == null) {
                break missingId;
            }

            id = R.id.shipping_quote_current_selected_text;
            TextView shippingQuoteCurrentSelectedText = rootView.findViewById(id);
            if (shippingQuoteCurrentSelectedText == null) {
                break missingId;
            }

            id = R.id.shipping_quote_options_group;
            Group shippingQuoteOptionsGroup = rootView.findViewById(id);
            if (shippingQuoteOptionsGroup == null) {
                break missingId;
            }

            id = R.id.shipping_quote_options_item_divider;
            KdsDivider shippingQuoteOptionsItemDivider = rootView.findViewById(id);
            if (shippingQuoteOptionsItemDivider == null) {
                break missingId;
            }

            id = R.id.shipping_quote_options_recycler_view;
            RecyclerView shippingQuoteOptionsRecyclerView = rootView.findViewById(id);
            if (shippingQuoteOptionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.shipping_quote_shipping_options_expand_button;
            ImageView shippingQuoteShippingOptionsExpandButton = rootView.findViewById(id);
            if (shippingQuoteShippingOptionsExpandButton == null) {
                break missingId;
            }

            id = R.id.shipping_quote_shipping_options_header;
            TextView shippingQuoteShippingOptionsHeader = rootView.findViewById(id);
            if (shippingQuoteShippingOptionsHeader == null) {
                break missingId;
            }

            id = R.id.shipping_quote_vendor_header_text;
            TextView shippingQuoteVendorHeaderText = rootView.findViewById(id);
            if (shippingQuoteVendorHeaderText == null) {
                break missingId;
            }

            // Taken from the root by cast with no null check; a root that is not a CardView throws
            // ClassCastException here, after fifteen lookups have already succeeded.
            CardView shippingQuoteView = (CardView) rootView;

            id = R.id.shipping_quote_view_items_button;
            Button shippingQuoteViewItemsButton = rootView.findViewById(id);
            if (shippingQuoteViewItemsButton == null) {
                break missingId;
            }

            id = R.id.single_shipping_option_disclaimer;
            TextView singleShippingOptionDisclaimer = rootView.findViewById(id);
            if (singleShippingOptionDisclaimer == null) {
                break missingId;
            }

            // The first argument repeats the cast of the root, so rootView and shippingQuoteView
            // receive the same CardView.
            return new ShippingQuoteLayoutBinding((CardView) rootView, currentlySelectedLabelGroup,
                    currentlySelectedOptionGroup, partiallyUnavailableItemsWarning,
                    shippingQuoteCartIcon, shippingQuoteCartItemDivider, shippingQuoteCartItemsText,
                    shippingQuoteCurrentSelectedIcon, shippingQuoteCurrentSelectedOption,
                    shippingQuoteCurrentSelectedText, shippingQuoteOptionsGroup,
                    shippingQuoteOptionsItemDivider, shippingQuoteOptionsRecyclerView,
                    shippingQuoteShippingOptionsExpandButton, shippingQuoteShippingOptionsHeader,
                    shippingQuoteVendorHeaderText, shippingQuoteView, shippingQuoteViewItemsButton,
                    singleShippingOptionDisclaimer);
        }
        // getResourceName gives the full name of the failing ID, so the NullPointerException
        // message names the missing view rather than a bare number; an ID with no resource entry
        // would make this call throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
