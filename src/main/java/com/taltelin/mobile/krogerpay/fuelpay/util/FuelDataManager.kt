/*
 * Holds one FuelPayData snapshot for the activity scope and mirrors it as JSON in preferences
 * under a single key. Construction loads that JSON if it parses; each setter builds a changed copy
 * and passes it to setAndSave, which swaps the snapshot and writes it on the IO dispatcher.
 * Getters read only the in-memory snapshot, never preferences. Separate preference entries,
 * outside the JSON, hold the feedback hide expiry and the onboarding-seen flag, so resetCache
 * leaves them alone.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util

import com.google.gson.Gson
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.krogerpay.fuelpay.data.FuelPayData
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.dagger.ActivityScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@ActivityScope
class FuelDataManager @Inject constructor(
  private val taltelinPreferencesManager: TaltelinPreferencesManager,
  private val gson: Gson,
  private val toggles: Toggles
) {
  /**
   * Replaced as a whole by setAndSave, copyFuelPayData or resetCache; this class never changes its
   * fields in place.
   */
  private var fuelPayData: FuelPayData

  init {
    fuelPayData = FuelPayData()
    // A missing or unreadable cache leaves the default FuelPayData in place.
    getFuelDataFromCache()?.let { copyFuelPayData(it) }
  }

  suspend fun setStoredId(storeId: StoreId) {
    setAndSave(fuelPayData.copy(storeId = storeId))
  }

  fun getStoreId(): StoreId {
    // Throws until setStoredId has run, and again after resetCache(true) or after a cache load
    // with no store id.
    return fuelPayData.storeId ?: throw IllegalStateException("StoreId Can't be Null")
  }

  suspend fun setPumpId(pumpId: String) {
    // The first pump set is also kept as initialPumpId; later calls change only pumpId.
    // resetPumpId leaves initialPumpId as it was.
    if (fuelPayData.initialPumpId == null) {
      setAndSave(fuelPayData.copy(initialPumpId = pumpId, pumpId = pumpId))
    } else {
      setAndSave(fuelPayData.copy(pumpId = pumpId))
    }
  }

  fun getPumpId(): String? {
    return fuelPayData.pumpId
  }

  fun getInitialPumpId(): String? {
    return fuelPayData.initialPumpId
  }

  fun enteredViaNfc(): Boolean {
    return fuelPayData.enteredViaNfc
  }

  suspend fun resetPumpId() {
    setAndSave(fuelPayData.copy(pumpId = null))
  }

  suspend fun setScannedNfcPump(pumpId: String) {
    // enteredViaNfc stays true after resetScannedNfcPump, which clears only nfcScannedPump.
    setAndSave(fuelPayData.copy(enteredViaNfc = true, nfcScannedPump = pumpId))
  }

  fun getScannedNfcPump(): String? {
    return fuelPayData.nfcScannedPump
  }

  suspend fun resetScannedNfcPump() {
    setAndSave(fuelPayData.copy(nfcScannedPump = null))
  }

  suspend fun setStoreVanityName(storeVanityName: String) {
    setAndSave(fuelPayData.copy(storeVanityName = storeVanityName))
  }

  fun getStoreVanityName(): String? {
    return fuelPayData.storeVanityName
  }

  suspend fun setSelectedCardId(cardId: String?) {
    setAndSave(fuelPayData.copy(selectedCardId = cardId))
  }

  fun getSelectedCardId(): String? {
    return fuelPayData.selectedCardId
  }

  // Property forms of the getters above, for the callers that read them as properties.
  @get:JvmName("storeIdValue") val storeId: StoreId get() = getStoreId()
  @get:JvmName("pumpIdValue") val pumpId: String? get() = getPumpId()
  @get:JvmName("initialPumpIdValue") val initialPumpId: String? get() = getInitialPumpId()
  @get:JvmName("scannedNfcPumpValue") val scannedNfcPump: String? get() = getScannedNfcPump()
  @get:JvmName("storeVanityNameValue") val storeVanityName: String? get() = getStoreVanityName()
  @get:JvmName("selectedCardIdValue") val selectedCardId: String? get() = getSelectedCardId()

  suspend fun setEnabledNow(enabledNow: Boolean?) {
    setAndSave(fuelPayData.copy(enabledNow = enabledNow))
  }

  fun isEnabledNow(): Boolean {
    // A null value counts as enabled, so setEnabledNow(null) restores the default of true.
    return fuelPayData.enabledNow ?: true
  }

  suspend fun setErrorMessageData(userFacingTitle: String?, userFacingMessage: String?) {
    setAndSave(
        fuelPayData.copy(
            userFacingTitle = userFacingTitle,
            userFacingMessage = userFacingMessage
        )
    )
  }

  fun getUserFacingTitle(): String? {
    return fuelPayData.userFacingTitle
  }

  fun getUserFacingMessage(): String? {
    return fuelPayData.userFacingMessage
  }

  suspend fun setAuthorizedPumpData(
    cardDigits: String,
    authorizedPump: String,
    usedRewards: Int?,
    authorizedAmount: Int?,
    authorizedToken: String
  ) {
    setAndSave(
        fuelPayData.copy(
            selectedCardLast4Digits = cardDigits,
            authorizedPump = authorizedPump,
            authorizedReward = usedRewards,
            authorizedAmount = authorizedAmount,
            authorizeToken = authorizedToken
        )
    )
  }

  /**
   * Clears only the five fields set by setAuthorizedPumpData and leaves the store, pump and card
   * selection alone.
   */
  suspend fun clearAuthorizedPumpData() {
    setAndSave(
        fuelPayData.copy(
            selectedCardLast4Digits = null,
            authorizedPump = null,
            authorizedReward = null,
            authorizedAmount = null,
            authorizeToken = null
        )
    )
  }

  fun getLast4Digits(): String? {
    return fuelPayData.selectedCardLast4Digits
  }

  fun getAuthorizedPump(): String? {
    return fuelPayData.authorizedPump
  }

  fun getAuthorizedReward(): Int? {
    return fuelPayData.authorizedReward
  }

  fun getAuthorizedAmount(): Int? {
    return fuelPayData.authorizedAmount
  }

  fun getAuthorizedDataToken(): String? {
    return fuelPayData.authorizeToken
  }

  /**
   * Always removes the stored JSON. With false, the memory snapshot survives, and the next change
   * that goes through setAndSave writes it back in full.
   */
  fun resetCache(resetMemoryCache: Boolean) {
    if (resetMemoryCache) {
      fuelPayData = FuelPayData()
    }
    taltelinPreferencesManager.remove(FUEL_PAY_KEY)
  }

  fun canShowInitialFeedback(): Boolean {
    // A stored value of 0 means no expiry was ever saved. For example, with an expiry of T+60 min,
    // this returns false until the clock passes that point.
    val feedbackTimerHasExpired = feedbackHideExpiration == 0L // never seen before
        || System.currentTimeMillis() > feedbackHideExpiration
    if (feedbackTimerHasExpired &&
        taltelinPreferencesManager.exists(FP_HAS_SEEN_FEEDBACK_EXPIRATION)
    ) {
      // Once expired, the key is removed, so later reads get 0 and keep returning true until
      // setHasSeenFeedbackExpiration runs again.
      taltelinPreferencesManager.remove(FP_HAS_SEEN_FEEDBACK_EXPIRATION)
    }
    return feedbackTimerHasExpired
  }

  fun setHasSeenFeedbackExpiration() {
    feedbackHideExpiration = System.currentTimeMillis() + feedbackInteractionExpirationMillis
  }

  /**
   * A toggle value of 60 minutes gives 3,600,000 ms; a null toggle value falls back to 30 days,
   * which is 2,592,000,000 ms.
   */
  private val feedbackInteractionExpirationMillis: Long
    get() = toggles.get(Toggle.FuelPayFeedbackExpirationMinutes).value?.toLong()
        ?.let { TimeUnit.MILLISECONDS.convert(it, TimeUnit.MINUTES) }
        ?: TimeUnit.MILLISECONDS.convert(DAYS_TO_HIDE_FEEDBACK_SURVEY.toLong(), TimeUnit.DAYS)

  fun canShowOnBoarding(): Boolean {
    return !hasSeenOnBoarding
  }

  fun setHasSeenOnBoarding() {
    hasSeenOnBoarding = true
  }

  internal suspend fun setAndSave(newFuelPayData: FuelPayData) {
    // Data class equality skips the write when nothing changed. The snapshot is assigned before
    // the write, so getters see the new value while the write is running.
    if (fuelPayData != newFuelPayData) {
      fuelPayData = newFuelPayData
      writeToCache(newFuelPayData)
    }
  }

  private fun copyFuelPayData(fuelPayData: FuelPayData) {
    // copy() is shallow, so nested objects are shared with the parsed instance.
    this.fuelPayData = fuelPayData.copy()
  }

  internal suspend fun writeToCache(fuelPayData: FuelPayData) =
      withContext(Dispatchers.IO) {
        val json = gson.toJson(fuelPayData)
        taltelinPreferencesManager.setString(FUEL_PAY_KEY, json)
      }

  private fun getFuelDataFromCache(): FuelPayData? {
    // Any exception while reading or parsing yields null, so a corrupt entry is treated like an
    // absent one.
    return try {
      taltelinPreferencesManager.getString(FUEL_PAY_KEY, null)
          ?.let { gson.fromJson(it, FuelPayData::class.java) }
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Epoch milliseconds after which feedback may show again; reads 0 when the key is absent.
   */
  private var feedbackHideExpiration: Long
    get() {
      return taltelinPreferencesManager.getLong(FP_HAS_SEEN_FEEDBACK_EXPIRATION, 0)
    }
    private set(time) {
      taltelinPreferencesManager.setLong(FP_HAS_SEEN_FEEDBACK_EXPIRATION, time)
    }

  /**
   * Defaults to false when the key is absent; the only write here sets it to true.
   */
  private var hasSeenOnBoarding: Boolean
    get() {
      return taltelinPreferencesManager.getBoolean(FP_HAS_SEEN_ON_BOARDING, false)
    }
    private set(hasSeenOnBoarding) {
      taltelinPreferencesManager.setBoolean(FP_HAS_SEEN_ON_BOARDING, hasSeenOnBoarding)
    }

  companion object {
    const val FP_HAS_SEEN_ON_BOARDING = "FP_HAS_SEEN_ON_BOARDING"
    private const val FUEL_PAY_KEY = "FUEL_PAY_KEY"
    const val FP_HAS_SEEN_FEEDBACK_EXPIRATION = "FP_HAS_SEEN_FEEDBACK_EXPIRATION"
    private const val DAYS_TO_HIDE_FEEDBACK_SURVEY = 30
  }
}
