package com.taltelin.mobile.home.search.util;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.checkout.domain.FulfillmentType;

import java.util.Locale;

/**
 * The screen a product search was opened from. It decides the basket the found products go to,
 * whether the search keeps the modality the opening screen passed along, whether the modality
 * sheet is offered, and the search source sent with the search.
 */
public enum SourceView implements Parcelable {
    NONE,
    HOME,
    SHOPPING_LIST,
    IN_STORE,
    MODIFY_ORDER,
    CURATED_PROMOTION;

    private static final String IN_STORE_QUICK_FILTER = "IN_STORE";
    private static final String CATEGORY_SOURCE = "category";

    /**
     * Products found while modifying an order go to the order's modifiable basket; every other
     * search fills the basket a new order is placed from.
     */
    @NonNull
    public BasketType getBasketType() {
        return this == MODIFY_ORDER ? BasketType.MODIFIABLE : BasketType.FULFILLABLE;
    }

    /**
     * The quick filter a search from here starts with: a search in the store shows what the store
     * has on its shelves; elsewhere no filter is preset.
     */
    @Nullable
    public String getDefaultQuickFilterValue() {
        return this == IN_STORE ? IN_STORE_QUICK_FILTER : null;
    }

    /**
     * Modifying an order and a curated promotion search within the modality they were opened
     * with; other screens use the customer's active modality.
     */
    public boolean shouldGetModalityFromIntent() {
        return this == MODIFY_ORDER || this == CURATED_PROMOTION;
    }

    /**
     * @return the fulfillment type passed along by the opening screen when this screen keeps it,
     * else null
     */
    @Nullable
    public FulfillmentType getFulfillmentType(@Nullable FulfillmentType fulfillmentType) {
        return shouldGetModalityFromIntent() ? fulfillmentType : null;
    }

    /**
     * The modality sheet is offered only where the customer may change modality: not while
     * modifying an order, in the store or adding to a list.
     */
    public boolean shouldShowModalityBottomSheet() {
        return this != MODIFY_ORDER && this != IN_STORE && this != SHOPPING_LIST;
    }

    /**
     * The source a search from here is reported to the search service with.
     */
    @NonNull
    public SearchSource getSearchSource(boolean isCategorySearch) {
        return new SearchSource(isCategorySearch ? CATEGORY_SOURCE : name().toLowerCase(Locale.US));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<SourceView> CREATOR = new Creator<SourceView>() {
        @Override
        public SourceView createFromParcel(Parcel in) {
            return SourceView.valueOf(in.readString());
        }

        @Override
        public SourceView[] newArray(int size) {
            return new SourceView[size];
        }
    };

    /**
     * The search source text, e.g. "home" or "shopping_list".
     */
    public static final class SearchSource {
        @NonNull
        private final String source;

        SearchSource(@NonNull String source) {
            this.source = source;
        }

        @NonNull
        public String getSource() {
            return source;
        }
    }
}
