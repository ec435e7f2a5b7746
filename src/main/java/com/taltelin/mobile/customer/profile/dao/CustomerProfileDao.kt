/*
 * Reads and writes the customer_profile table, where is_active = 1 marks the active profile.
 * Writes change either that row or every row with a given email address. Reads come in pairs: one
 * returns LiveData that re-emits on table changes, and its Blocking twin runs the same query on
 * the caller's thread, which Room rejects on the main thread unless the database allows it. The
 * expanded reads are marked @Transaction so each one is read in a single transaction.
 */
package com.taltelin.mobile.customer.profile.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity

/**
 * Reads and writes the stored customer profiles.
 */
@Dao
abstract class CustomerProfileDao {

    /**
     * @return the row ids of the profiles, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCustomerProfiles(vararg customerProfiles: CustomerProfileEntity): Array<Long>

    /**
     * Rows are matched by the primary key of each entity. The address table's cascading foreign
     * key deletes each removed profile's addresses too.
     */
    @Delete
    abstract fun deleteCustomerProfiles(vararg customerProfiles: CustomerProfileEntity)

    /**
     * Rows are matched by primary key, so an entity with no stored row changes nothing.
     */
    @Update
    abstract fun updateCustomerProfiles(vararg customerProfiles: CustomerProfileEntity)

    /**
     * When no row is active nothing is deleted; otherwise the active profile's addresses go with
     * it through the cascade.
     */
    @Query("DELETE FROM customer_profile WHERE is_active = 1;")
    abstract fun deleteActiveProfile()

    /**
     * Through the cascade, this also deletes every stored address.
     */
    @Query("DELETE FROM customer_profile;")
    abstract fun deleteAllCustomerProfiles()

    /**
     * Returns the number of rows changed, so 0 means there was no active profile.
     */
    @Query("UPDATE customer_profile SET relevant_ads_opt_in = :relevantAdsOptIn WHERE is_active = 1")
    abstract fun updateActiveProfileRelevantAdsOptIn(relevantAdsOptIn: Boolean): Int

    /**
     * Every profile with that email changes. A null email matches no row, because = NULL is never
     * true in SQL, so the result is 0.
     */
    @Query("UPDATE customer_profile SET date_mobile_phone_verified = :mobilePhoneVerifiedDate WHERE email_address = :emailAddress;")
    abstract fun updateMobilePhoneVerifiedDate(emailAddress: String?, mobilePhoneVerifiedDate: String?): Int

    /**
     * Same email matching and changed-row count as the method above.
     */
    @Query("UPDATE customer_profile SET mobile_phone_number = :mobilePhoneNumber WHERE email_address = :emailAddress;")
    abstract fun updateMobilePhoneNumber(emailAddress: String?, mobilePhoneNumber: String?): Int

    @Query("UPDATE customer_profile SET home_phone_number = :homePhoneNumber WHERE email_address = :emailAddress;")
    abstract fun updateHomePhoneNumber(emailAddress: String?, homePhoneNumber: String?): Int

    @Query("UPDATE customer_profile SET loyalty_card_number = :loyaltyCardNumber WHERE email_address = :emailAddress;")
    abstract fun updateLoyaltyCardNumber(emailAddress: String?, loyaltyCardNumber: String?): Int

    /**
     * With no profiles stored, this emits an empty list.
     */
    @Transaction
    @Query("SELECT * FROM customer_profile;")
    abstract fun getAllCustomerProfiles(): LiveData<List<ExpandedCustomerProfileEntity?>>

    @Transaction
    @Query("SELECT * FROM customer_profile;")
    abstract fun getAllCustomerProfilesBlocking(): List<ExpandedCustomerProfileEntity?>

    /**
     * If several rows are marked active, LIMIT 1 returns just one of them; the value is null when
     * none is active.
     */
    @Transaction
    @Query("SELECT * FROM customer_profile WHERE is_active = 1 LIMIT 1;")
    abstract fun getActiveCustomerProfile(): LiveData<ExpandedCustomerProfileEntity?>

    /**
     * Returns null when no profile is active.
     */
    @Transaction
    @Query("SELECT * FROM customer_profile WHERE is_active = 1 LIMIT 1;")
    abstract fun getActiveCustomerProfileBlocking(): ExpandedCustomerProfileEntity?

    @Query("SELECT id FROM customer_profile WHERE is_active = 1 LIMIT 1;")
    abstract fun getActiveCustomerProfileDatabaseId(): LiveData<Int?>

    /**
     * @return the active profile's row id; 0 when there is none.
     */
    @Query("SELECT id FROM customer_profile WHERE is_active = 1 LIMIT 1;")
    abstract fun getActiveCustomerProfileDatabaseIdBlocking(): Int

    /**
     * Has no LIMIT; when several rows share the user id, the first row returned is used, and the
     * result is null when none matches.
     */
    @Transaction
    @Query("SELECT * FROM customer_profile WHERE user_id = :clkUserId;")
    abstract fun getCustomerProfileBlocking(clkUserId: String): ExpandedCustomerProfileEntity?

    companion object {

        /**
         * The converters the database must be given (Room's @ProvidedTypeConverter) before this
         * DAO works: none, its [com.taltelin.mobile.customer.profile.util.RoomConverters] are made
         * by Room. The generated database asks the implementation class, which inherits this.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
