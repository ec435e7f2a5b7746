package com.taltelin.mobile.modality.data

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.ModalityPreferenceRequest
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.room.ModalityDao
import com.taltelin.mobile.modality.room.ModalityDatabase
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the user's modalities (how and where they shop) in the modality table, in step with the
 * modality service, and knows which one is active.
 *
 * The active modality is kept in memory as well, so screens can read it on the main thread.
 */
@Singleton
class UserModalityManager @Inject constructor(
    context: Context,
    private val modalityService: ModalityService,
    private val modalityPrefsParser: ModalityPrefsParser,
    private val modalityChangedActions: Provider<Set<@JvmSuppressWildcards ModalityChangedAction>>
) : TaltelinComponent, ModalityProvider {

    private val modalityDao: ModalityDao = ModalityDatabase.getInstance(context.applicationContext).modalityDao()

    @Volatile
    private var cachedActiveModality: Modality? = null

    @Volatile
    private var activeModalityLoaded = false

    /**
     * The types the user has a primary modality of; null until read from the table.
     */
    @Volatile
    private var primaryModalityTypes: Set<ModalityType>? = null

    /**
     * The active modality; null when the user has none.
     */
    @get:JvmName("activeModalityValue")
    val activeModality: Modality?
        get() = getActiveModality()

    /**
     * Emits the active modality whenever the modality table changes.
     */
    val activeModalityLiveData: LiveData<Modality> by lazy { modalityDao.getActiveModalityLiveData() }

    /**
     * @return the active modality. Off the main thread the table is read the first time; on the
     * main thread the last known value is returned.
     */
    fun getActiveModality(): Modality? {
        if (!activeModalityLoaded && Looper.myLooper() != Looper.getMainLooper()) {
            cachedActiveModality = modalityDao.getActiveModality()
            activeModalityLoaded = true
        }
        return cachedActiveModality
    }

    fun getActiveModalityType(): ModalityType? = getActiveModality()?.modalityType

    /**
     * @return true when the active modality allows a cart (see the modality preferences).
     */
    fun isCartEnabled(): Boolean = modalityPrefsParser.retrieveIsCartEnabled()

    /**
     * @return true when [modality] allows a cart (every type but in-store); for null, whether the
     * active modality does, as [isCartEnabled].
     */
    fun isCartEnabled(modality: Modality?): Boolean =
        modalityPrefsParser.retrieveIsCartEnabled(modalityType = modality?.modalityType)

    /**
     * @return the modality types the user can shop online with (no in-store), in the order pickup,
     * delivery, ship, keeping only types the user has a modality for.
     */
    fun getEnabledECommModalityTypes(): List<ModalityType> {
        if (primaryModalityTypes == null && Looper.myLooper() != Looper.getMainLooper()) {
            primaryModalityTypes = modalityDao.getPrimaryModalityForAllTypes().map { it.modalityType }.toSet()
        }
        val available = primaryModalityTypes.orEmpty()
        return listOf(ModalityType.PICKUP, ModalityType.DELIVERY, ModalityType.SHIP).filter { it in available }
    }

    /**
     * @return the primary modality of the type, or null when the user has none.
     */
    suspend fun getModalityByType(modalityType: ModalityType): Modality? = withContext(Dispatchers.IO) {
        modalityDao.getPrimaryModalityForType(modalityType)
    }

    suspend fun getModalityById(id: String): Modality? = withContext(Dispatchers.IO) {
        modalityDao.getModalityById(id)
    }

    /**
     * Loads the user's modality preferences from the service and stores them, replacing the ones
     * stored. A failed call leaves the stored modalities as they are.
     */
    suspend fun fetchModalities(): ModalityResult = withContext(Dispatchers.IO) {
        val result = modalityService.getModalityPreferences()
        if (result is ModalityResult.Modalities) {
            storeModalities(result.modalities)
        } else {
            Log.w(LOG_TAG, "Fetching modality preferences failed: $result")
        }
        result
    }

    /**
     * Loads the modalities for a place (at sign-up, before the user has preferences) and stores
     * them. Signed-out users get the options near the place, signed-in users their preferences
     * for it.
     */
    suspend fun getModalitiesForLocation(
        postalCode: String?,
        latitude: Double?,
        longitude: Double?,
        isUnauth: Boolean
    ): List<Modality>? = withContext(Dispatchers.IO) {
        val result = if (isUnauth) {
            modalityService.getModalityOptions(ModalityType.values().toList(), postalCode, latitude, longitude)
        } else {
            modalityService.getModalityPreferences(ModalityPreferenceRequest(postalCode, latitude, longitude))
        }
        (result as? ModalityResult.Modalities)?.modalities?.also { storeModalities(it) }
    }

    /**
     * Makes the modality the active one, locally and, when [syncWithService], at the modality
     * service, then runs the modality changed actions.
     *
     * @return false when the modality service refused it (it is still active locally), else true.
     */
    suspend fun setActiveModality(modality: Modality, syncWithService: Boolean = true): Boolean {
        val active = modality.copy(isActiveModality = true)
        val savedAtService = withContext(Dispatchers.IO) {
            modalityDao.getActiveModality()?.takeIf { it.id != active.id }?.let {
                modalityDao.updateModality(it.copy(isActiveModality = false))
            }
            modalityDao.insertSingle(active)
            if (syncWithService) {
                val result = modalityService.setActiveModality(active)
                if (result is ModalityResult.Failure) {
                    Log.w(LOG_TAG, "Active modality not saved at the service: ${result.message}")
                }
                result !is ModalityResult.Failure
            } else {
                true
            }
        }
        cachedActiveModality = active
        activeModalityLoaded = true
        modalityChangedActions.get().forEach { it.onModalityChanged(active) }
        return savedAtService
    }

    /**
     * Finds the default modality for a postal code (the nearest pickup store) and makes it active.
     */
    suspend fun setDefaultModality(postalCode: String) {
        getDefaultModalityForRegistration(postalCode)?.let { setActiveModality(it) }
    }

    /**
     * @return the nearest pickup modality for the postal code, or null when there is none.
     */
    suspend fun getDefaultModalityForRegistration(postalCode: String): Modality? =
        (getModalityOptionsByZipCode(postalCode, ModalityType.PICKUP) as? ModalityResult.Modalities)
            ?.modalities
            ?.minByOrNull { it.distance }

    /**
     * @return the modalities of the types offered for the postal code.
     */
    suspend fun getModalityOptionsByZipCode(postalCode: String?, modalityType: ModalityType): ModalityResult =
        withContext(Dispatchers.IO) {
            modalityService.getModalityOptions(listOf(modalityType), postalCode = postalCode)
        }

    /**
     * @param useCache look in the stored modalities first, nearest first, and ask the service
     * only when none is stored.
     */
    suspend fun getModalityOptionsByLatLong(
        latitude: Double,
        longitude: Double,
        modalityTypes: List<ModalityType>,
        useCache: Boolean
    ): ModalityResult {
        if (useCache) {
            val stored = modalityDao.getModalityByLatLong(latitude, longitude, modalityTypes)
            if (stored.isNotEmpty()) return ModalityResult.Modalities(stored)
        }
        return withContext(Dispatchers.IO) {
            modalityService.getModalityOptions(modalityTypes, latitude = latitude, longitude = longitude)
        }
    }

    /**
     * @return the stored modalities of the store and types, or the ones the service offers for the
     * store when none is stored.
     */
    suspend fun getModalitiesByDivStoreAndType(storeId: StoreId, modalityTypes: List<ModalityType>): ModalityResult {
        val stored = modalityDao.getModalityByLocationIdAndType(storeId.toString(), modalityTypes)
        if (stored.isNotEmpty()) return ModalityResult.Modalities(stored)
        return withContext(Dispatchers.IO) {
            when (val result = modalityService.getModalityOptions(modalityTypes, locationId = storeId.toString())) {
                is ModalityResult.Modalities -> ModalityResult.Modalities(
                    result.modalities.filter { it.destination.locationId == storeId.toString() }
                )
                is ModalityResult.Failure -> result
            }
        }
    }

    /**
     * @return the modality of the type for an address (delivery or ship to it), made active when
     * [setActive]; null when none is offered there.
     */
    suspend fun getModalityForAddress(
        modalityType: ModalityType,
        address: com.taltelin.mobile.store.model.Address,
        setActive: Boolean
    ): Modality? {
        val modality = (getModalityOptionsByZipCode(address.postalCode, modalityType) as? ModalityResult.Modalities)
            ?.modalities
            ?.firstOrNull()
            ?: return null
        if (setActive) setActiveModality(modality)
        return modality
    }

    /**
     * Builds the temporary modality of an order being modified and stores it (not active), so the
     * order's cart can refer to it. Remove it with [deleteTempModality] when done.
     */
    fun buildModifyModality(
        store: TaltelinStore,
        modalityType: ModalityType,
        address: Address,
        location: Location?,
        scope: CoroutineScope
    ): Modality {
        val modality = ModalityUtils.buildTempModalityForModify(store, modalityType, address, location)
        scope.launch(Dispatchers.IO) { modalityDao.insertSingle(modality) }
        return modality
    }

    suspend fun deleteTempModality(modality: Modality) = withContext(Dispatchers.IO) {
        modalityDao.delete(modality)
    }

    override fun resetModalityOnLogout() {
        modalityDao.deleteAll()
        modalityPrefsParser.clearStoredModalityPrefs()
        cachedActiveModality = null
        activeModalityLoaded = true
        primaryModalityTypes = emptySet()
    }

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    private fun storeModalities(modalities: List<Modality>) {
        modalityDao.deleteAndInsertAll(modalities)
        cachedActiveModality = modalities.firstOrNull { it.isActiveModality }
        activeModalityLoaded = true
        primaryModalityTypes = modalities.filter { it.isPrimaryModality }.map { it.modalityType }.toSet()
    }

    private companion object {
        const val LOG_TAG = "UserModalityManager"
    }
}
