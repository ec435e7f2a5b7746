/*
 * Holds one product's display data for a chosen fulfillment modality and carries it between
 * Android components as a Parcelable. Callers build it through the nested Builder, whose main
 * constructor copies fields from an EnrichedProduct and resolves modality-specific text, price,
 * fulfillment detail and order limits for the given ModalityType. The with setters then override
 * single fields before build() hands the Builder to the private constructor. Most getters return
 * stored values, while cart and list quantities are delegated to the shared
 * ProductInventoryQuantity and the ship and coupon checks are derived from the fulfillment
 * options. writeToParcel and the Parcel constructor must write and read fields in the same order.
 */
package com.taltelin.mobile.commons.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.checkout.domain.FulfillmentType;
import com.taltelin.mobile.commons.domains.AvailabilityMessage;
import com.taltelin.mobile.commons.domains.Category;
import com.taltelin.mobile.commons.domains.DisplayTag;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.domains.SellerInfo;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.util.StringUtil;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * View model for the Product.
 */
public class ProductViewModel implements Parcelable {

    /**
     * May be null or empty; hasUpc and shouldShowMostRelevantCoupon both treat either case as
     * having no UPC.
     */
    private final String upc;
    private final String displayTitle;
    private String primaryThumbnailUrl;
    private final String defaultCategoryName;
    private final String primaryAisleDescription;
    /**
     * Option strings matched with equals by the contains checks below; the Builder defaults this
     * to an empty list and its main constructor turns a null from the product into one, so those
     * checks can call methods on it directly.
     */
    private final List<String> fulfillmentOptions;
    private final boolean isSoldInStore;
    private final boolean isPriceChanged;
    /**
     * Only set through withReadOnlyQty; the product-based Builder constructors leave it null, so
     * hasReadOnlyQuantity stays false unless a caller supplies text.
     */
    private final String readOnlyQuantity;
    private final boolean isAddedFromCircular;
    private boolean isFuel;
    private boolean isWeeklyCollectionView;
    private String sellableUpc;
    private String detailUpc;
    private boolean showAddToList;
    private boolean subsAllowed;
    private String specialInstructions;
    /**
     * Selects which per-modality values were pulled from the product, and is passed to the
     * inventory model when reading the cart quantity.
     */
    private ModalityType modalityType;
    /**
     * Every Builder constructor takes this from a parameter or builds it from order limits, and
     * the list and cart getters call into it without a null check.
     */
    private ProductInventoryQuantity productInventoryQuantity;
    private String subcomLimitText;
    private String offerText;
    private String displayTemplate;
    private boolean isFeaturedProduct;
    private boolean isMostRelevantCouponAvailable;
    private List<AvailabilityMessage> availabilityMessages;
    /**
     * Product fulfillment detail matched to the modality at build time; the tag getters return
     * null when it is absent.
     */
    private FulfillmentDetail fulfillmentDetails;
    private SellerInfo sellerInfo;
    private String unavailableReasonMsg;
    private String sellerName;
    private PriceModel priceModel;

    /**
     * Copies each Builder field into this instance, so later setter calls on the same Builder
     * affect only models built after them.
     */
    private ProductViewModel(@NonNull final Builder builder) {
        upc = builder.upc;
        displayTitle = builder.displayTitle;
        primaryThumbnailUrl = builder.primaryThumbnailUrl;
        defaultCategoryName = builder.defaultCategoryName;
        primaryAisleDescription = builder.primaryAisleDescription;
        fulfillmentOptions = builder.fulfillmentOptions;
        isSoldInStore = builder.isSoldInStore;
        isPriceChanged = builder.isPriceChanged;
        readOnlyQuantity = builder.readOnlyQuantity;
        isAddedFromCircular = builder.addedFromCirculars;
        isFuel = builder.isFuel;
        isWeeklyCollectionView = builder.isWeeklyCollectionView;
        sellableUpc = builder.sellableUpc;
        detailUpc = builder.detailUpc;
        showAddToList = builder.showAddToList;
        subsAllowed = builder.subsAllowed;
        specialInstructions = builder.specialInstructions;
        modalityType = builder.modalityType;
        productInventoryQuantity = builder.productInventoryQuantity;
        subcomLimitText = builder.subcomLimitText;
        offerText = builder.offerText;
        displayTemplate = builder.displayTemplate;
        priceModel = builder.priceModel;
        isFeaturedProduct = builder.isFeaturedProduct;
        isMostRelevantCouponAvailable = builder.isMostRelevantCouponAvailable;
        sellerInfo = builder.sellerInfo;
        availabilityMessages = builder.availabilityMessages;
        sellerName = builder.sellerName;
        fulfillmentDetails = builder.fulfillmentDetails;
        unavailableReasonMsg = builder.unavailableReasonMsg;
    }

