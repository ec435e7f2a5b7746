/*
 * Drives the product details screen. On attach it either takes a ready ProductDetailsWrapper from
 * the view or asks the view to load one, and onLoadFinished then stores that wrapper and runs
 * processProductWrapper to push fields, price, stepper, images, aisle, store and seller details to
 * the view. Most methods read and update the one held wrapper: its list quantity, cart quantity
 * and special instructions are compared with new values to decide whether to call the
 * shopping-list helper or queue a cart update on the executor, and are overwritten afterwards.
 * Missing extra details are requested from the view and come back through onSuccess or onFailure.
 * Scenario analytics go out through AnalyticsManager on scans, list and cart adds, special
 * instructions and product views. Methods that read the wrapper assume onLoadFinished has already
 * stored one.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.R;
import com.taltelin.mobile.analytics.domain.list.RecipeInfo;
import com.taltelin.mobile.analytics.domain.list.SearchInfo;
import com.taltelin.mobile.analytics.events.product.ViewInfoAnalyticsWrapper;
import com.taltelin.mobile.analytics.events.util.AnalyticStringFormatter;
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder;
import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ScanItemScenario;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.checkout.domain.FulfillmentType;
import com.taltelin.mobile.commons.domains.AdditionalDetails;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.CouponDetails;
import com.taltelin.mobile.commons.domains.DisplayTag;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.ExtraDetail;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.domains.ItemSource;
import com.taltelin.mobile.commons.domains.NutritionalInfo;
import com.taltelin.mobile.commons.domains.NutritionalInfoV3Wrapper;
import com.taltelin.mobile.commons.domains.ProductLocation;
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel;
import com.taltelin.mobile.components.product_price.ProductPriceViewModel;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic;
import com.taltelin.mobile.productcatalog.productdetails.domain.ProductDetailsWrapper;
import com.taltelin.mobile.productcatalog.util.ProductAvailability;
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemActionServiceException;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

/**
 * The Presenter for the Product Details screen.
 *
 */
public class ProductDetailsPresenter extends ProductDetailsContract.Presenter {
    /**
     * Cart is disabled string
     */
    private static final String CART_DISABLED_MSG = "cart disabled";
    /**
     * Attribute for the details wrapper.
     */
    private ProductDetailsWrapper mProductDetailsWrapper;

    /**
     * TaltelinContext for getting the Component.
     */
    private final TaltelinContext mTaltelinContext;

    /**
     * CartHelper for getting basket Id
     */
    private final CartHelper mCartHelper;

    /**
     * Set to true if the presenter is to send analytics for product details view
     */
    private boolean mSendProductViewAnalytics;

    /**
     * Determine if the add to cart button is visible.
     */
    private boolean addToCartVisibility;

    /**
     * Determine if the add to list button is visible.
     */
    private boolean addToListVisibility;

    /**
     * String for the out of stock and unavailable
     * items
     */
    private String unAvailableOrInstoreOnlyText;

    /**
     * Helper to add and modify shopping list
     */
    @Nullable
    private ShoppingListItemActionHelper mShoppingListItemActionHelper;

    /**
     * Passed to CartHelper for basket ids and cart writes, and returned by getBasketType.
     */
    private final BasketType basketType;

    /**
     * The view's Modality, captured in onViewAttached; null until then. Supplies the store and
     * division numbers for cart writes and the text for getStore, separately from
     * mCurrentModality.
     */
    private Modality modality;

    /**
     * Answers the Prop 65 feature toggle and the ratings and seller-info bootstrap features.
     */
    private ConfigurationComponent configurationComponent;
    /**
     * Value to be used for Nutritional Info analytics
     */
    private EnrichedProduct enrichedProduct;

    /**
     * Runs cart writes off the calling thread and is handed to each newly built list helper; when
     * null, saveItemToCartIfNeeded makes no cart call but still updates the wrapper.
     */
    private Executor executor;

    /**
     * Sends the description, nutrition and accordion view-info analytics.
     */
    private ViewInfoAnalyticsWrapper viewInfoAnalyticsWrapper;

    /**
     * Given to each ShoppingListItemActionHelper built by getShoppingListItemActionHelper.
     */
    private ShoppingListRepository shoppingListRepository;

    private InStoreComponentUtils inStoreComponentUtils;

    private AnalyticsManager analyticsManager;

    private UserModalityManager userModalityManager;

    /**
     * Given to each ShoppingListItemActionHelper built by getShoppingListItemActionHelper.
     */
    private LAFSelectors lafSelectors;

    /**
     * Answers isSbgActive.
     */
    private InStoreSwitcher inStoreSwitcher;

    /**
     * The modality last passed to handleShowingPrice or canShowMinimumQuantity; null until one of
     * them runs. Scan, list and cart-instruction analytics fall back to PICKUP while it is null,
     * and isCurrentModalityShip, quantity changes and the savings tags read it.
     */
    private ModalityType mCurrentModality;

    /**
     * The supplier id used to determine if the product is sold by the store itself.
     */
    private static final String SELLER_ID = "KR000001";

    /**
     *
     * @param taltelinContext Provides access to Component
     * @param cartHelper Provides access to get basket ID
     * @param shoppingListItemActionHelper For add/modify shopping list
     * @param basketType TCLC info for analytics
     * @param configurationComponent ConfigurationComponent for Presenter
     * @param viewInfoAnalyticsWrapper Util to handle view info analytics
     * @param executor For cart transactions
     * @param shoppingListRepository get items repository
     */
    @Inject
    public ProductDetailsPresenter(TaltelinContext taltelinContext, CartHelper cartHelper,
                                   ShoppingListItemActionHelper shoppingListItemActionHelper,
                                   BasketType basketType, ConfigurationComponent configurationComponent,
                                   ViewInfoAnalyticsWrapper viewInfoAnalyticsWrapper,
                                   Executor executor, ShoppingListRepository shoppingListRepository,
                                   InStoreComponentUtils inStoreComponentUtils,
                                   AnalyticsManager analyticsManager,
                                   UserModalityManager userModalityManager,
                                   LAFSelectors lafSelectors,
                                   InStoreSwitcher inStoreSwitcher) {
        mTaltelinContext = taltelinContext;
        mCartHelper = cartHelper;
        // Product view analytics are on by default; onViewAttached turns them off when the view
        // already holds a wrapper.
        mSendProductViewAnalytics = true;
        mShoppingListItemActionHelper = shoppingListItemActionHelper;
        this.basketType = basketType;
        this.configurationComponent = configurationComponent;
        this.viewInfoAnalyticsWrapper = viewInfoAnalyticsWrapper;
        this.executor = executor;
        this.shoppingListRepository = shoppingListRepository;
        this.inStoreComponentUtils = inStoreComponentUtils;
        this.analyticsManager = analyticsManager;
        this.userModalityManager = userModalityManager;
        this.lafSelectors = lafSelectors;
        this.inStoreSwitcher = inStoreSwitcher;
    }

