package com.taltelin.mobile.commons.domains;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.commons.sql.ProductCouponSQLSchema;
import com.taltelin.mobile.commons.viewmodel.ProductViewModel;
import com.taltelin.mobile.modality.ModalityType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * A product of the catalog with what is known of it for one store: its details, images, aisle
 * locations, and per modality its prices, quantity limits and availability.
 *
 * <p>Built by Gson from the product service answers (exposed fields only), read back from the
 * product cache, and passed between screens as a Parcelable.
 */
public class EnrichedProduct implements Parcelable {

    private static final int DEFAULT_MIN_ORDER_QUANTITY = 1;
    private static final int DEFAULT_MAX_ORDER_QUANTITY = 999;

    @Expose @SerializedName("upc")
    private String upc = "";
    @Expose @SerializedName("title")
    private String title = "";
    @Expose @SerializedName("sellOnClickList")
    private boolean sellOnClickList;
    @Expose @SerializedName("countryOfOrigin")
    private String countryOfOrigin;
    @Expose @SerializedName("displaySize")
    private String displaySize;
    @Expose @SerializedName("unitSize")
    private String unitSize;
    @Expose @SerializedName("categories")
    private List<Category> categoryList = new ArrayList<>();
    @Expose @SerializedName("soldBy")
    private PricingMethod soldBy = PricingMethod.UNIT;
    @Expose @SerializedName("requiresUnitSizing")
    private boolean requiresUnitSizing;
    @Expose @SerializedName("belowMinimumAdvertisedPrice")
    private boolean belowMinimumAdvertisedPrice;
    @Expose @SerializedName("ageRestricted")
    private boolean ageRestricted;
    @Expose @SerializedName("alcoholFlag")
    private boolean alcoholFlag;
    @Expose @SerializedName("ebtFlag")
    private boolean ebtFlag;
    @Expose @SerializedName("prop65Flag")
    private boolean prop65Flag;
    @Expose @SerializedName("prop65Warning")
    private String prop65Warning;
    @Expose @SerializedName("taxGroupCode")
    private String taxGroupCode;
    @Expose @SerializedName("averageWeightPerUnit")
    private String averageWeightPerUnit;
    @Expose @SerializedName("retailerProductId")
    private String retailerProductId;
    @Expose @SerializedName("hazardous")
    private String hazardous;
    @Expose @SerializedName("heatSensitive")
    private boolean heatSensitive;
    @Expose @SerializedName("packageHeight")
    private String packageHeight;
    @Expose @SerializedName("packageWidth")
    private String packageWidth;
    @Expose @SerializedName("packageLength")
    private String packageLength;
    @Expose @SerializedName("coupons")
    private CouponDetails couponDetails;
    @Expose @SerializedName("onePPCExceptions")
    private OnePPCExceptions onePPCExceptions = new OnePPCExceptions();
    @Expose @SerializedName("fulfillmentOptions")
    private List<String> fulfillmentOptions = new ArrayList<>();
    @Expose @SerializedName("images")
    private List<ProductImage> imageList = new ArrayList<>();
    @Expose @SerializedName("taxonomies")
    private List<Taxonomy> taxonomies = new ArrayList<>();
    @Expose @SerializedName("familyTree")
    private FamilyTree familyTree;
    @Expose @SerializedName("locations")
    private List<ProductLocation> locationList = new ArrayList<>();
    @Expose @SerializedName("fulfillmentDetails")
    private List<FulfillmentDetail> fulfillmentDetails = new ArrayList<>();
    @Expose @SerializedName("availableOnClickList")
    private boolean availableOnClickList;
    @Expose @SerializedName("soldInStore")
    private boolean soldInStore;
    @Expose @SerializedName("availabilityMessages")
    private List<AvailabilityMessage> availabilityMessages = new ArrayList<>();
    @Expose @SerializedName("monetization")
    private MonetizationDetails monetizationDetails;
    /** Where a recommendation service placed this sponsored product; kept in memory only. */
    @Nullable
    private transient MonetizationPlacementDetails monetizationPlacementDetails;
    @Expose @SerializedName("additionalDetails")
    private AdditionalDetails additionalDetails;
    @Expose @SerializedName("nutritionalInformation")
    private NutritionalInfo nutritionalInformation;
    /**
     * The nutrition information in the product page's form, once loaded for the page.
     */
    private NutritionalInfoV3Wrapper nutritionalInfoV3;