    /** @return the UPC of a product */
    public String getUpc() {
        return upc;
    }

    /** @return information about the seller */
    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    /** @return the product title */
    public String getDisplayTitle() {
        return displayTitle;
    }

    /** @return the thumbnail image url for the product */
    public String getPrimaryThumbnailUrl() {
        return primaryThumbnailUrl;
    }

    /** @return whether or not the item is fuel */
    public boolean isFuel() {
        return isFuel;
    }

    /** @return primary aisle description */
    public String getPrimaryAisleDescription() {
        return primaryAisleDescription;
    }

    /** @return the fulfillment options */
    public List<String> getFulfillmentOptions() {
        return fulfillmentOptions;
    }

    /** @return whether or not the product is sold in store */
    public boolean isSoldInStore() {
        return isSoldInStore;
    }

    /** @return whether or not the price changed */
    public boolean isPriceChanged() {
        return isPriceChanged;
    }

    /** @return whether or not the featured label is available */
    public boolean hasFeaturedLabel() {
        return isFeaturedProduct;
    }

    /** @return the product's primary category name, or the given fallback when it has none */
    public String getPrimaryCategoryName(String categoryName) {
        // StringUtils.isEmpty treats null and "" alike, so a product with no categories, which the
        // Builder stores as "", falls through to the argument; for example an empty category list
        // and a fallback of Dairy returns Dairy.
        if (!StringUtils.isEmpty(defaultCategoryName)) {
            return defaultCategoryName;
        } else {
            return categoryName;
        }
    }

    /** @return the quantity of this product in the shopping list */
    public int getListQuantity() {
        // Read from the inventory model on each call, not stored in this class.
        return productInventoryQuantity.getListQuantity();
    }

    /** @return the quantity of this product in the cart */
    public int getCartQuantity() {
        // Passes this model's own modality, so the result is the count for the modality the model
        // was built for.
        return productInventoryQuantity.getCartQuantity(modalityType);
    }

    /** @return the total quantity of this product in the cart for all modality types */
    public int getTotalCartQuantity(){
        return productInventoryQuantity.totalCartQuantities();
    }

    /** @return whether or not this product was added from a circular */
    public boolean isAddedFromCircular() {
        return isAddedFromCircular;
    }

    /** @return whether or not there is enough information to show the read only quantity */
    public boolean hasReadOnlyQuantity() {
        return StringUtil.isNotEmpty(readOnlyQuantity);
    }

    /** @return the read only quantity amount */
    public String getReadOnlyQuantity() {
        return readOnlyQuantity;
    }

    /** @return the sellable UPC */
    public String getSellableUpc() {
        return sellableUpc;
    }

    /** @return whether or not the "add to list" CTA should be shown */
    public boolean isShowAddToList() {
        return showAddToList;
    }

    /** @return the special instructions */
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    /** @return whether or not there is a upc on this product */
    public boolean hasUpc() {
        // Checks null before isEmpty so a missing UPC returns false instead of throwing; the same
        // test opens shouldShowMostRelevantCoupon.
        return upc != null && !upc.isEmpty();
    }

    /** @return whether or not this product was added to an item list */
    public boolean isAddedToList() {
        // True once the inventory model reports a list quantity of at least one; zero means the
        // product is not on the list.
        return productInventoryQuantity.getListQuantity() > 0;
    }

