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
import com.taltelin.mobile.esbg.model.data.SBGProductConverter
import com.taltelin.mobile.esbg.repository.ShoppingBagRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject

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
}
