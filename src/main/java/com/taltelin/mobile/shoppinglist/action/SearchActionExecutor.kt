/*
 * Supplies the shopping list's search bar and its similar-item suggestions. It inflates the
 * layouts and binds them only when they are the expected custom view types. It also runs a deep
 * product search for free-form list entries. The search bar gets the caller's navigateToSearch
 * callback plus two callbacks from this class: one opens the search screen and one opens the
 * barcode scanner, each started from the Context the view hands back. The similar-items lookup
 * returns either the repository's search error or the found cart products, which the caller can
 * bind into the similar-items view with the user's active modality type.
 */
package com.taltelin.mobile.shoppinglist.action

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.search.component.SearchContainerView
import com.taltelin.mobile.search.component.SimilarItemsView
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.Either
import javax.inject.Inject

class SearchActionExecutor @Inject constructor(
    private val searchRepository: SearchRepository,
    private val userModalityManager: UserModalityManager,
    private val toggles: Toggles,
    private val inStoreComponentUtils: InStoreComponentUtils
) : SearchAction {

    override fun createSearchView(parent: ViewGroup): View {
        // Passing attachToRoot as false returns the view unattached, so the caller adds it, while
        // parent still supplies the layout params for the root.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.search_shopping_list, parent, false)
    }

    /**
     * Binding happens only when view is a SearchContainerView; any other view is left unbound
     * without an error. startSearch and startBarcodeScan are passed as method references that take
     * the Context the view supplies.
     */
    override fun bindSearchView(
        view: View,
        hintText: String,
        image: Drawable?,
        navigateToSearch: () -> Unit
    ) {
        (view as? SearchContainerView)?.bindSearchView(
            hintText,
            image,
            navigateToSearch,
            ::startSearch,
            ::startBarcodeScan
        )
    }

    /**
     * The same safe cast applies: a view that is not a SearchContainerView is ignored.
     */
    override fun toggleSearchViewVisibility(view: View, isVisible: Boolean) {
        (view as? SearchContainerView)?.toggleSearchBarVisibility(isVisible)
    }

    override suspend fun fetchSimilarItemsForFreeFormItem(
        searchQuery: String,
        currentModality: Modality?
    ): Either<SearchErrorData, List<CartProduct>> {
        val params = DeepSearchRequest(searchQuery)
        // The search always targets the FULFILLABLE basket, and currentModality is forwarded as
        // given, including null.
        val searchResult: Either<SearchErrorData, ProductSearchResultData> =
            searchRepository.performDeepSearch(params, BasketType.FULFILLABLE, currentModality)
        // A Left carries the search error through unchanged, and a Right is narrowed to just its
        // cartProducts list.
        return when (searchResult) {
            is Either.Left -> Either.ofLeft(searchResult.left())
            is Either.Right -> Either.ofRight(searchResult.right().cartProducts)
        }
    }

    override fun createSimilarItemsView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.freeform_similar_items, parent, false)
    }

    override fun bindSimilarItemsView(
        view: View,
        similarItems: List<CartProduct>,
        onItemAction: (Int, CartProduct, ItemAction) -> Unit
    ) {
        // Falls back to ModalityType.defaultModalityType when there is no active modality or its
        // type is null.
        val modality = userModalityManager.activeModality?.modalityType
            ?: ModalityType.defaultModalityType
        (view as? SimilarItemsView)?.bindSimilarItemsView(similarItems, modality, onItemAction)
    }

    private fun startSearch(context: Context) {
        // The source is IN_STORE while in-store mode is active and SHOPPING_LIST otherwise, so the
        // search screen knows where it was opened from.
        val sourceView = if (inStoreComponentUtils.isInStoreActive) {
            SourceView.IN_STORE
        } else {
            SourceView.SHOPPING_LIST
        }
        val searchIntent = BaseSearchActivity.Args(sourceView).intent(context)
        context.startActivity(searchIntent)
    }

    private fun startBarcodeScan(context: Context) {
        // The intent comes from the capture activity's own builder for a barcode-reading session
        // and is started from the same context.
        val scanIntent = SplitWindowCaptureActivity.buildReadBarcodeIntent(context)
        context.startActivity(scanIntent)
    }
}
