/*
 * Shows a store's sale items in a RecyclerView in three states: a null list gives no rows while
 * loading, an empty list gives the single empty view, and any other list gives one product card
 * per item. Card holders come from SwipeProductViewHolder's builder with this adapter registered
 * as their listeners. Card callbacks come back here with a position, are bounds-checked against
 * the list, and are passed to the HostAdapter together with the CartProduct at that position.
 * Coupon expand state is kept by UPC across rebinds, and each bind reads the active modality type
 * again.
 */
package com.taltelin.mobile.yellowtag.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper;
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener;
import com.taltelin.mobile.components.recyclerview.ProductViewHolder;
import com.taltelin.mobile.components.recyclerview.SwipeProductViewHolder;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.productmanager.ProductManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the sale items of a store as product cards, or an empty view when there are none. Card
 * events go to the {@link HostAdapter} with the item's index.
 */
public class YellowTagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ProductViewHolder.ItemPressListener,
        ProductViewHolder.ItemActionListener,
        ProductViewHolder.ViewOptionsListener,
        ProductViewHolder.TotalCartQuantityListener,
        MostRelevantCouponActionListener {

    /** View type of a sale item card; the host's grid gives these one column each. */
    public static final int TYPE_ITEM = -4;

    /** View type of the empty view, shown when the store has no sale items. */
    public static final int TYPE_EMPTY = -5;

    private final HostAdapter host;
    private final TaltelinContext taltelinContext;
    /**
     * Fixed at construction, so every card holder this adapter creates is built either in in-store
     * mode or not.
     */
    private final boolean isInStoreMode;
    private final ProductManager productManager;
    /**
     * Keyed by UPC rather than by position, so a product's expanded coupon stays expanded when the
     * list is replaced or reordered.
     */
    private final ProductCardCouponExpandHelper couponExpandHelper = new ProductCardCouponExpandHelper();

    private boolean isAuthenticated;

    /** Null until the first list arrives, so no empty view shows while loading. */
    private List<CartProduct> yellowTags;

    public YellowTagListAdapter(HostAdapter host, TaltelinContext taltelinContext, boolean isAuthenticated,
            boolean isInStoreMode, ProductManager productManager) {
        this.host = host;
        this.taltelinContext = taltelinContext;
        this.isAuthenticated = isAuthenticated;
        this.isInStoreMode = isInStoreMode;
        this.productManager = productManager;
        // With stable ids on, getItemId must return the same id for the same product across
        // updates, which is why it uses the UPC's hash.
        setHasStableIds(true);
    }

    /**
     * Replaces the sale items and redraws the list.
     */
    public void setYellowTagsLists(List<CartProduct> yellowTagList) {
        // A null list becomes an empty list, which moves the adapter out of its loading state so
        // that the empty view shows. The given list is stored as it is, not copied.
        this.yellowTags = yellowTagList == null ? new ArrayList<>() : yellowTagList;
        notifyDataSetChanged();
    }

    /**
     * Whether the customer is signed in, which the cards' actions depend on.
     */
    public void setUserAuthentication(Boolean authenticated) {
        // A null value counts as signed out.
        this.isAuthenticated = authenticated != null && authenticated;
        notifyDataSetChanged();
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    /**
     * For example, null gives 0 rows, an empty list gives 1 row (the empty view), and three items
     * give 3 rows.
     */
    @Override
    public int getItemCount() {
        if (yellowTags == null) {
            return 0;
        }
        return yellowTags.isEmpty() ? 1 : yellowTags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the list, not on the position, because when the list is
        // empty the empty view is its only row.
        return yellowTags == null || yellowTags.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public long getItemId(int position) {
        // The empty row's id is TYPE_EMPTY (-5). An item's id is its UPC's hashCode, or its
        // position when it has no UPC, so an item at position 2 without a UPC gets id 2.
        if (getItemViewType(position) == TYPE_EMPTY) {
            return TYPE_EMPTY;
        }
        String upc = yellowTags.get(position).getUpc();
        return upc == null ? position : upc.hashCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.yellowtag_empty_view, parent, false);
            // RecyclerView.ViewHolder is abstract, so the empty view is wrapped in an anonymous
            // subclass with nothing to bind.
            return new RecyclerView.ViewHolder(view) { };
        }
        // The adapter registers itself for all five listener types, so every card event comes back
        // through the callback methods below.
        SwipeProductViewHolder.Builder builder = new SwipeProductViewHolder.Builder(taltelinContext, parent)
                .withMostRelevantCouponActionListener(this)
                .withItemPressListener(this)
                .withViewOptionsListener(this)
                .withItemActionListener(this)
                .withTotalCartQuantityListener(this);
        if (isInStoreMode) {
            builder.inStoreMode();
            builder.useShoppingList();
            builder.withAisleShown();
        }
        return builder.create();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only card holders are bound. The card gets the product's expand state from
        // couponExpandHelper and the current modality type.
        if (holder instanceof SwipeProductViewHolder) {
            CartProduct product = yellowTags.get(position);
            ((SwipeProductViewHolder) holder).bind(product,
                    couponExpandHelper.isExpanded(product.getUpc()), getCurrentModalityType());
        }
    }

    /**
     * Falls back to the default modality type when there is no UserModalityManager or no active
     * modality.
     */
    private ModalityType getCurrentModalityType() {
        UserModalityManager modalityManager = taltelinContext.getComponent(UserModalityManager.class);
        Modality modality = modalityManager == null ? null : modalityManager.getActiveModality();
        return modality == null ? ModalityType.getDefaultModalityType() : modality.getModalityType();
    }

    /**
     * Guards every callback. A negative position, or any position when the list is empty or not
     * yet loaded, is ignored.
     */
    private boolean isItemPosition(int position) {
        return yellowTags != null && position >= 0 && position < yellowTags.size();
    }

    @Override
    public void onItemPressed(int position) {
        showItemDetails(position);
    }

    @Override
    public void onViewOptionsPressed(int position) {
        showItemDetails(position);
    }

    @Override
    public void onTotalCartQuantityPressed(int position) {
        showItemDetails(position);
    }

    private void showItemDetails(int position) {
        if (isItemPosition(position)) {
            // The product page always opens with its modalities not collapsed. isLastItem is true
            // only at index size - 1; for example, with 4 items it is true at position 3.
            host.showItemDetails(yellowTags.get(position), position, false, position == yellowTags.size() - 1);
        }
    }

    @Override
    public void onItemAction(int quantity, int position, ItemAction type) {
        if (isItemPosition(position)) {
            CartProduct product = yellowTags.get(position);
            // The product manager applies the quantity change first. Then the row is redrawn, and
            // only after that is the host told about the action.
            productManager.adjustQuantityOnAction(quantity, type, product);
            notifyItemChanged(position);
            host.onActionPressed(product, position, type);
        }
    }

    @Override
    public void onMaxQuantityReached() {
        host.onMaxQuantityReached();
    }

    @Override
    public void onCouponAnalyticsAction(int position, @NonNull ProductCouponAnalyticAction action) {
        if (isItemPosition(position)) {
            host.onCouponAnalyticsAction(yellowTags.get(position), position, action);
        }
    }

    @Override
    public void onCouponExpandCollapse(int position) {
        if (isItemPosition(position)) {
            // Toggles the product's state by UPC, then redraws only this row, and onBindViewHolder
            // reads the new state back.
            couponExpandHelper.handleExpandCollapse(yellowTags.get(position).getUpc());
            notifyItemChanged(position);
        }
    }
}
