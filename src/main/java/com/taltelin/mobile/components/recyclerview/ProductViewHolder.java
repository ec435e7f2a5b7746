/*
 * Renders one product card inside a RecyclerView and forwards the user's taps on it to optional
 * listeners. A fluent Builder gathers layout, flags and listeners; the constructor copies them
 * into final fields, inflates the layout, looks up the child views and strings, and attaches a
 * ProductViewHolderPresenter. Each bind call hands a ProductViewModel to that presenter, which
 * then calls back into this holder's show, hide and bind methods to fill or hide each part of the
 * card. Taps on the cell, the list badge, the inventory stepper and the delete icon reach the
 * matching listener with the holder's adapter position. A few fields, such as categoryFirst and
 * isOutOfStock, can change between binds and carry over when the holder is recycled.
 */
package com.taltelin.mobile.components.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltelin.design.components.KdsBadgeButton;
import com.taltelin.design.components.KdsRatingBar;
import com.taltelin.design.components.KdsTags;
import com.taltelin.design.extensions.ColorExtensionsKt;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.cart.components.FulfillmentMapper;
import com.taltelin.mobile.checkout.domain.FulfillmentType;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.components.availability.ProductAvailabilityView;
import com.taltelin.mobile.components.product_inventory.ProductInventoryView;
import com.taltelin.mobile.components.product_inventory.ProductInventoryViewModel;
import com.taltelin.mobile.components.product_price.ProductPriceView;
import com.taltelin.mobile.components.product_price.ProductPriceViewModel;
import com.taltelin.mobile.components.recyclerview.contract.ProductViewHolderContract;
import com.taltelin.mobile.components.recyclerview.listener.ProductCardGoToPdpListener;
import com.taltelin.mobile.components.recyclerview.presenter.ProductViewHolderPresenter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.enrichedproductcatalog.R;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;
import com.taltelin.mobile.ui.util.AccessibilityUtil;
import com.taltelin.mobile.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the view side of ProductViewHolderContract: the presenter calls the overridden show,
 * hide and bind methods, and this class only sets widget state and passes clicks on.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder implements ProductViewHolderContract.View {
    private static final String PERIOD = ".";
    /**
     * The layout id serves two purposes: it is the view-type constant an adapter can return from
     * getItemViewType, and it is the builder's default layout.
     */
    public static final int ITEM_VIEW_TYPE_PRODUCT = R.layout.product_card_view;
    private static final String TAGS_ICON = "tags";
    private static final String WARNING_ICON = "warning";
    private final ConfigurationComponent config;
    private final boolean isFromCartFlow;
    private final boolean showAisleLocation;
    private final boolean showProductCategory;
    private final ItemActionListener actionListener;
    private final ItemListActionListener itemListActionListener;
    private final ItemPressListener pressListener;
    private final ViewOptionsListener viewOptionsListener;
    private final TotalCartQuantityListener totalCartQuantityListener;
    private final boolean addToList;
    protected final boolean fromModifyOrder;
    protected final boolean excludeMostRelevantCoupons;
    private final boolean showPromotionalBanner;
    private final boolean showQuantity;
    private final boolean animateButton;
    private final FulfillmentType fulfillmentType;
    private final boolean showPrice;
    private final boolean fromPastPurchaseFlow;
    /**
     * Holds one display name for each FulfillmentType constant. It is built once per holder in the
     * constructor, using the item view's context.
     */
    private final Map<FulfillmentType, String> fulfillmentDisplayStringMap;
    protected final boolean inStoreMode;
    private final boolean showFulfillmentAvailableMessage;
    private final boolean isFromCartSearchFlow;
    private final DeleteProductListener deleteProductListener;


    /**
     * Unlike the final options above, these fields can change after construction. On a recycled
     * holder they keep their last value until a later bind or setter overwrites them.
     */
    private boolean categoryFirst = false;
    private boolean isOutOfStock;
    private boolean isShipOnly;
    private boolean displayedOnMap;
    /**
     * Resolved once in the constructor from the theme attribute R.attr.inkAction.
     * bindCategoryAndAisleDescription uses it to recolor the aisle line and location icon when
     * displayedOnMap is set.
     */
    @ColorInt
    private int inkActionColor;
    private boolean isStockQtyEnabled;


    /**
     * T is the builder's own type, so a subclass builder keeps its type through chained calls.
     * Every setter casts this to T without a check, so a subclass must declare itself as its own T
     * for that cast to hold.
     */
    public static class Builder<T extends Builder> {

        private final ConfigurationComponent config;
        private final ViewGroup parent;
        private int layoutId;
        private ItemPressListener itemPressListener;
        private ViewOptionsListener viewOptionsListener;
        private TotalCartQuantityListener totalCartQuantityListener;
        private ItemActionListener itemActionListener;
        private ItemListActionListener itemListActionListener;
        /**
         * Defaults: price, promotional banner, button animation and the fulfillment availability
         * message start on. Every other flag starts off, and each listener and fulfillmentType
         * stays null until a setter is called.
         */
        private boolean showAisleLocation = false;
        private boolean showProductCategory = false;
        private boolean useList = false;
        private boolean fromModifyOrderFlow = false;
        private boolean excludeMostRelevantCoupons = false;
        private boolean showPromotionalBanner = true;
        private boolean showQuantity = false;
        private boolean animateButtons = true;
        private boolean fromCartFlow = false;
        private FulfillmentType fulfillmentType = null;
        private boolean showPrice = true;
        private boolean fromPastPurchaseFlow = false;
        private boolean fromInStoreMode = false;
        private boolean showFulfillmentAvailableMessage = true;
        private boolean isFromCartSearchFlow = false;
        private boolean isOutOfStock = false;
        private boolean isShipOnly = false;
        private boolean displayedOnMap = false;
        private DeleteProductListener deleteProductListener;


        public Builder(ConfigurationComponent config, ViewGroup parent) {
            this.config = config;
            this.parent = parent;
            // getDefaultLayout runs inside this base constructor. A subclass override therefore
            // runs before that subclass's own fields are initialized, so it should return a
            // constant.
            layoutId = getDefaultLayout();
        }

        /**
         * Builder that takes its configuration from the given TaltelinContext.
         *
         * @param taltelinContext TaltelinContext providing the ConfigurationComponent
         * @param parent the parent View
         */
        @Deprecated
        public Builder(TaltelinContext taltelinContext, ViewGroup parent) {
            // Looks up the ConfigurationComponent from the context and hands it to the main
            // constructor. Both paths end in the same builder state.
            this(taltelinContext.getComponent(ConfigurationComponent.class), parent);
        }

        protected int getDefaultLayout() {
            return ITEM_VIEW_TYPE_PRODUCT;
        }

        /**
         * Gets the Instore Search Layout
         *
         * @return the Layout.
         */
        protected int getInStoreModeSearchLayout() {
            return R.layout.product_card_view_in_store;
        }

        /**
         * Gets the layout for this builder.
         *
         * @return the layout id configured for this builder.
         */
        @LayoutRes
        protected int getLayoutId() {
            return this.layoutId;
        }

        /**
         * Specify layout for this builder.
         *
         * @param layoutId the Layout id for this instance
         * @return this builder instance
         */
        public T withLayout(int layoutId) {
            // The last layout call wins. It replaces the default and also any layout chosen
            // earlier by inStoreMode; inStoreMode called afterwards replaces this one in turn.
            this.layoutId = layoutId;
            return (T) this;
        }

        /**
         * Sets the callback used when any part of a ProductCard is pressed.
         *
         * @param itemPressListener the listener for ProductCard presses
         * @return the current builder
         */
        public T withItemPressListener(@NonNull ItemPressListener itemPressListener) {
            this.itemPressListener = itemPressListener;
            return (T) this;
        }

        /**
         * Sets the callback used when Ways to buy is pressed.
         *
         * @param viewOptionsListener the listener for the action
         * @return the current builder instance
         */
        public T withViewOptionsListener(@NonNull ViewOptionsListener viewOptionsListener){
            this.viewOptionsListener = viewOptionsListener;
            return (T) this;
        }

        /**
         * Sets the callback used when Total Cart Quantity View is pressed.
         *
         * @param totalCartQuantityListener the listener for the action
         * @return the current builder instance
         */
        public T withTotalCartQuantityListener(@NonNull TotalCartQuantityListener totalCartQuantityListener){
            this.totalCartQuantityListener = totalCartQuantityListener;
            return (T) this;
        }

        /**
         * Sets the Single callback to be used in place of the 3 separate ones.
         *
         * @param productGoToPdpListener the listener for all three actions
         * @return the current builder instance
         */
        public T withProductCardGoToPdpListener(@NonNull ProductCardGoToPdpListener productGoToPdpListener) {
            // Stores the same object in three separate listener slots. Calling one of the
            // individual setters afterwards replaces only that slot and leaves the other two
            // pointing at this object.
            withItemPressListener(productGoToPdpListener);
            withTotalCartQuantityListener(productGoToPdpListener);
            withViewOptionsListener(productGoToPdpListener);
            return (T) this;
        }

        /**
         * Sets the callback for actions on the product component (+|-) to inform the user and allow
         * actions based on the data within the product.
         *
         * @param itemActionListener native handler to listen for value changes
         * @return the current builder
         */
        public T withItemActionListener(@NonNull ItemActionListener itemActionListener) {
            this.itemActionListener = itemActionListener;
            return (T) this;
        }

        /**
         * Sets the callback for actions on the product component (+|-) to inform the user and allow
         * actions based on the data within the product.
         *
         * @param itemListActionListener native handler to listen for value changes
         * @return the current builder
         */
        public T withCartItemActionListener(@NonNull ItemListActionListener itemListActionListener) {
            this.itemListActionListener = itemListActionListener;
            return (T) this;
        }

        /**
         * Configures this card to operate in the "cart" flow.
         *
         * @return the current builder instance
         */
        public T fromCart() {
            this.fromCartFlow = true;
            return (T) this;
        }

        /**
         * Configures this card to operate in the "modify order" flow.
         *
         * @return the current builder instance
         */
        public T fromModifyOrderFlow() {
            this.fromModifyOrderFlow = true;
            return (T) this;
        }

        /**
         * Causes the aisle location portion of the card to be shown.
         *
         * @return the current builder instance
         */
        public T withAisleShown() {
            this.showAisleLocation = true;
            return (T) this;
        }

        /**
         * Configures the card to use the ShoppingList functionality
         *
         * @return the current builder
         */
        public T useShoppingList() {
            this.useList = true;
            return (T) this;
        }

        /**
         * Sets the product category to be shown on this card.
         *
         * @return the current builder instance
         */
        public T withProductCategoryShown() {
            this.showProductCategory = true;
            return (T) this;
        }

        /**
         * Hides the price.
         *
         * @return the current builder instance
         */
        public T withPriceHidden() {
            this.showPrice = false;
            return (T) this;
        }

        /**
         * Sets the TextView for quantity to visible
         *
         * @return the current builder instance
         */
        public T withQuantityText() {
            this.showQuantity = true;
            return (T) this;
        }

        /**
         * Hides the button animations.
         *
         * @return the current builder instance
         */
        public T withoutButtonAnimations() {
            this.animateButtons = false;
            return (T) this;
        }

        public T withFulfillmentType(FulfillmentType fulfillmentType) {
            // Passed unchanged to presenter.bindProductInventory on every bind. Leaving it unset
            // means null is passed.
            this.fulfillmentType = fulfillmentType;
            return (T) this;
        }

        /**
         * Use Past Purchase Flow UI elements.
         *
         * @return the current builder instance
         */
        public T fromPastPurchaseFlow() {
            this.fromPastPurchaseFlow = true;
            return (T) this;
        }

        /**
         * Configure the ProductCard to use in store mode
         *
         * @return the current builder instance
         */
        public T inStoreMode() {
            // Sets both the in-store flag and the in-store layout. A later withLayout changes only
            // the layout and leaves fromInStoreMode set.
            this.fromInStoreMode = true;
            this.layoutId = getInStoreModeSearchLayout();
            return (T) this;
        }

        public T inStoreShoppingList() {
            // Combines three options: the list badge, the read-only quantity text and the aisle
            // line. It does not switch to the in-store layout or set the in-store flag; call
            // inStoreMode for that.
            this.useShoppingList()
                    .withQuantityText()
                    .withAisleShown();
            return (T) this;
        }

        /**
         * The item is displayed on the map.
         * @return updated builder
         */
        public T displayedOnMap() {
            displayedOnMap = true;
            return (T) this;
        }

        /**
         * Sets the fulfillment availability message to visible
         *
         * @return the current builder instance
         */
        public T withFulfillmentAvailabilityMessage(boolean showFulfillmentAvailableMessage) {
            this.showFulfillmentAvailableMessage = showFulfillmentAvailableMessage;
            return (T) this;
        }

        /**
         * Excludes the promotional banner from the card.
         * @return updated builder
         */
        public T excludePromotionalBanner() {
            showPromotionalBanner = false;
            return (T) this;
        }

        public T withDeleteProductListener(@NonNull DeleteProductListener deleteProductListener) {
            this.deleteProductListener = deleteProductListener;
            return (T) this;
        }



        /**
         * constructs the ProductViewHolder from the builder.
         *
         * @return the new ProductViewHolder with the specified configuration.
         */
        @NonNull
        public ProductViewHolder create() {
            // The holder's constructor inflates the layout right away, so parent must be non-null
            // and able to supply a Context when this is called.
            return new ProductViewHolder(this);
        }

        /**
         * Sets the boolean to exclude the most relevant commerce coupons in the promotions banner
         *
         * @return the current builder instance
         */
        public T excludeMostRelevantCoupons(){
            this.excludeMostRelevantCoupons = true;
            return (T) this;
        }

        /**
         * Configure the ProductCard to use search cart flow
         *
         * @return the current builder instance
         */
        public T fromCartSearchFlow() {
            this.isFromCartSearchFlow = true;
            return (T) this;
        }
    }

    /**
     * Extracts properties from the builder.
     *
     * @param builder the instance of the builder containing the specified configuration options.
     */
    protected ProductViewHolder(Builder builder) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself. The
        // parent is still passed so the layout params from the XML are resolved against it.
        super(LayoutInflater.from(builder.parent.getContext()).inflate(builder.getLayoutId(), builder.parent, false));
        this.config = builder.config;
        this.isFromCartFlow = builder.fromCartFlow;
        this.showAisleLocation = builder.showAisleLocation;
        this.showProductCategory = builder.showProductCategory;
        this.actionListener = builder.itemActionListener;
        this.itemListActionListener = builder.itemListActionListener;
        this.pressListener = builder.itemPressListener;
        this.viewOptionsListener = builder.viewOptionsListener;
        this.totalCartQuantityListener = builder.totalCartQuantityListener;
        this.addToList = builder.useList;
        this.fromModifyOrder = builder.fromModifyOrderFlow;
        this.excludeMostRelevantCoupons = builder.excludeMostRelevantCoupons;
        this.showPromotionalBanner = builder.showPromotionalBanner;
        this.showQuantity = builder.showQuantity;
        this.animateButton = builder.animateButtons;
        this.fulfillmentType = builder.fulfillmentType;
        this.showPrice = builder.showPrice;
        this.fromPastPurchaseFlow = builder.fromPastPurchaseFlow;
        // This runs after super(), because building the map needs itemView's context for the
        // display names.
        this.fulfillmentDisplayStringMap = createFulfillmentDisplayStringMap();
        this.inStoreMode = builder.fromInStoreMode;
        this.showFulfillmentAvailableMessage = builder.showFulfillmentAvailableMessage;
        this.isFromCartSearchFlow = builder.isFromCartSearchFlow;
        this.isOutOfStock = builder.isOutOfStock;
        this.isShipOnly = builder.isShipOnly;
        this.deleteProductListener = builder.deleteProductListener;
        this.displayedOnMap = builder.displayedOnMap;
        Context context = builder.parent.getContext();
        // Resolved from the parent's context, whose theme decides the color. The result stays
        // fixed for the life of this holder.
        inkActionColor = ColorExtensionsKt.resolveColorAttribute(context, R.attr.inkAction);
        // bindViews must run before the click wiring below, which uses cell. bindResources fills
        // the labels that bindInternal later passes to the presenter.
        bindViews(itemView);
        bindResources(itemView.getContext());
        // Read once per holder, so a feature-flag change only affects holders created afterwards.
        // updateOutOfStock relies on this value.
        isStockQtyEnabled = config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PRODUCT_STOCK_AVAILABILITY);
        // With no press listener, this constructor installs no click handler on the cell, and taps
        // on it do nothing here.
        if (pressListener != null) {
            cell.setOnClickListener(new View.OnClickListener() {
                private long mLastClickTime = 0;
                @Override
                public void onClick(View view) {
                    // Clicks that arrive while the holder has no adapter position, for example
                    // while its item is being removed, are dropped. Such clicks also leave the
                    // timestamp unchanged.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {

                        // Preventing multiple clicks, using threshold of 1000 ms
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // The timestamp moves only when a click is accepted. With clicks at 50000
                        // ms, 50400 ms and 51200 ms of uptime, the first passes (50000 - 0 is at
                        // least 1000), the second is dropped (400), and the third passes (1200
                        // since the accepted one).
                        mLastClickTime = SystemClock.elapsedRealtime();

                        pressListener.onItemPressed(getAdapterPosition());
                    }
                }
            });
        }

        // The presenter is assigned last. The list-icon lambda set in bindViews reads presenter
        // only when tapped, and by then this final field is already set.
        this.presenter = new ProductViewHolderPresenter(config);
        this.presenter.attachView(this);
    }

    private void bindResources(Context context) {
        // Each label is resolved once per holder from the item view's context, not on every bind.
        qtyLabel = context.getString(R.string.cart_quantity_label);
        unavailableForFulfillmentType = context.getString(R.string.unavailable_for_fulfillment_type);
        productOutOfStockText = context.getString(R.string.product_card_out_of_stock_text);
        notForSaleString = context.getString(R.string.common_not_for_sale);
        inStoreOnlyFulfillmentString = context.getString(R.string.in_store_only_fulfillment);
        unavailableForFulfilmentText = context.getString(R.string.product_card_unavailable_fulfilment_text);
        notSoldInStoreText = context.getString(R.string.product_card_not_sold_in_store_text);
        addToListPlusText = context.getString(R.string.common_add_to_list_badge_icon_plus);
    }

    /**
     * Each view is looked up once. An id absent from the inflated layout leaves its field null.
     * Only ratingsAndReviews, unavailableReasonMsg, productLocationIcon and
     * productAvailabilityView are ever null-checked, in some of their uses; every other view here
     * is used without a check, so a layout passed to withLayout needs those ids.
     */
    private void bindViews(View view) {
        title = view.findViewById(R.id.item_name);
        priceChangeAlertIcon = view.findViewById(R.id.img_product_price_change_alert);
        itemImage = view.findViewById(R.id.item_image);
        priceView = view.findViewById(R.id.price_view);
        secondLine = view.findViewById(R.id.aisle_category);
        cell = view.findViewById(R.id.product_view_cell);

        quantityText = view.findViewById(R.id.item_quantity_text);
        productInventoryView = view.findViewById(R.id.product_inventory_view);
        productListIconView = view.findViewById(R.id.product_list_icon_view);
        priceView = view.findViewById(R.id.price_view);
        productAvailabilityView = itemView.findViewById(R.id.product_availability);
        // Attached on every holder, whatever the builder flags. hideListIcon only makes the badge
        // gone; it does not remove this handler.
        productListIconView.setOnClickListener(iconView -> listIconOnClickListener());
        unavailableReasonMsg = view.findViewById(R.id.product_unavailable_reason_msg);
        productLocationIcon = view.findViewById(R.id.store_product_location_icon);
        ratingsAndReviews = view.findViewById(R.id.pc_ratings_and_reviews);
        quantity_tag = view.findViewById(R.id.quantity_tag);
        couponTag = view.findViewById(R.id.coupon_tag);
        saveNowTag = view.findViewById(R.id.save_tag);
        productDeleteIcon = view.findViewById(R.id.delete_image);
        sellerInformation = view.findViewById(R.id.sold_and_shipped_text);
    }

    private void listIconOnClickListener() {
        // Order of steps on a badge tap: the presenter announces the increment, the action
        // listener gets LIST_INCREMENT, then the list listener may return a fresh model.
        presenter.announceListIncrement();
        // The quantity argument is always 0 for this action. A receiver can tell it apart from
        // stepper changes by the ItemAction value.
        onProductStepperAction(0, ItemAction.LIST_INCREMENT);
        if (itemListActionListener != null) {
            // When the list listener returns null, the card is not rebound and keeps showing its
            // current state. Otherwise the returned model is bound at once, without waiting for
            // the adapter.
            ProductViewModel updatedProduct = itemListActionListener.updateListQuantity(getAdapterPosition());
            if (updatedProduct != null) {
                bindInternal(updatedProduct);
            }
        }
    }

    private Map<FulfillmentType, String> createFulfillmentDisplayStringMap() {
        Map<FulfillmentType, String> fulfillmentTypeStringMap = new HashMap<FulfillmentType, String>();
        // Iterates over every enum constant, so a lookup by any FulfillmentType finds a value.
        for (FulfillmentType fulfillmentType : FulfillmentType.values()) {
            fulfillmentTypeStringMap.put(
                    fulfillmentType,
                    FulfillmentMapper.INSTANCE.getDisplayName(itemView.getContext(), fulfillmentType)
            );

        }
        return fulfillmentTypeStringMap;
    }

    private void invokeViewOptionsListener(){
        if(viewOptionsListener != null){
            // Unlike the cell click handler, this method does not check for NO_POSITION. A
            // listener may therefore receive RecyclerView.NO_POSITION (-1) if the tap arrives
            // while the holder is detached from its item. The same is true of the
            // total-cart-quantity, stepper and delete callbacks.
            viewOptionsListener.onViewOptionsPressed(getAdapterPosition());
        }
    }

    private void invokeTotalCartQuantityListener(){
        if(totalCartQuantityListener != null){
            totalCartQuantityListener.onTotalCartQuantityPressed(getAdapterPosition());
        }
    }

    private void onProductStepperAction(int quantity, @NonNull ItemAction action) {
        if (actionListener != null) {
            // The stepper's quantity and action are forwarded as they are, with the holder's
            // current adapter position in between.
            actionListener.onItemAction(quantity, getAdapterPosition(), action);
        }
    }

    private void onMaxQuantityReached() {
        if (actionListener != null){
            actionListener.onMaxQuantityReached();
        }
    }

    /**
     * Binds the data within the product to the views managed by this ProductViewHolder.
     * @param item the representation of the product to bind.
     */
    public void bind(@NonNull ProductViewModel item) {
        // The model-only path. It leaves isShipOnly, isOutOfStock and the unavailable-reason
        // message as the last EnrichedProduct bind set them.
        bindInternal(item);
    }

    public <T extends EnrichedProduct>void bind(
            T item,
            ModalityType modality
    ) {
        // A null item throws NullPointerException here, before any view is touched. The modality
        // chooses which view model the product supplies.
        ProductViewModel productViewModel = Objects.requireNonNull(item).getProductViewModel(modality);
        isShipOnly = productViewModel.isShipOnlyFulfilment();
        // Ship-only and out-of-stock are derived from the enriched product before bindInternal
        // runs. This step has no counterpart in the model-only bind.
        updateOutOfStock(item, modality);
        // Only layouts that contain the unavailable-reason view get this step. On other layouts
        // the step is skipped entirely.
        if (unavailableReasonMsg != null) {
            setUnavailableReasonMsg(item, modality);
        }
        // This runs last, so anything bindInternal sets on views shared with the
        // unavailable-reason step is applied after that step.
        bindInternal(productViewModel);
    }

    public void setCategoryShownBeforeAisle(boolean categoryFirst) {
        // Takes effect on the next bind. It is passed to both the category/aisle binding and the
        // accessibility binding.
        this.categoryFirst = categoryFirst;
    }

    /**
     * Binds the data within the item to the views managed by this ProductViewHolder.
     *
     * @param item the representation of the product to bind.
     */
    @Override
    public void bindInternal(ProductViewModel item) {
        // This is the only presenter call here that receives the item. The calls after it pass
        // just this holder's flags and labels.
        presenter.bind(showAisleLocation, item);
        this.presenter.bindPrice(
                isFromCartFlow,
                showPrice
        );

        String messageToDisplay = "";
        this.presenter.bindCategoryAndAisleDescription(
                messageToDisplay,
                categoryFirst,
                showProductCategory
        );

        // Without an item action listener, the stepper and the list badge have nowhere to send
        // their events, so both are hidden instead of bound.
        if (actionListener != null) {
            bindProductInventory(
                    addToList,
                    fromModifyOrder,
                    isFromCartFlow,
                    fulfillmentType,
                    fromPastPurchaseFlow
            );

        } else {
            hideProductInventory();
        }

        presenter.bindTags();
        // Whether the fulfillment availability message appears is a builder option, fixed for this
        // holder.
        presenter.bindAvailabilityView(this.showFulfillmentAvailableMessage);
        this.presenter.bindReadOnlyQuantity(
                qtyLabel,
                addToList,
                actionListener,
                showQuantity
        );

        // Receives the same categoryFirst and showProductCategory values as the category/aisle
        // binding above, so the spoken description follows the same order as the visible line.
        presenter.bindAccessibilityString(
                fromModifyOrder,
                categoryFirst,
                showProductCategory,
                messageToDisplay,
                showPromotionalBanner,
                showPrice
        );

        presenter.bindRatingsAndReviews();

        // isFromCartFlow is final, so a given holder either shows the delete icon on every bind or
        // never shows it from here. hideDeleteIcon is the only way shown to hide it.
        if(isFromCartFlow){
            showDeleteIcon();
        }
    }

    private void showDeleteIcon(){
        productDeleteIcon.setVisibility(View.VISIBLE);
        // A new handler replaces the old one on each cart-flow bind. When no delete listener was
        // given, taps on the icon are ignored.
        productDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteProductListener != null){
                    deleteProductListener.onDeleteProductPressed(getAdapterPosition());
                }
            }
        });
    }

    public void hideDeleteIcon(){
        // The null check lets this be called on holders whose layout has no delete icon.
        if (productDeleteIcon != null){
            productDeleteIcon.setVisibility(View.GONE);
        }
    }

    public void unBindClickListener() {
        // Delegates to the presenter, which decides which of this view's click handlers to clear.
        presenter.unBindClickListener();
    }

    @Override
    public void disableClickListener() {
        // Clears the debounced cell handler installed in the constructor. A later bind does not
        // restore it, because that handler is set only in the constructor.
        cell.setOnClickListener(null);
        cell.setClickable(false);
    }

    private void hideProductInventory() {
        // Used when no item action listener exists. It hides both the stepper view and the list
        // badge.
        hideProductInventoryView();
        hideListIcon();
    }

    public void showRatingsAndReviews() {
        // Null-checked because the rating bar is optional in the inflated layout.
        if(ratingsAndReviews != null){
            ratingsAndReviews.setVisibility(View.VISIBLE);
            ratingsAndReviews.setNumberOfReviews(437);
            ratingsAndReviews.setRate(3.8f);
        }
    }

    public void hideRatingsAndReviews() {
        if(ratingsAndReviews != null){
            ratingsAndReviews.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProductInventoryView() {
        productInventoryView.setVisibility(View.GONE);
    }

    private void bindProductInventory(
            boolean addToList,
            boolean fromModifyOrder,
            boolean isFromCartFlow,
            FulfillmentType fulfillmentType,
            boolean fromPastPurchaseFlow
    ) {
        // The presenter takes these values in a different order from this method:
        // fromPastPurchaseFlow comes before fulfillmentType. Keep that in mind when adding
        // parameters.
        this.presenter.bindProductInventory(
                addToList,
                fromModifyOrder,
                isFromCartFlow,
                fromPastPurchaseFlow,
                fulfillmentType
        );
    }

    @Override
    public void showTitle(@NotNull String text) {
        this.title.setText(text);
    }



    @Override
    public void hidePrice() {
        priceView.setVisibility(View.GONE);
    }

    @Override
    public void bindPrice(@NotNull ProductPriceViewModel priceViewModel) {
        // Visibility is restored before binding, because hidePrice from an earlier bind may have
        // hidden the view on a recycled holder.
        priceView.setVisibility(View.VISIBLE);
        priceView.bindPrice(priceViewModel);
    }

    @NotNull
    @Override
    public String getPriceAccessibilityString() {
        // The price view builds this text from whatever it was last bound with.
        return priceView.getAccessibilityDescription();
    }

    @Override
    public void hidePriceChangeAlertIcon() {
        priceChangeAlertIcon.setVisibility(View.GONE);
    }

    @Override
    public void showPriceChangeAlertIcon() {
        priceChangeAlertIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindCategoryAndAisleDescription(@Nullable String text) {
        // A null text hides the line and the location icon. The text is also cleared so stale
        // aisle text cannot reappear if the line is shown again.
        if (text != null) {
            secondLine.setVisibility(View.VISIBLE);
            secondLine.setText(text);
            if (productLocationIcon != null) {
                productLocationIcon.setVisibility(View.VISIBLE);
            }
        } else {
            secondLine.setVisibility(View.GONE);
            secondLine.setText("");
            if (productLocationIcon != null) {
                productLocationIcon.setVisibility(View.GONE);
            }
        }
        // The map recoloring is applied on every call whether or not text is present. Because
        // displayedOnMap is final, the color is never reset on this holder.
        if (displayedOnMap) {
            if (productLocationIcon != null) {
                ImageViewCompat.setImageTintList(productLocationIcon, ColorStateList.valueOf(inkActionColor));
            }
            secondLine.setTextColor(inkActionColor);
        }
    }

    @Override
    public void showAndSetQuantityText(String quantityAmount, String quantityUnit) {
        quantityText.setVisibility(View.VISIBLE);
        // Amount and unit are joined with a single space. For example, "2" and "lb" display as "2
        // lb".
        quantityText.setText(String.format("%s %s", quantityAmount, quantityUnit));
    }

    @Override
    public void hideQuantityText() {
        quantityText.setVisibility(View.GONE);
    }

    @Override
    public void setCellContentDescription(String accessibilityDescription) {
        // Each call installs a new delegate, replacing any earlier one. The delegate keeps the
        // standard node setup and then adds a label to the click action.
        cell.setContentDescription(accessibilityDescription);
        cell.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, @NotNull AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // It reuses the standard ACTION_CLICK id, so the label does not add a new action.
                // It changes how accessibility services describe the existing tap, which opens
                // item details.
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.getId(), "get item details"));
            }
        });
    }

    @Override
    public void loadImage(@Nullable String imageUrl) {
        // StringUtils.isEmpty treats both null and "" as empty. Either one skips the network load
        // and shows the unavailable image directly.
        if (!StringUtils.isEmpty(imageUrl)) {
            // Picasso shows the placeholder while the image loads. If the load fails, it shows the
            // unavailable drawable instead.
            Picasso.get()
                   .load(imageUrl)
                   .placeholder(R.drawable.kds_icons_image_missing)
                   .error(R.drawable.image_unavailable)
                   .into(itemImage);
        } else {
            itemImage.setImageResource(R.drawable.image_unavailable);
        }
    }

    @Override
    public void showAddToListIcon() {
        // Shows the plus label instead of a count. The accessibility description is formatted with
        // a quantity of 0.
        productListIconView.setVisibility(View.VISIBLE);
        productListIconView.setBadgeVisibility(true);
        productListIconView.setText(addToListPlusText);
        productListIconView.setBadgeFlavor(0);
        productListIconView.setContentDescription(
                itemView.getContext().getString(
                        R.string.add_to_list_badge_button_accessibility_description,
                        0
                )
        );
    }

    @Override
    public void showListQuantityIcon(int quantity, boolean isLoading) {
        productListIconView.setVisibility(View.VISIBLE);
        productListIconView.setBadgeVisibility(true);
        productListIconView.setEnabled(isLoading);
        // The badge shows the bare count, for example 3 becomes "3". The accessibility string is
        // formatted with the same number.
        productListIconView.setText(String.valueOf(quantity));
        productListIconView.setBadgeFlavor(1);
        productListIconView.setContentDescription(
                itemView.getContext()
                        .getString(
                                R.string.add_to_list_badge_button_accessibility_description,
                                quantity
                        )
        );
    }

    @Override
    public void announceListIncrement(int quantity) {
        // The announcement is the quantity, a space, then the localized "in list" resource text.
        // Formatting uses the device's default locale.
        AccessibilityUtil.announcementNow(
                itemView.getContext(),
                String.format(
                        Locale.getDefault(),
                        "%s %s",
                        quantity,
                        itemView.getContext().getString(R.string.ada_common_in_list)
                )
        );
    }

    @Override
    public void hideListIcon() {
        productListIconView.setVisibility(View.GONE);
        productListIconView.setBadgeVisibility(false);
    }

    private void updateOutOfStock(EnrichedProduct item, ModalityType modality) {
        // Every detail is checked, so when several match the modality, the last one decides. If
        // none match, isOutOfStock keeps the value it already had.
        for (FulfillmentDetail detail : item.getFulfillmentDetails()) {
            if (detail.isOfModality(modality)) {
                // Out of stock requires both an exact, case-sensitive "OUT" level and the stock
                // feature flag read at construction. With the flag off the result is always false.
                isOutOfStock = detail.getInventoryLevel().equals("OUT") && isStockQtyEnabled;
            }
        }
    }

    @Override
    public void showFuelIcon() {
        this.itemImage.setImageResource(R.drawable.ic_vector_fuel);
    }

    /**
     * Binds tags to the Product Card.
     *
     * @param tags any number of tags that need to be shown on the card
     */
    public void bindTags(KdsTagData... tags) {
        // The container is looked up on each call instead of being cached. Layouts without it make
        // both this method and hideTags do nothing.
        LinearLayout productTagsContainer = itemView.findViewById(R.id.product_tags_container);

        if (productTagsContainer != null) {
            productTagsContainer.setVisibility(View.VISIBLE);
            // Old tags are removed before new ones are added, so rebinding a recycled holder does
            // not pile up tags. With no arguments the container is shown but left empty.
            productTagsContainer.removeAllViews();
            for (KdsTagData tagData : tags) {
                KdsTags tagView = new KdsTags(itemView.getContext());
                tagView.setTagLabelString(tagData.getLabel());
                tagView.setTagType(tagData.getType());
                // The icon is optional: a tag with no icon resource id keeps the tag view's
                // default icon state.
                if (tagData.getIconResourceId() != null) {
                    tagView.setTagIconDrawable(tagData.getIconResourceId());
                }
                productTagsContainer.addView(tagView);
            }
        }
    }

    public void showQuantityLimitTag(@NonNull String tagLabel, String quantityIcon) {
        quantity_tag.setVisibility(View.VISIBLE);
        quantity_tag.setTagLabelString(tagLabel);
        // Only the two constants "warning" and "tags" change the icon; any other value keeps
        // whatever icon the tag already had. quantityIcon must not be null, because equals is
        // called on it.
        if (quantityIcon.equals(WARNING_ICON)) {
            quantity_tag.setTagIconDrawable(R.drawable.kds_icons_info);
        }
        if (quantityIcon.equals(TAGS_ICON)) {
            quantity_tag.setTagIconDrawable(R.drawable.kds_icons_stock);
        }
    }

    public void hideQuantityLimit(){
        quantity_tag.setVisibility(View.GONE);
    }

    @Override
    public void bindAvailabilityView(@NotNull List<String> availabilityList, boolean isSoldInStore) {

        // Null-checked because the availability view is optional in the layout.
        if (productAvailabilityView != null) {
            productAvailabilityView.bindProductAvailabilityView(availabilityList, isSoldInStore);
        }
    }

    public void showCouponTag(@NonNull String messageToDisplay){
        couponTag.setVisibility(View.VISIBLE);
        couponTag.setText(messageToDisplay);
    }

    public void showSavingsTag(@NonNull String savingsAmount){
        saveNowTag.setVisibility(View.VISIBLE);
        saveNowTag.setText(savingsAmount);
    }

    public void hideCouponTag(){
        couponTag.setVisibility(View.GONE);
    }
    public void hideSavingsTag(){
        saveNowTag.setVisibility(View.GONE);
    }

    public void hideAvailabilityView() {
        productAvailabilityView.setVisibility(View.GONE);
    }

    public void showSellerInformation(@NonNull String sellerName) {
        String soldByLabel = itemView.getContext().getString(R.string.seller_label);
        sellerInformation.setVisibility(View.VISIBLE);
        // The label and seller name are joined with no separator, so any spacing between them must
        // come from the seller_label resource.
        sellerInformation.setText(String.format("%s%s", soldByLabel, sellerName));
    }

    public void hideTags() {
        // Clears the tags as well as hiding the container, so the next bindTags starts from empty.
        LinearLayout productTagsContainer = itemView.findViewById(R.id.product_tags_container);

        if (productTagsContainer != null) {
            productTagsContainer.setVisibility(View.GONE);
            productTagsContainer.removeAllViews();
        }
    }

    private void setUnavailableReasonMsg(
            EnrichedProduct item,
            ModalityType modality
    ) {
        // All three conditions must hold: a non-empty message for this modality, the
        // availability-message flag on, and a null or empty fulfillment options list. For example,
        // with a message and the flag on but one fulfillment option present, the message stays
        // hidden.
        String enrichedMsg = item.getUnavailableReasonMessage(modality);
        boolean isUnavailableProduct = item.getFulfillmentOptions() == null || item.getFulfillmentOptions().isEmpty();
        if (StringUtil.isNotEmpty(enrichedMsg) && isProductUnavailabilityMessageEnabled() && isUnavailableProduct) {
            unavailableReasonMsg.setText(enrichedMsg);
            unavailableReasonMsg.setVisibility(View.VISIBLE);
            // When the reason is shown, the stepper is hidden so the card does not offer quantity
            // changes next to the unavailable message.
            hideProductInventoryView();
        } else {
            unavailableReasonMsg.setVisibility(View.GONE);
        }
    }

    private boolean isProductUnavailabilityMessageEnabled() {
        // Read from the configuration on each call. Unlike the stock flag, a change here affects
        // existing holders on their next bind.
        return this.config.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PRODUCT_AVAILABILITY_MESSAGE);
    }

    /**
     * Provides the content description for the card.
     *
     * @return the Accessibility String
     */
    @Override
    @NonNull
    @CallSuper
    public String getAccessibilityString() {
        // Marked CallSuper, so any subclass that overrides this must call the base method.
        return "";
    }

    /**
     * Strings resolved from resources.
     */
    private String qtyLabel;
    /**
     * Filled by bindResources during construction and not changed afterwards.
     */
    private String unavailableForFulfillmentType;
    private String productOutOfStockText;
    private String notForSaleString;
    private String inStoreOnlyFulfillmentString;
    private String unavailableForFulfilmentText;
    private String notSoldInStoreText;
    private String addToListPlusText;



    /*
    * The presenter that drives this view.
    * */
    private final ProductViewHolderContract.Presenter presenter;


    /**
     * These three are protected so subclass holders can reach the quantity, title and price views
     * directly.
     */
    protected TextView quantityText;
    protected TextView title;
    protected ProductPriceView priceView;
    private View priceChangeAlertIcon;
    private ImageView itemImage;
    private View cell;
    private TextView secondLine;

    /**
     * Package-private, so classes in the same package can reach the stepper view.
     */
    ProductInventoryView productInventoryView;

    private KdsBadgeButton productListIconView;
    private ProductAvailabilityView productAvailabilityView;
    /**
     * Nullable because some layouts leave these ids out. Every use checks them first.
     */
    @Nullable TextView unavailableReasonMsg;
    @Nullable ImageView productLocationIcon;
    @Nullable private KdsRatingBar ratingsAndReviews;
    private KdsTags quantity_tag;
    private ImageView productDeleteIcon;
    private TextView couponTag;
    private TextView saveNowTag;
    private TextView sellerInformation;

    /**
     * Receives stepper changes and list increments with the new quantity, the adapter position and
     * the kind of action. It is also told when the stepper hits its maximum.
     */
    public interface ItemActionListener {
        void onItemAction(int quantity, int position, ItemAction type);

        void onMaxQuantityReached();
    }

    public interface ItemListActionListener {
        /**
         * Returns the updated model to rebind right away, or null to leave the card as it is.
         */
        ProductViewModel updateListQuantity(int position);
    }

    public interface ItemPressListener {
        void onItemPressed(int position);
    }

    public interface ViewOptionsListener{
        void onViewOptionsPressed(int position);
    }

    public interface TotalCartQuantityListener{
        void onTotalCartQuantityPressed(int position);
    }

    public interface DeleteProductListener {
        void onDeleteProductPressed(int position);
    }

    @Override
    public void bindProductInventoryView(@NotNull ProductInventoryViewModel productInventoryViewModel) {
        // The view is made visible before binding, undoing hideProductInventoryView or an
        // unavailable-reason hide from an earlier bind.
        this.productInventoryView.setVisibility(View.VISIBLE);
        // The anonymous listener sends each inventory event to this holder's private helpers. Each
        // helper does nothing when its listener is absent.
        this.productInventoryView.bind(productInventoryViewModel, getInventoryStepperType(), new ProductInventoryView.ProductInventoryViewListener() {
            @Override
            public void onTotalCartQuantityAction() {
                invokeTotalCartQuantityListener();
            }

            @Override
            public void onWaysToBuyAction() {
                invokeViewOptionsListener();
            }

            @Override
            public void onStepperMaxQuantityReached() {
                ProductViewHolder.this.onMaxQuantityReached();
            }

            @Override
            public void onStepperAction(int quantity, @NotNull ItemAction type) {
                ProductViewHolder.this.onProductStepperAction(quantity, type);
            }
        });
    }

    private ProductInventoryView.StepperType getInventoryStepperType() {
        // Every holder uses the standard stepper. Because this method is private, a subclass
        // cannot change the stepper type here.
        return ProductInventoryView.StepperType.STANDARD;
    }
}
