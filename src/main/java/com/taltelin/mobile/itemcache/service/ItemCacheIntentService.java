package com.taltelin.mobile.itemcache.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;
import androidx.core.app.SafeJobIntentService;

import com.taltelin.mobile.FeatureSet;
import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.itemcache.domain.Item;
import com.taltelin.mobile.itemcache.domain.ItemCacheSource;
import com.taltelin.mobile.service.ServiceEvent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.ItemCacheNotifier;
import com.taltelin.mobile.util.log.Log;

import dagger.android.AndroidInjection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 *  Provides definitions for intents and responses for communication with the Item Cache Service
 */
public class ItemCacheIntentService extends SafeJobIntentService implements TaltelinContextProvider {

    /**
     * Tag for every log line this service writes, success and error alike.
     */
    private static final String LOG_TAG = "ItemCacheIntentService";

    private static final String ITEM_OBJECT = "ItemObject";
    private static final String WHERE = "where";
    private static final String SELECT_ARGS = "selectArgs";

    /**
     * Extra keys below are shared by the builder methods and onHandleWork; renaming one on only
     * one side silently drops that value.
     */
    private static final String MESSAGE_HANDLER = "messageHandler";
    private static final String ACTION_TYPE = "actionType";
    private static final String ACTION_GET_ITEMS = "getItems";
    private static final String ACTION_UPDATE_PRODUCT_RANK = "updateProductRank";
    private static final String EXTRA_DIVISION = "divisionNumber";
    private static final String EXTRA_STORE = "storeNumber";
    private static final String EXTRA_BANNER = "banner";

    /**
     * This is an extra to be set for a Intent constructed to get items so the item cache service can notify to update the
     * Shopping Context. The ShoppingContext update should only occur if the the component that passed the Intent which
     * started the service has internally set the flag to EXTRA_SHOPPING_CONTEXT_UPDATE:true
     */
    private static final String EXTRA_SHOPPING_CONTEXT_UPDATE = "EXTRA_SHOPPING_CONTEXT_UPDATE";

    @Inject
    public ConfigurationComponent configuration;
    @Inject
    public TaltelinContext taltelinContext;
    @Inject
    @Named("RecommendedProductsFetcher")
    public EnrichedProductFetcher enrichedProductFetcher;
    @Inject
    public ProductRepository productRepository;
    @Inject
    ItemCacheNotifier itemCacheNotifier;

    /**
     * Injection must come after super.onCreate() and before any work runs, because onHandleWork
     * reads the injected fields.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        AndroidInjection.inject(this);
    }

    /**
     * Builds the intent to get items for the cache with the messenger specified
     *
     * @param context        The application Context
     * @param divisionNumber The division number
     * @param storeNumber    The Fulfillment store id
     * @param banner         The Fulfillment store banner
     * @param messageHandler The handler to use to message returns from the service
     * @return The intent containing the message handler, service type and store
     */
    public static Intent buildGetItemsIntent(final Context context, String divisionNumber,
                                             String storeNumber, String banner, @Nullable final Handler messageHandler) {
        // ACTION_TYPE is what onHandleWork branches on; an intent without a known action does
        // nothing unless the user is signed out.
        Intent intent =
            new Intent(context, ItemCacheIntentService.class).putExtra(ACTION_TYPE, ACTION_GET_ITEMS);
        // The Messenger is only attached when a handler is given; sendMessage skips replies when
        // the extra is absent.
        if (messageHandler != null) {
            intent.putExtra(MESSAGE_HANDLER, new Messenger(messageHandler));
        }
        intent.putExtra(EXTRA_DIVISION, divisionNumber);
        intent.putExtra(EXTRA_STORE, storeNumber);
        intent.putExtra(EXTRA_BANNER, banner);
        return intent;
    }

    /**
     * Builds the intent to get items for the cache
     *
     * @param context        The application Context
     * @param divisionNumber The division number
     * @param storeNumber    The Fulfillment store id
     * @param banner         The Fulfillment store banner
     * @return The intent containing the service type and store
     */
    public static Intent buildGetItemsIntent(final Context context, String divisionNumber,
                                             String storeNumber, String banner) {
        return buildGetItemsIntent(context, divisionNumber, storeNumber, banner, null);
    }

