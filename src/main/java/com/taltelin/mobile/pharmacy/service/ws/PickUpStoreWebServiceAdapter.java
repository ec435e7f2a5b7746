package com.taltelin.mobile.pharmacy.service.ws;

import com.google.gson.reflect.TypeToken;
import com.taltelin.mobile.R;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.http.Response;
import com.taltelin.mobile.http.error.ErrorEventUtils;
import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;
import com.taltelin.mobile.store.contract.SimilarLocationsContract;
import com.taltelin.mobile.store.contract.StoreContract;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.Location;
import com.taltelin.mobile.store.model.SimilarAddress;
import com.taltelin.mobile.store.model.Store;
import com.taltelin.mobile.storefinder.StoreMapper;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.app.ErrorResponse;
import com.taltelin.mobile.util.json.JsonHelper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * Looks up pharmacy pick-up stores and locations.
 */
public class PickUpStoreWebServiceAdapter {

    private PharmacyStoreLocatorService pharmacyStoreLocatorService;

    private TaltelinBanner taltelinBanner;

    @Inject
    public PickUpStoreWebServiceAdapter(PharmacyStoreLocatorService pharmacyStoreLocatorService,
                                        TaltelinBanner taltelinBanner) {
        this.pharmacyStoreLocatorService = pharmacyStoreLocatorService;
        this.taltelinBanner = taltelinBanner;
    }

    /**
     * Searches for Taltelin pharmacy stores given a location query and location. Returns a list of Taltelin stores close to
     * the given search criteria.
     * @param taltelinContext TaltelinContext
     * @param location current device location
     * @param locationQuery user-entered string
     * @return a list of TaltelinStore objects
     */
    public List<TaltelinStore> searchForPharmacyStores(final TaltelinContext taltelinContext,
                                                     final Location location,
                                                     final String locationQuery) throws ApplicationException {
        // A non-null location wins and locationQuery is ignored. Both branches send the banner key
        // from taltelinContext. The injected taltelinBanner is used only to strip the URL in error
        // reports.
        try {
            Response response;
            if (location != null) {
                // Fixed locale so the decimal separator never clashes with the "," between lat and lng
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                // Keeps at least one decimal, so whole degrees still read as decimals. The default
                // maximum of three fraction digits rounds anything beyond that. Example: 39.0 and
                // -84.51234 give "39.0,-84.512".
                nf.setMinimumFractionDigits(1);
                String lat = nf.format(location.getLatitude());
                String lng = nf.format(location.getLongitude());

                response = pharmacyStoreLocatorService
                        .pharmacyStoreLocations(taltelinContext.getBanner().getBannerKey(), lat + "," + lng)
                        .execute();
            } else {
                response = pharmacyStoreLocatorService
                        .pharmacyStoreLocations(taltelinContext.getBanner().getBannerKey(), locationQuery)
                        .execute();
            }

            if (response.isSuccessful()) {
                // The body is read once as a string. It is parsed with a runtime List<TaltelinStore>
                // type, because the generic type is erased.
                String json = ((ResponseBody) response.body()).string();
                Type t = TypeToken.getParameterized(List.class, TaltelinStore.class).getType();
                return JsonHelper.parse(json, t);
            } else {
                // The error carries the generic message, the stripped request URL and the HTTP
                // status code.
                throw new ApplicationException(taltelinContext.getApplicationContext()
                        .getString(R.string.http_response_error),
                        ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()),
                        String.valueOf(response.code()));
            }
        } catch (IOException ioException) {
            // Covers both network failure and failure while reading the body. Here the exception
            // message is passed first, unlike the non-success path above.
            throw new ApplicationException(ioException.getMessage(),
                    taltelinContext.getApplicationContext().getString(R.string.http_response_error));
        }
    }

    /**
     * Returns the TaltelinStore with the given divisionCode and storeNumber.
     * @param taltelinContext TaltelinContext
     * @param divisionCode Taltelin division code.
     * @param storeNumber Taltelin store number.
     * @return TaltelinStore of the store with the division code and store number.
     */
    public TaltelinStore getTaltelinStoreInfo(final TaltelinContext taltelinContext,
                                          final String divisionCode,
                                          final String storeNumber) throws ApplicationException {
        try {
            Response<StoreContract, ErrorResponse> response = pharmacyStoreLocatorService
                    .storeInfo(taltelinContext.getBanner().getBannerKey(), divisionCode, storeNumber)
                    .execute();

            if (response.isSuccessful()) {
                StoreContract storeContract = response.body();
                // A successful response with no body is treated as a failure and reported with its
                // status code.
                if (storeContract != null) {
                    return new StoreMapper().map(Store.from(storeContract));
                } else {
                    throw new ApplicationException(
                            taltelinContext.getApplicationContext().getString(R.string.http_response_error),
                            ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()),
                            String.valueOf(response.code()));
                }

            } else {
                // Prefers the server's detail message and falls back to the generic error text
                // when no error body is available.
                ErrorResponse errorResponse = response.error();
                throw new ApplicationException(errorResponse != null ? errorResponse.getDetailMessage()
                        : taltelinContext.getApplicationContext()
                                .getString(R.string.http_response_error), ErrorEventUtils.stripUrl(taltelinBanner, response.requestUrl()),
                        String.valueOf(response.code()));
            }
        } catch (IOException ioException) {
            throw new ApplicationException(ioException.getMessage(),
                    taltelinContext.getApplicationContext()
                            .getString(R.string.http_response_error));
        }
    }

    /**
     * Searches and returns a list of similar locations to a given partial location query.
     *
     * @param locationQuery partial user-entered address or zip code
     * @return a list of similar locations
     */
    public List<SimilarAddress> searchForLocations(final TaltelinContext taltelinContext,
                                                   final String locationQuery)
            throws ApplicationException {
        try {
            Response<SimilarLocationsContract, ErrorResponse> response = pharmacyStoreLocatorService
                    .findSimilar(taltelinContext.getBanner().getBannerKey(), locationQuery)
                    .execute();

            if (response.isSuccessful()) {
                SimilarLocationsContract similarLocationsContract = response.body();
                if (similarLocationsContract != null) {
                    return FindSimilarPickUpLocations.mapToSimilarAddressCollection(similarLocationsContract);
                } else {
                    // Unlike the other lookups, errors from this method carry only a message, with
                    // no URL or status code.
                    throw new ApplicationException(
                            taltelinContext.getApplicationContext().getString(R.string.http_response_error));
                }
            } else {
                ErrorResponse errorResponse = response.error();
                throw new ApplicationException(errorResponse != null ? errorResponse.getDetailMessage()
                        : taltelinContext.getApplicationContext()
                                .getString(R.string.http_response_error));
            }
        } catch (IOException ioException) {
            throw new ApplicationException(ioException.getMessage(),
                    taltelinContext.getApplicationContext().getString(R.string.http_response_error));
        }
    }

}
