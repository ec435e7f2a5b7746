/*
 * Extends the base quantity load by adding coupon state to each product. After the base class
 * fills cart and list quantities, isRoomEnabled chooses where enriched products for the same UPCs
 * come from: the product repository or the enriched product fetcher. Results are indexed by UPC.
 * Each cart product with a non-empty UPC and a matching entry receives that entry's
 * most-relevant-coupon-added flag. The modality supplies the division and store for both the base
 * class and the fetch.
 */
package com.taltelin.mobile.productcatalog.util;

import android.content.Context;

import com.google.android.gms.common.util.CollectionUtils;
import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.data.ProductRequest;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to fetch products from an enriched product api and populate the cart and list
 * quantity data
 */
public class EnrichedProductQuantityLoader extends BaseProductQuantityLoader {

	private final EnrichedProductFetcher enrichedProductFetcher;
	private final ProductRepository productRepository;
	private boolean isRoomEnabled;
	private Modality modality;

	/**
	 * Private, so instances come only from buildLoader; division and store are read from the
	 * modality here and again at load time.
	 */
	private EnrichedProductQuantityLoader(Context context, TaltelinContext taltelinContext,
			EnrichedProductFetcher enrichedProductFetcher,
			ProductRepository productRepository,
			boolean isRoomEnabled, List<CartProduct> products,
			BasketType basketType, Modality modality,
			boolean cartEnabled, CartHelper cartHelper) {

		super(context, taltelinContext, products, basketType, cartEnabled, cartHelper, modality.getDivisionNumber(),
				modality.getStoreNumber());
		this.enrichedProductFetcher = enrichedProductFetcher;
		this.productRepository = productRepository;
		this.isRoomEnabled = isRoomEnabled;
		this.modality = modality;
	}

	public static EnrichedProductQuantityLoader buildLoader( Context context, TaltelinContext taltelinContext,
		EnrichedProductFetcher enrichedProductFetcher, ProductRepository productRepository, boolean isRoomEnabled,
		List<CartProduct> products, BasketType basketType, Modality modality, boolean cartEnabled, CartHelper cartHelper) {

		return new EnrichedProductQuantityLoader(context, taltelinContext, enrichedProductFetcher, productRepository,
				isRoomEnabled, products, basketType, modality, cartEnabled, cartHelper);
	}

	@Override
	public List<CartProduct> loadInBackground() {
		// Running the base load first means cart and list quantities are set before the coupon
		// flags are copied.
		List<CartProduct> productList = super.loadInBackground();
		List<EnrichedProduct> enrichedProducts;
		if(isRoomEnabled){
			// Only this repository path passes the "mostRelevantCoupon" inclusion; the fetcher
			// path sends UPCs, division, store and banner key only.
			ProductRequest request =
					new ProductRequest(getProductUpcs(productList), modality.getDivisionNumber(), modality.getStoreNumber(),
							getTaltelinContext().getBanner().getBannerKey(), CollectionUtils.listOf("mostRelevantCoupon"));

			enrichedProducts = productRepository.getProducts(request);
		} else {
			enrichedProducts = enrichedProductFetcher.getProductsForUpcs(modality.getDivisionNumber(),
					modality.getStoreNumber(),
					getTaltelinContext().getBanner().getBannerKey(), getProductUpcs(productList));
		}
			// Indexing by UPC lets each cart product find its match with one map lookup instead of
			// scanning the whole result list.
			Map<String, EnrichedProduct> enrichedProductMap = convertTo(enrichedProducts);

		for(CartProduct product : productList) {
			// Products whose UPC StringUtil reports as empty are skipped and keep their current
			// coupon flag.
			if (StringUtil.isNotEmpty(product.getUpc())) {
				EnrichedProduct enrichedProduct = enrichedProductMap.get(product.getUpc());
				// A product with no enriched match is left unchanged rather than having its flag
				// cleared.
				if (enrichedProduct != null) {
					product.setAddedToCardForMostRelevantCoupon(enrichedProduct.isMostRelevantCouponAdded());
				}
			}
		}
		return productList;
	}




	/**
	 * If two enriched products share a UPC, the later one overwrites the earlier; for example,
	 * entries A then B with the same UPC leave B in the map.
	 */
	private Map<String, EnrichedProduct> convertTo(List<EnrichedProduct> list) {

		Map<String, EnrichedProduct> map = new HashMap<>();
		for (EnrichedProduct enrichedProduct : list) {
			map.put(enrichedProduct.getUpc(), enrichedProduct);
		}
		return map;
	}

	/**
	 * Produces one UPC per product in list order, keeping duplicates and empty values.
	 */
	private List<String> getProductUpcs(List<CartProduct> productList) {
		List<String> upcs = new ArrayList<>();
		for (CartProduct product : productList) {
			upcs.add(product.getUpc());
		}
		return upcs;
	}
}