    /**
     * Sets the same state as the injected constructor except viewInfoAnalyticsWrapper,
     * shoppingListRepository and lafSelectors, which stay null.
     */
    @VisibleForTesting
    ProductDetailsPresenter(TaltelinContext taltelinContext, CartHelper cartHelper,
                            ShoppingListItemActionHelper shoppingListItemActionHelper,
                            BasketType basketType, ConfigurationComponent configurationComponent,
                            InStoreComponentUtils inStoreComponentUtils,
                            Executor executor, AnalyticsManager analyticsManager,
                            UserModalityManager userModalityManager,
                            InStoreSwitcher inStoreSwitcher) {
        mTaltelinContext = taltelinContext;
        mCartHelper = cartHelper;
        mSendProductViewAnalytics = true;
        mShoppingListItemActionHelper = shoppingListItemActionHelper;
        this.basketType = basketType;
        this.configurationComponent = configurationComponent;
        this.inStoreComponentUtils = inStoreComponentUtils;
        this.executor = executor;
        this.analyticsManager = analyticsManager;
        this.userModalityManager = userModalityManager;
        this.inStoreSwitcher = inStoreSwitcher;
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        // Captured first because onLoadFinished, reached synchronously below, leads to getStore,
        // which reads this field.
        modality = getViewOrThrow().getModality();
        Optional<ProductDetailsWrapper> detailsWrapper = getViewOrThrow().getDetailsWrapper();
        if (detailsWrapper.isPresent()) {
            // A wrapper held by the view is processed at once, with view analytics off so
            // sendProductAnalytics sends nothing for it; otherwise the view's load ends in a later
            // onLoadFinished call.
            mSendProductViewAnalytics = false;
            onLoadFinished(detailsWrapper);
        } else {
            // Start loading product details
            getViewOrThrow().startProductLoad();
        }
    }

    @Override
    public ProductDetailsWrapper getDetailsWrapper() {
        return mProductDetailsWrapper;
    }

    @Override
    public void onLoadFinished(Optional<ProductDetailsWrapper> data) {
        // A result that arrives after the view is detached is dropped; an empty result shows the
        // loader error.
        if (getView() != null) {
            if (data.isPresent()) {
                mProductDetailsWrapper = data.get();
                String createdDate = getViewOrThrow().getCreatedDate();
                // The view's created date replaces the product's only when it is non-blank.
                if (!StringUtil.isNullOrBlank(createdDate)) {
                    mProductDetailsWrapper.getProduct().setCreatedDate(createdDate);
                }
                if (getViewOrThrow().isAutoLaunchedFromScan() &&
                        mProductDetailsWrapper.getProduct() != null) {
                    // mCurrentModality is only set by handleShowingPrice and
                    // canShowMinimumQuantity, which processProductWrapper calls after this point,
                    // so on a first load the scan analytic falls back to PICKUP.
                    ModalityType modality = mCurrentModality == null ?
                            ModalityType.PICKUP : mCurrentModality;
                    ProductValueBuilder.ScanItemProduct scanItemProduct = ProductAnalyticBuilder.buildScanItemProduct(
                            mProductDetailsWrapper.getProduct(), modality);
                    ScanItemScenario scanItemScenario = ProductAnalyticBuilder.buildScanItemScenario(
                            Arrays.asList(scanItemProduct));
                    analyticsManager.sendScenarioAnalytics(scanItemScenario);
                }
                processProductWrapper();
            } else {
                getViewOrThrow().showLoaderError();
            }
        }
    }

    @Override
    public void saveItemIfNeeded(int listQty, int cartQty, String overRiddenModality) {
        // Reads the view's current instructions, so an attached view is needed even when no
        // wrapper is held.
        String curInstructions = getViewOrThrow().getSpecialInstructions();
        if (mProductDetailsWrapper != null) {
            // save to list if quantity has changed or instructions have changed
            if (listQty != mProductDetailsWrapper.getListQty()
                    || listQty > 0
                    && !mProductDetailsWrapper.getSpecialInstructions()
                    .equalsIgnoreCase(curInstructions)) {
                getShoppingListItemActionHelper().updateProductShoppingListItemQuantityAndNotes(
                        mProductDetailsWrapper.getProduct(),
                        listQty, curInstructions);
                // Same PICKUP fallback as in onLoadFinished while mCurrentModality is still null.
                ModalityType modality = mCurrentModality == null ?
                        ModalityType.PICKUP : mCurrentModality;
                AddToListScenario addToListScenario = ProductAnalyticBuilder.
                        buildAddToListAnalyticsForProductDetails(false,
                                Collections.singletonList(mProductDetailsWrapper.getProduct()),
                                modality,
                                getSearchInfo(), getOrderId());
                analyticsManager.sendScenarioAnalytics(addToListScenario);
            }
            // Stored even when nothing was saved. The list check above must run before
            // saveItemToCartIfNeeded, because that method overwrites the wrapper's instructions it
            // compares against.
            mProductDetailsWrapper.setListQty(listQty);
            saveItemToCartIfNeeded(cartQty, curInstructions, overRiddenModality);
        }
    }

    @Nullable
    private String getOrderId() {
        // Null when there is no view or the view has no order id.
        ProductDetailsContract.View view = getView();
        if (view != null && view.getOrderId() != null) {
            return view.getOrderId();
        }
        return null;
    }

