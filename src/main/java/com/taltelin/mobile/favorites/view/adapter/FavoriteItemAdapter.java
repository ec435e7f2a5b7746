/*
 * Feeds a RecyclerView with favorite products and mixes in espot rows that the
 * AbstractEspotAdapter base class manages. Its state is a loading flag plus the current product
 * list, and setFavoritesList replaces both together and rebinds everything, so row count, view
 * type and binding all read that pair. Adapter positions go through the base class's espot mapping
 * to become list indexes. Events from product cards (press, options, quantity, coupons) are
 * translated that way and forwarded to the FavoritesAdapterHost. The home-page and in-store flags
 * are fixed at construction and change how product cards are built and whether quantity changes
 * refresh the row.
 */
package com.taltelin.mobile.favorites.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.mobile.R;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper;
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener;
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration;
import com.taltelin.mobile.components.recyclerview.ProductViewHolder;
import com.taltelin.mobile.components.recyclerview.SwipeProductViewHolder;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction;
import com.taltelin.mobile.espot.AbstractEspotAdapter;
import com.taltelin.mobile.home.favorites.FavoritesAdapterHost;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.productmanager.ProductManager;
import com.taltelin.mobile.ui.TaltelinAdapter;
import com.taltelin.mobile.util.app.CollectionUtil;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for rendering items in the Favorites list.
 */
