package com.taltelin.mobile.yellowtag.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.taltelin.mobile.util.app.ApplicationException;
import com.taltelin.mobile.yellowtag.domain.YellowTag;
import com.taltelin.mobile.yellowtag.provider.YellowTagUriDelegate;
import com.taltelin.mobile.yellowtag.provider.sql.YellowTagSQLSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for encapsulating business logic for replacing the stored YellowTag
 * items of one store with a freshly fetched list.
 */
public class RefreshDataOperation extends BaseDataOperation {

	private static final String STORE_SELECTION = YellowTagSQLSchema.COLUMN_DIVISION + " = ? AND "
			+ YellowTagSQLSchema.COLUMN_STORE_NUMBER + " = ?";

	/**
	 * Deletes the store's stored items, then inserts the given ones with their rank, all in one
	 * batch, so readers never see a half-written list.
	 *
	 * @param resolver
	 * @param divisionNumber
	 * @param storeNumber
	 * @param yellowTags the store's items, ranked from 1
	 * @throws ApplicationException
	 */
	public void execute(ContentResolver resolver, String divisionNumber, String storeNumber,
			List<YellowTag> yellowTags) throws ApplicationException {
		List<ContentProviderOperation> batchOperations =
				new ArrayList<ContentProviderOperation>(yellowTags.size() + 1);
		batchOperations.add(ContentProviderOperation
				.newDelete(YellowTagUriDelegate.YELLOW_TAG_ITEMS_URI)
				.withSelection(STORE_SELECTION, new String[] {divisionNumber, storeNumber})
				.build());
		for (YellowTag yellowTag : yellowTags) {
			batchOperations.add(ContentProviderOperation
					.newInsert(YellowTagUriDelegate.YELLOW_TAG_ITEMS_URI)
					.withValues(YellowTagSQLSchema.toContentValues(yellowTag.getUpc(),
							divisionNumber, storeNumber, yellowTag.getRankOrder()))
					.build());
		}
		executeOperationsInBatch(resolver, batchOperations);
	}
}
