/*
 * Turns HTTP failures reported through the HttpErrorHandlerComponent callback into a
 * non-customer-facing service-error analytics scenario. onHttpError strips the URL and picks an
 * error category: network connection for code -1, otherwise the category for the URL's service
 * area via getErrorCategory. It then wraps one error in a list and hands the scenario to the
 * injected AnalyticsManager. Support-log messages are ignored, and the component declares no
 * dependencies on other components.
 */
package com.taltelin.mobile.analyticsmanager;

import androidx.annotation.Nullable;

import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.CustomerFacingServiceErrorDataHolder;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.NonCustomerFacingServiceErrorScenario;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.http.error.ErrorEventConstants;
import com.taltelin.mobile.http.error.ErrorEventUtils;
import com.taltelin.mobile.http.error.HttpErrorHandlerComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * Service component to listen to http service errors and log them to analytics
 *
 */
public class HttpServiceErrorEventComponent implements HttpErrorHandlerComponent
{

    /**
     * The only output of this component: each handled error ends in exactly one
     * sendScenarioAnalytics call on it.
     */
    private final AnalyticsManager analyticsManager;

    @Inject
    public HttpServiceErrorEventComponent(final AnalyticsManager analyticsManager)
    {
        this.analyticsManager = analyticsManager;
    }

    @Override
    public void onHttpError(
        final TaltelinContext taltelinContext,
        int responseCode,
        HttpUrl url,
        @Nullable
        String errorMessage)
    {

        // The stripped URL, not the raw one, is what goes into both the data holder and the
        // reported error.
        String strippedUrlString = ErrorEventUtils.stripUrl(taltelinContext, url);

        AnalyticsObject.ErrorCategory errorCategory;
        // A code of -1 is treated as a connection failure with no server response, so the
        // URL-based mapping is skipped. Any other value is categorised by the URL's service area.
        if(responseCode == -1)
        {
            errorCategory = AnalyticsObject.ErrorCategory.NetworkConnection.INSTANCE;
        }
        else{
            // url.toString is called here and again below without a guard, so url must be
            // non-null.
            errorCategory = getErrorCategory(url.toString());
        }

        // The service area is looked up here even when the category came from the -1 branch.
        // getErrorCategory repeats the same lookup on the same string.
        ErrorEventConstants service = ErrorEventUtils.getServiceArea(url.toString());

        CustomerFacingServiceErrorDataHolder customerFacingErrorDataHolder = new CustomerFacingServiceErrorDataHolder(service, strippedUrlString, errorMessage, Integer.toString(responseCode));

        // Sent as a list, although exactly one entry is added per call.
        List<ErrorObject.NonCustomerFacingError> nonCustomerFacingErrorList = new ArrayList<>();
        // The response code travels as a string, so -1 is reported as "-1". errorMessage may be
        // null, as the parameter annotation allows.
        ErrorObject.NonCustomerFacingError nonCustomerFacingError = new ErrorObject.NonCustomerFacingError(errorCategory, strippedUrlString, Integer.toString(responseCode), errorMessage);
        nonCustomerFacingErrorList.add(nonCustomerFacingError);

        NonCustomerFacingServiceErrorScenario nonCustomerFacingServiceErrorScenario = new NonCustomerFacingServiceErrorScenario(nonCustomerFacingErrorList);
        analyticsManager.sendScenarioAnalytics(nonCustomerFacingServiceErrorScenario);
    }

    /**
     * Maps the URL's service area to an analytics error category. Some areas share a category: the
     * old and current shopping list both give List, and pharmacy and wellness both give
     * PharmacyAndWellness. Any area not listed falls to EchoUsageAnalytics. For example, a COUPONS
     * URL yields Coupon.
     */
    @SuppressWarnings({"CyclomaticComplexity", "squid:MethodCyclomaticComplexity"})
    private AnalyticsObject.ErrorCategory getErrorCategory(String urlString) {

        ErrorEventConstants serviceCategory = ErrorEventUtils.getServiceArea(urlString);
        switch (serviceCategory) {
            case BOOTSTRAP:
                return AnalyticsObject.ErrorCategory.Bootstrap.INSTANCE;
            case PROFILE:
                return AnalyticsObject.ErrorCategory.Account.INSTANCE;
            case CHECKOUT:
                return AnalyticsObject.ErrorCategory.Checkout.INSTANCE;
            case PRODUCT_CATALOG:
                return AnalyticsObject.ErrorCategory.Product.INSTANCE;
            case SHOPPING_LIST_OLD:
            case SHOPPING_LIST:
                return AnalyticsObject.ErrorCategory.List.INSTANCE;
            case WEEKLY_ADS:
                return AnalyticsObject.ErrorCategory.WeeklyAd.INSTANCE;
            case COUPONS:
                return AnalyticsObject.ErrorCategory.Coupon.INSTANCE;
            case PHARMACY:
            case WELLNESS:
                return AnalyticsObject.ErrorCategory.PharmacyAndWellness.INSTANCE;
            case FULFILLMENT:
                return AnalyticsObject.ErrorCategory.Fulfillment.INSTANCE;
            case COMMUNICATIONS:
                return AnalyticsObject.ErrorCategory.CommCenter.INSTANCE;
            case CART:
                return AnalyticsObject.ErrorCategory.Cart.INSTANCE;
            case STORE_LOCATOR:
                return AnalyticsObject.ErrorCategory.StoreLocator.INSTANCE;
            case SUBSTITUTIONS:
                return AnalyticsObject.ErrorCategory.Substitutions.INSTANCE;
            case ORDER_HISTORY:
                return AnalyticsObject.ErrorCategory.OrderHistory.INSTANCE;
            case RECIPES:
                return AnalyticsObject.ErrorCategory.Recipes.INSTANCE;
            default:
                return AnalyticsObject.ErrorCategory.EchoUsageAnalytics.INSTANCE;
        }
    }

    /**
     * Support-log messages are dropped here, so this component produces only analytics events.
     */
    @Override
    public void sendToSupportLogs(String message) {
        //Intentionally empty.
    }

    /**
     * Declares no other TaltelinComponent types as dependencies. The returned empty list is
     * immutable.
     */
    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        return Collections.emptyList();
    }
}
