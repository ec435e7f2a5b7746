/*
 * A Builder collects the values, and the private constructor copies them into final fields, so an
 * instance never changes after it is built. The Parcel constructor reads the fields back in
 * exactly the order writeToParcel writes them. Enums travel as their constant names and the
 * boolean as a byte. The CREATOR ties the two sides together for Android.
 */
package com.taltelin.mobile.productcatalog.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.commons.domains.MonetizationDetails;
import com.taltelin.mobile.home.search.FilterDataResult;
import com.taltelin.mobile.home.search.SearchType;

/**
 * Where a product was picked from, carried along to the screens and events that follow: its
 * position in the list, the basket and order it belongs to, and the search (type, term, search id,
 * category, filters) it came from. Built with {@link Builder}.
 */
public class ProductAnalytic implements Parcelable {

    /**
     * This is 0 when the builder was never given a position, so 0 does not prove the product sat
     * first in its list.
     */
    private final int itemPosition;
    @Nullable
    private final String basketId;
    @Nullable
    private final BasketType basketType;
    @Nullable
    private final SearchType searchType;
    @Nullable
    private final String searchTerm;
    @Nullable
    private final String orderId;
    @Nullable
    private final MonetizationDetails monetizationDetails;
    private final boolean autoLaunchedFromScan;
    @Nullable
    private final String selectedCategory;
    @Nullable
    private final String productSearchId;
    @Nullable
    private final FilterDataResult filterDataResult;

    /**
     * Copies the builder's current values, so setters called on the builder afterwards change
     * later builds only, not this instance.
     */
    private ProductAnalytic(Builder builder) {
        itemPosition = builder.itemPosition;
        basketId = builder.basketId;
        basketType = builder.basketType;
        searchType = builder.searchType;
        searchTerm = builder.searchTerm;
        orderId = builder.orderId;
        monetizationDetails = builder.monetizationDetails;
        autoLaunchedFromScan = builder.autoLaunchedFromScan;
        selectedCategory = builder.selectedCategory;
        productSearchId = builder.productSearchId;
        filterDataResult = builder.filterDataResult;
    }

    /**
     * Must read the fields in the same order as writeToParcel; inserting a field on only one side
     * shifts every later read onto the wrong value.
     */
    protected ProductAnalytic(Parcel in) {
        itemPosition = in.readInt();
        basketId = in.readString();
        String basketTypeName = in.readString();
        // A null name stands for a null enum; a name that is not a BasketType constant makes
        // valueOf throw IllegalArgumentException.
        basketType = basketTypeName == null ? null : BasketType.valueOf(basketTypeName);
        // The same null-or-name scheme as the basket type, here for SearchType.
        String searchTypeName = in.readString();
        searchType = searchTypeName == null ? null : SearchType.valueOf(searchTypeName);
        searchTerm = in.readString();
        orderId = in.readString();
        // Nested parcelables are recreated with their own class's loader.
        monetizationDetails = in.readParcelable(MonetizationDetails.class.getClassLoader());
        // writeToParcel stores the flag as a byte, 1 for true and 0 for false; any non-zero byte
        // reads as true.
        autoLaunchedFromScan = in.readByte() != 0;
        selectedCategory = in.readString();
        productSearchId = in.readString();
        filterDataResult = in.readParcelable(FilterDataResult.class.getClassLoader());
    }

    /**
     * The product's position in the list it was picked from.
     */
    public int getAdapterPosition() {
        // Set through withItemPosition; the getter's name differs from both the field and the
        // builder method.
        return itemPosition;
    }

    @Nullable
    public String getBasketId() {
        return basketId;
    }

    @Nullable
    public BasketType getBasketType() {
        return basketType;
    }

    @Nullable
    public SearchType getSearchType() {
        return searchType;
    }

    @Nullable
    public String getSearchTerm() {
        return searchTerm;
    }

    @Nullable
    public String getOrderId() {
        return orderId;
    }

    @Nullable
    public MonetizationDetails getMonetizationDetails() {
        return monetizationDetails;
    }

    public boolean isAutoLaunchedFromScan() {
        return autoLaunchedFromScan;
    }

    @Nullable
    public String getSelectedCategory() {
        return selectedCategory;
    }

    @Nullable
    public String getProductSearchId() {
        return productSearchId;
    }

    @Nullable
    public FilterDataResult getFilterDataResult() {
        return filterDataResult;
    }

    /**
     * Whether the product was picked from a search result, which is so when a search type is set.
     */
    public boolean isFromSearch() {
        // Only the search type decides this: an analytic built with a search term but no search
        // type reports false.
        return searchType != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemPosition);
        dest.writeString(basketId);
        // Enums are written as their names, or as a null string when unset, which the Parcel
        // constructor turns back into null.
        dest.writeString(basketType == null ? null : basketType.name());
        dest.writeString(searchType == null ? null : searchType.name());
        dest.writeString(searchTerm);
        dest.writeString(orderId);
        // The flags are passed on so that nested parcelables write themselves in the same mode.
        dest.writeParcelable(monetizationDetails, flags);
        dest.writeByte((byte) (autoLaunchedFromScan ? 1 : 0));
        dest.writeString(selectedCategory);
        dest.writeString(productSearchId);
        dest.writeParcelable(filterDataResult, flags);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the parcelled values.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild instances from a Parcel through the protected
     * Parcel constructor.
     */
    public static final Creator<ProductAnalytic> CREATOR = new Creator<ProductAnalytic>() {
        @Override
        public ProductAnalytic createFromParcel(Parcel in) {
            return new ProductAnalytic(in);
        }

        @Override
        public ProductAnalytic[] newArray(int size) {
            return new ProductAnalytic[size];
        }
    };

    /**
     * Builds a {@link ProductAnalytic}; every value is optional.
     */
    public static class Builder {
        /**
         * Unset values keep their Java defaults: 0 for the position, false for the scan flag and
         * null for the rest.
         */
        private int itemPosition;
        private String basketId;
        private BasketType basketType;
        private SearchType searchType;
        private String searchTerm;
        private String orderId;
        private MonetizationDetails monetizationDetails;
        private boolean autoLaunchedFromScan;
        private String selectedCategory;
        private String productSearchId;
        private FilterDataResult filterDataResult;

        public Builder withItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
            return this;
        }

        public Builder withBasketId(@Nullable String basketId) {
            this.basketId = basketId;
            return this;
        }

        public Builder withBasketType(@Nullable BasketType basketType) {
            this.basketType = basketType;
            return this;
        }

        public Builder withSearchType(@Nullable SearchType searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder withSearchTerm(@Nullable String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public Builder withOrderId(@Nullable String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder withMonetizationDetails(@Nullable MonetizationDetails monetizationDetails) {
            this.monetizationDetails = monetizationDetails;
            return this;
        }

        public Builder withIsAutoLaunchedFromScan(boolean autoLaunchedFromScan) {
            this.autoLaunchedFromScan = autoLaunchedFromScan;
            return this;
        }

        public Builder withSelectedCategory(@Nullable String selectedCategory) {
            this.selectedCategory = selectedCategory;
            return this;
        }

        public Builder withProductSearchId(@Nullable String productSearchId) {
            this.productSearchId = productSearchId;
            return this;
        }

        public Builder withFilterDataResult(@Nullable FilterDataResult filterDataResult) {
            this.filterDataResult = filterDataResult;
            return this;
        }

        /**
         * Each call makes a new instance from the values set so far, so one builder can produce
         * several analytics.
         */
        public ProductAnalytic build() {
            return new ProductAnalytic(this);
        }
    }
}
