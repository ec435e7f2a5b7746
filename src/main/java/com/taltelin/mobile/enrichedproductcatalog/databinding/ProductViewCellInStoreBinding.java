/*
 * Gives typed access to the views of the product_view_cell_in_store layout, following the same
 * inflate-then-bind flow as ProductViewCellBinding. bind looks up every required child by ID in a
 * fixed order and hands the results to the private constructor, whose final public fields callers
 * then use. Compared with ProductViewCellBinding, it also requires
 * aisle_category_list_icon_barrier and store_product_location_icon. It does not look up
 * product_availability, the tags container and its scroll view, bottom_guide_line or tag_barrier.
 * The root is exposed both through getRoot and as productViewCell, and the price change alert
 * again becomes a nested CartPriceChangeAlertIconBinding.
 */
package com.taltelin.mobile.enrichedproductcatalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTags;
import com.taltelin.mobile.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.enrichedproductcatalog.R;

/**
 * A view binding providing inflation access to the {@link com.taltelin.mobile.enrichedproductcatalog.R.layout#product_view_cell_in_store}.
 * @see R
 */
public final class ProductViewCellInStoreBinding implements ViewBinding {

    /**
     * The root that getRoot returns; it is the same object stored in productViewCell.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper rather than a drawn view, yet bind still fails if the layout lacks
     * it.
     */
    @NonNull
    public final Barrier aisleCategoryListIconBarrier;

    @NonNull
    public final TextView aisleCategory;

    @NonNull
    public final TextView couponTag;

    @NonNull
    public final ImageView deleteImage;

    @NonNull
    public final ImageView storeProductLocationIcon;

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
    public final ProductInventoryView productInventoryView;

    @NonNull
    public final KdsBadgeButton productListIconView;

    @NonNull
    public final TextView productUnavailableReasonMsg;

    /**
     * Not found by ID: bind casts the root itself into this field.
     */
    @NonNull
    public final ConstraintLayout productViewCell;

    @NonNull
    public final KdsTags quantityTag;

    @NonNull
    public final TextView saveTag;

    @NonNull
    public final TextView soldAndShippedText;

    /**
     * A nested binding built in bind from the view with ID img_product_price_change_alert, rather
     * than a raw view.
     */
    @NonNull
    public final CartPriceChangeAlertIconBinding imgProductPriceChangeAlert;

    /**
     * Only bind calls this, once every lookup has succeeded, so every field is non-null. Arguments
     * are matched by position, and this order differs from the field order, so a new view needs a
     * parameter here and a matching argument in bind's call.
     */
    private ProductViewCellInStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aisleCategory,
            @NonNull Barrier aisleCategoryListIconBarrier, @NonNull TextView couponTag, @NonNull ImageView deleteImage,
            @NonNull CartPriceChangeAlertIconBinding imgProductPriceChangeAlert,
            @NonNull ImageView isFeaturedImage,
            @NonNull TextView isFeaturedText, @NonNull ImageView itemImage, @NonNull TextView itemName,
            @NonNull TextView itemQuantityText, @NonNull KdsRatingBar pcRatingsAndReviews,
            @NonNull ProductPriceView priceView, @NonNull ProductInventoryView productInventoryView,
            @NonNull KdsBadgeButton productListIconView, @NonNull TextView productUnavailableReasonMsg,
            @NonNull ConstraintLayout productViewCell, @NonNull KdsTags quantityTag, @NonNull TextView saveTag,
            @NonNull TextView soldAndShippedText, @NonNull ImageView storeProductLocationIcon) {
        this.rootView = rootView;
        this.aisleCategory = aisleCategory;
        this.aisleCategoryListIconBarrier = aisleCategoryListIconBarrier;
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
        this.productInventoryView = productInventoryView;
        this.productListIconView = productListIconView;
        this.productUnavailableReasonMsg = productUnavailableReasonMsg;
        this.productViewCell = productViewCell;
        this.quantityTag = quantityTag;
        this.saveTag = saveTag;
        this.soldAndShippedText = soldAndShippedText;
        this.storeProductLocationIcon = storeProductLocationIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static ProductViewCellInStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, lets the inflater build layout params suited to it. Attaching
     * happens only through the flag check below.
     */
    @NonNull
    public static ProductViewCellInStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, because false is passed here; attaching is left to
        // the addView step that follows.
        View root = inflater.inflate(R.layout.product_view_cell_in_store, parent, false);
        // With a null parent and attachToParent true, addView throws NullPointerException before
        // bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects rootView to be a ConstraintLayout containing all twenty IDs looked up below. The
     * first missing ID ends in NullPointerException, and a root of another type ends in
     * ClassCastException at the cast.
     */
    @NonNull
    public static ProductViewCellInStoreBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its ID.
        int id;
        // id is reassigned before each lookup, so a break leaves the failing ID in it. Example: if
        // only store_product_location_icon is absent, all 18 earlier lookups and the root cast
        // succeed. The last check then breaks with id equal to R.id.store_product_location_icon.
        missingId: {
            id = R.id.aisle_category;
            TextView aisleCategory = rootView.findViewById(id);
            if (aisleCategory == null) {
                break missingId;
            }

            id = R.id.aisle_category_list_icon_barrier;
            Barrier aisleCategoryListIconBarrier = rootView.findViewById(id);
            if (aisleCategoryListIconBarrier == null) {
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
            // Kept as a plain View because it only feeds the nested binding. Errors thrown by that
            // binding's bind pass straight through this method.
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

            id = R.id.product_unavailable_reason_msg;
            TextView productUnavailableReasonMsg = rootView.findViewById(id);
            if (productUnavailableReasonMsg == null) {
                break missingId;
            }

            // The root is used as is, with no lookup, so it cannot be reported missing.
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

            id = R.id.store_product_location_icon;
            ImageView storeProductLocationIcon = rootView.findViewById(id);
            if (storeProductLocationIcon == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The root is cast again, so the private root
            // field and productViewCell hold the same object.
            return new ProductViewCellInStoreBinding((ConstraintLayout) rootView, aisleCategory,
                    aisleCategoryListIconBarrier, couponTag, deleteImage,imgProductPriceChangeAlertBinding, isFeaturedImage,
                    isFeaturedText, itemImage, itemName, itemQuantityText, pcRatingsAndReviews,
                    priceView, productInventoryView, productListIconView, productUnavailableReasonMsg,
                    productViewCell, quantityTag, saveTag, soldAndShippedText, storeProductLocationIcon);
        }
        // Converts the numeric ID to a name of the form package:id/entry so the message says which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
