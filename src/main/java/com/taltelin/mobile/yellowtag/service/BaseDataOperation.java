package com.taltelin.mobile.yellowtag.service;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.taltelin.mobile.provider.ApplicationContentProvider;
import com.taltelin.mobile.util.app.ApplicationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the operations on the stored YellowTag data: runs their content provider operations
 * as one batch on the application's content provider.
 */
public abstract class BaseDataOperation {

	/**
	 * Applies the operations in one batch, in list order.
	 *
	 * @param resolver
	 * @param batchOperations
	 * @throws ApplicationException when the provider could not apply the batch
	 */
	protected void executeOperationsInBatch(ContentResolver resolver,
			List<ContentProviderOperation> batchOperations) throws ApplicationException {
		if (batchOperations.isEmpty()) {
			return;
		}
		try {
			resolver.applyBatch(ApplicationContentProvider.getAuthority(),
					new ArrayList<ContentProviderOperation>(batchOperations));
		} catch (RemoteException | OperationApplicationException exception) {
			throw new ApplicationException(exception.getMessage(), exception, null);
		}
	}
}
