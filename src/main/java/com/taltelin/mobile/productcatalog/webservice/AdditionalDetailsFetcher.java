/*
 * Loads one enriched product by UPC for a given division, store and banner, with the requested
 * inclusions, on a background thread. The outcome is wrapped in an AsyncResult. On success it
 * holds the product and a SuccessResponse. When the UPC is null or the adapter throws
 * ApplicationException, it holds an empty Optional and a FailureResponse.
 */
package com.taltelin.mobile.productcatalog.webservice;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import com.taltelin.mobile.common.util.response.AsyncResult;
import com.taltelin.mobile.common.util.response.FailureResponse;
import com.taltelin.mobile.common.util.response.SuccessResponse;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.Optional;

import java.util.List;

public class AdditionalDetailsFetcher extends AsyncTaskLoader<AsyncResult<EnrichedProduct>> {

	private final EnrichedProductWebServiceAdapter enrichedProductWebServiceAdapter;
	private String division;
	private String store;
	private String banner;
	private String upc;
	private List<String> inclusions;

	/**
	 * The TaltelinContext argument is accepted but not kept.
	 */
	public AdditionalDetailsFetcher(Context context, TaltelinContext taltelinContext,
			EnrichedProductWebServiceAdapter enrichedProductWebServiceAdapter,
			String division, String store, String banner, String upc, List<String> inclusions) {

		super(context);
		this.enrichedProductWebServiceAdapter = enrichedProductWebServiceAdapter;
		this.division = division;
		this.store = store;
		this.banner = banner;
		this.upc = upc;
		this.inclusions = inclusions;
	}

	@Override
	public AsyncResult<EnrichedProduct> loadInBackground() {

		AsyncResult<EnrichedProduct> asyncResult;
		try {
			// With a null UPC the service is never called; the failure carries a null cause,
			// unlike the exception path below.
			if (upc != null) {
				// The loader's own context is passed to the adapter, not any stored
				// TaltelinContext.
				EnrichedProduct enrichedProduct =
						enrichedProductWebServiceAdapter
								.getEnrichedProduct(getContext(), division, store, banner,
										upc, inclusions, false);
				asyncResult = new AsyncResult<>(Optional.of(enrichedProduct), new SuccessResponse());
			}
			else {
				asyncResult = new AsyncResult<>(Optional.<EnrichedProduct>empty(), new FailureResponse(null));
			}
		} catch (ApplicationException exception) {
			asyncResult = new AsyncResult<>(Optional.<EnrichedProduct>empty(), new FailureResponse(exception));
		}
		return asyncResult;
	}
}