    /** @return whether or not this product can be fulfilled by a specific fulfillmentType */
    public boolean isFulfillmentAvailable(final String fulfillmentOption) {
        // Exact, case-sensitive string match against the stored options; an empty list yields
        // false for every option.
        return fulfillmentOptions.contains(fulfillmentOption);
    }

    /** @return whether or not this product can be fulfilled by ship to home only */
    public boolean isShipOnlyFulfilment() {
        // Needs the ship-to-home entry and a list size of exactly one, so options holding
        // ship-to-home plus any other entry return false.
        return containsShipFulfillment() && fulfillmentOptions.size() == 1;
    }

    /** @return whether or not this product can be fulfilled by ship to home */
    public boolean containsShipFulfillment() {
        // Compares against the enum's toString value, so option strings must use that same text
        // for the ship checks to match.
        return fulfillmentOptions.contains(FulfillmentType.SHIP_TO_HOME.toString());
    }

    /** @return modality of the product. */
    public ModalityType getModalityType() {
        return modalityType;
    }

    /** @return inventory quantity model*/
    public ProductInventoryQuantity getProductInventoryQuantity(){
        return productInventoryQuantity;
    }

    /** @return subcom limit text. */
    public String getSubcomLimitText() {
        return subcomLimitText;
    }

    /** @return un available reason message. */
    public String getUnavailableReasonMsg() {
        return unavailableReasonMsg;
    }

    /**
     * Whether or not the most relevant coupon should be shown.
     *
     * @param couponsAndEducationHubIntegrationEnabled whether or not the coupons and education hub integration is enabled
     * @param eduHubLabelEnabled whether or not education hub label is enabled
     *
     * @return Whether or not the most relevant coupon should be shown.
     */
    public boolean shouldShowMostRelevantCoupon(boolean couponsAndEducationHubIntegrationEnabled, boolean eduHubLabelEnabled) {
        // Conditions are checked left to right and stop at the first false one: a non-empty UPC,
        // the integration flag off, the label flag on, at least one option or in-store sale, a
        // modality other than SHIP, not ship-only, and a coupon flagged on the product. For
        // example, a product with a UPC, both flags favourable and options holding only the
        // ship-to-home value still returns false because isShipOnlyFulfilment is true.
        return upc != null && !upc.isEmpty() && !couponsAndEducationHubIntegrationEnabled && eduHubLabelEnabled && (!fulfillmentOptions.isEmpty() || isSoldInStore)
        && modalityType != ModalityType.SHIP && !isShipOnlyFulfilment() && isMostRelevantCouponAvailable;
    }

    /** @return price model to display pricing data. */
    public PriceModel getPriceModel() {
        return priceModel;
    }

    /**
     * Resolved for the build modality by the product-based Builder constructor; null when the
     * minimal constructor was used.
     */
    public String getOfferText() {
        return offerText;
    }

    /**
     * Template name resolved per modality in the same way as the offer text.
     */
    public String getDisplayTemplate() {
        return displayTemplate;
    }

    /** @return the availability messages */
    public List<AvailabilityMessage> getAvailabilityMessages() {
        // Returns an empty immutable list instead of null so callers can iterate without a check;
        // a non-null stored list is returned as is.
        return availabilityMessages == null ? Collections.<AvailabilityMessage>emptyList() : availabilityMessages;
    }
    /**
     * returns the quantity tag
     */
    public DisplayTag getQuantityTag() {
        // Null when there is no fulfillment detail or it has no quantity tag; otherwise the
        // detail's tag is fetched a second time and returned.
        return fulfillmentDetails != null && fulfillmentDetails.getQuantityTag() != null ? fulfillmentDetails.getQuantityTag() : null;
    }


    /**
     * returns the coupons and display tag
     */
    public List<DisplayTag> getCouponAndDisplayTag() {
        // Same pattern as the quantity tag: null, not an empty list, when the detail or its
        // savings tags are missing, so callers must check for null.
        return fulfillmentDetails != null && fulfillmentDetails.getSavingsTags() != null ? fulfillmentDetails.getSavingsTags() : null;
    }


