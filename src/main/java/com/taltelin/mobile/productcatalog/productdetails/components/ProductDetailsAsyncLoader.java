/*
 * Loads everything the product details screen shows for one item off the main thread and packs it
 * into a ProductDetailsWrapper. There are two construction modes: one keyed by UPC, which fetches
 * the catalog product, and one for a customer-defined item built from a name and a category. Each
 * mode sets the other mode's string fields to empty, and loadInBackground picks its path by
 * testing which fields are non-empty. On the UPC path the wrapper is filled in a fixed order:
 * product, then cart quantity and instructions, then shopping list quantity, instructions and
 * image. Special instructions keep the first non-empty value.
 */
package com.taltelin.mobile.productcatalog.productdetails.components;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.domain.CartItem;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.data.ProductRequest;
import com.taltelin.mobile.commons.domains.Category;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.ItemSource;
import com.taltelin.mobile.commons.domains.ProductImage;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.productcatalog.productdetails.domain.ProductDetailsWrapper;
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem;
import com.taltelin.mobile.util.app.CollectionUtil;
import com.taltelin.mobile.util.app.Optional;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class ProductDetailsAsyncLoader extends AsyncTaskLoader<Optional<ProductDetailsWrapper>> {

    /**
     * Store context and lookup keys. An empty string marks a field that the current construction
     * mode does not use.
     */
    private final String mUpc;
    private final String mDivisionNumber;
    private final String mStoreNumber;
    private final String mBanner;
    private final BasketType mBasketType;
    private final String mProductName;
    private final String mProductCategory;
    private final String mProductCategoryId;
    private final TaltelinContext mTaltelinContext;
    private final EnrichedProductFetcher enrichedProductFetcher;
    private final CartHelper cartHelper;
    private final ProductRepository productRepository;
    private final ConfigurationComponent configurationComponent;
    /**
     * Modality value for the cart lookup. Null is forwarded to CartHelper as a null modality.
     */
    private final String fulfillmentType;

    /***
     * Constructor for looking up a product by upc
     *
     * @param context required for superclass
     * @param taltelinContext used for the shopping list lookup
     * @param enrichedProductFetcher fetches products by upc
     * @param cartHelper loads the cart item
     * @param productRepository fetches the product when the room migration toggle is enabled
     * @param configurationComponent provides feature toggles
     * @param divisionNumber of the store.
     * @param storeNumber of the store
     * @param banner of the store
     * @param upc for lookup
     * @param basketType basket type
     * @param fulfillmentType modality used for the cart lookup, may be null
     */
    public ProductDetailsAsyncLoader(Context context, TaltelinContext taltelinContext,
                                     EnrichedProductFetcher enrichedProductFetcher,
                                     CartHelper cartHelper, ProductRepository productRepository,
                                     ConfigurationComponent configurationComponent,
                                     String divisionNumber, String storeNumber, String banner,
                                     String upc, BasketType basketType,
                                     String fulfillmentType) {
        super(context);
        mTaltelinContext = taltelinContext;
        this.enrichedProductFetcher = enrichedProductFetcher;
        this.cartHelper = cartHelper;
        this.productRepository = productRepository;
        this.configurationComponent = configurationComponent;

        // Fails fast with a NullPointerException on the lookup keys. The collaborators and
        // fulfillmentType are stored without a check.
        Objects.requireNonNull(upc);
        Objects.requireNonNull(divisionNumber);
        Objects.requireNonNull(storeNumber);
        Objects.requireNonNull(banner);
        Objects.requireNonNull(basketType);

        this.mUpc = upc;
        this.mDivisionNumber = divisionNumber;
        this.mStoreNumber = storeNumber;
        this.mBanner = banner;
        this.mBasketType = basketType;

        // The customer-item fields are empty in UPC mode. loadInBackground tests the UPC first, so
        // they never take part here.
        mProductName = "";
        mProductCategory = "";
        mProductCategoryId = "";

        this.fulfillmentType = fulfillmentType;
    }

    /***
     * Constructor for a customer defined item without upc
     *
     * @param context required for superclass
     * @param taltelinContext used for the shopping list lookup
     * @param enrichedProductFetcher fetches products by upc
     * @param cartHelper loads the cart item
     * @param productRepository fetches the product when the room migration toggle is enabled
     * @param configurationComponent provides feature toggles
     * @param divisionNumber of the store.
     * @param storeNumber of the store
     * @param banner of the store
     * @param productName name of the item
     * @param productCategory category name of the item
     * @param productCategoryId category id of the item
     * @param basketType basket type
     * @param fulfillmentType modality used for the cart lookup, may be null
     */
    public ProductDetailsAsyncLoader(Context context, TaltelinContext taltelinContext,
                                     EnrichedProductFetcher enrichedProductFetcher,
                                     CartHelper cartHelper, ProductRepository productRepository,
                                     ConfigurationComponent configurationComponent,
                                     String divisionNumber, String storeNumber, String banner,
                                     String productName, String productCategory,
                                     String productCategoryId, BasketType basketType,
                                     String fulfillmentType) {
        super(context);

        this.mTaltelinContext = taltelinContext;
        this.enrichedProductFetcher = enrichedProductFetcher;
        this.cartHelper = cartHelper;
        this.productRepository = productRepository;
        this.configurationComponent = configurationComponent;

        Objects.requireNonNull(divisionNumber);
        Objects.requireNonNull(storeNumber);
        Objects.requireNonNull(banner);
        Objects.requireNonNull(productName);
        Objects.requireNonNull(productCategory);
        Objects.requireNonNull(productCategoryId);
        Objects.requireNonNull(basketType);

        this.mDivisionNumber = divisionNumber;
        this.mStoreNumber = storeNumber;
        this.mBanner = banner;
        this.mProductName = productName;
        this.mProductCategory = productCategory;
        this.mProductCategoryId = productCategoryId;
        this.mBasketType = basketType;

        // An empty UPC sends loadInBackground to the customer-defined branch, provided the name
        // and category name are non-empty.
        mUpc = "";
        this.fulfillmentType = fulfillmentType;
    }


    @Override
    public Optional<ProductDetailsWrapper> loadInBackground() {
        // UPC mode wins whenever a UPC is present; otherwise a customer item needs both a name and
        // a category name. The category id is not tested here. It must be a decimal int, because
        // getNonUpcDisplay parses it with Integer.parseInt.
        if(!StringUtils.isEmpty(mUpc)) {
            return getUpcDisplay();
        }
        else if(!StringUtils.isEmpty(mProductCategory) && !StringUtils.isEmpty(mProductName)) {
            return getNonUpcDisplay();
        }
        else {
            // Neither mode has usable data, for example a customer item with an empty name, so the
            // loader delivers an empty Optional.
            return Optional.empty();
        }
    }

    private Optional<ProductDetailsWrapper> getUpcDisplay() {
        ProductDetailsWrapper productDetailsWrapper = new ProductDetailsWrapper();
        Optional<EnrichedProduct> result = lookUpProduct();

        // Only a product that was found yields a wrapper. Catalog items are marked as addable to
        // the cart; customer-defined ones are not.
        if(result.isPresent()) {
            productDetailsWrapper.setProduct(result.get());
            productDetailsWrapper.setCanAddToCart(true);
            productDetailsWrapper.setItemSource(ItemSource.Catalog.toString());
            // Cart data must be applied before shopping list data.
            // updateWrapperSpecialInstructions keeps the first non-empty value, so cart
            // instructions take precedence over list instructions.
            getCartInformation(result.get(), productDetailsWrapper, fulfillmentType);
            // When a matching list item exists, this replaces the catalog product's whole image
            // list with that item's images.
            updateShoppingListInfo(result.get(), productDetailsWrapper);
            return Optional.of(productDetailsWrapper);
        }

        // in case we couldn't find the product by UPC
        return Optional.empty();
    }

    private Optional<ProductDetailsWrapper> getNonUpcDisplay() {
        ProductDetailsWrapper productDetailsWrapper = new ProductDetailsWrapper();
        // Synthesizes a minimal product that holds only a title and one category. No cart lookup
        // is made for it.
        EnrichedProduct epd = new EnrichedProduct();
        epd.setTitle(mProductName);
        // Integer.parseInt throws NumberFormatException unless the stored id is a decimal int:
        // "42" works, but "" does not.
        epd.setCategoryList(Collections.singletonList(new Category(Integer.parseInt(mProductCategoryId),
            mProductCategory)));

        productDetailsWrapper.setProduct(epd);
        productDetailsWrapper.setCanAddToCart(false);
        productDetailsWrapper.setItemSource(ItemSource.CustomerDefined.toString());

        updateShoppingListInfo(epd, productDetailsWrapper);
        return Optional.of(productDetailsWrapper);

    }

    /**
     * Looks up the product by upc, through the product repository when the room migration
     * feature toggle is enabled, otherwise through the enriched product fetcher.
     * @return product
     */
    private Optional<EnrichedProduct> lookUpProduct() {
        // Both branches request the same base inclusions; only the repository branch also asks for
        // mostRelevantCoupon.
        if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            // Copied into an ArrayList because getAdditionalInclusions returns a fixed-size
            // Arrays.asList list, where add would throw UnsupportedOperationException.
            final List<String> additionalInclusionList = new ArrayList<>();
            additionalInclusionList.addAll(getAdditionalInclusions());
            additionalInclusionList.add("mostRelevantCoupon");

            ProductRequest productRequest = new ProductRequest(mUpc, mDivisionNumber, mStoreNumber, mBanner,
            additionalInclusionList, false);

            // A null result means the repository found nothing, and control falls through to the
            // empty return.
            EnrichedProduct result = productRepository.getProduct(productRequest);

            if (result != null) {
                return Optional.of(result);
            }
        } else {
            // Only one UPC is requested, so the loop returns the first non-null entry. An empty or
            // all-null result gives an empty Optional.
            for (EnrichedProduct result : enrichedProductFetcher.getProductsForUpcs(
            mDivisionNumber,
            mStoreNumber,
            mBanner,
            CollectionUtil.newArrayList(mUpc),
            getAdditionalInclusions())) {
                if (result != null) {
                    return Optional.of(result);
                }
            }

        }
        return Optional.empty();
    }

    /**
     * The fulfillmentType parameter shadows the field; the caller passes the field in. When
     * CartHelper returns no item, quantity stays 0 and the instructions stay empty.
     */
    private void getCartInformation(EnrichedProduct productDisplay, ProductDetailsWrapper productDetailsWrapper, String fulfillmentType) {
        String specialInstructions = "";
        int cartQty = 0;
        CartItem CartItem;

        // A non-null value is converted with ModalityType.byValue before the cart lookup.
        if(fulfillmentType!=null){
            CartItem = cartHelper.loadNonDeletedItemSynchronous(productDisplay,mBasketType, ModalityType.byValue(fulfillmentType));
        } else {
            CartItem = cartHelper.loadNonDeletedItemSynchronous(productDisplay,mBasketType, null);
        }

        // The item's instructions may be null or empty; updateWrapperSpecialInstructions then
        // records nothing beyond an empty string.
        if(CartItem != null) {
            cartQty = CartItem.getCartQuantity();
            specialInstructions = CartItem.getSpecialInstructions();
        }

        productDetailsWrapper.setCartQty(cartQty);
        updateWrapperSpecialInstructions(productDetailsWrapper, specialInstructions);
    }

    /**
     * Looks up the active shopping list by the product's title with size and its primary category
     * id, within this division and store. On a match it copies quantity, instructions and images;
     * otherwise it sets quantity 0 and empty instructions.
     */
    private void updateShoppingListInfo(EnrichedProduct productDisplay, ProductDetailsWrapper productDetailsWrapper) {
        String name = productDisplay.getTitleWithSize();
        // Long.parseLong throws if the primary category id is null or not numeric, which aborts
        // the load before any list lookup.
        Long categoryId = Long.parseLong(productDisplay.getPrimaryCategoryId());

        //Look for the shopping list item regardless of constructor used.
        ShoppingListRepositoryImpl repository = new ShoppingListRepositoryImpl(mTaltelinContext,
                new ShoppingListDAO(mTaltelinContext),
                new ShoppingListItemDAO(mTaltelinContext),
                new CouponActionExecutor());

        // A new repository and new DAOs are built from the stored context on every call, so
        // nothing from this lookup is kept between loads.
        Optional<ShoppingListItem> shoppingListItemOptional = repository
                .findItemInActiveListBy(name, categoryId, mDivisionNumber, mStoreNumber);

        if(shoppingListItemOptional.isPresent()) {
            ShoppingListItem item = shoppingListItemOptional.get();
            productDetailsWrapper.setListQty(item.getQuantity());
            updateWrapperSpecialInstructions(productDetailsWrapper, item.getSpecialInstructions());
            // The item's images replace the product's entire image list, including any catalog
            // images from the UPC lookup.
            ProductImage productImage = new ProductImage(item.getImageUrl(), item.getThumbnailImageUrl(), null, 0);
            productDetailsWrapper.getProduct().setImageList(Collections.singletonList(productImage));
        }
        else {
            // No list match: quantity becomes 0. The instructions call writes only if the wrapper
            // has none yet.
            productDetailsWrapper.setListQty(0);
            updateWrapperSpecialInstructions(productDetailsWrapper, "");
        }
    }

    /**
     * Replaces the wrapper's product with one built from the list item only in customer-item mode;
     * in UPC mode the catalog product stays.
     */
    private void setProductOnWrapper(ProductDetailsWrapper productDetailsWrapper, ShoppingListItem item) {
        if(StringUtils.isEmpty(mUpc)) {
            productDetailsWrapper.setProduct( buildProductFromShoppingListItem(item));
        }
        // otherwise, it was found already and set
    }

    /**
     * The first non-empty value wins. If the cart gives "no ice" and the list later gives "ripe",
     * the wrapper keeps "no ice". A null or empty value turns an empty wrapper field into "".
     */
    private void updateWrapperSpecialInstructions(ProductDetailsWrapper productDetailsWrapper, String specialInstructions) {
        if (StringUtils.isEmpty(productDetailsWrapper.getSpecialInstructions())) {
            if (!StringUtils.isEmpty(specialInstructions)) {
                productDetailsWrapper.setSpecialInstructions(specialInstructions);
            } else {
                productDetailsWrapper.setSpecialInstructions("");
            }
        }
    }

    /**
     * Builds a product from list-item data alone: the name as title, the category id cast to int
     * with the category name, and one image from the item's URLs.
     */
    private EnrichedProduct buildProductFromShoppingListItem(ShoppingListItem item) {
        EnrichedProduct productDetails = new EnrichedProduct();
        productDetails.setTitle(item.getName());
        productDetails.setCategoryList(Collections.singletonList(new Category( (int) item.getCategoryId(),
            item.getCategoryName() ) ) );

        productDetails.setImageList(Collections.singletonList(new ProductImage(item.getImageUrl(), item.getThumbnailImageUrl(), null, 0)));
        return productDetails;
    }

    /**
     * Returns a new fixed-size list on each call, so callers must copy it before adding entries.
     */
    private List<String> getAdditionalInclusions() {
        return Arrays.asList(new String[]{
            "additionalDetails",
            "nutritionDetails", "coupons"
        });
    }

}
