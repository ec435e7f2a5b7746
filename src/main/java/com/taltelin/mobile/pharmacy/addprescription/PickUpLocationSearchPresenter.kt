/*
 * All searches go through one helper. It shows loading, calls the web service on the IO dispatcher
 * and hands the result, or the error's message, to the view on the main thread. attachView must
 * come before any search, because it sets the view and a fresh scope. detachView cancels that
 * scope and clears the view, so results still pending are dropped.
 */
package com.taltelin.mobile.pharmacy.addprescription

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.service.ws.PickUpStoreWebServiceAdapter
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.model.SimilarAddress
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the pick-up searches of PickUpStoreWebServiceAdapter off the main thread and shows their
 * results; a failed search shows the error's message.
 */
class PickUpLocationSearchPresenter @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val webServiceAdapter: PickUpStoreWebServiceAdapter
) : PickUpLocationSearchContract.Presenter {

    private var view: PickUpLocationSearchContract.View? = null
    /**
     * Replaced on each attach, because a cancelled scope cannot launch again.
     */
    private var scope = CoroutineScope(Job() + Dispatchers.Main)

    override fun attachView(view: PickUpLocationSearchContract.View) {
        this.view = view
        scope = CoroutineScope(Job() + Dispatchers.Main)
    }

    override fun detachView() {
        scope.cancel()
        view = null
    }

    override fun searchLocations(query: String) {
        // A blank query makes no request and shows no loading.
        if (query.isBlank()) {
            return
        }
        run(
            { webServiceAdapter.searchForLocations(taltelinContext, query.trim()) },
            { view?.showSimilarLocations(it) }
        )
    }

    override fun searchPharmaciesNear(location: SimilarAddress) {
        searchPharmaciesNear(location.latitude, location.longitude)
    }

    override fun searchPharmaciesNear(latitude: Double, longitude: Double) {
        run(
            { webServiceAdapter.searchForPharmacyStores(taltelinContext, Location(latitude, longitude), null) },
            { view?.showPharmacies(it) }
        )
    }

    /**
     * Only ApplicationException becomes a failure result, so the cast in fold always holds; any
     * other exception is not caught here.
     */
    private fun <T> run(search: () -> T, show: (T) -> Unit) {
        view?.showLoading()
        scope.launch {
            val result = withContext(Dispatchers.IO) {
                try {
                    Result.success(search())
                } catch (e: ApplicationException) {
                    Result.failure(e)
                }
            }
            result.fold(show) { view?.showError((it as ApplicationException).messageToDisplay) }
        }
    }
}
