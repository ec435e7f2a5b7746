/*
 * Fetches the mapped GUID for the current banner through the customer profile API and returns the
 * response body on success. A non-successful response becomes an ApplicationException whose
 * message comes from the error body, or from a string resource when the body carries none. An
 * IOException from the call is rewrapped as an ApplicationException holding the exception's own
 * message.
 */
package com.taltelin.mobile.customerprofile.service.ws;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.customerprofile.R;
import com.taltelin.mobile.customerprofile.service.CustomerProfileApi;
import com.taltelin.mobile.http.Response;
import com.taltelin.mobile.user.domain.MappedGUID;
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse;
import com.taltelin.mobile.util.StringUtil;
import com.taltelin.mobile.util.app.ApplicationException;

import java.io.IOException;

import javax.inject.Inject;

@Deprecated
public class CustomerProfileWebServiceAdapter {

    private final CustomerProfileApi customerProfileApi;

    @Inject
    public CustomerProfileWebServiceAdapter(final CustomerProfileApi customerProfileApi) {
        this.customerProfileApi = customerProfileApi;
    }

    public MappedGUID getMappedGUIDForCustomer(TaltelinContext context)
            throws ApplicationException {
        try {
            // The context's banner key selects the mapping, so a null context or banner fails with
            // a NullPointerException before any request is sent.
            final Response<MappedGUID, MobileProfileErrorResponse> response =
                    customerProfileApi.getMappedGUID(context.getBanner().getBannerKey())
                    .execute();
            if (!response.isSuccessful()) {
                final String userFacingError = getUserFacingError(response.error(), context);
                throw new ApplicationException(userFacingError);
            } else {
                return response.body();
            }
        } catch (IOException e) {
            throw new ApplicationException(e.getMessage());
        }
    }

    /**
     * Extracts a user facing error from the @see MobileProfileErrorResponse ,
     * falling back to res/strings file if the error response didn't pass anything down
     */
    private String getUserFacingError(
            MobileProfileErrorResponse response,
            TaltelinContext taltelinContext) {
        // A null error body, or one whose message is null or blank, falls back to the generic
        // resource string.
        if (response != null && !StringUtil.isNullOrBlank(response.getUserFacingMessage())) {
            return response.getUserFacingMessage();
        } else {
            return taltelinContext.getApplicationContext()
                    .getString(R.string.technical_difficulty_error);
        }
    }
}
