package com.taltelin.mobile.productcatalog.util;

import androidx.annotation.Nullable;

import com.taltelin.mobile.commons.domains.EnrichedProduct;

import java.util.List;

/**
 * Whether a product can be put on a shopping list or in the cart, judged from its store and
 * online availability.
 */
public final class ProductAvailability {

    private ProductAvailability() {
    }

    /**
     * A product can go on a list when it can be bought in some way: in the store or online.
     */
    public static boolean isProductAvailableToAddToList(@Nullable EnrichedProduct product) {
        return product != null
                && (product.isSoldInStore() || isProductAvailableToAddToCart(product));
    }

    /**
     * A product can go in the cart when it is sold online, is available online at the store and
     * can be had with at least one fulfillment.
     */
    public static boolean isProductAvailableToAddToCart(@Nullable EnrichedProduct product) {
        if (product == null || !product.isSellOnClickList() || !product.isAvailableOnClickList()) {
            return false;
        }
        List<String> fulfillmentOptions = product.getFulfillmentOptions();
        return fulfillmentOptions != null && !fulfillmentOptions.isEmpty();
    }
}