    /**
     * When the product was added to a list or order, as the caller words it; not from the service.
     */
    private String createdDate;

    /**
     * Set when the price changed since the customer last saw it (e.g. in a modified order).
     */
    private boolean priceChanged;
    /**
     * The personalization tag the service gave the product when it was recommended for the
     * customer (carousels of suggested products); null for products found otherwise.
     */
    @Expose @SerializedName("pznTag")
    private String pznTag;
    /**
     * The product's description as the product service words it (e.g. for sorting products by
     * it); null when the service sent none.
     */
    @Expose @SerializedName("description")
    private String description;

    public EnrichedProduct() {
    }

    /**
     * Copies the product; the lists are copied, their elements are shared.
     */
    public EnrichedProduct(@NonNull EnrichedProduct other) {
        upc = other.upc;
        title = other.title;
        sellOnClickList = other.sellOnClickList;
        countryOfOrigin = other.countryOfOrigin;
        displaySize = other.displaySize;
        unitSize = other.unitSize;
        categoryList = copy(other.categoryList);
        soldBy = other.soldBy;
        requiresUnitSizing = other.requiresUnitSizing;
        belowMinimumAdvertisedPrice = other.belowMinimumAdvertisedPrice;
        ageRestricted = other.ageRestricted;
        alcoholFlag = other.alcoholFlag;
        ebtFlag = other.ebtFlag;
        prop65Flag = other.prop65Flag;
        prop65Warning = other.prop65Warning;
        taxGroupCode = other.taxGroupCode;
        averageWeightPerUnit = other.averageWeightPerUnit;
        retailerProductId = other.retailerProductId;
        hazardous = other.hazardous;
        heatSensitive = other.heatSensitive;
        packageHeight = other.packageHeight;
        packageWidth = other.packageWidth;
        packageLength = other.packageLength;
        couponDetails = other.couponDetails;
        onePPCExceptions = other.onePPCExceptions;
        fulfillmentOptions = copy(other.fulfillmentOptions);
        imageList = copy(other.imageList);
        taxonomies = copy(other.taxonomies);
        familyTree = other.familyTree;
        locationList = copy(other.locationList);
        fulfillmentDetails = copy(other.fulfillmentDetails);
        availableOnClickList = other.availableOnClickList;
        soldInStore = other.soldInStore;
        availabilityMessages = copy(other.availabilityMessages);
        monetizationDetails = other.monetizationDetails;
        monetizationPlacementDetails = other.monetizationPlacementDetails;
        additionalDetails = other.additionalDetails;
        nutritionalInformation = other.nutritionalInformation;
        nutritionalInfoV3 = other.nutritionalInfoV3;
        createdDate = other.createdDate;
        priceChanged = other.priceChanged;
        pznTag = other.pznTag;
        description = other.description;
    }

