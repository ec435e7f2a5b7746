package com.taltelin.mobile.customer.profile.repo

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.dao.CustomerProfileDao
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.AdvertisingPreferencesEntity
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfile
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.CustomerProfileRelatedEntityContract
import com.taltelin.mobile.customer.profile.model.EmailPreferencesEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.from
import com.taltelin.mobile.customer.profile.room.CustomerProfileDatabase

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Singleton abstracted version of an SQLite interface for storing and retrieving data for a Profile.
 *
 * This Singleton leverages a DAO in the background to manage the database work and provides a convenient
 * interface for storing and retrieving the multitude of objects that comprise a profile
 * saved to the [CustomerProfileDatabase].
 */
class CustomerProfileRepository @Inject constructor(
    private val customerDatabase: CustomerProfileDatabase,
    private val profileDao: CustomerProfileDao,
    val addressRepository: CustomerAddressRepository,
    val advertisingPreferencesRepository: CustomerAdvertisingPreferencesRepository,
    val alternateIdRepository: CustomerAlternateIdRepository,
    val emailPreferencesRepository: CustomerEmailPreferencesRepository
) {
    companion object {
        /**
         * Month/day/year, a literal space, then 24-hour time with milliseconds.
         */
        private const val PROFILE_DATE_FORMAT = "MM/dd/yyyy' 'HH:mm:ss.SSS"

        @Volatile private var instance: CustomerProfileRepository? = null

        @Deprecated("used only for legacy Java support.")
        @JvmStatic
        fun getInstance(context: Context): CustomerProfileRepository =
            instance ?: synchronized(this) {
                // This is the second check inside the lock, so two threads racing past the first
                // check cannot build two repositories.
                instance ?: CustomerProfileDatabase.getInstance(context).let { database ->
                    CustomerProfileRepository(
                        customerDatabase = database,
                        profileDao = database.customerProfileDao(),
                        addressRepository = CustomerAddressRepository(database.customerAddressDao()),
                        advertisingPreferencesRepository = CustomerAdvertisingPreferencesRepository(
                            database.customerAdvertisingPreferencesDao(),
                        ),
                        alternateIdRepository = CustomerAlternateIdRepository(database.customerAlternateIdDao()),
                        emailPreferencesRepository = CustomerEmailPreferencesRepository(
                            database.customerEmailPreferencesDao(),
                        ),
                    )
                }.also { repo -> instance = repo }
            }
    }

    /**
     * The full set of saved profiles as a [LiveData] stream.
     * @see CustomerProfileDao.getAllCustomerProfiles
     */
    fun allProfilesLiveData(): LiveData<List<ExpandedCustomerProfileEntity?>> =
        profileDao.getAllCustomerProfiles()

    /**
     * The current active [CustomerProfileEntity] or null in [LiveData] format.
     * @see CustomerProfileDao.getActiveCustomerProfile
     */
    fun activeProfileLiveData(): LiveData<ExpandedCustomerProfileEntity?> =
        profileDao.getActiveCustomerProfile()

    /**
     * The current active profile's autincrement database Id as [LiveData]
     * @see CustomerProfileDao.getActiveCustomerProfileDatabaseId
     */
    fun activeProfileDatabaseIdLiveData(): LiveData<Int?> =
        profileDao.getActiveCustomerProfileDatabaseId()

    /**
     * A legacy implementation of current active profile in [LiveData] object format.
     * Nullable.
     */
    val legacyProfileLiveData = Transformations.map(activeProfileLiveData()) { entity ->
        entity?.let { CustomerProfile.from(it) }
    }

    /**
     * Returns a blocking version of the full [CustomerProfileEntity] set that is stored locally.
     * @see CustomerProfileDao.getAllCustomerProfiles
     */
    @WorkerThread
    fun getAllProfiles(): List<ExpandedCustomerProfileEntity?> =
        allProfilesLiveData().value ?: profileDao.getAllCustomerProfilesBlocking()

    /**
     * Returns a blocking version of the current active [CustomerProfileEntity] or
     * null if no such profile exists.
     * @see CustomerProfileDao.getActiveCustomerProfile
     */
    val activeProfile: ExpandedCustomerProfileEntity?
        @WorkerThread
        get() = activeProfileLiveData().value ?: profileDao.getActiveCustomerProfileBlocking()

    /**
     * Kotlin Coroutine version of [activeProfile].
     */
    suspend fun getActiveProfile(): ExpandedCustomerProfileEntity? =
        withContext(Dispatchers.IO) {
            // This goes straight to the DAO and skips the LiveData value that activeProfile checks
            // first.
            getActiveProfileBlocking()
        }

    /**
     * Returns a blocking version of the databaseId for the
     * current active [CustomerProfileEntity].
     * @see CustomerProfileDao.getActiveCustomerProfileDatabaseId
     */
    @WorkerThread
    fun getActiveProfileDatabaseId(): Int =
        activeProfileDatabaseIdLiveData().value ?: profileDao.getActiveCustomerProfileDatabaseIdBlocking()

    /**
     * This function returns the blocking profileId with any braces removed.
     * @return The customer profile id as a string.
     */
    fun getProfileId(): String {
        // This reads the blocking getter, which queries the database when the LiveData holds no
        // value. With no active profile, the result is "".
        val activeProfile = this.activeProfile
        val profileId: String? = activeProfile?.userId
        return (profileId ?: "").removeBraces()
    }

    /**
     * The character class removes '{', ',' and '}' anywhere in the string. For example, "{ab,c}"
     * becomes "abc".
     */
    private fun String.removeBraces(): String = Regex("[{,}]").replace(this, "")

    /**
     * A blocking version of [CustomerProfileDao.getActiveCustomerProfileBlocking].
     */
    @WorkerThread
    fun getActiveProfileBlocking(): ExpandedCustomerProfileEntity? =
        profileDao.getActiveCustomerProfileBlocking()

    /**
     * A synchronized wrapper for [CustomerProfileDao.insertCustomerProfiles].
     * @param customerProfile A profile to store to the local database.
     * @see CustomerProfileDao.insertCustomerProfiles
     */
    @WorkerThread
    fun insert(customerProfile: CustomerProfileEntity): Array<Long> =
        profileDao.insertCustomerProfiles(customerProfile)

    /**
     * A transactional profile objecty graph insertion which replaces any preexisting
     * [ExpandedCustomerProfileEntity] object graph with the same userId.
     *
     * @param customerProfile The new profile to insert.
     */
    @WorkerThread
    fun insert(customerProfile: CustomerProfileContract) {
        // The lookup, parent write, purge and child inserts commit together. If any step throws,
        // none of the changes are kept.
        customerDatabase.runInTransaction {
            // This reuses the stored profile's databaseId, so the new row keeps the same key. When
            // no profile has this userId, the key is 0.
            val (existingProfile, databaseId) = resolveExisting(customerProfile.userId)
            // Exactly one entity is inserted, so first() is its row id. It is narrowed to Int to
            // match the child foreign keys.
            val newDbId = profileDao.insertCustomerProfiles(
                CustomerProfileEntity(
                    customerProfile,
                    true,
                    databaseId,
                ),
            ).first().toInt()

            // This must stay ahead of the child inserts below. newDbId can equal the old key, and
            // purging afterwards would delete the children just written.
            existingProfile?.customerProfile?.databaseId?.let { purgeExistingRelations(it) }
            mapThenInsertEntitiesNotNull(customerProfile.addresses, newDbId, { p, a -> AddressEntity(p, a) }, addressRepository::insertAll)
            mapThenInsertEntitiesNotNull(customerProfile.advertisingPreferences, newDbId, { p, a -> AdvertisingPreferencesEntity(p, a) }, advertisingPreferencesRepository::insertAll)
            mapThenInsertEntitiesNotNull(customerProfile.alternateIds, newDbId, { p, a -> AlternateIdEntity(p, a) }, alternateIdRepository::insertAll)
            // Only the first banner's email preferences are stored and the rest are ignored. A
            // null or empty list stores none.
            customerProfile.bannerSpecificDetails?.firstOrNull()?.let {
                mapThenInsertEntitiesNotNull(it.userEmailPreferences, newDbId, { p, e -> EmailPreferencesEntity(p, e) }, emailPreferencesRepository::insertAll)
            }
        }
    }

    /**
     * Replaces any stored profile with the same userId and all of it's [CustomerProfileRelatedEntityContract] storage.
     * @param customerProfile The new profile data to insert.
     * @see CustomerProfileDao.insertCustomerProfiles
     */
    @Deprecated("For legacy java support only", ReplaceWith(expression = "Insert with either CustomerProfileContract or new ExpandedCustomerProfileEntity model"))
    @WorkerThread
    fun insert(customerProfile: CustomerProfile) {
        customerDatabase.runInTransaction {
            // This follows the same transactional replace-by-userId steps as the contract
            // overload.
            val (existingProfile, databaseId) = resolveExisting(customerProfile.userId)
            val newDbId = profileDao.insertCustomerProfiles(
                CustomerProfileEntity.from(databaseId, true, customerProfile)
            ).first().toInt()

            // As in the contract overload, the old children must be purged before the new ones are
            // inserted under newDbId.
            existingProfile?.customerProfile?.databaseId?.let { purgeExistingRelations(it) }
            mapThenInsertEntitiesNotNull(customerProfile.addresses, newDbId, { p, a -> AddressEntity.from(p, a) }, addressRepository::insertAll)
            mapThenInsertEntitiesNotNull(customerProfile.advertisingPreferences, newDbId, { p, a -> AdvertisingPreferencesEntity.from(p, a) }, advertisingPreferencesRepository::insertAll)
            mapThenInsertEntitiesNotNull(customerProfile.alternateIds, newDbId, { p, a -> AlternateIdEntity.from(p, a) }, alternateIdRepository::insertAll)
            // Here bannerSpecificDetails is a single object, not a list. If it is null, no email
            // preferences are written.
            mapThenInsertEntitiesNotNull(customerProfile.bannerSpecificDetails?.userEmailPreferences, newDbId, { p, e -> EmailPreferencesEntity.from(p, e) }, emailPreferencesRepository::insertAll)
        }
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.updateCustomerProfiles].
     * @param customerProfile A profile to update to the local database.
     * @see CustomerProfileDao.updateCustomerProfiles
     */
    @WorkerThread
    fun update(customerProfile: CustomerProfileEntity) {
        profileDao.updateCustomerProfiles(customerProfile)
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.deleteActiveProfile].
     * @see CustomerProfileDao.deleteActiveProfile
     */
    @WorkerThread
    fun deleteActiveProfile() {
        profileDao.deleteActiveProfile()
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.deleteCustomerProfiles].
     * @param customerProfile A profile to remove from the local database.
     * @see CustomerProfileDao.deleteCustomerProfiles
     */
    @WorkerThread
    fun delete(customerProfile: CustomerProfileEntity) {
        profileDao.deleteCustomerProfiles(customerProfile)
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.deleteAllCustomerProfiles].
     * @see CustomerProfileDao.deleteAllCustomerProfiles
     */
    @WorkerThread
    fun deleteAll() {
        profileDao.deleteAllCustomerProfiles()
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.updateActiveProfileRelevantAdsOptIn].
     * @param optIn Whether or not the relevant ads preference should be enabled.
     * @return The number of profile modifications (either 1 or 0)
     * @see CustomerProfileDao.updateActiveProfileRelevantAdsOptIn
     */
    @WorkerThread
    fun updateActiveProfileRelevantAdsOptIn(optIn: Boolean): Int =
        profileDao.updateActiveProfileRelevantAdsOptIn(optIn)

    /**
     * A synchronized wrapper for [CustomerProfileDao.updateMobilePhoneVerifiedDate].
     * @param emailAddress The email address identifier for the profile to be updated.
     * @param dateMobilePhoneVerified The date of mobile phone verification.
     * @return The number of profile modifications (either 1 or 0)
     * @see CustomerProfileDao.updateMobilePhoneVerifiedDate
     */
    @SuppressLint("SimpleDateFormat")
    suspend fun updateMobilePhoneVerifiedDate(emailAddress: String?, dateMobilePhoneVerified: Date?): Int = withContext(Dispatchers.IO) {
        // A new SimpleDateFormat is made on each call because instances are not thread-safe. It
        // uses the default locale and time zone.
        val dateFormat = SimpleDateFormat(PROFILE_DATE_FORMAT)
        // A null date is passed through as null rather than formatted.
        val date = dateMobilePhoneVerified?.let { dateFormat.format(it) }
        profileDao.updateMobilePhoneVerifiedDate(
            emailAddress,
            date,
        )
    }

    /**
     * A synchronized wrapper for [CustomerProfileDao.updateMobilePhoneNumber].
     * @param emailAddress The email address identifier for the profile to be updated.
     * @param phoneNumber The new phone number to set.
     * @return The number of profile modifications (either 1 or 0)
     * @see CustomerProfileDao.updateHomePhoneNumber
     */
    @WorkerThread
    suspend fun updatePhoneNumbers(emailAddress: String?, phoneNumber: String?): Int =
        withContext(Dispatchers.IO) {
            // The count from this update is discarded.
            profileDao.updateMobilePhoneNumber(
                emailAddress,
                phoneNumber,
            )
            // Being the lambda's last expression, only the home phone update's count is returned.
            profileDao.updateHomePhoneNumber(
                emailAddress,
                phoneNumber,
            )
        }

    /**
     * A synchronized wrapper for [CustomerProfileDao.updateLoyaltyCardNumber] and
     * [CustomerAlternateIdRepository.insertAll] for the same profile in the CustomerProfileDatabase.
     * This method uses only the active profile in the database and will not update the loyalty ID
     * for any other profiles.
     *
     * @param loyaltyCardNumber The new loyalty card number to set.
     * @param alternateId The new alternate identifier to set.
     * @see CustomerProfileDao.updateLoyaltyCardNumber
     */
    @WorkerThread
    fun updateLoyaltyInformation(
        loyaltyCardNumber: String?,
        alternateId: String?,
    ) {
        // With no active profile, a null email address is passed to the DAO.
        val activeProfile = this.activeProfile
        profileDao.updateLoyaltyCardNumber(
            activeProfile?.emailAddress,
            loyaltyCardNumber,
        )
        // A null alternateId leaves the stored alt ids untouched. Otherwise addSingleAltId reads
        // the active profile again.
        alternateId?.let { addSingleAltId(it) }
    }

    /**
     * A way to update alt ids if pg says we need it. Never use this if you dont know exactly what you are doing.
     */
    @WorkerThread
    fun updateAltIdList(alternateIdEntityList: List<AlternateIdEntity>) {
        // Every stored profile's alt ids are removed before the list is inserted. The caller's
        // entities must already carry their profile keys.
        alternateIdRepository.deleteAll()
        alternateIdRepository.insertAll(alternateIdEntityList)
    }

    /**
     * Takes a single altId string and adds it into the active profile.
     * All stored altIds are purged first so this one will be the only altId.
     * Do not use within a for loop.
     */
    @WorkerThread
    fun addSingleAltId(alternateId: String) {
        val activeProfile = this.activeProfile
        // With no active profile, the alt id is stored under profile key 0.
        val altEntity = AlternateIdEntity(
            profileId = activeProfile?.customerProfile?.databaseId ?: 0,
            identifierValue = alternateId,
            identifierType = null,
            identifierStatus = "ACTIVE",
        )
        // deleteAll clears the alt ids of every stored profile, not only the active one.
        alternateIdRepository.deleteAll() // purge all old one before add .
        alternateIdRepository.insertAll(listOf(altEntity))
    }

    /**
     * Deletes all stored altIds in a profile. Do not trust them all to be of 1 type. They could be loyaltyCard or custom alt type.
     */
    @WorkerThread
    fun deleteAllAltIds() {
        alternateIdRepository.deleteAll()
    }

    /**
     * A synchronized wrapper for [CustomerAlternateIdRepository.deleteAltId] which deletes the altID by the value.
     *
     * @param alternateId The altId value to delete.
     * @see CustomerAlternateIdRepository.deleteAltId
     * */
    @WorkerThread
    fun deleteAlternateId(alternateId: String) {
        alternateIdRepository.deleteAltId(alternateId)
    }

    /**
     * A utility requiring a functional mapping and insertion of raw data into related entity storage.
     * @param source The source collection of data that could be mapped.
     * @param dbIdKey A given profile's database Id assigned by SQLite interface.
     * @param populator A procedure capable of mapping source objects to entities of type [E].
     * @param inserter A functional reference which can insert a given collection of type [E].
     */
    private fun <T, E : CustomerProfileRelatedEntityContract> mapThenInsertEntitiesNotNull(
        source: List<T>?,
        dbIdKey: Int,
        populator: (profileKey: Int, raw: T & Any) -> E,
        inserter: (entities: List<E>) -> Unit,
    ) {
        // A null source returns without calling inserter. An empty list still calls it with an
        // empty list.
        source ?: return
        inserter(
            source.mapNotNull { raw ->
                raw?.let { candidate ->
                    populator(
                        dbIdKey,
                        candidate,
                    )
                }
            },
        )
    }

    /**
     * A utility for purging any existing database relations which have a foreign key containing
     * targetAncestor.
     * @param targetAncestor The ancestor from which all existing children will be purged.
     */
    private fun purgeExistingRelations(targetAncestor: Int) {
        // This removes all four child types keyed to targetAncestor. A new child table needs a
        // matching line here, or its old rows would survive a replace.
        addressRepository.deleteAllFor(targetAncestor)
        advertisingPreferencesRepository.deleteAllFor(targetAncestor)
        alternateIdRepository.deleteAllFor(targetAncestor)
        emailPreferencesRepository.deleteAllFor(targetAncestor)
    }

    /**
     * A utility for scanning the [CustomerProfileDatabase] to see if any existing profiles
     * already exist. If a serialized userId string is identical to another in the database this will
     * return a pair of the existing [ExpandedCustomerProfileEntity] and it's databaseId primaryKey.
     * @param userId The candidate userId to use within query scanning.
     * @return An existing [ExpandedCustomerProfileEntity] paired with it's database Id, or null paired with 0.
     */
    private fun resolveExisting(userId: String): Pair<ExpandedCustomerProfileEntity?, Int> =
        profileDao.getCustomerProfileBlocking(userId).let { existingProfile ->
            existingProfile to (existingProfile?.customerProfile?.databaseId ?: 0)
        }
}