    /**
     * Builds the intent to get items for the cache which must also trigger a Shopping Context update.
     *
     * @param context        The application Context
     * @param divisionNumber The division number
     * @param storeNumber    The Fulfillment store id
     * @param banner         The Fulfillment store banner
     * @return The intent containing the service type, store and shopping context update flag
     */
    public static Intent buildGetItemsWithShoppingContextUpdateIntent(final Context context, String divisionNumber,
            String storeNumber, String banner) {
        // This intent carries no Messenger, so callers learn the result only through the posted
        // event and the notifier.
        Intent getItemsIntent = buildGetItemsIntent(context, divisionNumber, storeNumber, banner, null);
        getItemsIntent.putExtra(EXTRA_SHOPPING_CONTEXT_UPDATE, true);
        return getItemsIntent;
    }

    /**
     * Builds an intent to update Product Rank for items.
     *
     * @param context    The Application's context
     * @param item       The item to be updated
     * @param where      The selection for the update
     * @param selectArgs The selection arguments for the update
     * @return The intent containing the item and the selection
     */
    public static Intent buildUpdateProductRankIntent(@NonNull final Context context, @NonNull final Item item,
            @Nullable String where, @Nullable String[] selectArgs) {
        // This intent carries no division or store extras, so onHandleWork reads them as null on
        // this path.
        return new Intent(context, ItemCacheIntentService.class)
            .putExtra(ACTION_TYPE, ACTION_UPDATE_PRODUCT_RANK)
            .putExtra(ITEM_OBJECT, item)
            .putExtra(WHERE, where)
            .putExtra(SELECT_ARGS, selectArgs);
    }

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {
        if (intent == null) {
            return;
        }

        String divisionNumber = intent.getStringExtra(EXTRA_DIVISION);
        String storeNumber = intent.getStringExtra(EXTRA_STORE);
        String banner = intent.getStringExtra(EXTRA_BANNER);
        final ItemCacheSource[] expiredItems =
                ItemCacheSource.getExpiredCacheItems(getTaltelinContext(), divisionNumber, storeNumber);
        String actionType = intent.getStringExtra(ACTION_TYPE);
        boolean isForShoppingContextUpdate = intent.getBooleanExtra(EXTRA_SHOPPING_CONTEXT_UPDATE, false);

        // Signed-out users get a success reply without any reload or update, so listeners are not
        // left waiting.
        if (!getTaltelinContext().getComponent(TaltelinUserManagerComponent.class).isAuthenticated()) {
            sendServiceSuccessMessage(intent);
        } else if (ACTION_GET_ITEMS.equals(actionType)) {
            // Each expired source is reloaded on its own; one failure sends an error message but
            // does not stop the rest.
            for (ItemCacheSource cacheItem : expiredItems) {
                try {
                    reloadItems(divisionNumber, storeNumber, banner, cacheItem);
                } catch (Exception e) {
                    sendServiceErrorMessage(intent, e);
                }
            }

            // Nothing was expired, so nothing was reloaded; notify observers anyway so that a
            // requested Shopping Context update still takes place.
            if (isForShoppingContextUpdate && expiredItems.length == 0) {
                getContentResolver().notifyChange(Item.buildUriForItems(), null);
            }

            // This is sent after the loop whether or not some sources reported errors, so a caller
            // can receive both.
            sendServiceSuccessMessage(intent);
        } else if (ACTION_UPDATE_PRODUCT_RANK.equals(actionType)) {
            try {
                // A missing item extra makes the next line throw; the catch below turns that into
                // an error reply.
                Item item = intent.getParcelableExtra(ITEM_OBJECT);
                String where = intent.getStringExtra(WHERE);
                String[] selectArgs = intent.getStringArrayExtra(SELECT_ARGS);
                ContentValues contentValues = item.toInsertContentValues();
                getTaltelinContext().getApplicationContext().getContentResolver()
                    .update(Item.buildUriForItems(), contentValues, where, selectArgs);
                getTaltelinContext().getApplicationContext().getContentResolver()
                    .notifyChange(Item.buildUriForItems(), null);
            } catch (Exception e) {
                sendServiceErrorMessage(intent, e);
            }
        }
    }