    /**
     * returns the seller name
     */
    public String getSellerName() {
        // Derived from the seller info on each call rather than from the sellerName field; null
        // when there is no seller info.
        return (sellerInfo != null) ? sellerInfo.getName() : null;
    }

    /**
     * Gathers field values for ProductViewModel; each constructor seeds a starting state and the
     * setters return this so calls can be chained before build().
     */
    public static final class Builder {

        private String upc;
        private String displayTitle;
        private String primaryThumbnailUrl;
        private String defaultCategoryName;
        private String primaryAisleDescription;
        /**
         * Empty-list default so a Builder made without a product still yields a model whose
         * fulfillment checks work.
         */
        private List<String> fulfillmentOptions = Collections.emptyList();
        private boolean isSoldInStore;
        private boolean isPriceChanged;
        private String readOnlyQuantity;
        private boolean addedFromCirculars;
        private boolean isFuel = false;
        private boolean isWeeklyCollectionView = false;
        private String sellableUpc;
        private String detailUpc;
        private boolean showAddToList;
        private boolean subsAllowed;
        private String specialInstructions;
        private ModalityType modalityType;
        private ProductInventoryQuantity productInventoryQuantity;
        private String subcomLimitText;
        private String offerText;
        private String displayTemplate;
        private PriceModel priceModel;
        private boolean isFeaturedProduct;
        private boolean isMostRelevantCouponAvailable;
        private List<AvailabilityMessage> availabilityMessages;
        public SellerInfo sellerInfo;
        public String sellerName;
        private FulfillmentDetail fulfillmentDetails;
        private String unavailableReasonMsg;

        /**
         * Constructs a new Builder populated from the given product for the given modality.
         */
        public Builder(@NonNull final EnrichedProduct enrichedProduct,
                       @NonNull final ProductInventoryQuantity productInventoryQuantity,
                       @NonNull final ModalityType modalityType) {
            this.upc = enrichedProduct.getUpc();
            this.displayTitle = enrichedProduct.getDisplayTitle();
            this.primaryThumbnailUrl = enrichedProduct.getPrimaryThumbnailUrl();
            final List<Category> categories = enrichedProduct.getCategoryList();
            // Takes the first category's name as the default; a null or empty list stores an empty
            // string, which getPrimaryCategoryName then treats as missing.
            this.defaultCategoryName = categories != null && !categories.isEmpty() ? categories.get(0).getCategoryName() : "";
            this.primaryAisleDescription = enrichedProduct.getPrimaryAisleDescription();
            // Replaces a null option list with an empty one so the contains and size calls in the
            // model never see null from this path.
            this.fulfillmentOptions = enrichedProduct.getFulfillmentOptions() != null ? enrichedProduct.getFulfillmentOptions()
                    : Collections.<String>emptyList();
            this.isSoldInStore = enrichedProduct.isSoldInStore();
            this.isPriceChanged = enrichedProduct.isPriceChanged();

            this.modalityType = modalityType;
            this.productInventoryQuantity = productInventoryQuantity;
            // These lookups take the modality, so building the same product for another
            // ModalityType can give different limit text, offer text, template, fulfillment detail
            // and unavailable message.
            this.subcomLimitText = enrichedProduct.getSubComLimitText(modalityType);
            this.offerText = enrichedProduct.getOfferText(modalityType);
            this.displayTemplate = enrichedProduct.getDisplayTemplate(modalityType);
            // Price data is computed here from the product and modality; withPriceModel can
            // replace it afterwards.
            this.priceModel = new ProductPriceModel(enrichedProduct, modalityType, true, false);
            // Featured status comes from whether the product has monetization details.
            this.isFeaturedProduct = enrichedProduct.hasMonetizationDetails();
            this.isMostRelevantCouponAvailable = enrichedProduct.isMostRelevantCouponAvailable();
            this.availabilityMessages = enrichedProduct.getAvailabilityMessages();
            this.sellerInfo = enrichedProduct.getSellerInfo();
            this.fulfillmentDetails = enrichedProduct.getMatchingFulfillmentDetail(modalityType);
            this.unavailableReasonMsg = enrichedProduct.getUnavailableReasonMessage(modalityType);
        }

