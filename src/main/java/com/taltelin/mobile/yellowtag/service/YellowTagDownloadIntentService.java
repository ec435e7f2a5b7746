/*
 * Refreshes the locally stored yellow tag products for one division and store as queued background
 * work, and reports back to the caller through a Messenger. A caller builds an intent with
 * buildIntent or buildIntentForShoppingContextRefresh and passes it to enqueueWork. onHandleWork
 * checks the yellow tag bootstrap feature, and processGetYellowTagItemsData then uses a per-store
 * cache timestamp to decide whether to reload. A reload goes through either ProductRepository or
 * EnrichedProductFetcher plus RefreshDataOperation, chosen by a feature toggle, and both record a
 * new timestamp on success. A non-null intent gets one reply on its Messenger whether the feature
 * is off, the work succeeds or an ApplicationException is thrown.
 */
package com.taltelin.mobile.yellowtag.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.SafeJobIntentService;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.cache.CacheHelper;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.yellowtag.domain.YellowTag;
import com.taltelin.mobile.yellowtag.provider.YellowTagUriDelegate;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Service that updates the Yellow Tag data.
 */
public class YellowTagDownloadIntentService extends SafeJobIntentService
		                                    implements TaltelinContextProvider {

    /**
     * Injected in onCreate and read in processGetYellowTagItemsData to choose between the sync
     * path and the fetch-and-persist path.
     */
    @Inject
    ConfigurationComponent configurationComponent;

    /**
     * Extra keys read back in onHandleWork. Banner, division and store go to the loaders as
     * strings, and division plus store also form the cache key.
     */
    static public final String EXTRA_BANNER = "EXTRA_BANNER";
    static public final String EXTRA_DIVISION = "EXTRA_DIVISION";
    static public final String EXTRA_STORE = "EXTRA_STORE";
    /**
     * Private key for the reply Messenger, so only buildIntent puts it into an intent;
     * onHandleWork reads it back with getParcelableExtra.
     */
    static private final String MESSENGER = "Messenger";
    /**
     * Set only by buildIntentForShoppingContextRefresh. onHandleWork reads it with a default of
     * false, so plain intents never trigger the change notification.
     */
    static public final String EXTRA_SHOPPING_CONTEXT_REFRESH = "EXTRA_SHOPPING_CONTEXT_REFRESH";

    /**
     * Freshness window in milliseconds: 1 * 60 * 60 * 1000 = 3,600,000, which is one hour.
     */
    static private final long YELLOW_TAG_CACHE_LENGTH = 1 * 60 * 60 * 1000;
    /**
     * Leading part of every cache key built by getCacheName.
     */
    static private final String YELLOW_TAG_CACHE_PREFIX = "YellowTag";

    static private final String LOG_TAG = YellowTagDownloadIntentService.class.getSimpleName();

    /**
     * Used only by syncYellowTags, when the product room migration toggle is on.
     */
    @Inject
    ProductRepository productRepository;

    /**
     * Used only by fetchAndPersistYellowTags, when the product room migration toggle is off.
     */
    @Inject
    EnrichedProductFetcher enrichedProductFetcher;

    /**
     * Builds an intent using provided parameters.
     *
     * @param context
     * @param handler
     * @param currentBanner
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @return
     */
    static public Intent buildIntent(Context context, Handler handler, String currentBanner,
                                     String currentDivisionNumber, String currentStoreNumber) {

        // The Messenger wraps the caller's Handler, so messages sent in sendMessage are delivered
        // on that Handler's thread.
        Messenger messenger = new Messenger(handler);
        Intent returnIntent = new Intent(context, YellowTagDownloadIntentService.class);
        returnIntent.putExtra(MESSENGER, messenger);
        returnIntent.putExtra(EXTRA_BANNER, currentBanner);
        returnIntent.putExtra(EXTRA_DIVISION, currentDivisionNumber);
        returnIntent.putExtra(EXTRA_STORE, currentStoreNumber);
        return returnIntent;
    }

    /**
     * Builds an intent to be used for refreshing the YellowTag Cache for shopping context change.
     *
     * @param context
     * @param handler
     * @param currentBanner
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @return
     */
    static public Intent buildIntentForShoppingContextRefresh(Context context, Handler handler,
                                                      String currentBanner,
                                                      String currentDivisionNumber,
                                                      String currentStoreNumber) {
        Intent returnIntent =
                buildIntent(context, handler, currentBanner, currentDivisionNumber, currentStoreNumber);
        // Same extras as buildIntent plus the refresh flag. With the flag set, an intent whose
        // cache is still fresh notifies observers instead of doing nothing.
        returnIntent.putExtra(EXTRA_SHOPPING_CONTEXT_REFRESH, true);
        return returnIntent;
    }

    static public void enqueueWork(Context context, Intent intent) {
        // Queues the intent under job id 91003, which the JobIntentService API requires to stay
        // the same for all work sent to this service class.
        JobIntentService.enqueueWork(context,  YellowTagDownloadIntentService.class, 91003, intent );
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection runs after super.onCreate and before any onHandleWork call, which needs
        // configurationComponent, productRepository and enrichedProductFetcher to be set.
        AndroidInjection.inject(this);
    }

    /**
     * Processes all the yellow tag data and notifies the caller's messenger.
     */
    @Override
    protected void onHandleWork(@Nullable Intent intent) {

        Log.v(LOG_TAG, "onHandleIntent invoked");

        if (intent != null) {
            // Read before the feature check because every reply below, including the error reply,
            // goes to this Messenger.
            Messenger messenger = intent.getParcelableExtra(MESSENGER);

            Message newMessage = Message.obtain();
            // When the yellow tag bootstrap feature is off, no data is loaded and the caller still
            // gets an empty message.
            if (ConfigurationClient.isBootstrapFeatureEnabled(getTaltelinContext(),
                    BootstrapFeatureWrapper.BootstrapFeature.YELLOW_TAG_FEATURE_ID)) {
                try {
                    // The refresh flag defaults to false, so intents built by plain buildIntent
                    // take the normal path.
                    processGetYellowTagItemsData(messenger, intent.getStringExtra(EXTRA_BANNER),
                            intent.getStringExtra(EXTRA_DIVISION),
                            intent.getStringExtra(EXTRA_STORE),
                            intent.getBooleanExtra(EXTRA_SHOPPING_CONTEXT_REFRESH, false));

                } catch (ApplicationException exception) {
                    // An ApplicationException from loading replaces the normal empty reply with
                    // one that carries an ERROR entry.
                    handleException(messenger, newMessage, exception);
                }
            } else {
                sendMessage(messenger, newMessage);
            }
        }
		// Posted after the intent is handled, and also when the intent was null.
		new YellowTagServiceEvent(3).post();
    }

    /**
     * Handles an application exception. Sends an error message through the messenger.
     *
     * @param messenger
     * @param newMessage
     * @param exception
     */
    private void handleException(Messenger messenger, Message newMessage, Exception exception) {

        Log.v(LOG_TAG, "handleException: onHandleIntent threw exception "
				+ exception.getMessage());

        // The reply carries a fixed user-facing text under the key ERROR; the exception message
        // goes only to the log.
        Bundle data = new Bundle();
        data.putString(
                "ERROR",
                "We are experiencing technical difficulties. "
						+ "Please try to view this feature again in a few moments.");
        newMessage.setData(data);
        sendMessage(messenger, newMessage);
    }

    /**
     * Get yellow tag items.
     *
     * @param messenger
     * @param currentBanner
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @param refreshForShoppingContext
     * @throws ApplicationException
     */
    private void processGetYellowTagItemsData(Messenger messenger, String currentBanner,
                                              String currentDivisionNumber,
                                              String currentStoreNumber,
                                              Boolean refreshForShoppingContext)
            throws ApplicationException {
        // Stale data is reloaded whatever the refresh flag says. The flag matters only when the
        // cache is still fresh.
        if (isCacheUpdateNeeded(currentDivisionNumber, currentStoreNumber)) {

            if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
                syncYellowTags(currentBanner, currentDivisionNumber, currentStoreNumber);
            } else {
                fetchAndPersistYellowTags(currentBanner, currentDivisionNumber, currentStoreNumber);
            }

        } else if (refreshForShoppingContext) {
            // The cache is fresh but the shopping context changed, so nothing is downloaded and
            // observers of the yellow tag root URI are told to re-query the stored data.
            getContentResolver().notifyChange(YellowTagUriDelegate.YELLOW_TAG_ROOT_URI, null);
        }

        // Reached on every path that does not throw, so the caller gets one empty message here.
        sendNotificationsMessage(messenger);
    }

    private void syncYellowTags(final String currentBanner,
                                final String currentDivisionNumber,
                                final String currentStoreNumber) {
        // The timestamp is written inside the repository callback and only when it reports true. A
        // failed sync therefore leaves the cache stale, and the next request tries again.
        productRepository.syncYellowTags(currentBanner, result -> {
            if (result) {
                CacheHelper.setCacheTimestamp(getTaltelinContext(),
                        getCacheName(currentDivisionNumber, currentStoreNumber));
            }

            return null;
        });
    }

    private void fetchAndPersistYellowTags(String currentBanner, String currentDivisionNumber, String currentStoreNumber) throws ApplicationException {

        // If the division or the store is missing, nothing is fetched and no timestamp is written.
        if (currentDivisionNumber != null && currentStoreNumber != null) {
            // If the list is out of date, then we need to perform the data operation and fetch the
            // latest yellow tag data.
            Log.v(LOG_TAG, "processGetYellowTagItemsData invoking adapter with:"
                    + currentBanner + "/" + currentDivisionNumber + "/" + currentStoreNumber);

            List<EnrichedProduct> products = this.enrichedProductFetcher.getProducts(
                    currentDivisionNumber, currentStoreNumber, currentBanner);
            // Products are ranked in the order the fetcher returned them.
            List<YellowTag> yellowTags =
                    convertProductToYellowTag(currentDivisionNumber, currentStoreNumber,
                            products);
            Log.v(LOG_TAG, "processGetYellowTagItemsData returning list size:"
                    + products.size());
            // The timestamp is set only after the refresh returns. If fetching or storing throws,
            // the cache stays marked stale.
            RefreshDataOperation refreshOperation = new RefreshDataOperation();
            refreshOperation.execute(getContentResolver(), currentDivisionNumber,
                    currentStoreNumber, yellowTags);
            CacheHelper.setCacheTimestamp(getTaltelinContext(),
                    getCacheName(currentDivisionNumber, currentStoreNumber));
        }
    }

    /**
     * Helper method to generate rank YellowTag Items from YellowTagItem Container which has no rank
     * 
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @param shopCoreYellowTagItems
     * @return List<YellowTag>
     */
    private List<YellowTag> convertProductToYellowTag(String currentDivisionNumber,
                                                      String currentStoreNumber,
                                                      List<EnrichedProduct> shopCoreYellowTagItems) {
        List<YellowTag> yellowTagItems = new ArrayList<YellowTag>();
        // Ranks start at 1: for three products the pre-increment gives ranks 1, 2 and 3, and an
        // empty list yields an empty result.
        int rank = 0;
        for (EnrichedProduct yellowTagItem : shopCoreYellowTagItems) {
            YellowTag yellowTagItemWithRank =
                    new YellowTag(yellowTagItem, currentDivisionNumber, currentStoreNumber, ++rank);
            yellowTagItems.add(yellowTagItemWithRank);
        }
        return yellowTagItems;
    }

    /**
     * Returns whether the cached yellow tag data is older than the cache length.
     *
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @return
     */
    private boolean isCacheUpdateNeeded(String currentDivisionNumber, String currentStoreNumber) {
        // check the cache timestamp.
        long cacheTimestamp =
                CacheHelper.getCacheTimestamp(getTaltelinContext(),
                        getCacheName(currentDivisionNumber, currentStoreNumber));
        // The cache is stale when the stored timestamp is more than 3,600,000 ms behind now. A
        // timestamp written 3,000,000 ms ago is still fresh, while one written 3,700,000 ms ago
        // triggers a reload.
        return cacheTimestamp < System.currentTimeMillis() - YELLOW_TAG_CACHE_LENGTH;
    }

    /**
     * Builds the cache name for the given division and store.
     *
     * @param currentDivisionNumber
     * @param currentStoreNumber
     * @return
     */
    private String getCacheName(String currentDivisionNumber, String currentStoreNumber) {
        // The prefix is followed directly by division and store, so division 12 and store 345 give
        // YellowTag12345 and each store has its own freshness timestamp.
        return YELLOW_TAG_CACHE_PREFIX + currentDivisionNumber + currentStoreNumber;
    }

    /**
     * Sends an empty notification message.
     *
     * @param messenger
     */
    private void sendNotificationsMessage(Messenger messenger) {
        Log.v(LOG_TAG, "sendNotificationsMessage invoked");
        // A pooled Message with no data tells the caller the request completed without an error.
        Message newMessage = Message.obtain();
        sendMessage(messenger, newMessage);
    }

    /**
     * Sends the message through the messenger.
     *
     * @param messenger
     * @param newMessage
     */
    private void sendMessage(Messenger messenger, Message newMessage) {
        Log.v(LOG_TAG, "sendMessage invoked");
        try {
            // A RemoteException, for example when the caller's process is gone, is only logged, so
            // the work still completes.
            messenger.send(newMessage);
        } catch (RemoteException e) {
            Log.v(LOG_TAG, "Error sending message:" + e.getMessage());
        }
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // The Application must implement TaltelinContextProvider, or this cast throws
        // ClassCastException.
        return ((TaltelinContextProvider) getApplication()).getTaltelinContext();
    }
}