    protected EnrichedProduct(Parcel in) {
        ClassLoader loader = EnrichedProduct.class.getClassLoader();
        upc = in.readString();
        title = in.readString();
        sellOnClickList = in.readByte() != 0;
        countryOfOrigin = in.readString();
        displaySize = in.readString();
        unitSize = in.readString();
        categoryList = readList(in, loader);
        soldBy = PricingMethod.fromString(in.readString());
        requiresUnitSizing = in.readByte() != 0;
        belowMinimumAdvertisedPrice = in.readByte() != 0;
        ageRestricted = in.readByte() != 0;
        alcoholFlag = in.readByte() != 0;
        ebtFlag = in.readByte() != 0;
        prop65Flag = in.readByte() != 0;
        prop65Warning = in.readString();
        taxGroupCode = in.readString();
        averageWeightPerUnit = in.readString();
        retailerProductId = in.readString();
        hazardous = in.readString();
        heatSensitive = in.readByte() != 0;
        packageHeight = in.readString();
        packageWidth = in.readString();
        packageLength = in.readString();
        couponDetails = in.readParcelable(loader);
        OnePPCExceptions exceptions = in.readParcelable(loader);
        onePPCExceptions = exceptions != null ? exceptions : new OnePPCExceptions();
        fulfillmentOptions = new ArrayList<>();
        in.readStringList(fulfillmentOptions);
        imageList = readList(in, loader);
        taxonomies = readList(in, loader);
        familyTree = in.readParcelable(loader);
        locationList = readList(in, loader);
        fulfillmentDetails = readList(in, loader);
        availableOnClickList = in.readByte() != 0;
        soldInStore = in.readByte() != 0;
        availabilityMessages = readList(in, loader);
        monetizationDetails = in.readParcelable(loader);
        additionalDetails = in.readParcelable(loader);
        nutritionalInformation = in.readParcelable(loader);
        nutritionalInfoV3 = in.readParcelable(loader);
        createdDate = in.readString();
        priceChanged = in.readByte() != 0;
        pznTag = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upc);
        dest.writeString(title);
        dest.writeByte((byte) (sellOnClickList ? 1 : 0));
        dest.writeString(countryOfOrigin);
        dest.writeString(displaySize);
        dest.writeString(unitSize);
        dest.writeList(categoryList);
        dest.writeString(soldBy.toValue());
        dest.writeByte((byte) (requiresUnitSizing ? 1 : 0));
        dest.writeByte((byte) (belowMinimumAdvertisedPrice ? 1 : 0));
        dest.writeByte((byte) (ageRestricted ? 1 : 0));
        dest.writeByte((byte) (alcoholFlag ? 1 : 0));
        dest.writeByte((byte) (ebtFlag ? 1 : 0));
        dest.writeByte((byte) (prop65Flag ? 1 : 0));
        dest.writeString(prop65Warning);
        dest.writeString(taxGroupCode);
        dest.writeString(averageWeightPerUnit);
        dest.writeString(retailerProductId);
        dest.writeString(hazardous);
        dest.writeByte((byte) (heatSensitive ? 1 : 0));
        dest.writeString(packageHeight);
        dest.writeString(packageWidth);
        dest.writeString(packageLength);
        dest.writeParcelable(couponDetails, flags);
        dest.writeParcelable(onePPCExceptions, flags);
        dest.writeStringList(fulfillmentOptions);
        dest.writeList(imageList);
        dest.writeList(taxonomies);
        dest.writeParcelable(familyTree, flags);
        dest.writeList(locationList);
        dest.writeList(fulfillmentDetails);
        dest.writeByte((byte) (availableOnClickList ? 1 : 0));
        dest.writeByte((byte) (soldInStore ? 1 : 0));
        dest.writeList(availabilityMessages);
        dest.writeParcelable(monetizationDetails, flags);
        dest.writeParcelable(additionalDetails, flags);
        dest.writeParcelable(nutritionalInformation, flags);
        dest.writeParcelable(nutritionalInfoV3, flags);
        dest.writeString(createdDate);
        dest.writeByte((byte) (priceChanged ? 1 : 0));
        dest.writeString(pznTag);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EnrichedProduct> CREATOR = new Creator<EnrichedProduct>() {
        @Override
        public EnrichedProduct createFromParcel(Parcel in) {
            return new EnrichedProduct(in);
        }

        @Override
        public EnrichedProduct[] newArray(int size) {
            return new EnrichedProduct[size];
        }
    };

    // ---- details

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the title followed by the size, e.g. "Whole Milk 1 gal"; the title alone when there
     * is no size.
     */
    public String getTitleWithSize() {
        final String safeTitle = title == null ? "" : title;
        if (displaySize == null || displaySize.trim().isEmpty()) {
            return safeTitle;
        }
        return safeTitle + " " + displaySize.trim();
    }

    /**
     * @return the title to show on product cards.
     */
    public String getDisplayTitle() {
        return getTitleWithSize();
    }