        /**
         * Minimal start: every product field stays at its default (null strings, false flags,
         * empty fulfillment options, no price model), so callers fill them through the setters.
         */
        public Builder(@NonNull final ModalityType modalityType,
                       @NonNull final ProductInventoryQuantity productInventoryQuantity) {
            this.modalityType = modalityType;
            this.productInventoryQuantity = productInventoryQuantity;
        }

        public Builder(@NonNull final EnrichedProduct enrichedProduct,
                       @NonNull final ModalityType modalityType) {
            // Builds the inventory model from the product's minimum and maximum order quantities
            // for this modality, then delegates to the main constructor.
            this(enrichedProduct,
                    new ProductInventoryQuantity(enrichedProduct.getMinimumOrderQuantity(modalityType),
                            enrichedProduct.getMaximumOrderQuantity(modalityType)), modalityType);
        }

        public Builder(final EnrichedProduct enrichedProduct,
                       final ProductInventoryQuantity productInventoryQuantity,
                       final boolean subsAllowed,
                       @Nullable final String specialInstructions,
                       @NonNull final ModalityType modalityType) {
            // Runs the full product copy first, then layers the substitution flag and special
            // instructions on top, which no other constructor sets.
            this(enrichedProduct, productInventoryQuantity, modalityType);

            this.subsAllowed = subsAllowed;
            this.specialInstructions = specialInstructions;
        }

        /**
         * Overrides the UPC taken from the product; setting null or empty makes hasUpc and the
         * coupon check false.
         */
        public Builder withUpc(String upc) {
            this.upc = upc;
            return this;
        }

        public Builder withReadOnlyQty(String readOnlyQty){
            this.readOnlyQuantity = readOnlyQty;
            return this;
        }

        public Builder withDisplayTitle(String displayTitle) {
            this.displayTitle = displayTitle;
            return this;
        }

        public Builder withPrimaryThumbnailUrl(String primaryThumbnailUrl) {
            this.primaryThumbnailUrl = primaryThumbnailUrl;
            return this;
        }

        public Builder withDefaultCategoryName(String defaultCategoryName) {
            this.defaultCategoryName = defaultCategoryName;
            return this;
        }

        public Builder withPrimaryAisleDescription(String primaryAisleDescription) {
            this.primaryAisleDescription = primaryAisleDescription;
            return this;
        }

        /**
         * Stores the argument unchanged, unlike the product constructor; pass a non-null list
         * because the model's fulfillment checks call methods on it.
         */
        public Builder withFulfillmentOptions(List<String> fulfillmentOptions) {
            this.fulfillmentOptions = fulfillmentOptions;
            return this;
        }

        public Builder withIsSoldInStore(boolean isSoldInStore) {
            this.isSoldInStore = isSoldInStore;
            return this;
        }

        public Builder withIsAddedFromCirculars(boolean addedFromCirculars){
            this.addedFromCirculars = addedFromCirculars;
            return this;
        }

        public Builder withIsFuelItem(boolean isFuel){
            this.isFuel = isFuel;
            return this;
        }

        public Builder withSellableUpc(String sellableUpc){
            this.sellableUpc = sellableUpc;
            return this;
        }

        public Builder withDetailUpc(String detailUpc){
            this.detailUpc = detailUpc;
            return this;
        }

        public Builder withShowAddToList(boolean showAddToList) {
            this.showAddToList = showAddToList;
            return this;
        }

        /**
         * Overwrites any instructions given to the five-argument constructor.
         */
        public Builder specialInstructions(@Nullable final String specialInstructions){
            this.specialInstructions = specialInstructions;
            return this;
        }