    /**
     * Reloads the items of the given expired cache source
     *
     * @throws IOException
     */
    private void reloadItems(String divisionNumber, String storeNumber, String banner, ItemCacheSource cacheItem) throws IOException {
        // With the toggle on, saving is left to the repository and the timestamp only moves once
        // its callback reports success.
        boolean doSyncSaving = configuration.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION);
        if (!doSyncSaving) {
            List<EnrichedProduct> enrichedProducts = enrichedProductFetcher.getProducts(divisionNumber, storeNumber, banner, Arrays.asList("mostRelevantCoupon"));
            updateItemCache(divisionNumber, cacheItem, enrichedProducts);
            getTaltelinContext().getApplicationContext().getContentResolver().notifyChange(Item.buildUriForItems(), null);
            // An empty product list leaves the timestamp cleared by updateItemCache, so the source
            // stays expired and is fetched again on the next run.
            if (!enrichedProducts.isEmpty()) {
                cacheItem.updateCacheTimestampAndTTL(getTaltelinContext(), divisionNumber, storeNumber);
            }
        } else {
            productRepository.syncFavoriteItems(banner, succeeded -> {
                if (succeeded) {
                    cacheItem.updateCacheTimestampAndTTL(getTaltelinContext(), divisionNumber, storeNumber);
                }
                // Returns null because the callback type needs a return value; it is not read
                // here.
                return null;
            });
        }
    }


    /**
     * Updates the cache items for the requested cache source
     *
     * @param items the items to update in the cache
     */
    private void updateItemCache(final String divisionNumber, final ItemCacheSource cacheItem, List<EnrichedProduct> items) {
        ContentResolver contentResolver = getTaltelinContext().getApplicationContext().getContentResolver();

        //first delete items from this source
        Item.deleteAllItemsBySource(contentResolver, cacheItem.toString(), divisionNumber);
        // The timestamp is cleared before the insert, so if inserting fails the source still
        // counts as expired and is retried.
        cacheItem.clearCacheTimestampAndTTL(taltelinContext);

        // create a list of Item model objects from the list (to be inserted into the DB)
        List<Item> itemObjects = new ArrayList<>();
        // An empty list inserts nothing and leaves this source with no cached rows.
        for (EnrichedProduct enrichedProduct : items) {
            itemObjects.add(new Item(enrichedProduct.getUpc(), cacheItem
                .toString(), divisionNumber));

        }

        //now add the items to the cache
        Item.insertItems(contentResolver, itemObjects);
    }

    /**
     * Called to send a success message after the items have been cached.
     *
     * @param intent the original intent that was received
     */
    private void sendServiceSuccessMessage(Intent intent) {
        Log.v(LOG_TAG, "populateItemsCache returned success");
        sendMessage(intent, new Bundle());
        // Success is reported three ways: Messenger reply, posted event, and notifier. Listeners
        // may use any one of them.
        new ItemCacheServiceEvent(ServiceEvent.ServiceResponseType.Success).post();
        itemCacheNotifier.itemCacheRefreshed(ItemCacheNotifier.ItemCacheUpdateStatus.Success.INSTANCE);
    }

    /**
     * Called to send an error message bundle to the caller
     *
     * @param intent the original intent that was received
     * @param e      the exception encountered
     */
    private void sendServiceErrorMessage(Intent intent, Exception e) {
        Log.e(LOG_TAG, "populateItemsCache returned an error: " + e.getMessage());
        // e.getMessage() may be null, so the "ERROR" entry and the event text can be null.
        sendMessage(intent, getErrorBundle(e.getMessage()));
        ItemCacheServiceEvent failureEvent = new ItemCacheServiceEvent(ServiceEvent.ServiceResponseType.Error);
        // The error code is always 0 here; only the message tells failures apart.
        failureEvent.setError(0, e.getMessage());
        failureEvent.post();
        itemCacheNotifier.itemCacheRefreshed(ItemCacheNotifier.ItemCacheUpdateStatus.Failure.INSTANCE);
    }

    /**
     * builds a Bundle containing an error description
     *
     * @param errorMessage the error message
     * @return the Bundle
     */
    private Bundle getErrorBundle(String errorMessage) {
        // The "ERROR" key is what a handler must check to tell a failure from the empty success
        // Bundle.
        Bundle errorBundle = new Bundle();
        errorBundle.putString("ERROR", errorMessage);
        return errorBundle;
    }

    /**
     * Sends a message to the optionally provided handler
     *
     * @param intent the original intent being processed
     * @param bundle the message bundle to return
     */
    private void sendMessage(Intent intent, Bundle bundle) {
        Message msg = Message.obtain();
        msg.setData(bundle);

        try {
            // A send failure is ignored because the reply is optional and the work is already
            // done.
            Messenger messager = (Messenger) intent.getParcelableExtra(MESSAGE_HANDLER);
            if (messager != null) {
                messager.send(msg);
            }
        } catch (RemoteException e) {
            //do nothing
        }
    }

    /**
     * Enqueues work for this service
     *
     * @param context
     * @param intent
     */
    public static void enqueueWork(Context context, Intent intent) {
        // JobIntentService needs the same job ID on every call for this service class.
        JobIntentService.enqueueWork(context, ItemCacheIntentService.class, 91006, intent);
    }

    @Override
    public TaltelinContext getTaltelinContext() {
        // Returns the injected field, so it is null until onCreate has run.
        return taltelinContext;
    }
}
