/*
 * Fetches yellow tag products for a store, banner and division from YellowTagApi and turns the
 * response into a product list. Both public methods pass the inclusions through
 * getAppendedInclusions, run the call with execute and hand the response to getProductsFor; the
 * modality variant also sends an Override-Modality-Id header. An IOException becomes an
 * ApplicationException with a localized message, and an unsuccessful response becomes a
 * YellowTagException.
 */
package com.taltelin.mobile.yellowtag.service.ws;

import android.content.Context;

import com.taltelin.mobile.commons.contract.ProductRetriever;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter;
import com.taltelin.mobile.commons.service.ProductJsonWrapper;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.enrichedproductcatalog.R;
import com.taltelin.mobile.http.Response;
import com.taltelin.mobile.http.error.ErrorEventUtils;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.ErrorResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * This class is responsible for fetching the Yellow Tag Items from the web service, filtered via
 * the inclusions service parameter.
 */
public class YellowTagItemsWebServiceAdapter
		extends
			BaseInclusionsAdapter implements ProductRetriever {

	/**
	 * Both fields are set once in the constructor. The banner is used only to strip the request
	 * URL when building an error.
	 */
	private final YellowTagApi yellowTagApi;
	private final TaltelinBanner taltelinBanner;

	@Inject
	public YellowTagItemsWebServiceAdapter(YellowTagApi yellowTagApi,
											TaltelinBanner taltelinBanner) {
		this.yellowTagApi = yellowTagApi;
		this.taltelinBanner = taltelinBanner;
	}

	@Override
	@NotNull
	public List<EnrichedProduct> getProducts(@NotNull Context context,
													@NotNull String currentDivision,
													@NotNull String currentStore,
													@NotNull String currentBanner,
													@NotNull List<String> exclusions,
													@NotNull List<String> inclusions,
													boolean useInclusionService)
			throws ApplicationException {

		// An IOException from the call is rethrown as an ApplicationException whose user-facing
		// text is the http_response_error string from the application context.
		try {
			Response<ProductJsonWrapper, ErrorResponse> response =
					yellowTagApi.getYellowTagsV3(currentStore, currentBanner, currentDivision,
							getAppendedInclusions(inclusions)).execute();
			return getProductsFor(response);
		} catch (IOException e) {
			throw new ApplicationException(e.getMessage(), context.getApplicationContext()
														   .getString(R.string.http_response_error));
		}
	}


	@Override
	public List<EnrichedProduct> getProductsWithModalityId(Context context,
										   String currentDivision,
										   String currentStore,
										   String currentBanner,
										   List<String> exclusions,
										   List<String> inclusions,
												   boolean refresh,
													String modalityId) throws ApplicationException {
		try {
			HashMap<String, String> header = new HashMap<>();
			// The modality id goes only into this header, and a null id is put into the map as it
			// is.
			header.put("Override-Modality-Id", modalityId);
			return 	getProductsFor(
					yellowTagApi.getYellowTagsV3WithModalityId(currentStore, currentBanner, currentDivision,
					getAppendedInclusions(inclusions), header).execute());
		}
		catch (IOException e) {
			throw new ApplicationException(e.getMessage(), context.getApplicationContext().getString(R.string.http_response_error));
		}


	}

	@NotNull
	private List<EnrichedProduct> getProductsFor(Response<ProductJsonWrapper, ErrorResponse> response) throws ApplicationException {
		// A failed response throws with the server's detail message, or an empty string when no
		// error body is available, along with the request URL after stripUrl and the status code.
		if (!response.isSuccessful()) {
			ErrorResponse errorResponse = response.error();
			String errorDesc = errorResponse != null ?
					errorResponse.getDetailMessage() :
					"";

			throw new YellowTagException(errorDesc,
					ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()), response.code());
		}

		ProductJsonWrapper entry = response.body();
		List<EnrichedProduct> productList =
				entry != null ? entry.productList : null;
		// A successful response with no body or no productList gives an empty list, so callers
		// never receive null.
		return productList != null ?
				productList
				: Collections.emptyList();
	}

}
