package com.taltelin.mobile.yellowtag.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.util.cache.CacheHelper;
import com.taltelin.mobile.util.preferences.PreferencesManager;
import com.taltelin.mobile.yellowtag.provider.YellowTagUriDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for encapsulating business logic for Purging the YellowTag Data.
 */
public class PurgeDataOperation extends BaseDataOperation {

	/**
	 * Must stay equal to YELLOW_TAG_CACHE_PREFIX in YellowTagDownloadIntentService, which starts
	 * every cache name with it; otherwise purge no longer finds those entries. Keys are matched by
	 * containment, not by prefix.
	 */
	static final String YELLOW_TAG_CACHE_PREFIX = "YellowTag";

	/**
	 * Executes the Purge Operation by clearing the cache and then by deleting all data from the
	 * YellowTag Items table.
	 * 
	 * @param taltelinContext
	 * @param resolver
	 * @throws ApplicationException
	 */
	public void execute(TaltelinContext taltelinContext, ContentResolver resolver)
			throws ApplicationException {
		// The cache is cleared before the table. If the delete then throws, no timestamp is left
		// marking the surviving rows as fresh.
		clearCache(taltelinContext);
		clearDatabase(resolver);
	}

	/**
	 * Executes the Purge Operation by clearing the cache and then by deleting all data from the
	 * YellowTag Items table.
	 * 
	 * @param taltelinPreferencesManager
	 * @param resolver
	 * @throws ApplicationException
	 */
	public void execute(TaltelinPreferencesManager taltelinPreferencesManager, ContentResolver resolver)
			throws ApplicationException {
		clearCache(taltelinPreferencesManager);
		clearDatabase(resolver);
	}

	/**
	 * Clears all YellowTag Cache entries
	 * 
	 * @param taltelinContext
	 */
	public void clearCache(TaltelinContext taltelinContext) {
		for (String cacheKey : PreferencesManager.getKeysContain(taltelinContext.getPreferencesManager(),
						YELLOW_TAG_CACHE_PREFIX)) {
			// Every matched key contains the nine-character "YellowTag", so substring(6) cannot
			// run past the end of the key.
			CacheHelper.removeCacheTimestamp(taltelinContext, cacheKey.substring(6));
		}
	}

	/**
	 * Clears all YellowTag Cache entries
	 * 
	 * @param taltelinPreferencesManager
	 */
	public void clearCache(TaltelinPreferencesManager taltelinPreferencesManager) {
		for (String cacheKey : PreferencesManager.getKeysContain(taltelinPreferencesManager,
						YELLOW_TAG_CACHE_PREFIX)) {
			CacheHelper.removeCacheTimestamp(taltelinPreferencesManager, cacheKey.substring(6));
		}
	}

	/**
	 * Storage API call to delete data from the YellowTag Items table.
	 * 
	 * @param resolver
	 * @throws ApplicationException
	 */
	private void clearDatabase(ContentResolver resolver) throws ApplicationException {
		// Capacity 1 because the batch holds exactly one operation.
		List<ContentProviderOperation> batchOperations =
				new ArrayList<ContentProviderOperation>(1);
		// A delete with no selection removes every row under the YellowTag items URI.
		batchOperations.add(ContentProviderOperation
				.newDelete(YellowTagUriDelegate.YELLOW_TAG_ITEMS_URI).build());
		executeOperationsInBatch(resolver, batchOperations);
	}

}