public class FavoriteItemAdapter extends AbstractEspotAdapter
        implements ProductViewHolder.ItemPressListener,
        ProductViewHolder.ItemActionListener,
        ProductViewHolder.ViewOptionsListener,
        ProductViewHolder.TotalCartQuantityListener,
        PaddedDividerItemDecoration.DecorationAdapter,
        TaltelinAdapter,
        MostRelevantCouponActionListener {

    /**
     * getItemCount reports this many rows once loading has finished and the list is empty.
     */
    @VisibleForTesting
    public static final int TOTAL_ITEM_COUNT = 2;

    private FavoritesAdapterHost mListener;

    private final TaltelinContext taltelinContext;

    private boolean isLoading;
    private List<CartProduct> mFavoritesList;

    /**
     * View types in this adapter are layout resource ids, and this one selects the empty-state
     * row.
     */
    @LayoutRes
    private static final int ITEM_VIEW_EMPTY = R.layout.favorites_empty_view;

    /**
     * When true, product cards are built without button animations and quantity actions skip the
     * row refresh.
     */
    private boolean mHomePage;

    private ProductManager productManager;

    /**
     * Set at construction; when true, every product card is built with the in-store, shopping-list
     * and aisle options.
     */
    private boolean isInStoreMode;

    @Override
    public boolean getDisplayEspots() {
        // Espot rows are offered only once there is at least one favorite, so the loading and
        // empty states show none.
        return !mFavoritesList.isEmpty();
    }

    public FavoriteItemAdapter(
            final FavoritesAdapterHost listener,
            final TaltelinContext taltelinContext,
            final boolean isHomePage,
            final ProductManager productManager,
            boolean isInStoreMode) {
        super(listener);
        // Stable ids require getItemId to return the same id for the same product across
        // refreshes, which it does by using the product's hashCode.
        setHasStableIds(true);
        this.mListener = listener;
        this.taltelinContext = taltelinContext;
        // Starts in the loading state with an empty list, so getItemCount is 0 until the host
        // supplies data.
        setFavoritesList(true, Collections.emptyList());
        this.mHomePage = isHomePage;
        this.productCardCouponExpandHelper = new ProductCardCouponExpandHelper();
        this.productManager = productManager;
        this.isInStoreMode = isInStoreMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {
        switch (viewType) {
            case R.layout.product_card_view:
                // The adapter registers itself for every card callback, so card events come back
                // to the handlers below as adapter positions.
                SwipeProductViewHolder.Builder builder = new SwipeProductViewHolder.Builder(taltelinContext, parent)
                        .withMostRelevantCouponActionListener(this)
                        .withItemPressListener(this)
                        .withViewOptionsListener(this)
                        .withItemActionListener(this)
                        .withTotalCartQuantityListener(this);

                if (mHomePage) {
                    builder.withoutButtonAnimations();
                }

                if (isInStoreMode) {
                    builder.inStoreMode();
                    builder.useShoppingList();
                    builder.withAisleShown();
                }

                return builder.create();
            case ITEM_VIEW_EMPTY:
                // The view is inflated without attaching it to the parent, because RecyclerView
                // attaches it itself.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.favorites_empty_view, parent, false);
                return new EmptyViewHolder(view);
        }
        // Check our base class to see if it is an item that we know about.
        return super.onCreateViewHolder(parent, viewType);
    }

    // View holder for the empty favorites state.
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout favoritesListEmptyContainer;
        public EmptyViewHolder(@NonNull View emptyView) {
            super(emptyView);
            favoritesListEmptyContainer = emptyView.findViewById(R.id.favorites_list_empty_container);
        }
    }

    // Bind the operations based on the current position.
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The base class handles espot positions, and the lambda runs for the other rows; its
        // index is used as the list index because getItemPositionExcludingHeaders returns it
        // unchanged.
        super.onBindViewHolderOr(holder, position, index -> {
            if (holder instanceof SwipeProductViewHolder) {
                SwipeProductViewHolder swipeProductViewHolder = (SwipeProductViewHolder) holder;
                CartProduct product = mFavoritesList.get(getItemPositionExcludingHeaders(index));
                // The coupon expanded state is looked up by UPC so it follows the product rather
                // than the row, and the modality is fetched fresh on each bind.
                swipeProductViewHolder.bind(
                        product,
                        productCardCouponExpandHelper.isExpanded(product.getUpc()),
                        getCurrentModality());

                return swipeProductViewHolder;
            } else if (holder instanceof EmptyViewHolder) {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                emptyViewHolder.favoritesListEmptyContainer.setVisibility(View.VISIBLE);
                return emptyViewHolder;
            } else {
                throw new IllegalStateException("Attempt to bind unknown viewHolder: "
                        + holder.getClass().getSimpleName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows while loading; the empty state rows otherwise.
        int originalCount = isLoading ? 0 : TOTAL_ITEM_COUNT;
        // A non-empty list overrides the loading flag. For example: loading with an empty list
        // gives 0, loaded and empty gives 2, and 5 favorites with 1 espot counted before index 5
        // gives 5 + 1 = 6.
        if (!CollectionUtil.isNullOrEmpty(mFavoritesList)) {
            originalCount = mFavoritesList.size() + getEspotsBefore(mFavoritesList.size());
        }
        return originalCount;
    }

    @Override
    public long getItemId(final int pos) {
        return super.getItemIdOr(pos, position -> {
            // With no favorites there is no product to hash, so the base class's id is used.
            if (CollectionUtil.isNullOrEmpty(mFavoritesList)) {
                return super.getItemId(position);
            }
            // Equal products share an id because the id is the product's hashCode.
            return (long) mFavoritesList.get(position).hashCode();
        });
    }

    @Override
    public int getItemViewType(final int position) {
        return super.getItemViewTypeOr(position, index -> {
            // The empty-state type applies only after loading with no favorites; in every other
            // case the row is a product card.
            if (!isLoading && CollectionUtil.isNullOrEmpty(mFavoritesList)) {
                return ITEM_VIEW_EMPTY;
            }
            return ProductViewHolder.ITEM_VIEW_TYPE_PRODUCT;
        });
    }

    @Override
    public void onItemPressed(final int position) {
        // A card press and a cart-quantity press both open details without options, and only
        // onViewOptionsPressed passes true.
        showItemDetails(position, false);
    }

    @Override
    public void onViewOptionsPressed(final int position) {
        showItemDetails(position, true);
    }

    @Override
    public void onTotalCartQuantityPressed(final int position) {
        showItemDetails(position, false);
    }

    private void showItemDetails(final int position, final boolean viewOptions) {
        // Converts the adapter position to an index into mFavoritesList, so the host receives the
        // list index and not the adapter position.
        final int actualPosition = getNonEspotItemPositionExcludingHeaders(position);
        mListener.showItemDetails(
                mFavoritesList.get(actualPosition),
                actualPosition,
                viewOptions);
    }

    @Override
    public void onItemAction(final int quantity, final int position, final ItemAction itemAction) {
        // Negative positions, such as RecyclerView's NO_POSITION (-1), are ignored so that no list
        // lookup is attempted.
        if (position > -1) {
            CartProduct product = mFavoritesList.get(getNonEspotItemPositionExcludingHeaders(position));
            // The quantity change is applied before the row refresh so the rebound card shows it;
            // on the home page no refresh happens here.
            productManager.adjustQuantityOnAction(quantity, itemAction, product);
            if (!mHomePage) {
                notifyItemChanged(position);
            }
            mListener.actionButtonClicked(
                    product,
                    getNonEspotItemPositionExcludingHeaders(position), itemAction);
        }
    }

    @Override
    public void onMaxQuantityReached() {
        mListener.onMaxQuantityReached();
    }

    public void setFavoritesList(
            final boolean isLoading,
            final List<CartProduct> favoritesList) {
        // The flag and the list are replaced together so count, type and binding read a matching
        // pair, and the caller's list is kept by reference.
        this.isLoading = isLoading;
        this.mFavoritesList = favoritesList;
        // Full rebind with no diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public int getNonEspotItemPositionExcludingHeaders(final int position) {
        // The header offset is applied first (none here), then the base class removes espot rows
        // to give a list index.
        return getNonEspotItemPosition(getItemPositionExcludingHeaders(position));
    }

    @Override
    public int getItemPositionExcludingHeaders(int position) {
        // No header rows come before the favorites, so adapter positions need no shift.
        return position;
    }

    @Override
    public boolean shouldShowDecoration(int position, int occurredEspots) {
        // Every row gets the divider decoration, whether it is an espot or a product.
        return true;
    }

    /**
     * Holds the expanded or collapsed coupon state per UPC; it is created in the constructor
     * before any binding.
     */
    private ProductCardCouponExpandHelper productCardCouponExpandHelper;

    @Override
    public void onCouponAnalyticsAction(
            final int position,
            final ProductCouponAnalyticAction productCouponAnalyticAction) {
        // Coupon analytics pass the product and its list index so the host can tie the event to
        // that product.
        CartProduct product = mFavoritesList.get(getNonEspotItemPositionExcludingHeaders(position));
        mListener.onCouponAnalyticsAction(
                product,
                getNonEspotItemPositionExcludingHeaders(position),
                productCouponAnalyticAction);
    }

    @Override
    public void onCouponExpandCollapse(final int position) {
        CartProduct product = mFavoritesList.get(getNonEspotItemPositionExcludingHeaders(position));
        // Toggles the state for this UPC, then rebinds the row so onBindViewHolder reads the new
        // expanded value.
        productCardCouponExpandHelper.handleExpandCollapse(product.getUpc());
        notifyItemChanged(position);
    }

    private ModalityType getCurrentModality() {
        // Reads the active modality from the context's UserModalityManager on every call, so a
        // modality change shows on the next bind.
        return taltelinContext.getComponent(UserModalityManager.class)
                .getActiveModality()
                .getModalityType();
    }
}
