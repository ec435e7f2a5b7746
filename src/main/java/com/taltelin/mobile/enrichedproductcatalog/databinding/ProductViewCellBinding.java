/*
 * Gives typed access to the views of the product_view_cell layout. inflate builds the view tree
 * from that layout and then calls bind, and bind can also be called directly on a tree that was
 * already inflated. bind walks the tree once, looks up each required child by its ID and passes
 * the results to the private constructor, which stores them in final public fields. The root is
 * held twice, privately as rootView behind getRoot and publicly as productViewCell. The price
 * change alert is held as a nested CartPriceChangeAlertIconBinding, and a tree lacking any
 * required ID makes bind throw rather than return a partial binding.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.enrichedproductcatalog.R;

/**
 * A view binding providing inflation access to the {@link com.taltelin.mobile.enrichedproductcatalog.R.layout#product_view_cell}.
 * @see R
 */
public final class ProductViewCellBinding implements ViewBinding {

    /**
     * Same object as productViewCell; it stays private and is reached through getRoot, which is
     * the one method ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView aisleCategory;

    /**
     * A ConstraintLayout helper rather than a drawn view, like tagBarrier; bind still treats its
     * absence as an error.
     */
    @NonNull
    public final Barrier bottomGuideLine;

    @NonNull
    public final TextView couponTag;

    @NonNull
    public final ImageView deleteImage;


    @NonNull
    public final ImageView isFeaturedImage;

    @NonNull
    public final TextView isFeaturedText;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemQuantityText;

    @NonNull
    public final KdsRatingBar pcRatingsAndReviews;

    @NonNull
    public final ProductPriceView priceView;

    @NonNull
    public final ProductAvailabilityView productAvailability;

    @NonNull
    public final ProductInventoryView productInventoryView;

    @NonNull
    public final KdsBadgeButton productListIconView;

    @NonNull
    public final LinearLayout productTagsContainer;

    @NonNull
    public final HorizontalScrollView productTagsScrollContainer;

    @NonNull
    public final TextView productUnavailableReasonMsg;

