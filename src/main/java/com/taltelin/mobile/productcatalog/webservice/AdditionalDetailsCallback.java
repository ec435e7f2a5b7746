package com.taltelin.mobile.productcatalog.webservice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.taltelin.mobile.common.util.response.AsyncResult;
import com.taltelin.mobile.common.util.response.ResultProcessor;
import com.taltelin.mobile.commons.domains.EnrichedProduct;

/**
 * Loader callbacks of the product's additional details: runs the given
 * {@link AdditionalDetailsFetcher} and hands its result to the processor (the product details
 * presenter), as a success with the product or as a failure.
 */
public class AdditionalDetailsCallback implements LoaderManager.LoaderCallbacks<AsyncResult<EnrichedProduct>> {

	private final AdditionalDetailsFetcher fetcher;
	private final ResultProcessor<EnrichedProduct> processor;

	public AdditionalDetailsCallback(@NonNull AdditionalDetailsFetcher fetcher,
			@NonNull ResultProcessor<EnrichedProduct> processor) {
		this.fetcher = fetcher;
		this.processor = processor;
	}

	@NonNull
	@Override
	public Loader<AsyncResult<EnrichedProduct>> onCreateLoader(int id, @Nullable Bundle args) {
		return fetcher;
	}

	@Override
	public void onLoadFinished(@NonNull Loader<AsyncResult<EnrichedProduct>> loader,
			AsyncResult<EnrichedProduct> result) {
		if (result != null) {
			result.process(processor);
		}
	}

	@Override
	public void onLoaderReset(@NonNull Loader<AsyncResult<EnrichedProduct>> loader) {
		// The callback keeps no reference to the loaded data, so there is nothing to release.
	}
}
