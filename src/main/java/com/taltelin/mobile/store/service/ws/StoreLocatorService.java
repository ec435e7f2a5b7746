package com.taltelin.mobile.store.service.ws;

import com.taltelin.mobile.http.Call;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.store.contract.StoreResultsContract;
import com.taltelin.mobile.store.domain.EsbgAudit;
import com.taltelin.mobile.store.domain.EsbgAuditRequest;
import com.taltelin.mobile.store.domain.EsbgScaleWeight;
import com.taltelin.mobile.store.domain.contracts.EsbgConfigurationContract;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.util.app.BaseDetailErrorResponse;
import com.taltelin.mobile.util.app.ErrorResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This interface maps the Java methods to the HTTP verbs and endpoints
 * for the Store Locator endpoints.
 */
public interface StoreLocatorService {

	/**
	 * Method searches for stores which are at a given address.
	 *
	 * @param freeFormAddress The value of the search string
	 *
	 * @return a call containing the similar locations
	 */
	@Headers({
			"Authorization: No-Authorization",
			"X-ApplicationAuthorizationToken: MobileStoreLocator" })
	@GET("/mobilestorelocator/api/{banner}/location/findSimilar")
	Call<SimilarLocationsContract, ErrorResponse> findSimilar(@Path("banner") String banner,
		@Query("freeFormAddress") String freeFormAddress);

	/**
	 * Web service Call: GET /mobilestorelocator/api/{banner}/store/{divisionNumber}/{storeNumber}
	 *
	 * @param banner         the banner to connect to
	 * @param divisionNumber the division number of the store
	 * @param storeNumber    the store nubmer of the store
	 * @return the request future
	 */
	@Headers({
			"Authorization: No-Authorization",
			"X-ApplicationAuthorizationToken: MobileStoreLocator"
	})
	@GET("/mobilestorelocator/api/{banner}/store/{division}/{store}")
	Call<StoreContract, ErrorResponse> storeInfo(@Path("banner") String banner,
												 @Path("division") String divisionNumber, @Path("store") String storeNumber);

	/**
	 * Method used to search for stores close to location.
	 *
	 * @param banner The banner which the endpoint is based on
	 * @param latitude The latitude of the location
	 * @param longitude The longitude of the location
	 * @param filter The type of store to filter by
	 * @param queryString The store type or department to filter by
	 * @param maxResults The maximum number of results to retrieve
	 * @param fulfillmentType The store type
	 * @param open24Hours The 24 hours value to filter by
	 * @param departments The department values to filter by
	 * @param radiusInMiles The search radius in miles
	 * @param excludeStoreTypes - storeType(s) to exclude
	 * @return a call containing the store results
	 */
	@Headers({
			"Authorization: No-Authorization",
			"X-ApplicationAuthorizationToken: MobileStoreLocator"
	})
	@GET("/mobilestorelocator/api/{banner}/store/searchNearLocation/{lat},{lng}/")
	Call<StoreResultsContract, ErrorResponse> searchNearLocation(
		@Path("banner") String banner,
		@Path("lat") String latitude,
		@Path("lng") String longitude,
		@Query("filter") String filter,
		@Query("banner") String queryString,
		@Query("maxResults") String maxResults,
		@Query("storeType") String fulfillmentType,
		@Query("open24Hours") String open24Hours,
		@Query("departments") String departments,
		@Query("radiusInMiles") String radiusInMiles,
		@Query("excludeStoreTypes") String excludeStoreTypes
	);

	/**
	 * Web service Call: GET /mobilepharmacy/api/v1/stores
	 *
	 * @param headerBanner         the banner to connect to
	 * @param freeFormAddress    the address to search near
	 * @return the request future
	 */
	@Headers({
			"Authorization: No-Authorization",
			"X-ApplicationAuthorizationToken: MobilePharmacy"
	})
	@GET("/mobilepharmacy/api/v1/stores")
	Call<List<TaltelinStore>, ErrorResponse> pharmacyStoreLocations(@Header("TaltelinCo-ApplicableBanner") String headerBanner,
			@Query("address") String freeFormAddress);

	/**
	 * GET /mobilestorelocator/api/instore/v2/config/{division}/{store}
	 *
	 * @param divisionNumber Division Number
	 * @param storeNumber    Store Number
	 * @return a call containing the esbg configuration data
	 */
	@Headers({ "X-ApplicationAuthorizationToken: MobileStoreLocator" })
	@GET("/mobilestorelocator/api/instore/v2/config/{division}/{store}")
	Call<EsbgConfigurationContract, ErrorResponse> esbgConfiguration(
		@Path("division") String divisionNumber, @Path("store") String storeNumber);

	/**
	 * POST /mobilestorelocator/api/instore/v1/audit
	 *
	 * @return a call containing the esbg audit data
	 */
	@Headers({ "X-ApplicationAuthorizationToken: MobileStoreLocator" })
	@POST("/mobilestorelocator/api/instore/v1/audit")
	Call<EsbgAudit, ErrorResponse> esbgAudit(@Body EsbgAuditRequest esbgAuditRequest,
		@Query("ovIdOverride") String overrideChance);

	/**
	 * GET /mobilestorelocator/api/instore/v1/scaleWeight
	 *
	 * @return a call containing the esbg scale weight data
	 */
	@Headers({ "X-ApplicationAuthorizationToken: MobileStoreLocator" })
	@GET("/mobilestorelocator/api/instore/v1/scaleWeight")
	Call<EsbgScaleWeight, BaseDetailErrorResponse> esbgScaleWeight(
		@Query("scaleId") String scaleId);
}