    @Override
    public void saveItemToCartIfNeeded(final int cartQty,
                                       final String curInstructions, String overRiddenModality) {
        // save to cart if the quantity has changed or instructions have changed
        if (cartQty != mProductDetailsWrapper.getCartQty()
                || cartQty > 0
                && !mProductDetailsWrapper.getSpecialInstructions()
                .equalsIgnoreCase(curInstructions)) {

            //If No override modality, use the modality assigned
            String currentModality = overRiddenModality != null ? overRiddenModality
                    : (modality != null ? modality.getModalityType().getValue() :
                    ModalityType.getDefaultModalityType().getValue());
            // Build CartItem of users cart
            final CartItem curCartItem = buildCartItem(cartQty, curInstructions, currentModality);

            // The CartItem is built on the calling thread, where it reads the view's item id, and
            // is captured final for the background cart write.
            if (executor != null) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        addItemToCartAndUpdateSpecialInstruction(curCartItem, curInstructions,
                                getBasketType());
                    }
                });
            }
        }

        // Reads the cart quantity as it was before this call, because the wrapper is updated only
        // at the end; with cart 0 and list 3 the analytic gets 3.
        int minQty = mProductDetailsWrapper.getCartQty();
        if (minQty == 0) {
            minQty = mProductDetailsWrapper.getListQty();
        }

        // Sent only for a case-sensitive change to non-blank text, unlike the case-insensitive
        // save test above; curInstructions must be non-null here.
        if (!mProductDetailsWrapper.getSpecialInstructions().equals(curInstructions)
                && (!curInstructions.isEmpty() && !StringUtils.isBlank(curInstructions))) {
            analyticsManager.sendScenarioAnalytics(ProductAnalyticBuilder
                    .buildAddSpecialInstructionsScenarioAnalyticsEvent(
                            (mProductDetailsWrapper.getProduct()),
                            minQty, mCurrentModality));
        }

        // Updated last so every comparison above sees the previous values.
        mProductDetailsWrapper.setCartQty(cartQty);
        mProductDetailsWrapper.setSpecialInstructions(curInstructions);
    }

    @Override
    public void loadFulfillmentTimeSlots() {
        // Only recomputes the header text held in unAvailableOrInstoreOnlyText; nothing is sent to
        // the view here.
        EnrichedProduct product = mProductDetailsWrapper.getProduct();
        showFulfillmentOptions(product);
    }

    @Override
    public void setAddToCartVisibility(boolean flag) {
        // Read the next time showProductStepper or showFulfillmentOptions runs.
        this.addToCartVisibility = flag;
    }

    @Override
    public void setAddToListVisibility(boolean flag) {
        // Read the next time showProductStepper or showFulfillmentOptions runs.
        this.addToListVisibility = flag;
    }

    @Override
    public void removeFromList() {
        // After the removal the list quantity is 0, so if the cart quantity is also 0 the
        // instruction box is emptied and hidden.
        getShoppingListItemActionHelper()
                .removeProductFromList(mProductDetailsWrapper.getProduct());
        mProductDetailsWrapper.setListQty(0);
        showOrHideSpecialInstructions(true);
    }

    @Override
    public void addPlus() {
        // Example: list 0 goes through addToList and becomes 1; list 2 is saved as 3 with the cart
        // quantity unchanged, so the cart branch runs only if the instructions differ. The stepper
        // then shows whatever the wrapper holds, unchanged if the add failed.
        int listQty = mProductDetailsWrapper.getListQty();
        if (listQty < 1) {
            addToList();
        } else {
            saveItemIfNeeded(listQty + 1, mProductDetailsWrapper.getCartQty(), null);
        }
        showListQuantity();
    }

    @Override
    public void addMinus() {
        // Example: list 1 (or 0) is removed and becomes 0; list 3 is saved as 2.
        int listQty = mProductDetailsWrapper.getListQty();
        if (listQty <= 1) {
            removeFromList();
        } else {
            saveItemIfNeeded(listQty - 1, mProductDetailsWrapper.getCartQty(), null);
        }
        showListQuantity();
    }

    @Override
    public void deleteClick() {
        removeFromList();
        showListQuantity();
    }

    @Override
    public void enteredQtyByUser(int quantity) {
        // Zero or a negative entry removes the item; for a typed 4 on an empty list, addToList
        // first sets 1 and the save then sets 4. If the add fails or the item source is empty, the
        // list stays 0 and nothing is saved.
        if (quantity < 1) {
            removeFromList();
        } else {
            if (mProductDetailsWrapper.getListQty() < 1) {
                addToList();
            }
            // After a first add the list holds one, so a larger typed quantity is saved on top.
            if (mProductDetailsWrapper.getListQty() > 0) {
                saveItemIfNeeded(quantity, mProductDetailsWrapper.getCartQty(), null);
            }
        }
        showListQuantity();
    }

    /**
     * Shows the list quantity the wrapper now holds on the add-to-list stepper.
     */
    private void showListQuantity() {
        // Guarded because it can run after the view has detached.
        if (getView() != null) {
            getView().setStepperQuantity(mProductDetailsWrapper.getListQty());
        }
    }

    @Override
    public void addToList() {
        // Only products with a non-empty item source are added; the helper's return value becomes
        // the first argument of the analytic.
        if (!StringUtils.isEmpty(mProductDetailsWrapper.getItemSource())
                && mProductDetailsWrapper.getProduct() != null) {
            ModalityType modality = mCurrentModality == null ?
                    ModalityType.PICKUP : mCurrentModality;
            try {
                AddToListScenario addToListScenario = ProductAnalyticBuilder
                        .buildAddToListAnalyticsForProductDetails(
                                getShoppingListItemActionHelper()
                                        .addProductFromPDPToList(
                                                mProductDetailsWrapper.getProduct()),
                                Collections.singletonList(mProductDetailsWrapper.getProduct()),
                                modality, getSearchInfo(), getOrderId());
                analyticsManager.sendScenarioAnalytics(addToListScenario);
                // Set only after the helper returned without throwing; on
                // ShoppingListItemActionServiceException the quantity is kept and a general error
                // is shown.
                mProductDetailsWrapper.setListQty(1);
            } catch (ShoppingListItemActionServiceException e) {
                getViewOrThrow().showGeneralError();
            }
        }
    }

    @Override
    public void aisleLocationFeedback() {
        ArrayList<ProductLocation> productLocations = getProductLocation();
        getViewOrThrow().handleAisleFeedBack(productLocations,
                mProductDetailsWrapper.getProduct());
    }
    /**
     * Return the list of unique aisle locations for the product
     *
     * @return - aisle locations
     */
    public ArrayList<ProductLocation> getProductLocation() {
        // Wraps the product's unique locations in a new ArrayList for the view.
        return new ArrayList<>(mProductDetailsWrapper.getProduct().getUniqueLocations());
    }
    /**
     * Processes the product info.
     */
    private void processProductWrapper() {
        // Set the visibility of each field
        configureDisplayFields();
        // Fields are shown first, then extra details or analytics, then the stepper, price and
        // images, and last the header, aisle, store, seller and savings sections.
        ProductDetailsContract.View view = getViewOrThrow();
        EnrichedProduct product = mProductDetailsWrapper.getProduct();

        view.displayProductDetails(product);

        // Signed-in users get missing extra details requested, with the view analytic sent later
        // from onSuccess or onFailure; anonymous users send it here.
        if (isAuthenticated()) {
            showOrLoadExtraProductDetails(view, product);
        } else {
            sendProductAnalytics();
        }

        view.setSpecialInstructions(mProductDetailsWrapper.getSpecialInstructions());
        String itemSource = mProductDetailsWrapper.getItemSource();
        // if product item source is empty we don't have a valid product
        if (StringUtils.isEmpty(itemSource)) {
            view.showUnknownProductError();
        } else {
            // Reached for any non-empty item source; Catalog and CustomerDefined items get further
            // handling below, and other sources get neither.
            showProductStepper(product);
            showImages();
            if (itemSource.equalsIgnoreCase(ItemSource.Catalog.toString())) {
                showOrHideSpecialInstructions(false);
                // handleShowingPrice stores the active modality in mCurrentModality, which the
                // seller and savings sections at the end of this method read.
                handleShowingPrice(getCurrentModality());
                if (canShowMinimumQuantity(getCurrentModality())) {
                    view.showMinimumQuantity(getCurrentModality());
                }
                // In modify order mode the header text is not recomputed, so
                // unAvailableOrInstoreOnlyText keeps its earlier value, null on a first pass.
                if (!getViewOrThrow().isModifyOrderMode()) {
                    showFulfillmentOptions(product);
                }
            } else if (itemSource.equalsIgnoreCase(ItemSource.CustomerDefined.toString())) {
                showOrHideSpecialInstructions(false);
                view.hidePrice();
            }
            view.setItemAccessibility();
        }
        // The aisle description and category name are joined with " - ", so "Aisle 5" and "Dairy"
        // give "Aisle 5 - Dairy"; the aisle description must be non-null.
        String shelfPosition = mProductDetailsWrapper.getProduct()
                .getJoinedAisleDescription();
        String productName = mProductDetailsWrapper.getProduct().getPrimaryCategoryName();
        getViewOrThrow().toggleHeader(unAvailableOrInstoreOnlyText);
        getViewOrThrow().updateUIAccordingToToggle(shelfPosition.concat(" - ")
                        .concat(productName),
                showAisle(), showHeadingToTheStore(), isAuthenticated());
        handleStoreAndLocationContainerVisibility();
        getViewOrThrow().handleViewList(isAuthenticated());
        showOrHideSellerInformation();
        // For non-Catalog items mCurrentModality is null here unless it was set earlier.
        showOrHideSavingsTag(mCurrentModality);
    }

    /**
     * Shows the purple PDP savings tags of the product for the given modality.
     *
     * @param currentModality current modality chosen
     */
    @VisibleForTesting
    void showOrHideSavingsTag(ModalityType currentModality) {
        // No matching fulfillment detail or no savings tags means nothing is shown; each tag
        // flagged for the PDP with PURPLE style gets its own showDisplayTag call.
        FulfillmentDetail detail =
                mProductDetailsWrapper.getProduct().getMatchingFulfillmentDetail(currentModality);
        if (detail != null) {
            List<DisplayTag> promotionTagsList = detail.getSavingsTags();
            if (promotionTagsList != null && !promotionTagsList.isEmpty()) {
                for (DisplayTag displayTag : promotionTagsList) {
                    if (displayTag.getPdp() && displayTag.getStyle() == DisplayTag.Style.PURPLE
                            && getView() != null) {
                        getView().showDisplayTag(displayTag.getText());
                    }
                }
            }
        }
    }

    /**
     * show seller information only if the product is not sold by the store itself i.e. supplier id
     * doesn't equal SELLER_ID
     */
    @VisibleForTesting
    void showOrHideSellerInformation() {
        // Needs seller info, the SELLER_INFO feature and SHIP as mCurrentModality; the seller name
        // is shown only when the supplier id differs from SELLER_ID.
        if (mProductDetailsWrapper.getProduct().getSellerInfo() != null && isMarketPlaceEnabled()
                && isCurrentModalityShip()) {
            String supplierId = mProductDetailsWrapper.getProduct().getSellerInfo().getId();
            String sellerName = mProductDetailsWrapper.getProduct().getSellerInfo().getName();
            if (!supplierId.equals(SELLER_ID)) {
                getViewOrThrow().showSellerInformation(sellerName);
            }
        }
    }

    /**
     * This method hides or shows the store container and location container
     */
    void handleStoreAndLocationContainerVisibility() {
        // Any non-null store text shows the location container; null hides it.
        if (getStore() != null) {
            getViewOrThrow().showLocationContainer(getStore());
        } else {
            getViewOrThrow().hideLocationContainer();
        }
    }

    /**
     * show/hide the heading to store section
     */
    boolean showHeadingToTheStore() {
        // Delegates the decision to the view.
        return getViewOrThrow().showHeadingToTheStoreSection();
    }

    /**
     * show/hide the aisle location of the product
     */
    boolean showAisle() {
        // Delegates the decision to the view.
        return getViewOrThrow().showAisle();
    }
    /**
     * Set the availability of adding item to cart or remove from list or add to another list.
     */
    @VisibleForTesting
    void showProductStepper(EnrichedProduct product) {
        // For anonymous users the container is hidden without consulting the add-to-cart or
        // add-to-list flags.
        if (!isAuthenticated()) {
            getViewOrThrow().hideProductStepperContainer();
            return;
        }
        boolean isAddToCartVisible;
        boolean isAddToListVisible;

        isAddToCartVisible = setAddToCartVisibility(product);
        isAddToListVisible = setAddToListVisibility(product);

        showStepper(isAddToListVisible, isAddToCartVisible);
    }

    private boolean setAddToListVisibility(EnrichedProduct product) {
        // Starts from the flag set through setAddToListVisibility(boolean); free-form items skip
        // the availability check and keep that flag. Example: flag true with UPC "" stays true,
        // while flag true with a UPC whose product is not available to add to a list becomes
        // false.
        boolean isAddToListVisible;
        isAddToListVisible = addToListVisibility;
        if (isNotFreeForm(product) && !ProductAvailability.isProductAvailableToAddToList(product)) {
            isAddToListVisible = false;
        }
        return isAddToListVisible;
    }

    private boolean setAddToCartVisibility(EnrichedProduct product) {
        boolean isAddToCartVisible;
        // Starts from the flag set through setAddToCartVisibility(boolean) and turns false when
        // the product cannot be added to the cart or lacks the order's fulfillment type.
        isAddToCartVisible = addToCartVisibility;
        if (!ProductAvailability.isProductAvailableToAddToCart(product)
                || !isProductFulfillmentMatchesOrderFulfillment(product)) {
            isAddToCartVisible = false;
        }
        return isAddToCartVisible;
    }

    private boolean isNotFreeForm(EnrichedProduct product) {
        // A null or empty UPC marks a free-form item.
        return product.getUpc() != null && !product.getUpc().isEmpty();
    }

    /**
     * Show or hides the product stepper container.
     *
     * @param isAddToListVisible, flag to indicate if add to list is visible
     * @param isAddToCartVisible, flag to indicate if add to cart is visible
     */
    private void showStepper(boolean isAddToListVisible, boolean isAddToCartVisible) {
        // This method never shows the container itself; when either action is visible it leaves it
        // as it was.
        if (!isAddToCartVisible && !isAddToListVisible) {
            getViewOrThrow().hideProductStepperContainer();
        }
        // This runs after the check above, so read-only mode always ends with the container hidden.
        if (getViewOrThrow().isReadOnlyMode()) {
            // hide stepper if readonly
            getViewOrThrow().hideProductStepperContainer();
        }
        // The bottom option and the heading section are updated even when the container was hidden
        // above.
        getViewOrThrow().showBottomOption(getDetailsWrapper().getCartQty());
        showStepperAddToList();
    }

    /**
     * This method is to show list in stepper
     */
    private void showStepperAddToList() {
        getViewOrThrow().showHeadingToStoreSection(true, false,
                getDetailsWrapper().getListQty(),
                getDetailsWrapper().getCartQty());
    }

    /**
     * This method handles what should be displayed in the extra detail section of Product Details.
     * <p>
     * Details that are already present are shown; missing ones are requested from the view.
     *
     * @param view    The product details view.
     * @param product The product being displayed.
     */
    private void showOrLoadExtraProductDetails(ProductDetailsContract.View view,
                                               EnrichedProduct product) {
        // Each detail is rendered if it is already present, successful and valid, and its service
        // key is added only when the detail is null. Example: null additional details, valid
        // nutrition and invalid coupons with a count of 3 give "additionalDetails" and "coupons".
        List<String> servicesToCall = new ArrayList<>();
        AdditionalDetails additionalDetails = product.getAdditionalDetails();
        if (canLoadExtraDetail(additionalDetails, getRenderer(additionalDetails))) {
            servicesToCall.add("additionalDetails");
        }

        NutritionalInfoV3Wrapper nutritionalInfoV3Wrapper = product.getV2OrV3NutritionalInfo();
        // This getRenderer overload also stores the product in enrichedProduct for later nutrition
        // and description analytics.
        if (canLoadExtraDetail(nutritionalInfoV3Wrapper,
                getRenderer(nutritionalInfoV3Wrapper, product))) {
            servicesToCall.add("nutritionDetails");
        }

        CouponDetails couponDetails = product.getCouponDetails();
        // Coupons are also requested when they are present but invalid with a positive coupon
        // count.
        if (canLoadExtraDetail(couponDetails, getRenderer(couponDetails)) ||
                canIncludeCouponInclusion(couponDetails)) {
            servicesToCall.add("coupons");
        }

        // The view is asked only when at least one service key was added.
        if (!servicesToCall.isEmpty()) {
            view.loadExtraInformation(servicesToCall);
        }
    }

    private boolean canIncludeCouponInclusion(CouponDetails couponDetails) {
        // True only for coupon details that are present, invalid and have at least one coupon.
        return couponDetails != null && !couponDetails.isValid() && couponDetails.getCouponsCount() > 0;
    }

    private String basketInfo() {
        // Encodes the basket id from getProductAnalytic, which needs an attached view, or returns
        // CART_DISABLED_MSG when the cart is disabled.
        return (isCartEnabled() ?
                AnalyticStringFormatter.encodeBasketId(getProductAnalytic().getBasketId()) : CART_DISABLED_MSG);
    }

    private boolean canLoadExtraDetail(ExtraDetail extraDetail,
                                       ProductDetailsContract.View.ExtraDetailRenderer renderer) {
        // Hides the renderer on every call and shows it again only for a present, successful and
        // valid detail; the result says only whether the detail still has to be fetched.
        renderer.hide();
        if (extraDetail != null &&
                extraDetail.isSuccess() &&
                extraDetail.isValid()) {
            renderer.show();
        }

        return extraDetail == null;
    }

    @Override
    public boolean isCartEnabled() {
        // Looks up the modality manager through the context rather than using the injected field.
        return mTaltelinContext.getComponent(UserModalityManager.class).isCartEnabled();
    }

    /**
     * Method to check if the current item has shipToHome only as option.
     *
     * @return true if product has only ship method, false otherwise
     */
    @VisibleForTesting
    boolean isShipToHomeOnlyProduct(List<String> fulfillmentOptions) {
        // True only for a list with exactly one option, SHIP_TO_HOME; an empty list or two options
        // gives false.
        return fulfillmentOptions.size() == 1
                && fulfillmentOptions.contains(FulfillmentType.SHIP_TO_HOME.toString());
    }

    @Override
    public void handleShowingPrice(ModalityType currentModality) {
        // Stored so that later analytics, isCurrentModalityShip and the seller and savings
        // sections use the modality the price was shown for.
        mCurrentModality = currentModality;
        boolean fromCartFlow = getViewOrThrow().isCartFlow();
        bindPrice(fromCartFlow, getProduct(),
                currentModality);
        showOrHideSavingsTag(currentModality);
    }

    /**
     * refresh and bind the Product Price view to reflect the current modality and price.
     * passing the current product price model to bind.
     *
     * @param fromCartFlow is the product price view called from the cart flow
     * @param product      EnrichedProduct
     */
    @Override
    public void bindPrice(boolean fromCartFlow, EnrichedProduct product, ModalityType modalityType) {
        // Builds a fresh view model for each bind and marks whether the bind comes from the cart
        // flow.
        ProductPriceViewModel productPriceViewModel = getProductPriceViewModel(
                product, modalityType, fromCartFlow);
        getViewOrThrow().bindPrice(productPriceViewModel);
    }

    private ProductPriceViewModel getProductPriceViewModel(EnrichedProduct product, ModalityType modality, boolean isFromCartFlow) {
        ProductPriceViewModel productPriceViewModel;
        ProductPriceModel productPriceModel;
        // The two boolean arguments are passed as given to ProductPriceModel.
        productPriceModel = new ProductPriceModel(product, modality,
                true, false);
        productPriceViewModel = new ProductPriceViewModel(productPriceModel);
        productPriceViewModel.setIsFromCartFlow(isFromCartFlow);
        return productPriceViewModel;
    }

    @Override
    public boolean canShowMinimumQuantity(ModalityType currentModality) {
        // Also stores the modality in mCurrentModality. Returns true only for a minimum above one:
        // null or 1 gives false, 2 gives true.
        mCurrentModality = currentModality;
        Integer itemMinOrderQuantity = mProductDetailsWrapper.getProduct()
                .getMinimumOrderQuantity(currentModality);
        return itemMinOrderQuantity != null && itemMinOrderQuantity > 1;
    }

    @Override
    public ModalityType getCurrentModality() {
        // Reads the active modality from the manager, not from the modality field or
        // mCurrentModality, and falls back to the default type.
        UserModalityManager modalityManager = mTaltelinContext.getComponent(UserModalityManager.class);
        Modality activeModality = modalityManager.getActiveModality();
        return activeModality != null ? activeModality.getModalityType() :
                ModalityType.getDefaultModalityType();
    }

    /**
     * Loads all of the product photos.
     */
    private void showImages() {
        getViewOrThrow().showImages(mProductDetailsWrapper.getProduct());
    }

    @Override
    public boolean isAuthenticated() {
        // Looks up the user manager component through the context on each call.
        return mTaltelinContext.getComponent(TaltelinUserManagerComponent.class).isAuthenticated();
    }

    @Override
    public BasketType getBasketType() {
        return basketType;
    }

    private Modality getModality() {
        return modality;
    }

    private CartHelper getCartHelper() {
        return mCartHelper;
    }

    private ProductAnalytic getProductAnalytic() {
        ProductAnalytic productAnalytic;
        // When the view has a cart analytic its basket, search, order, monetization, scan and
        // category fields are copied with item position 0; otherwise only the basket id and type
        // are set.
        ProductAnalytic orderItemAnalytic = getViewOrThrow().getCartAnalytic();
        if (orderItemAnalytic != null) {
            productAnalytic = new ProductAnalytic.Builder().withItemPosition(0)
                    .withBasketId(orderItemAnalytic.getBasketId())
                    .withBasketType(orderItemAnalytic.getBasketType())
                    .withSearchType(orderItemAnalytic.getSearchType())
                    .withOrderId(orderItemAnalytic.getOrderId())
                    .withMonetizationDetails(orderItemAnalytic.getMonetizationDetails())
                    .withIsAutoLaunchedFromScan(orderItemAnalytic.isAutoLaunchedFromScan())
                    .withSelectedCategory(orderItemAnalytic.getSelectedCategory())
                    .build();
        } else {
            productAnalytic = new ProductAnalytic.Builder().withBasketId(mCartHelper.getBasketId(basketType))
                    .withBasketType(basketType).build();
        }
        return productAnalytic;
    }

    /**
     * Set the visibility of the fields.
     */
    private void configureDisplayFields() {
        // Hide UPC if it is a custom item
        if (StringUtils.isEmpty(mProductDetailsWrapper.getProduct().getUpc())) {
            // A null or empty UPC hides the field.
            getViewOrThrow().hideUpcField(true);
        } else {
            getViewOrThrow().hideUpcField(false);
        }
    }

    @Override
    public void showOrHideSpecialInstructions(boolean clearSI) {
        // Hidden when the user is anonymous, the modality is SHIP or neither quantity is positive;
        // clearSI empties the text only in that hidden case.
        int listQty = mProductDetailsWrapper.getListQty();
        int cartQty = mProductDetailsWrapper.getCartQty();

        if (!isAuthenticated() || isCurrentModalityShip() || (listQty <= 0 && cartQty <= 0)) {
            if (clearSI) {
                getViewOrThrow().setSpecialInstructions("");
            }
            getViewOrThrow().hideSpecialInstructions(true);
        } else {
            getViewOrThrow().hideSpecialInstructions(false);
        }

        // A product with no fulfillment options overrides the result above using the list quantity
        // alone: list 0 hides the box, while list 2 shows it even for SHIP or an anonymous user.
        if (getProduct().getFulfillmentOptions() == null ||
                getProduct().getFulfillmentOptions().isEmpty()) {
            getViewOrThrow().hideSpecialInstructions(listQty == 0);
        }
    }

    @Override
    public boolean isCurrentModalityShip(){
        // A null mCurrentModality counts as not SHIP.
        return mCurrentModality != null && mCurrentModality.equals(ModalityType.SHIP);
    }
    @Override
    public boolean isFromInStore() {
        // Delegates to InStoreComponentUtils.
        return inStoreComponentUtils.isInStoreActive();
    }

    @Override
    public boolean isSbgActive() {
        // Delegates to InStoreSwitcher.
        return inStoreSwitcher.isSBGAvailableAtCurrentStore();
    }

    @Override
    public void onSuccess(EnrichedProduct product) {
        // Ignored once the view is detached. The six fields are copied onto the held product,
        // which keeps its quantities and other data.
        if (getView() != null) {
            mProductDetailsWrapper.getProduct().setAdditionalDetails(product.getAdditionalDetails());
            mProductDetailsWrapper.getProduct().setNutritionalInformation(product.getNutritionalInformation());
            mProductDetailsWrapper.getProduct().setCouponDetails(product.getCouponDetails());
            mProductDetailsWrapper.getProduct().setNutritionalInfoV3(product.getV2OrV3NutritionalInfo());
            mProductDetailsWrapper.getProduct().setProp65Flag(product.isProp65());
            mProductDetailsWrapper.getProduct().setProp65Warning(product.getProp65Warning());
            refreshProp65Data();
            // Runs again so the renderers show the new data; any detail still null is requested
            // again.
            showOrLoadExtraProductDetails(getViewOrThrow(), mProductDetailsWrapper.getProduct());
            sendProductAnalytics();
        }
    }

    private void sendProductAnalytics() {
        // Needs the flag on and scenario analytics from the view; the flag is not changed here.
        if(mSendProductViewAnalytics && getViewOrThrow().getScenarioAnalytics() != null) {
            analyticsManager.sendScenarioAnalytics(ProductAnalyticBuilder
                    .buildProductViewAnalyticsInfoForComplements(
                            getViewOrThrow().getScenarioAnalytics(),
                            getProduct()));
        }
    }

    public void refreshProp65Data() {
        // Runs only once a wrapper is loaded and the Prop 65 warning toggle is on.
        if (getDetailsWrapper() != null &&
                configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_WARNING_ON_PROP65)) {
            getViewOrThrow().setProp65Visibility(mProductDetailsWrapper.getProduct().isProp65(),
                    mProductDetailsWrapper.getProduct().getProp65Warning());
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Sets non-null placeholders so a later pass through showOrLoadExtraProductDetails does
        // not request these details again. The nutrition V3 value is not reset here. The analytic
        // is sent only while a view is attached, as sendProductAnalytics needs one.
        mProductDetailsWrapper.getProduct().setAdditionalDetails(new AdditionalDetails(2));
        mProductDetailsWrapper.getProduct().setNutritionalInformation(new NutritionalInfo(2));
        mProductDetailsWrapper.getProduct().setCouponDetails(new CouponDetails(2));
        if (getView() != null) {
            sendProductAnalytics();
        }
    }

    private ProductDetailsContract.View.ExtraDetailRenderer getRenderer(AdditionalDetails additionalDetails) {
        // The view picks the renderer for the additional details.
        return getViewOrThrow().getRomanceRenderer(additionalDetails);
    }

    private ProductDetailsContract.View.ExtraDetailRenderer getRenderer(NutritionalInfoV3Wrapper infoV3,
                                                                        EnrichedProduct product) {
        // Stored for sendAnalyticsForNutritionalInfo. Valid multiple nutrition info gets a
        // renderer with the product and basket info, valid single info gets one with the display
        // title, and null or invalid info gets the no-argument renderer.
        this.enrichedProduct = product;
        String productDescription = product.getDisplayTitle();
        if (infoV3 != null && infoV3.isValid()) {
            if (infoV3.isMultiple()) {
                return getViewOrThrow().getNutritionRenderer(infoV3.getNutritionInfo(), product, basketInfo());
            }
            return getViewOrThrow().getNutritionRenderer(infoV3.getNutritionInfo(), productDescription);
        } else {
            return getViewOrThrow().getNutritionRenderer();
        }
    }

    private ProductDetailsContract.View.ExtraDetailRenderer getRenderer(CouponDetails couponDetails) {
        // The view picks the renderer for the coupon details.
        return getViewOrThrow().getCouponRender(couponDetails);
    }

    /**
     * This method determines if the product is allowed to add to order based on the order fulfillment.
     *
     * @return True if there is no order fulfillment or the product supports the order fulfillment,
     * False otherwise.
     */
    private boolean isProductFulfillmentMatchesOrderFulfillment(EnrichedProduct product) {
        // Example: an order fulfillment of SHIP_TO_HOME with product options containing
        // SHIP_TO_HOME returns true, and without it false.
        FulfillmentType orderFulfillment = getViewOrThrow().getProductFulfillment();
        List<String> productFulfillment = product.getFulfillmentOptions();
        // without an order fulfillment every product is allowed
        if (orderFulfillment != null) {
            return productFulfillment.contains(orderFulfillment.toString());
        }
        return true;
    }

    /**
     * Sets the header text for products that are unavailable for sale or only available in store.
     */
    private void showFulfillmentOptions(EnrichedProduct product) {
        List<String> fulfillmentOptions;
        fulfillmentOptions = product.getFulfillmentOptions();
        ProductDetailsContract.View view = getViewOrThrow();
        //Verify if PDP has the stepper
        if (setAddToCartVisibility(product) || setAddToListVisibility(product)) {
            if (fulfillmentOptions != null
                    && fulfillmentOptions.isEmpty()) {
                unAvailableOrInstoreOnlyText = view.getInStoreAvailableText();
            }
        } else {
            unAvailableOrInstoreOnlyText = view.getItemUnavailableForSale();
        }
    }


    /**
     * Returns the ShoppingListItemActionHelper which will make the appropriate calls to add and edit
     * shopping list prospect items.
     *
     * @return ShoppingListItemActionHelper
     */
    protected ShoppingListItemActionHelper getShoppingListItemActionHelper() {
        // Reuses the helper while its current list is valid and otherwise replaces the field with
        // a new one, so callers go through this getter rather than the field.
        if (mShoppingListItemActionHelper != null
                && mShoppingListItemActionHelper.isCurrentListValid()) {
            return mShoppingListItemActionHelper;
        }
        mShoppingListItemActionHelper = new ShoppingListItemActionHelper(
                lafSelectors,
                executor, shoppingListRepository);
        return mShoppingListItemActionHelper;
    }

    /**
     * Sends analytics for Nutritional Info
     */
    @Override
    public void sendAnalyticsForNutritionalInfo(String renderType) {
        // A case-insensitive match on the description label sends description analytics; any other
        // render type is treated as nutrition. Both use the product last stored by the nutrition
        // getRenderer.
        if (renderType.equalsIgnoreCase(mTaltelinContext.getApplicationContext()
                .getResources().getString(R.string.item_description_label))) {
            viewInfoAnalyticsWrapper.sendProductDescriptionViewInfoAnalytics(basketInfo(),
                    enrichedProduct);
        } else {
            // Reads whether the product's current nutrition info has multiple entries, so that
            // info must be non-null here.
            boolean isMultiple = mProductDetailsWrapper.getProduct()
                    .getV2OrV3NutritionalInfo().isMultiple();
            viewInfoAnalyticsWrapper.sendNutritionViewInfoAnalytics(basketInfo(),
                    enrichedProduct, isMultiple);
        }
    }

    @Override
    public void onProductQuantityChange(final CartProduct cartProductToSave) {
        final int listQty = cartProductToSave.getListQuantity();
        // Takes the cart quantity for mCurrentModality.
        final int cartQty = cartProductToSave.getCartQuantity(mCurrentModality);

        // Only the local mirror and the steppers change; no list or cart service is called here,
        // and the wrapper is updated even without a view.
        mProductDetailsWrapper.setListQty(listQty);
        mProductDetailsWrapper.setCartQty(cartQty);

        if(getView() != null) {
            getView().setStepperQuantity(listQty);
            getView().setCartStepperQuantityInModalityDrawer(cartQty);
        }
    }

    /**
     * The third argument is the already-resolved modality string. The view's item id is applied
     * only when it is non-blank.
     */
    private CartItem buildCartItem(int quantity, String specialInstructions, String currentModality) {
        // Built from the loaded product, so a wrapper must be held.
        CartItem cartItem = new CartItem(getProduct(), currentModality);
        cartItem.setSpecialInstructions(specialInstructions);
        cartItem.setCartQuantity(quantity);
        String itemIdentifier = getViewOrThrow().getItemId();
        if (!StringUtil.isNullOrBlank(itemIdentifier)) {
            cartItem.setItemId(itemIdentifier);
        }
        return cartItem;
    }

    /**
     * Add item to cart and update special instructions
     */
    private void addItemToCartAndUpdateSpecialInstruction(CartItem item,
                                                          String instructions, BasketType basketType){

        // Runs on the executor thread. The synchronous add uses the view modality's store and
        // division numbers, so that modality must have been set in onViewAttached; its result says
        // whether this was the first add.
        boolean isFirstAdd = getCartHelper().addOrUpdateProductToCartSynchronous(item,
                getModality().getStoreNumber(), getModality().getDivisionNumber(), getBasketType(),
                getModality().getModalityType()).getInitialAdd();

        AddToCartScenario addToCartAnalytic = ProductAnalyticBuilder
                .buildAddToCartAnalytic(item, isFirstAdd,
                        modality!=null?modality.getModalityType():ModalityType.getDefaultModalityType(),
                        getModality().getModalityType(),
                        getBasketId(), getSearchInfo(), getRecipeInfo());

        // The analytic goes out between the cart write and the instruction update, so a failing
        // instruction update does not stop it.
        analyticsManager.sendScenarioAnalytics(addToCartAnalytic);
        getCartHelper().updateSpecialInstSynchronous(item.getUpc(),
                instructions, basketType, getModality().getModalityType());
    }

    @Nullable
    private RecipeInfo getRecipeInfo() {
        // Recipe info is attached only in the recipe flow; otherwise null.
        if(getViewOrThrow().isFromRecipeFlow()){
            return getViewOrThrow().getRecipeInfo();
        }
        return null;
    }

    @Nullable
    private SearchInfo getSearchInfo() {
        // Null when there is no view or the view has no search info.
        if (getView() != null && getView().getSearchInfo() != null) {
            return getView().getSearchInfo();
        }
        return null;
    }

    public EnrichedProduct getProduct() {
        // Needs a loaded wrapper.
        return getDetailsWrapper().getProduct();
    }
    /**
     * Gives the store address or display string of the current modality
     *
     * @return store text, or null if none applies
     */
    @Override
    public String getStore() {
        // With a modality that is neither SHIP nor DELIVERY, the first street address is returned,
        // or the customer display string when there is no address; with SHIP, DELIVERY or no
        // modality the result is null and the location container is hidden.
        if (checkIsFromShipOrDelivery() && modality.getFirstStreetAddress() != null) {
            return modality.getFirstStreetAddress();
        } else if (checkIsFromShipOrDelivery()) {
            return modality.getCustomerDisplayString();
        }
        return null;
    }

    private boolean checkIsFromShipOrDelivery() {
        // True only when the modality is set and is neither SHIP nor DELIVERY.
        return modality != null && modality.getModalityType() != ModalityType.SHIP &&
                modality.getModalityType() != ModalityType.DELIVERY;
    }

    /**
     * This method determines if we should hide carousels on the PDP
     * <p>
     * It must be one of the following
     * 1) The user is from the checkout flow
     * 2) The user is from the recipes flow
     * 3) The view is in modify order mode
     * 4) The user is not authenticated
     *
     * @return true if carousels should be hidden, false if not
     */
    @Override
    public boolean shouldHideCarousels() {
        // Checked in order, stopping at the first true condition.
        return getViewOrThrow().isFromCheckoutFlow() ||
                getViewOrThrow().isFromRecipeFlow() ||
                getViewOrThrow().isModifyOrderMode() ||
                !isAuthenticated();
    }

    @Override
    public void onMaxQtySubComMessageClicked(@NotNull String maxQtySubComMsg) {
        // Passes the message straight to the view's modal.
        getViewOrThrow().showMaxQtyModal(maxQtySubComMsg);
    }

    @Override
    public boolean isPdpRatingsAndReviewsEnabled() {
        // Read from the bootstrap features on each call.
        return configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.PDP_RATINGS_REVIEWS);
    }

    /*
    * This method determines if the seller information section on Pdp
    * is enabled via the bootstrap feature toggle.
    * */
    public boolean isMarketPlaceEnabled() {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SELLER_INFO);
    }

    @Override
    public void setCartQuantity(int newQuantity) {
        // Updates only the local wrapper; the instruction box is then re-evaluated and cleared if
        // both quantities are now zero.
        mProductDetailsWrapper.setCartQty(newQuantity);
        showOrHideSpecialInstructions(true);
    }

    @Override
    public String getBasketId() {
        // A null basket id is returned as an empty string.
        String basketId = mCartHelper.getBasketId(basketType);
        return basketId == null ? "" : basketId;
    }

    @Override
    public void accordionTap() {
        // Forwards the tap to the view-info analytics.
        viewInfoAnalyticsWrapper.sendAccordionTapAnalytics();
    }
}