    public boolean isSellOnClickList() {
        return sellOnClickList;
    }

    public void setSellOnClickList(boolean sellOnClickList) {
        this.sellOnClickList = sellOnClickList;
    }

    public String getCountryOfOrigin() {
        return countryOfOrigin;
    }

    public void setCountryOfOrigin(String countryOfOrigin) {
        this.countryOfOrigin = countryOfOrigin;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public String getUnitSize() {
        return unitSize;
    }

    public void setUnitSize(String unitSize) {
        this.unitSize = unitSize;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * @return the name of the first category, or "" when there is none or it has no name.
     */
    @NonNull
    public String getPrimaryCategoryName() {
        return categoryList == null || categoryList.isEmpty() || categoryList.get(0).getCategoryName() == null
                ? "" : categoryList.get(0).getCategoryName();
    }

    /**
     * @return the id of the first category as text (e.g. "12"), or "0" when the product has no
     * category, so callers can always read it as a number.
     */
    @NonNull
    public String getPrimaryCategoryId() {
        return categoryList == null || categoryList.isEmpty()
                ? "0" : String.valueOf(categoryList.get(0).getCategoryId());
    }

    @NonNull
    public PricingMethod getSoldByMethod() {
        return soldBy;
    }

    public void setSoldBy(@Nullable PricingMethod soldBy) {
        this.soldBy = soldBy == null ? PricingMethod.UNIT : soldBy;
    }

    /**
     * @return true for products sold by weight.
     */
    public boolean isSoldByWeight() {
        return soldBy == PricingMethod.WEIGHT;
    }

    public boolean requiresUnitSizing() {
        return requiresUnitSizing;
    }

    public void setRequiresUnitSizing(boolean requiresUnitSizing) {
        this.requiresUnitSizing = requiresUnitSizing;
    }

    public boolean isBelowMinimumAdvertisedPrice() {
        return belowMinimumAdvertisedPrice;
    }

    public void setBelowMinimumAdvertisedPrice(boolean belowMinimumAdvertisedPrice) {
        this.belowMinimumAdvertisedPrice = belowMinimumAdvertisedPrice;
    }

    public boolean isAgeRestricted() {
        return ageRestricted;
    }

    public boolean getAgeRestricted() {
        return ageRestricted;
    }

    public void setAgeRestricted(boolean ageRestricted) {
        this.ageRestricted = ageRestricted;
    }

    public boolean isAlcohol() {
        return alcoholFlag;
    }

    public void setAlcoholFlag(boolean alcoholFlag) {
        this.alcoholFlag = alcoholFlag;
    }

    /**
     * @return true when the product can be paid with EBT (food stamp) benefits.
     */
    public boolean isEbtItem() {
        return ebtFlag;
    }

    public void setEbtFlag(boolean ebtFlag) {
        this.ebtFlag = ebtFlag;
    }

    /**
     * @return true when the product carries a California Proposition 65 warning.
     */
    public boolean isProp65() {
        return prop65Flag;
    }

    public void setProp65Flag(boolean prop65Flag) {
        this.prop65Flag = prop65Flag;
    }

    public String getProp65Warning() {
        return prop65Warning;
    }

    public void setProp65Warning(String prop65Warning) {
        this.prop65Warning = prop65Warning;
    }

    public String getTaxGroupCode() {
        return taxGroupCode;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    public String getAverageWeightPerUnit() {
        return averageWeightPerUnit;
    }

    public void setAverageWeightPerUnit(String averageWeightPerUnit) {
        this.averageWeightPerUnit = averageWeightPerUnit;
    }

    public String getRetailerProductId() {
        return retailerProductId;
    }

    public void setRetailerProductId(String retailerProductId) {
        this.retailerProductId = retailerProductId;
    }

    public String getHazardous() {
        return hazardous;
    }

    public void setHazardous(String hazardous) {
        this.hazardous = hazardous;
    }

    public boolean isHeatSensitive() {
        return heatSensitive;
    }

    public void setHeatSensitive(boolean heatSensitive) {
        this.heatSensitive = heatSensitive;
    }

    public String getPackageHeight() {
        return packageHeight;
    }

    public void setPackageHeight(String packageHeight) {
        this.packageHeight = packageHeight;
    }

    public String getPackageWidth() {
        return packageWidth;
    }

    public void setPackageWidth(String packageWidth) {
        this.packageWidth = packageWidth;
    }

    public String getPackageLength() {
        return packageLength;
    }

    public void setPackageLength(String packageLength) {
        this.packageLength = packageLength;
    }

    // ---- coupons, images, locations

    // Not annotated: a product read from the service or the caches has coupon details.
    public CouponDetails getCouponDetails() {
        return couponDetails;
    }

    /**
     * @return how many coupons the product has, 0 without coupon details
     */
    public int getCouponsCount() {
        return couponDetails != null ? couponDetails.getCouponsCount() : 0;
    }

    /**
     * The row of the product coupon cache for this product: its most relevant coupon (as JSON)
     * and coupon count. Null when there are no coupon details or no most relevant coupon.
     */
    @Nullable
    public ContentValues getCouponDetailsAsContentValue() {
        if (couponDetails == null || couponDetails.getMostRelevantCoupon() == null) {
            return null;
        }
        MostRelevantCoupon coupon = couponDetails.getMostRelevantCoupon();
        ContentValues values = new ContentValues();
        values.put(ProductCouponSQLSchema.COLUMN_UPC, upc);
        values.put(ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON_ID, coupon.getId());
        values.put(ProductCouponSQLSchema.COLUMN_COUPONS_COUNT, couponDetails.getCouponsCount());
        values.put(ProductCouponSQLSchema.COLUMN_MOST_RELEVANT_COUPON, new Gson().toJson(coupon));
        return values;
    }

    public void setCouponDetails(@Nullable CouponDetails couponDetails) {
        this.couponDetails = couponDetails;
    }

    /**
     * @return true when the product has a most relevant coupon with an id.
     */
    public boolean isMostRelevantCouponAvailable() {
        return couponDetails != null
                && couponDetails.getMostRelevantCoupon() != null
                && couponDetails.getMostRelevantCoupon().getId() != null
                && !couponDetails.getMostRelevantCoupon().getId().isEmpty();
    }

    /**
     * @return true when the product's most relevant coupon is loaded to the card.
     */
    public boolean isMostRelevantCouponAdded() {
        return couponDetails != null
                && couponDetails.getMostRelevantCoupon() != null
                && couponDetails.getMostRelevantCoupon().isAddedToCard();
    }

    /**
     * Marks the product's most relevant coupon, when it has one, as loaded to the card or not.
     */
    public void setAddedToCardForMostRelevantCoupon(boolean addedToCard) {
        if (couponDetails != null && couponDetails.getMostRelevantCoupon() != null) {
            couponDetails.getMostRelevantCoupon().setAddedToCard(addedToCard);
        }
    }

    @NonNull
    public OnePPCExceptions getOnePPCExceptions() {
        return onePPCExceptions;
    }

    // Not annotated, so Kotlin sees one onePPCExceptions property; null still gives the default.
    public void setOnePPCExceptions(OnePPCExceptions onePPCExceptions) {
        this.onePPCExceptions = onePPCExceptions == null ? new OnePPCExceptions() : onePPCExceptions;
    }

    /**
     * @return the fulfillment values the product can be had with, e.g. "CURBSIDE", "SHIP_TO_HOME"
     * (see ModalityType.getValue).
     */
    public List<String> getFulfillmentOptions() {
        return fulfillmentOptions;
    }

    public void setFulfillmentOptions(List<String> fulfillmentOptions) {
        this.fulfillmentOptions = fulfillmentOptions;
    }

    /**
     * @return true when the product can be had with the modality.
     */
    public boolean isProductAvailableForFulfillment(@NonNull ModalityType modalityType) {
        return fulfillmentOptions != null && fulfillmentOptions.contains(modalityType.getValue());
    }

    /**
     * @param fulfillment a fulfillment name as the product lists it, e.g. "CURBSIDE"
     */
    public boolean isProductAvailableForFulfillment(@Nullable String fulfillment) {
        return fulfillmentOptions != null && fulfillment != null && fulfillmentOptions.contains(fulfillment);
    }

    public List<ProductImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<ProductImage> imageList) {
        this.imageList = imageList;
    }

    /**
     * @return the thumbnail of the first image, or "" when there is none.
     */
    @NonNull
    public String getPrimaryThumbnailUrl() {
        if (imageList == null || imageList.isEmpty() || imageList.get(0).getThumbnailUrl() == null) {
            return "";
        }
        return imageList.get(0).getThumbnailUrl();
    }

    /**
     * @return the large image of the first image, or "" when there is none.
     */
    @NonNull
    public String getPrimaryImageUrl() {
        if (imageList == null || imageList.isEmpty() || imageList.get(0).getImageUrl() == null) {
            return "";
        }
        return imageList.get(0).getImageUrl();
    }

    public List<Taxonomy> getTaxonomies() {
        return taxonomies;
    }

    public void setTaxonomies(List<Taxonomy> taxonomies) {
        this.taxonomies = taxonomies;
    }

    @Nullable
    public FamilyTree getFamilyTree() {
        return familyTree;
    }

    public void setFamilyTree(@Nullable FamilyTree familyTree) {
        this.familyTree = familyTree;
    }

    public List<ProductLocation> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<ProductLocation> locationList) {
        this.locationList = locationList;
    }

    /**
     * @return the locations without repeats, in their order.
     */
    @NonNull
    public List<ProductLocation> getUniqueLocations() {
        if (locationList == null) {
            return Collections.emptyList();
        }
        final Set<ProductLocation> unique = new LinkedHashSet<>(locationList);
        return new ArrayList<>(unique);
    }

    /**
     * @return the aisle descriptions of the product's locations, without repeats and in their
     * order, joined with ", " (e.g. "Aisle 5, Aisle 12"); "" when none has one.
     */
    @NonNull
    public String getJoinedAisleDescription() {
        final Set<String> descriptions = new LinkedHashSet<>();
        for (ProductLocation location : getUniqueLocations()) {
            final String description = location.getAisleDescription();
            if (description != null && !description.trim().isEmpty()) {
                descriptions.add(description);
            }
        }
        return String.join(", ", descriptions);
    }

    /**
     * @return the aisle description of the first location, or "" when there is none.
     */
    @NonNull
    public String getPrimaryAisleDescription() {
        if (locationList == null || locationList.isEmpty() || locationList.get(0).getAisleDescription() == null) {
            return "";
        }
        return locationList.get(0).getAisleDescription();
    }

    // ---- store availability

    public boolean isAvailableOnClickList() {
        return availableOnClickList;
    }

    public void setAvailableOnClickList(boolean availableOnClickList) {
        this.availableOnClickList = availableOnClickList;
    }

    public boolean isSoldInStore() {
        return soldInStore;
    }

    public boolean getSoldInStore() {
        return soldInStore;
    }

    public void setSoldInStore(boolean soldInStore) {
        this.soldInStore = soldInStore;
    }

    public List<AvailabilityMessage> getAvailabilityMessages() {
        return availabilityMessages;
    }

    public void setAvailabilityMessages(List<AvailabilityMessage> availabilityMessages) {
        this.availabilityMessages = availabilityMessages;
    }

    // Not annotated: callers read it once they checked it is set.
    public MonetizationDetails getMonetizationDetails() {
        return monetizationDetails;
    }

    public void setMonetizationDetails(@Nullable MonetizationDetails monetizationDetails) {
        this.monetizationDetails = monetizationDetails;
    }

    @Nullable
    public MonetizationPlacementDetails getMonetizationPlacementDetails() {
        return monetizationPlacementDetails;
    }

    public void setMonetizationPlacementDetails(@Nullable MonetizationPlacementDetails monetizationPlacementDetails) {
        this.monetizationPlacementDetails = monetizationPlacementDetails;
    }

    /**
     * @return true for a sponsored (featured) product.
     */
    public boolean hasMonetizationDetails() {
        return monetizationDetails != null;
    }

    @Nullable
    public AdditionalDetails getAdditionalDetails() {
        return additionalDetails;
    }

    public void setAdditionalDetails(@Nullable AdditionalDetails additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    @Nullable
    public NutritionalInfo getNutritionalInformation() {
        return nutritionalInformation;
    }

    public void setNutritionalInformation(@Nullable NutritionalInfo nutritionalInformation) {
        this.nutritionalInformation = nutritionalInformation;
    }

    public void setNutritionalInfoV3(@Nullable NutritionalInfoV3Wrapper nutritionalInfoV3) {
        this.nutritionalInfoV3 = nutritionalInfoV3;
    }

    /**
     * The nutrition information for the product page: the page's own form once set, else the
     * product answer's information in that form; null when there is neither. A failed load stays
     * a failure.
     */
    @Nullable
    public NutritionalInfoV3Wrapper getV2OrV3NutritionalInfo() {
        if (nutritionalInfoV3 != null) {
            return nutritionalInfoV3;
        }
        if (nutritionalInformation == null) {
            return null;
        }
        if (!nutritionalInformation.isSuccess()) {
            return new NutritionalInfoV3Wrapper(nutritionalInformation.getStatus());
        }
        return new NutritionalInfoV3Wrapper(nutritionalInformation.toNutritionalInfoV3());
    }

    /**
     * Marks how loading the additional details went (see {@link ExtraDetail#STATUS_SUCCESS}): a
     * missing detail gets an empty one with that status.
     */
    public void updateAdditionalDetails(int status) {
        if (additionalDetails == null) {
            additionalDetails = new AdditionalDetails(status);
        } else {
            additionalDetails.setStatus(status);
        }
    }

    /**
     * As {@link #updateAdditionalDetails(int)}, for the nutrition information.
     */
    public void updateNutritionalInformation(int status) {
        if (nutritionalInformation == null) {
            nutritionalInformation = new NutritionalInfo(status);
        } else {
            nutritionalInformation.setStatus(status);
        }
    }

    /**
     * As {@link #updateAdditionalDetails(int)}, for the coupon details.
     */
    public void updateCouponDetails(int status) {
        if (couponDetails == null) {
            couponDetails = new CouponDetails(status);
        } else {
            couponDetails.setStatus(status);
        }
    }

    @Nullable
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    @Nullable
    public String getPznTag() {
        return pznTag;
    }

    public void setPznTag(@Nullable String pznTag) {
        this.pznTag = pznTag;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    /**
     * A product is its own contained product when it is added to the cart as an item (see
     * ItemAddableToCart).
     */
    @NonNull
    public EnrichedProduct getContainedProduct() {
        return this;
    }

    /**
     * @return true when the product can be stored and shown: it has a UPC.
     */
    public boolean productIsValid() {
        return upc != null && !upc.trim().isEmpty();
    }

    // ---- per modality

    public List<FulfillmentDetail> getFulfillmentDetails() {
        return fulfillmentDetails;
    }

    public void setFulfillmentDetails(List<FulfillmentDetail> fulfillmentDetails) {
        this.fulfillmentDetails = fulfillmentDetails;
    }

    /**
     * @return the fulfillment details of the modality, or null when the product has none for it.
     */
    @Nullable
    public FulfillmentDetail getMatchingFulfillmentDetail(@Nullable ModalityType modalityType) {
        if (modalityType == null || fulfillmentDetails == null) {
            return null;
        }
        for (FulfillmentDetail detail : fulfillmentDetails) {
            if (detail.isOfModality(modalityType)) {
                return detail;
            }
        }
        return null;
    }

    /**
     * @return the seller of a marketplace product (the one named in its fulfillment details), or
     * null for products the store sells itself.
     */
    @Nullable
    public SellerInfo getSellerInfo() {
        if (fulfillmentDetails == null) {
            return null;
        }
        for (FulfillmentDetail detail : fulfillmentDetails) {
            if (detail.getSellerInfo() != null) {
                return detail.getSellerInfo();
            }
        }
        return null;
    }

    /**
     * @return the minimum quantity that can be ordered with the modality; 1 when it is unknown.
     */
    public int getMinimumOrderQuantity(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getMinOrderQty() : DEFAULT_MIN_ORDER_QUANTITY;
    }

    /**
     * @return the maximum quantity that can be ordered with the modality; 999 when it is unknown.
     */
    public int getMaximumOrderQuantity(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getMaxOrderQty() : DEFAULT_MAX_ORDER_QUANTITY;
    }

    @Nullable
    public String getOfferText(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getOfferText() : null;
    }

    @Nullable
    public String getDisplayTemplate(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getDisplayTemplateText() : null;
    }

    /**
     * @return the text about the limit of a group of products (sub-commodity) for the modality.
     */
    @Nullable
    public String getSubComLimitText(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getSubcomLimitText() : null;
    }

    @Nullable
    public String getUnavailableReasonMessage(@Nullable ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getUnavailableReasonMessageText() : null;
    }

    @Nullable
    public String getRegularDisplayPrice(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? detail.getRegularDisplayPrice() : null;
    }

    // Not annotated: a Kotlin subclass reads it as non-null where the modality has a price.
    public BigDecimal getRegularPriceValue(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? BigDecimal.valueOf(detail.getRegularPrice()) : null;
    }

    @Nullable
    public BigDecimal getRegularUnitPriceValue(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? BigDecimal.valueOf(detail.getRegularUnitPrice()) : null;
    }

    public boolean isPromoPriceAvailable(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null && detail.isPromoPriceAvailable();
    }

    // Not annotated: a Kotlin subclass reads it as non-null where the modality has a price.
    public String getPromoDisplayPrice(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null && detail.isPromoPriceAvailable() ? detail.getPromoDisplayPrice() : null;
    }

    // Not annotated: a Kotlin subclass reads it as non-null where the modality has a price.
    public BigDecimal getPromoPriceValue(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null && detail.isPromoPriceAvailable() ? BigDecimal.valueOf(detail.getPromoPriceValue()) : null;
    }

    @Nullable
    public BigDecimal getPromoUnitPriceValue(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null && detail.isPromoPriceAvailable() ? BigDecimal.valueOf(detail.getPromoUnitPrice()) : null;
    }

    /**
     * @return the promotional unit price when there is one, the regular unit price otherwise; zero
     * when the product has no price for the modality (an entry typed into a list).
     */
    public BigDecimal getPromoUnitPriceOrRegularUnitPrice(@NonNull ModalityType modalityType) {
        FulfillmentDetail detail = getMatchingFulfillmentDetail(modalityType);
        return detail != null ? BigDecimal.valueOf(detail.getPromoOrRegularUnitPrice()) : BigDecimal.ZERO;
    }

    /**
     * @return the values the product list and cards show for the modality.
     */
    @NonNull
    public ProductViewModel getProductViewModel(@NonNull ModalityType currentModality) {
        return new ProductViewModel.Builder(this, currentModality).build();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EnrichedProduct that = (EnrichedProduct) o;
        return Objects.equals(upc, that.upc)
                && Objects.equals(title, that.title)
                && Objects.equals(displaySize, that.displaySize)
                && Objects.equals(fulfillmentOptions, that.fulfillmentOptions)
                && Objects.equals(fulfillmentDetails, that.fulfillmentDetails)
                && Objects.equals(locationList, that.locationList)
                && Objects.equals(couponDetails, that.couponDetails)
                && availableOnClickList == that.availableOnClickList
                && soldInStore == that.soldInStore;
    }

    @Override
    public int hashCode() {
        return Objects.hash(upc, title, displaySize);
    }

    @NonNull
    @Override
    public String toString() {
        return "EnrichedProduct{upc=" + upc + ", title=" + title + "}";
    }

    private static <T> List<T> copy(@Nullable List<T> list) {
        return list == null ? null : new ArrayList<>(list);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> readList(Parcel in, ClassLoader loader) {
        final List<T> list = new ArrayList<>();
        in.readList(list, loader);
        return list;
    }
}