        /**
         * Replaces the ProductPriceModel made by the product constructor; with the minimal
         * constructor it is the only way to set a price model.
         */
        public Builder withPriceModel(PriceModel priceModel) {
            this.priceModel = priceModel;
            return this;
        }

        /**
         * Each call creates a new model from the Builder's current values.
         */
        public ProductViewModel build() {
            return new ProductViewModel(this);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back one for one;
        // adding, removing or reordering a write needs the same change there, or later fields
        // decode as the wrong type.
        dest.writeString(this.upc);
        dest.writeString(this.displayTitle);
        dest.writeString(this.primaryThumbnailUrl);
        dest.writeString(this.defaultCategoryName);
        dest.writeString(this.primaryAisleDescription);
        dest.writeStringList(this.fulfillmentOptions);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader maps any
        // non-zero byte to true.
        dest.writeByte(this.isSoldInStore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPriceChanged ? (byte) 1 : (byte) 0);
        dest.writeString(this.readOnlyQuantity);
        dest.writeByte(this.isAddedFromCircular ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFuel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWeeklyCollectionView ? (byte) 1 : (byte) 0);
        dest.writeString(this.sellableUpc);
        dest.writeString(this.detailUpc);
        dest.writeByte(this.showAddToList ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subsAllowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.specialInstructions);
        // The modality enum goes through Java serialization, and the reader casts it back.
        dest.writeSerializable(this.modalityType);
        // writeValue records the object's type with it so the reader can rebuild it; a null value
        // is written and read back as null.
        dest.writeValue(this.productInventoryQuantity);
        dest.writeString(this.subcomLimitText);
        dest.writeString(this.offerText);
        dest.writeString(this.displayTemplate);
        dest.writeValue(this.priceModel);
        dest.writeByte(this.isFeaturedProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMostRelevantCouponAvailable ? (byte) 1 : (byte) 0);
        dest.writeValue(this.sellerInfo);
    }

    /**
     * Mirror of writeToParcel: each read must match the write at the same position in type and
     * order.
     */
    protected ProductViewModel(Parcel in) {
        this.upc = in.readString();
        this.displayTitle = in.readString();
        this.primaryThumbnailUrl = in.readString();
        this.defaultCategoryName = in.readString();
        this.primaryAisleDescription = in.readString();
        // Rebuilds the option list as a new ArrayList, or null if null was written.
        this.fulfillmentOptions = in.createStringArrayList();
        this.isSoldInStore = in.readByte() != 0;
        this.isPriceChanged = in.readByte() != 0;
        this.readOnlyQuantity = in.readString();
        this.isAddedFromCircular = in.readByte() != 0;
        this.isFuel = in.readByte() != 0;
        this.isWeeklyCollectionView = in.readByte() != 0;
        this.sellableUpc = in.readString();
        this.detailUpc = in.readString();
        this.showAddToList = in.readByte() != 0;
        this.subsAllowed = in.readByte() != 0;
        this.specialInstructions = in.readString();
        this.modalityType = (ModalityType) in.readSerializable();
        // Uses the class loader of the expected type so the value's class can be resolved while
        // unparcelling.
        this.productInventoryQuantity = (ProductInventoryQuantity) in.readValue(ProductInventoryQuantity.class.getClassLoader());
        this.subcomLimitText = in.readString();
        this.offerText = in.readString();
        this.displayTemplate = in.readString();
        this.priceModel = (PriceModel) in.readValue(PriceModel.class.getClassLoader());
        this.isFeaturedProduct = in.readByte() != 0;
        this.isMostRelevantCouponAvailable = in.readByte() != 0;
        this.sellerInfo = (SellerInfo) in.readValue(SellerInfo.class.getClassLoader());
    }

    /**
     * Required by Parcelable so Android can rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProductViewModel> CREATOR = new Parcelable.Creator<ProductViewModel>() {
        @Override
        public ProductViewModel createFromParcel(Parcel source) {
            return new ProductViewModel(source);
        }

        @Override
        public ProductViewModel[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new ProductViewModel[size];
        }
    };
}
