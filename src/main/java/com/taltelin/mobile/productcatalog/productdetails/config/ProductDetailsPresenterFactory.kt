package com.taltelin.mobile.productcatalog.productdetails.config

import com.taltelin.mobile.analytics.events.product.ViewInfoAnalyticsWrapper
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailsPresenter
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * A Class for Injecting elements required by the Presenter Factory for the Product Details page.
 * @param kontext Used to get store information that determines pricing
 * @param cartHelper Used to get states of cart
 * @param shoppingListItemActionHelper item that modifies anything to do with the shopping list
 * @param configurationComponent UPC numbers for Snap Eligble items are stored here
 * @param executor passed on to the presenter
 */
class ProductDetailsPresenterFactory @Inject constructor(
    val kontext: TaltelinContext,
    val cartHelper: CartHelper,
    val shoppingListItemActionHelper: ShoppingListItemActionHelper,
    val configurationComponent: ConfigurationComponent,
    val viewInfoAnalyticsWrapper: ViewInfoAnalyticsWrapper,
    val shoppingListRepository: ShoppingListRepository,
    val executor: Executor,
    val inStoreComponentUtils: InStoreComponentUtils,
    val analyticsManager: AnalyticsManager,
    val userModalityManager: UserModalityManager,
    val lafSelectors: LAFSelectors,
    val inStoreSwitcher: InStoreSwitcher
) {

    /**
     * Builds a new presenter on every call. Only basketType varies per call; every other argument
     * is the same instance held by this factory.
     */
    fun getPresenter(basketType: BasketType): ProductDetailsPresenter {

        // Arguments are positional, so their order must follow ProductDetailsPresenter's
        // constructor, not this class's. Here executor comes before shoppingListRepository, the
        // reverse of the field order above.
        return ProductDetailsPresenter(
            this.kontext,
            this.cartHelper,
            this.shoppingListItemActionHelper,
            basketType,
            this.configurationComponent,
            this.viewInfoAnalyticsWrapper,
            this.executor,
            this.shoppingListRepository,
            this.inStoreComponentUtils,
            this.analyticsManager,
            this.userModalityManager,
            this.lafSelectors,
            this.inStoreSwitcher
        )
    }
}
