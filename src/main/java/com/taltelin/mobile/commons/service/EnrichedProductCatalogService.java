/*
 * Runs enriched product work off the main thread in response to start intents. onStartCommand
 * checks the intent extras: a UPC list starts a ProductCatalogCacheThread, which fetches products
 * and sends them back. A product list starts a ProductCatalogUpdateCacheThread, which writes them
 * into the cache and sends an empty message when it finishes. Results come back only through the
 * Messenger stored in the intent, and buildGetEnrichedProductsByUpcsIntent builds the fetch intent
 * using the same keys read here.
 */
package com.taltelin.mobile.commons.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.commons.EnrichedProductFetcher;
import com.taltelin.mobile.commons.domains.EnrichedProduct;

import dagger.android.DaggerService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches or caches enriched products on a background thread and reports back through an
 * optional Messenger.
 */
public class EnrichedProductCatalogService extends DaggerService {

    // extras
    private static final String EXTRA_DIVISION = "EXTRA_DIVISION";
    /**
     * buildGetEnrichedProductsByUpcsIntent writes these keys and onStartCommand reads them, so
     * both sides must use the same constants or the service ignores the intent.
     */
    private static final String EXTRA_UPCS = "EXTRA_UPCS";
    private static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";
    private static final String EXTRA_BANNER = "EXTRA_BANNER";
    private static final String EXTRA_STORE = "EXTRA_STORE";
    /**
     * Public so the receiving handler can read the product list out of the reply Bundle; this is
     * also the extra that selects the cache update path.
     */
    public static final String EXTRA_PRODUCTS = "EXTRA_PRODUCTS";
    private static final String EXTRA_INCLUSIONS = "EXTRA_INCLUSIONS";

    /**
     * DaggerService injects this during onCreate, so it is set before onStartCommand runs; both
     * thread types receive this same instance.
     */
    @Inject
    EnrichedProductFetcher enrichedProductFetcher;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // UPCs take priority, so an intent carrying both extras only starts the fetch thread.
            // Each intent starts a new thread, so overlapping requests run concurrently.
            if (intent.hasExtra(EXTRA_UPCS)) {
                new ProductCatalogCacheThread(enrichedProductFetcher,
                        intent.getStringExtra(EXTRA_DIVISION),
                        intent.getStringExtra(EXTRA_STORE),
                        intent.getStringExtra(EXTRA_BANNER),
                        intent.getStringArrayListExtra(EXTRA_UPCS),
                        (Messenger) intent.getParcelableExtra(EXTRA_MESSENGER),
                        intent.getStringArrayListExtra(EXTRA_INCLUSIONS)).start();
            } else if (intent.hasExtra(EXTRA_PRODUCTS)) {
                new ProductCatalogUpdateCacheThread(enrichedProductFetcher,
                        intent.getParcelableArrayListExtra(EXTRA_PRODUCTS),
                        (Messenger) intent.getParcelableExtra(EXTRA_MESSENGER),
                        intent.getStringExtra(EXTRA_DIVISION),
                        intent.getStringExtra(EXTRA_STORE),
                        intent.getStringArrayListExtra(EXTRA_INCLUSIONS)).start();
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service after its process is
        // killed, so an interrupted request is not redelivered.
        return Service.START_NOT_STICKY;
    }

    /**
     * Returning null means clients cannot bind; the service is reached only through start intents.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // not supporting binders here for now
        return null;
    }

    /**
     * Builds an intent that starts the EnrichedProductCatalogService to fetch the products for
     * the given UPCs. The products are sent back in a message through the messenger, if one is
     * given.
     */
    public static Intent buildGetEnrichedProductsByUpcsIntent(@NonNull Context context,
                                                              @Nullable Messenger messenger,
                                                              @NonNull String division,
                                                              @NonNull String store,
                                                              @NonNull String banner,
                                                              @NonNull ArrayList<String> upcs,
                                                              @NonNull ArrayList<String> inclusionList) {
        Intent intent = new Intent(context, EnrichedProductCatalogService.class);
        intent.putExtra(EXTRA_DIVISION, division);
        intent.putExtra(EXTRA_STORE, store);
        intent.putExtra(EXTRA_BANNER, banner);
        intent.putStringArrayListExtra(EXTRA_UPCS, upcs);
        intent.putStringArrayListExtra(EXTRA_INCLUSIONS, inclusionList);
        // Without a messenger the fetch still runs, but nothing is sent back.
        if (messenger != null) {
            intent.putExtra(EXTRA_MESSENGER, messenger);
        }
        return intent;
    }

    /**
     * Fetches products for a fixed set of UPCs on its own thread and posts them to the messenger.
     * All inputs are stored at construction and never changed.
     */
    public static class ProductCatalogCacheThread extends Thread {
        private EnrichedProductFetcher mProductFetcher;
        private String mDivisionNumber;
        private String mStoreNumber;
        private String mBanner;
        private ArrayList<String> mUpcs;
        private Messenger mMessenger;
        private ArrayList<String> inclusions;

        public ProductCatalogCacheThread(EnrichedProductFetcher productFetcher,
                                         String divisionNumber,
                                         String storeNumber,
                                         String banner,
                                         ArrayList<String> upcs,
                                         Messenger messenger,
                                         ArrayList<String> inclusions) {
            mProductFetcher = productFetcher;
            mDivisionNumber = divisionNumber;
            mBanner = banner;
            mStoreNumber = storeNumber;
            mUpcs = upcs;
            mMessenger = messenger;
            this.inclusions = inclusions;
        }

        @Override
        public void run() {
            // Runs on this worker thread, not on the main thread that called onStartCommand.
            List<EnrichedProduct> products = mProductFetcher.getProductsForUpcs(mDivisionNumber, mStoreNumber, mBanner, mUpcs, inclusions);

            if (mMessenger != null) {
                try {
                    Message message = Message.obtain();
                    Bundle data = new Bundle();
                    ArrayList<EnrichedProduct> returnProducts = new ArrayList<>();
                    // A null result is sent as an empty list, so the receiver always finds a list
                    // under EXTRA_PRODUCTS.
                    if (products != null) {
                        returnProducts.addAll(products);
                    }
                    data.putParcelableArrayList(EXTRA_PRODUCTS, returnProducts);
                    message.setData(data);
                    mMessenger.send(message);

                } catch (RemoteException e) {
                    // A failed send, for example because the receiving process is gone, is only
                    // printed, and the fetched products are dropped.
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Writes a given product list into the cache for a division, store and inclusion list, then
     * signals completion.
     */
    public static class ProductCatalogUpdateCacheThread extends Thread {
        private EnrichedProductFetcher mProductFetcher;
        private ArrayList<EnrichedProduct> mProducts;
        private Messenger mMessenger;
        private String mDivisionNumber;
        private String mStoreNumber;
        private ArrayList<String> inclusions;

        public ProductCatalogUpdateCacheThread(EnrichedProductFetcher productFetcher,
                                               ArrayList<EnrichedProduct> products,
                                               Messenger messenger,
                                               String division,
                                               String store,
                                               ArrayList<String> inclusions) {

            mProductFetcher = productFetcher;
            mProducts = products;
            mMessenger = messenger;
            mDivisionNumber = division;
            mStoreNumber = store;
            this.inclusions = inclusions;
        }

        @Override
        public void run() {
            mProductFetcher.updateProductsCache(mProducts, mDivisionNumber, mStoreNumber, inclusions);

            if (mMessenger != null) {
                try {
                    Message message = Message.obtain();
                    // The message carries no data; its arrival alone tells the receiver that the
                    // cache update has finished.
                    mMessenger.send(message);

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
