/*
 * Contract for loading enriched products for a list of UPCs within a division, store and banner,
 * filtered by an inclusion list and a monetization flag. Failures are reported as
 * ApplicationException.
 */
package com.taltelin.mobile.commons.contract;

import android.content.Context;

import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.util.app.ApplicationException;

import java.util.List;

public interface ProductRetriever {
    List<EnrichedProduct> getProducts(Context context, String division, String store, String banner, List<String> upcs, List<String> inclusionList, boolean isMonetizationEnabled) throws ApplicationException;
    /**
     * Same lookup as getProducts, with an extra modality id argument.
     */
    List<EnrichedProduct> getProductsWithModalityId(Context context, String division, String store, String banner, List<String> upcs, List<String> inclusionList, boolean isMonetizationEnabled, String modalityId)
            throws ApplicationException;
}
