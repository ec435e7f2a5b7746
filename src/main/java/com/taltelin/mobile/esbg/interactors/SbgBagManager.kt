package com.taltelin.mobile.esbg.interactors

import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.validation.ProductValidationManager
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.SbgBagItem
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the scan, bag, go bag of the current store visit and what the app allows to do with it.
 */
class SbgBagManager @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val userModalityManager: UserModalityManager,
    private val sbgBagRepo: ShoppingBagRepository,
    private val sbgProductConverter: SBGProductConverter,
    private val sbgPreferencesManager: SbgCurrentSessionPreferences,
    private val networkMonitor: NetworkMonitor,
    private val configurationComponent: ConfigurationComponent,
    private val accessibilityManager: AccessibilityManager,
    private val productValidationManager: ProductValidationManager,
    private val customerProfileRepo: CustomerProfileRepository
) {

    /**
     * Whether the bag is held back by the per-product quantity limits.
     *
     * @property hasRestrictions true while some product of the bag is at its maximum quantity.
     * @property initialAdd true when the limit was reached by the add that just happened.
     */
    data class SbgQuantityErrorData(
        val hasRestrictions: Boolean,
        val initialAdd: Boolean
    )

    private val _quantityErrorData = MutableLiveData<SbgQuantityErrorData>()

    /**
     * The latest quantity limit state of the bag.
     */
    val quantityErrorData: LiveData<SbgQuantityErrorData> = _quantityErrorData

    /**
     * The bag, updated on every change.
     */
    val bagItems: LiveData<List<SbgBagItem>>
        get() = sbgBagRepo.bagItems

    /**
     * Looks [upc] up at the store of the active modality; null when the store does not sell it or
     * no store is chosen. Runs off the main thread (the lookup may go to the network).
     */
    suspend fun findProduct(upc: String): SbgEnrichedProduct? {
        val modality = withContext(Dispatchers.IO) { userModalityManager.getActiveModality() } ?: return null
        val product = withContext(Dispatchers.IO) {
            enrichedProductFetcher.getProductsForUpcs(
                modality.divisionNumber,
                modality.storeNumber,
                taltelinBanner.bannerKey,
                listOf(upc)
            ).firstOrNull()
        } ?: return null
        return sbgProductConverter.toSbgProduct(product, sbgBagRepo.getItem(product.upc)?.quantity ?: 0)
    }

    /**
     * The product of a line already in the bag, without a lookup.
     */
    suspend fun findBaggedProduct(upc: String): SbgEnrichedProduct? =
        sbgBagRepo.getItem(upc)?.let { sbgProductConverter.toSbgProduct(it) }

    /**
     * Sets the bag's quantity of [product] to [quantity]; 0 takes it out of the bag. Then tells
     * [quantityErrorData] whether some line is over [MAX_ITEM_QUANTITY], with initialAdd true when
     * this change put the product over it.
     */
    suspend fun updateQuantity(product: SbgEnrichedProduct, quantity: Int) {
        val before = sbgBagRepo.getItem(product.upc)?.quantity ?: 0
        if (quantity <= 0) {
            sbgBagRepo.deleteItem(product.upc)
        } else {
            sbgBagRepo.saveItem(sbgProductConverter.toBagItem(product, quantity))
        }
        val overLimit = sbgBagRepo.getAllItems().any { it.quantity > MAX_ITEM_QUANTITY }
        _quantityErrorData.postValue(
            SbgQuantityErrorData(
                hasRestrictions = overLimit,
                initialAdd = before <= MAX_ITEM_QUANTITY && quantity > MAX_ITEM_QUANTITY
            )
        )
    }

    suspend fun getBagItems(): List<SbgBagItem> = sbgBagRepo.getAllItems()

    /**
     * How many items the bag holds, all lines together.
     */
    suspend fun getBagCount(): Int = sbgBagRepo.getAllItems().sumOf { it.quantity }

    /**
     * Whether some item of the bag still has to be weighed at a scale.
     */
    suspend fun hasItemsToWeigh(): Boolean = sbgBagRepo.getAllItems().any { it.needsWeighing }

    /**
     * Records the scale's price for the weighed line [upc]: one weighed amount at [weighedPrice].
     */
    suspend fun setWeighed(upc: String, weighedPrice: Double) {
        val item = sbgBagRepo.getItem(upc) ?: return
        sbgBagRepo.saveItem(item.copy(quantity = 1, unitPrice = weighedPrice, needsWeighing = false))
    }

    /**
     * Whether the banner's mobile wallet (Taltelin Pay) can be offered.
     */
    fun isTaltelinPayEnabled(): Boolean =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY)

    /**
     * Empties the stored bag. With [clearRestrictions], observers of [quantityErrorData] are also
     * told that no quantity limit holds any more, as none can once the bag is empty.
     */
    suspend fun deleteAllItemsFromBagRepository(clearRestrictions: Boolean) {
        sbgBagRepo.deleteAllItems()
        if (clearRestrictions) {
            _quantityErrorData.postValue(SbgQuantityErrorData(hasRestrictions = false, initialAdd = false))
        }
    }

    companion object {
        /**
         * The most items of one product a Scan, Bag, Go bag may hold; more must go through a lane.
         */
        const val MAX_ITEM_QUANTITY = 10
    }
}
