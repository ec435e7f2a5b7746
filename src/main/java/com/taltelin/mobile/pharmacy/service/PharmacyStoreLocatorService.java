package com.taltelin.mobile.pharmacy.service;

import com.taltelin.mobile.http.Call;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.util.app.ErrorResponse;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Store lookups of the pharmacy pick-up screens: pharmacies near a place, one store's details and
 * places matching a typed address (the store locator's endpoints).
 */
public interface PharmacyStoreLocatorService {

    /**
     * Pharmacies near address (a typed address or "lat,lng"). The body is a JSON list of stores,
     * read by the caller.
     */
    @Headers({
            "Authorization: No-Authorization",
            "X-ApplicationAuthorizationToken: MobilePharmacy"
    })
    @GET("/mobilepharmacy/api/v1/stores")
    Call<ResponseBody, ErrorResponse> pharmacyStoreLocations(@Header("TaltelinCo-ApplicableBanner") String banner,
                                                             @Query("address") String address);

    @Headers({
            "Authorization: No-Authorization",
            "X-ApplicationAuthorizationToken: MobileStoreLocator"
    })
    @GET("/mobilestorelocator/api/{banner}/store/{division}/{store}")
    Call<StoreContract, ErrorResponse> storeInfo(@Path("banner") String banner,
                                                 @Path("division") String divisionNumber,
                                                 @Path("store") String storeNumber);

    @Headers({
            "Authorization: No-Authorization",
            "X-ApplicationAuthorizationToken: MobileStoreLocator"
    })
    @GET("/mobilestorelocator/api/{banner}/location/findSimilar")
    Call<SimilarLocationsContract, ErrorResponse> findSimilar(@Path("banner") String banner,
                                                              @Query("freeFormAddress") String freeFormAddress);
}