    /**
     * Never looked up by ID: bind sets it to the root itself after a cast, so it is the object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout productViewCell;

    @NonNull
    public final KdsTags quantityTag;

    @NonNull
    public final TextView saveTag;

    @NonNull
    public final TextView soldAndShippedText;

    @NonNull
    public final Barrier tagBarrier;

    /**
     * Holds a nested binding, not a view: bind finds the view with ID
     * img_product_price_change_alert and builds this binding from it.
     */
    @NonNull
    public final CartPriceChangeAlertIconBinding imgProductPriceChangeAlert;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is null. bind
     * passes its arguments by position, and the parameter order here differs from the field order
     * above. Adding a view therefore means changing this parameter list and the call in bind
     * together.
     */
    private ProductViewCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aisleCategory,
            @NonNull Barrier bottomGuideLine, @NonNull TextView couponTag, @NonNull ImageView deleteImage,
            @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
            @NonNull ImageView isFeaturedImage, @NonNull TextView isFeaturedText,
            @NonNull ImageView itemImage, @NonNull TextView itemName, @NonNull TextView itemQuantityText,
            @NonNull KdsRatingBar pcRatingsAndReviews, @NonNull ProductPriceView priceView,
            @NonNull ProductAvailabilityView productAvailability,
            @NonNull ProductInventoryView productInventoryView,
            @NonNull KdsBadgeButton productListIconView, @NonNull LinearLayout productTagsContainer,
            @NonNull HorizontalScrollView productTagsScrollContainer,
            @NonNull TextView productUnavailableReasonMsg, @NonNull ConstraintLayout productViewCell,
            @NonNull KdsTags quantityTag, @NonNull TextView saveTag, @NonNull TextView soldAndShippedText,
            @NonNull Barrier tagBarrier) {
        this.rootView = rootView;
        this.aisleCategory = aisleCategory;
        this.bottomGuideLine = bottomGuideLine;
        this.couponTag = couponTag;
        this.deleteImage = deleteImage;
        this.imgProductPriceChangeAlert = imgProductPriceChangeAlert;
        this.isFeaturedImage = isFeaturedImage;
        this.isFeaturedText = isFeaturedText;
        this.itemImage = itemImage;
        this.itemName = itemName;
        this.itemQuantityText = itemQuantityText;
        this.pcRatingsAndReviews = pcRatingsAndReviews;
        this.priceView = priceView;
        this.productAvailability = productAvailability;
        this.productInventoryView = productInventoryView;
        this.productListIconView = productListIconView;
        this.productTagsContainer = productTagsContainer;
        this.productTagsScrollContainer = productTagsScrollContainer;
        this.productUnavailableReasonMsg = productUnavailableReasonMsg;
        this.productViewCell = productViewCell;
        this.quantityTag = quantityTag;
        this.saveTag = saveTag;
        this.soldAndShippedText = soldAndShippedText;
        this.tagBarrier = tagBarrier;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is attached to
     * nothing.
     */
    @NonNull
    public static ProductViewCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used by the inflater only to build layout params that fit that
     * container, while the attaching itself is done separately below.
     */
    @NonNull
    public static ProductViewCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from adding the view itself. The attachToParent flag is
        // honoured by the addView call below instead, and bind runs in both cases.
        View root = inflater.inflate(R.layout.product_view_cell, parent, false);
        // attachToParent true with a null parent throws NullPointerException here, before any
        // binding exists.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be a ConstraintLayout that contains every ID looked up below. A
     * missing ID ends in NullPointerException, and a root of another type fails with
     * ClassCastException at the cast. The lookups are plain searches, and nothing is cached
     * between calls.
     */
    @NonNull
    public static ProductViewCellBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its ID.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // view not found, and later IDs are never checked. Example: if item_name is absent, the
        // eight lookups before it succeed, id is set to R.id.item_name, findViewById returns null,
        // and the break carries that ID to the throw below.
        missingId: {
            id = R.id.aisle_category;
            TextView aisleCategory = rootView.findViewById(id);
            if (aisleCategory == null) {
                break missingId;
            }

            id = R.id.bottom_guide_line;
            Barrier bottomGuideLine = rootView.findViewById(id);
            if (bottomGuideLine == null) {
                break missingId;
            }

            id = R.id.coupon_tag;
            TextView couponTag = rootView.findViewById(id);
            if (couponTag == null) {
                break missingId;
            }

            id = R.id.delete_image;
            ImageView deleteImage = rootView.findViewById(id);
            if (deleteImage == null) {
                break missingId;
            }

            id = R.id.img_product_price_change_alert;
            // Found as a plain View because it is handed to the nested binding rather than stored.
            // Anything that bind call throws leaves this method unchanged.
            View imgProductPriceChangeAlert = rootView.findViewById(id);
            if (imgProductPriceChangeAlert == null) {
                break missingId;
            }
            CartPriceChangeAlertIconBinding imgProductPriceChangeAlertBinding = CartPriceChangeAlertIconBinding.bind(imgProductPriceChangeAlert);

            id = R.id.is_featured_image;
            ImageView isFeaturedImage = rootView.findViewById(id);
            if (isFeaturedImage == null) {
                break missingId;
            }

            id = R.id.is_featured_text;
            TextView isFeaturedText = rootView.findViewById(id);
            if (isFeaturedText == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView itemImage = rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = rootView.findViewById(id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_quantity_text;
            TextView itemQuantityText = rootView.findViewById(id);
            if (itemQuantityText == null) {
                break missingId;
            }

            id = R.id.pc_ratings_and_reviews;
            KdsRatingBar pcRatingsAndReviews = rootView.findViewById(id);
            if (pcRatingsAndReviews == null) {
                break missingId;
            }

            id = R.id.price_view;
            ProductPriceView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.product_availability;
            ProductAvailabilityView productAvailability = rootView.findViewById(id);
            if (productAvailability == null) {
                break missingId;
            }

            id = R.id.product_inventory_view;
            ProductInventoryView productInventoryView = rootView.findViewById(id);
            if (productInventoryView == null) {
                break missingId;
            }

            id = R.id.product_list_icon_view;
            KdsBadgeButton productListIconView = rootView.findViewById(id);
            if (productListIconView == null) {
                break missingId;
            }

            id = R.id.product_tags_container;
            LinearLayout productTagsContainer = rootView.findViewById(id);
            if (productTagsContainer == null) {
                break missingId;
            }

            id = R.id.product_tags_scroll_container;
            HorizontalScrollView productTagsScrollContainer = rootView.findViewById(id);
            if (productTagsScrollContainer == null) {
                break missingId;
            }

            id = R.id.product_unavailable_reason_msg;
            TextView productUnavailableReasonMsg = rootView.findViewById(id);
            if (productUnavailableReasonMsg == null) {
                break missingId;
            }

            // The root needs no lookup and cannot be missing. This cast fails if the layout's root
            // is some other type.
            ConstraintLayout productViewCell = (ConstraintLayout) rootView;

            id = R.id.quantity_tag;
            KdsTags quantityTag = rootView.findViewById(id);
            if (quantityTag == null) {
                break missingId;
            }

            id = R.id.save_tag;
            TextView saveTag = rootView.findViewById(id);
            if (saveTag == null) {
                break missingId;
            }

            id = R.id.sold_and_shipped_text;
            TextView soldAndShippedText = rootView.findViewById(id);
            if (soldAndShippedText == null) {
                break missingId;
            }

            id = R.id.tag_barrier;
            Barrier tagBarrier = rootView.findViewById(id);
            if (tagBarrier == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. rootView is cast again for the private
            // root, so rootView and productViewCell are one object.
            return new ProductViewCellBinding((ConstraintLayout) rootView, aisleCategory,
                    bottomGuideLine, couponTag, deleteImage, imgProductPriceChangeAlertBinding, isFeaturedImage,
                    isFeaturedText, itemImage, itemName, itemQuantityText, pcRatingsAndReviews,
                    priceView, productAvailability, productInventoryView, productListIconView,
                    productTagsContainer, productTagsScrollContainer, productUnavailableReasonMsg,
                    productViewCell, quantityTag, saveTag, soldAndShippedText, tagBarrier);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry.
        // For the item_name example above, the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
