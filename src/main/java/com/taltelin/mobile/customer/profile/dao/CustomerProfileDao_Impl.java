/*
 * Stores customer profiles in the customer_profile table and reads them back together with the
 * address, advertising_preferences, alternate_id and email_preferences rows that point at them
 * through customer_profile_id. Writes go through three entity adapters (insert-or-replace, delete
 * by id, update by id) and seven reusable statements, and each write method runs in its own
 * database transaction. Every profile read runs the same steps: query the profile rows, collect
 * their ids into four id-keyed maps of empty lists, fill those lists with one batched IN query per
 * child table, then rewind the cursor and build one ExpandedCustomerProfileEntity per row. The
 * LiveData readers repeat those steps whenever a watched table changes, while the blocking readers
 * run them once on the calling thread. One RoomConverters instance, shared by binders and readers,
 * converts the embedded preferred store and the address update time to and from their stored
 * column values.
 */
package com.taltelin.mobile.customer.profile.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.customer.profile.model.AddressEntity;
import com.taltelin.mobile.customer.profile.model.AdvertisingPreferencesEntity;
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity;
import com.taltelin.mobile.customer.profile.model.BannerSpecificDetailsEntity;
import com.taltelin.mobile.customer.profile.model.CustomerProfileEntity;
import com.taltelin.mobile.customer.profile.model.EmailPreferencesEntity;
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity;
import com.taltelin.mobile.customer.profile.util.RoomConverters;
import com.taltelin.mobile.store.model.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO implementation that builds its adapters and statements once in the constructor and then
 * reuses them for every call, all tied to the single RoomDatabase it was given. Each write method
 * opens and closes its own transaction. Each read that builds full profiles also runs in a
 * transaction, so the parent query and the four child queries see the same data.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerProfileDao_Impl extends CustomerProfileDao {
  // Every transaction, cursor query and LiveData invalidation in this class goes through this one
  // database handle, so all methods share its connection and its transaction state.
  private final RoomDatabase __db;

  // Used only by insertCustomerProfiles. Its SQL is INSERT OR REPLACE, so inserting a profile
  // whose id already exists replaces the stored row instead of failing.
  private final EntityInsertionAdapter<CustomerProfileEntity> __insertionAdapterOfCustomerProfileEntity;

  // One converter instance per DAO, created with the field. Both the entity binders and the cursor
  // readers use it for the preferred store column and, in the address fetch, for the update
  // timestamp, so the write and read conversions stay paired.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Deletes by primary key only; the entity's other fields are never read when deleting.
  private final EntityDeletionOrUpdateAdapter<CustomerProfileEntity> __deletionAdapterOfCustomerProfileEntity;

  // Rewrites every column of the row whose id matches the entity's database id, using UPDATE OR
  // ABORT.
  private final EntityDeletionOrUpdateAdapter<CustomerProfileEntity> __updateAdapterOfCustomerProfileEntity;

  // Each SharedSQLiteStatement compiles its SQL when first acquired and is handed back with
  // release after use, so repeated calls reuse one compiled statement instead of preparing new SQL
  // each time. This one removes every row flagged active.
  private final SharedSQLiteStatement __preparedStmtOfDeleteActiveProfile;

  // Clears the whole customer_profile table with no filter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCustomerProfiles;

  // Sets the ad opt-in flag on every active row; its only placeholder is the flag value.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveProfileRelevantAdsOptIn;

  // This and the three statements below update one column of the rows whose email_address equals
  // the second placeholder; the new value is always the first placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMobilePhoneVerifiedDate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMobilePhoneNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHomePhoneNumber;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLoyaltyCardNumber;

  // Only builds the adapter and statement objects; no SQL runs until a DAO method is called. Each
  // anonymous adapter holds the same database handle, and the binders capture this instance's
  // converter field.
  public CustomerProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all 25 columns of a profile in the order of the column list in its SQL, with
    // placeholders 1 to 25 matching one to one. The embedded banner details fill positions 19 to
    // 25.
    this.__insertionAdapterOfCustomerProfileEntity = new EntityInsertionAdapter<CustomerProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a database id of 0 into NULL before it reaches the id column. For
        // example, a new entity with id 0 is stored with a NULL id rather than a literal 0 key,
        // while id 42 is stored as 42; with OR REPLACE, an existing row 42 is removed and
        // rewritten with all 25 new values.
        return "INSERT OR REPLACE INTO `customer_profile` (`id`,`is_active`,`email_address`,`user_id`,`loyalty_card_number`,`first_name`,`last_name`,`home_phone_number`,`mobile_phone_number`,`card_banner`,`date_last_password_changed`,`date_mobile_phone_verified`,`date_registration_confirmed`,`is_email_confirmed`,`month_of_birth`,`preferred_division_number`,`preferred_store_number`,`relevant_ads_opt_in`,`banner_banner_key`,`banner_community_rewards_enabled`,`banner_preferred_store_division_number`,`banner_preferred_store_number`,`banner_preferred_store`,`banner_pickup_store_division_number`,`banner_pickup_store_number`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerProfileEntity value) {
        // Bound as the raw long; the 0-to-NULL mapping is done by nullif in the SQL, not here.
        stmt.bindLong(1, value.getDatabaseId());
        final int _tmp;
        // isActive is a primitive, so this column always gets 1 or 0 and is never NULL. The
        // active-profile queries later filter on is_active = 1.
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string is bound as NULL when absent. Because OR REPLACE rewrites the whole
        // row, a field left null on the entity clears the stored value instead of keeping the old
        // one.
        if (value.getEmailAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmailAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getLoyaltyCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoyaltyCardNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getHomePhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHomePhoneNumber());
        }
        if (value.getMobilePhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobilePhoneNumber());
        }
        if (value.getCardBanner() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardBanner());
        }
        // The three date fields are stored as the strings the entity holds; no parsing or
        // reformatting happens on write or read.
        if (value.getDateLastPasswordChange() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateLastPasswordChange());
        }
        if (value.getDateMobilePhoneVerified() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateMobilePhoneVerified());
        }
        if (value.getDateRegistrationConfirmed() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateRegistrationConfirmed());
        }
        // A nullable Boolean has three stored states: null becomes NULL, true becomes 1 and false
        // becomes 0. The readers reverse this with an isNull check first, so an unknown email
        // confirmation stays null instead of turning into false.
        final Integer _tmp_1;
        if (value.isEmailConfirmed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isEmailConfirmed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getMonthOfBirth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMonthOfBirth());
        }
        if (value.getPreferredDivisionNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPreferredDivisionNumber());
        }
        if (value.getPreferredStoreNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPreferredStoreNumber());
        }
        // Same three-state mapping for the ad opt-in flag; it is the value the relevant-ads update
        // statement later overwrites with 1 or 0.
        final Integer _tmp_2;
        if (value.getRelevantAdsOptIn() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRelevantAdsOptIn() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        // The embedded banner details are flattened into seven banner_ prefixed columns, positions
        // 19 to 25. They are read once into a local so every field comes from the same object.
        BannerSpecificDetailsEntity _tmpBannerSpecificDetails = value.getBannerSpecificDetails();
        if (_tmpBannerSpecificDetails != null) {
          if (_tmpBannerSpecificDetails.getBannerKey() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBannerSpecificDetails.getBannerKey());
          }
          // Community rewards uses the same null, 1, 0 mapping as the other nullable flags.
          final Integer _tmp_3;
          if (_tmpBannerSpecificDetails.getCommunityRewardsEnabled() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpBannerSpecificDetails.getCommunityRewardsEnabled() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_3);
          }
          if (_tmpBannerSpecificDetails.getPreferredStoreDivisionNumber() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBannerSpecificDetails.getPreferredStoreDivisionNumber());
          }
          if (_tmpBannerSpecificDetails.getPreferredStoreNumber() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpBannerSpecificDetails.getPreferredStoreNumber());
          }
          // The preferred Store object is stored as the converter's string. If the converter
          // returns null, NULL is bound, so an absent store and an unconvertible one look the same
          // in the table.
          final String _tmp_4 = __roomConverters.storeToString(_tmpBannerSpecificDetails.getPreferredStore());
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_4);
          }
          if (_tmpBannerSpecificDetails.getPickupStoreDivisionNumber() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpBannerSpecificDetails.getPickupStoreDivisionNumber());
          }
          if (_tmpBannerSpecificDetails.getPickupStoreNumber() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpBannerSpecificDetails.getPickupStoreNumber());
          }
        } else {
          // With no embedded object, all seven banner columns are set to NULL. The readers treat
          // all seven NULL as "no banner details" and produce null, so a null embedded object
          // comes back as null. An embedded object whose seven fields are all null also comes back
          // as null rather than as an empty object.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // The delete adapter binds only the id; when no row has that id the statement changes nothing
    // and raises no error.
    this.__deletionAdapterOfCustomerProfileEntity = new EntityDeletionOrUpdateAdapter<CustomerProfileEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `customer_profile` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerProfileEntity value) {
        // The id is bound directly here, without the nullif mapping the insert uses, so an entity
        // with id 0 targets a row whose id is literally 0.
        stmt.bindLong(1, value.getDatabaseId());
      }
    };
    // Binds 26 placeholders: positions 1 to 25 are the new column values in the same order as the
    // insert, and position 26 is the id in the WHERE clause.
    this.__updateAdapterOfCustomerProfileEntity = new EntityDeletionOrUpdateAdapter<CustomerProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, instead of
        // silently replacing the row as the insert does. An entity whose id matches no row updates
        // nothing.
        return "UPDATE OR ABORT `customer_profile` SET `id` = ?,`is_active` = ?,`email_address` = ?,`user_id` = ?,`loyalty_card_number` = ?,`first_name` = ?,`last_name` = ?,`home_phone_number` = ?,`mobile_phone_number` = ?,`card_banner` = ?,`date_last_password_changed` = ?,`date_mobile_phone_verified` = ?,`date_registration_confirmed` = ?,`is_email_confirmed` = ?,`month_of_birth` = ?,`preferred_division_number` = ?,`preferred_store_number` = ?,`relevant_ads_opt_in` = ?,`banner_banner_key` = ?,`banner_community_rewards_enabled` = ?,`banner_preferred_store_division_number` = ?,`banner_preferred_store_number` = ?,`banner_preferred_store` = ?,`banner_pickup_store_division_number` = ?,`banner_pickup_store_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerProfileEntity value) {
        // The id column is set to the entity's own id, so the key never changes through this
        // adapter; position 26 must carry the same value for the row to be found.
        stmt.bindLong(1, value.getDatabaseId());
        final int _tmp;
        _tmp = value.isActive() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getEmailAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmailAddress());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getLoyaltyCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLoyaltyCardNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLastName());
        }
        if (value.getHomePhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHomePhoneNumber());
        }
        if (value.getMobilePhoneNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobilePhoneNumber());
        }
        if (value.getCardBanner() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardBanner());
        }
        if (value.getDateLastPasswordChange() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateLastPasswordChange());
        }
        if (value.getDateMobilePhoneVerified() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDateMobilePhoneVerified());
        }
        if (value.getDateRegistrationConfirmed() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateRegistrationConfirmed());
        }
        final Integer _tmp_1;
        if (value.isEmailConfirmed() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isEmailConfirmed() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getMonthOfBirth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMonthOfBirth());
        }
        if (value.getPreferredDivisionNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPreferredDivisionNumber());
        }
        if (value.getPreferredStoreNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPreferredStoreNumber());
        }
        final Integer _tmp_2;
        if (value.getRelevantAdsOptIn() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getRelevantAdsOptIn() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_2);
        }
        // Flattened exactly as in the insert binder, so the two adapters write identical column
        // values for the same entity.
        BannerSpecificDetailsEntity _tmpBannerSpecificDetails = value.getBannerSpecificDetails();
        if (_tmpBannerSpecificDetails != null) {
          if (_tmpBannerSpecificDetails.getBannerKey() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpBannerSpecificDetails.getBannerKey());
          }
          final Integer _tmp_3;
          if (_tmpBannerSpecificDetails.getCommunityRewardsEnabled() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpBannerSpecificDetails.getCommunityRewardsEnabled() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmp_3);
          }
          if (_tmpBannerSpecificDetails.getPreferredStoreDivisionNumber() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpBannerSpecificDetails.getPreferredStoreDivisionNumber());
          }
          if (_tmpBannerSpecificDetails.getPreferredStoreNumber() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpBannerSpecificDetails.getPreferredStoreNumber());
          }
          final String _tmp_4 = __roomConverters.storeToString(_tmpBannerSpecificDetails.getPreferredStore());
          if (_tmp_4 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_4);
          }
          if (_tmpBannerSpecificDetails.getPickupStoreDivisionNumber() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpBannerSpecificDetails.getPickupStoreDivisionNumber());
          }
          if (_tmpBannerSpecificDetails.getPickupStoreNumber() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpBannerSpecificDetails.getPickupStoreNumber());
          }
        } else {
          // A null embedded object clears all seven banner columns on the stored row.
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The WHERE id uses the raw database id. For example, an entity with id 7 rewrites the row
        // with id 7; an id that was never stored leaves the table unchanged.
        stmt.bindLong(26, value.getDatabaseId());
      }
    };
    // Filters only on the active flag, so if several rows are active, all of them are deleted.
    this.__preparedStmtOfDeleteActiveProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The trailing semicolon is part of the SQL string and has no effect on what is deleted.
        final String _query = "DELETE FROM customer_profile WHERE is_active = 1;";
        return _query;
      }
    };
    // Removes every customer_profile row regardless of the active flag.
    this.__preparedStmtOfDeleteAllCustomerProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM customer_profile;";
        return _query;
      }
    };
    // The only placeholder is the new opt-in value; the target rows are chosen only by is_active =
    // 1.
    this.__preparedStmtOfUpdateActiveProfileRelevantAdsOptIn = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer_profile SET relevant_ads_opt_in = ? WHERE is_active = 1";
        return _query;
      }
    };
    // Matches rows by exact email_address equality. Since SQL = never matches NULL, a null email
    // selects no rows.
    this.__preparedStmtOfUpdateMobilePhoneVerifiedDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer_profile SET date_mobile_phone_verified = ? WHERE email_address = ?;";
        return _query;
      }
    };
    // Same shape as the verified-date statement, but writes mobile_phone_number.
    this.__preparedStmtOfUpdateMobilePhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer_profile SET mobile_phone_number = ? WHERE email_address = ?;";
        return _query;
      }
    };
    // Same shape, but writes home_phone_number.
    this.__preparedStmtOfUpdateHomePhoneNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer_profile SET home_phone_number = ? WHERE email_address = ?;";
        return _query;
      }
    };
    // Same shape, but writes loyalty_card_number.
    this.__preparedStmtOfUpdateLoyaltyCardNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE customer_profile SET loyalty_card_number = ? WHERE email_address = ?;";
        return _query;
      }
    };
  }

  // Inserts all given profiles in a single transaction, so either all are written or none are. The
  // returned array holds one row id per argument, in argument order; an empty argument list
  // returns an empty array. Because the SQL is OR REPLACE, an id conflict replaces the stored row
  // instead of throwing.
  @Override
  public Long[] insertCustomerProfiles(final CustomerProfileEntity... customerProfiles) {
    // Room's check that this blocking call is not being made inside a suspending transaction; it
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back boxed as Long objects, one per inserted entity.
      Long[] _result = __insertionAdapterOfCustomerProfileEntity.insertAndReturnIdsArrayBox(customerProfiles);
      // Marking success before endTransaction is what commits the work. If the insert throws, this
      // line is skipped and endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given profile by id within one transaction. Profiles not present in the table are
  // skipped silently, and an empty argument list commits an empty transaction.
  @Override
  public void deleteCustomerProfiles(final CustomerProfileEntity... customerProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per entity on the shared compiled statement.
      __deletionAdapterOfCustomerProfileEntity.handleMultiple(customerProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given profile by id within one transaction, so a constraint failure on any entity
  // rolls back the earlier ones too.
  @Override
  public void updateCustomerProfiles(final CustomerProfileEntity... customerProfiles) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the 26-placeholder UPDATE once per entity; the returned row count from the adapter is
      // not passed on.
      __updateAdapterOfCustomerProfileEntity.handleMultiple(customerProfiles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every active profile in one transaction and returns nothing, so callers cannot tell
  // whether any row was removed.
  @Override
  public void deleteActiveProfile() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, inside the finally block, so it goes back for reuse even when execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActiveProfile.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE; its row count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteActiveProfile.release(_stmt);
    }
  }

  // Empties the profile table in one transaction. Calling it on an empty table succeeds and
  // changes nothing.
  @Override
  public void deleteAllCustomerProfiles() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCustomerProfiles.acquire();
    __db.beginTransaction();
    try {
      // Uses the same acquire, execute, release order as the other shared-statement methods.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCustomerProfiles.release(_stmt);
    }
  }

  // Returns the number of rows changed: 0 when no profile is active, 1 in the usual case, and more
  // if several rows carry is_active = 1.
  @Override
  public int updateActiveProfileRelevantAdsOptIn(final boolean relevantAdsOptIn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveProfileRelevantAdsOptIn.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is stored as 1 or 0, matching how the insert and update binders store the
    // nullable opt-in flag.
    _tmp = relevantAdsOptIn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      // The count is taken before commit; if the commit fails, endTransaction rolls back and the
      // exception propagates instead of the count.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveProfileRelevantAdsOptIn.release(_stmt);
    }
  }

  // The Java parameters are email first and date second, but the SQL wants the new date as
  // placeholder 1 and the email as placeholder 2. Binding therefore happens in SQL order, not
  // parameter order.
  @Override
  public int updateMobilePhoneVerifiedDate(final String emailAddress,
      final String mobilePhoneVerifiedDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMobilePhoneVerifiedDate.acquire();
    int _argIndex = 1;
    // A null date is bound as NULL, which clears the stored verification date on the matched rows.
    if (mobilePhoneVerifiedDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobilePhoneVerifiedDate);
    }
    _argIndex = 2;
    // A null email binds NULL, and email_address = NULL is never true in SQL, so the update
    // changes no rows and returns 0.
    if (emailAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailAddress);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows matched the email; for example, two stored profiles with the same
      // email address both get the new date and the result is 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMobilePhoneVerifiedDate.release(_stmt);
    }
  }

  // Sets the mobile number on every row with the given email and returns the count; a null mobile
  // number clears the column, and a null email matches nothing.
  @Override
  public int updateMobilePhoneNumber(final String emailAddress, final String mobilePhoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMobilePhoneNumber.acquire();
    int _argIndex = 1;
    // The value is placeholder 1 and the email placeholder 2, so the binding order here follows
    // the SQL rather than the parameter list.
    if (mobilePhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobilePhoneNumber);
    }
    _argIndex = 2;
    if (emailAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailAddress);
    }
    __db.beginTransaction();
    try {
      // The statement is reused across calls, so the bindings set above replace those left from
      // the previous call before it runs.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMobilePhoneNumber.release(_stmt);
    }
  }

  // Sets the home number on every row with the given email; it follows the same binding,
  // transaction and release pattern as the mobile number update.
  @Override
  public int updateHomePhoneNumber(final String emailAddress, final String homePhoneNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHomePhoneNumber.acquire();
    int _argIndex = 1;
    if (homePhoneNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, homePhoneNumber);
    }
    _argIndex = 2;
    if (emailAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailAddress);
    }
    __db.beginTransaction();
    try {
      // Returns 0 when no stored email matches, which callers can use to detect an unknown
      // address.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHomePhoneNumber.release(_stmt);
    }
  }

  // Sets the loyalty card number on every row with the given email, returning how many rows
  // changed.
  @Override
  public int updateLoyaltyCardNumber(final String emailAddress, final String loyaltyCardNumber) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoyaltyCardNumber.acquire();
    int _argIndex = 1;
    // A null card number clears the stored value on the matched rows rather than leaving it
    // unchanged.
    if (loyaltyCardNumber == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loyaltyCardNumber);
    }
    _argIndex = 2;
    if (emailAddress == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailAddress);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLoyaltyCardNumber.release(_stmt);
    }
  }

  // Returns every profile with its four child lists as observable data. The query runs off the
  // calling thread each time the LiveData is active and one of the watched tables is invalidated.
  @Override
  public LiveData<List<ExpandedCustomerProfileEntity>> getAllCustomerProfiles() {
    final String _sql = "SELECT * FROM customer_profile;";
    // The query has no arguments. The statement is acquired once here and reused by every re-run
    // of the Callable below, then released only when that Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All five tables are watched because the result includes child rows, so adding an address,
    // for example, also triggers a fresh profile list. The true argument makes the query run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"address","advertising_preferences","alternate_id","email_preferences","customer_profile"}, true, new Callable<List<ExpandedCustomerProfileEntity>>() {
      @Override
      public List<ExpandedCustomerProfileEntity> call() throws Exception {
        // Running the parent query and the four child fetches in one transaction keeps them
        // consistent, so a child row cannot be matched to a parent that was deleted between the
        // queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // The OrThrow lookups fail with an exception if a column is missing from the result.
            // The child fetches use the tolerant lookup instead and fall back to default values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "home_phone_number");
            final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
            final int _cursorIndexOfCardBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "card_banner");
            final int _cursorIndexOfDateLastPasswordChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_password_changed");
            final int _cursorIndexOfDateMobilePhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_mobile_phone_verified");
            final int _cursorIndexOfDateRegistrationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "date_registration_confirmed");
            final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
            final int _cursorIndexOfMonthOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "month_of_birth");
            final int _cursorIndexOfPreferredDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_division_number");
            final int _cursorIndexOfPreferredStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_store_number");
            final int _cursorIndexOfRelevantAdsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "relevant_ads_opt_in");
            final int _cursorIndexOfBannerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_banner_key");
            final int _cursorIndexOfCommunityRewardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_community_rewards_enabled");
            final int _cursorIndexOfPreferredStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_division_number");
            final int _cursorIndexOfPreferredStoreNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_number");
            final int _cursorIndexOfPreferredStore = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store");
            final int _cursorIndexOfPickupStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_division_number");
            final int _cursorIndexOfPickupStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_number");
            // Four maps keyed by profile id, one per child table. The fetch helpers append
            // children into the lists stored here, and the assembly loop reads them back by the
            // same id.
            final LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray<ArrayList<AddressEntity>>();
            final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _collectionAdvertisingPreferences = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>();
            final LongSparseArray<ArrayList<AlternateIdEntity>> _collectionAlternateIds = new LongSparseArray<ArrayList<AlternateIdEntity>>();
            final LongSparseArray<ArrayList<EmailPreferencesEntity>> _collectionEmailPreference = new LongSparseArray<ArrayList<EmailPreferencesEntity>>();
            // First pass: register an empty list under each profile id. No entities are built yet,
            // because the children must be loaded before any profile can be assembled.
            while (_cursor.moveToNext()) {
              // The id is read as a long key here; it is read again before each of the next three
              // maps so each block stands alone.
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_tmpKey);
              // If an id were to repeat, the existing list is kept, so both rows would later share
              // one list instead of each getting a separate copy.
              if (_tmpAddressesCollection == null) {
                _tmpAddressesCollection = new ArrayList<AddressEntity>();
                _collectionAddresses.put(_tmpKey, _tmpAddressesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection = _collectionAdvertisingPreferences.get(_tmpKey_1);
              if (_tmpAdvertisingPreferencesCollection == null) {
                _tmpAdvertisingPreferencesCollection = new ArrayList<AdvertisingPreferencesEntity>();
                _collectionAdvertisingPreferences.put(_tmpKey_1, _tmpAdvertisingPreferencesCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection = _collectionAlternateIds.get(_tmpKey_2);
              if (_tmpAlternateIdsCollection == null) {
                _tmpAlternateIdsCollection = new ArrayList<AlternateIdEntity>();
                _collectionAlternateIds.put(_tmpKey_2, _tmpAlternateIdsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection = _collectionEmailPreference.get(_tmpKey_3);
              if (_tmpEmailPreferencesCollection == null) {
                _tmpEmailPreferencesCollection = new ArrayList<EmailPreferencesEntity>();
                _collectionEmailPreference.put(_tmpKey_3, _tmpEmailPreferencesCollection);
              }
            }
            // Rewinds to before the first row so the assembly loop below can use moveToNext from
            // the start; without this the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Each helper fills the lists inside the map it is given in place, so after these four
            // calls every registered list holds all children for its profile id.
            __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_collectionAddresses);
            __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_collectionAdvertisingPreferences);
            __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_collectionAlternateIds);
            __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_collectionEmailPreference);
            // The list is presized to the cursor's row count, since the loop adds exactly one
            // entry per row.
            final List<ExpandedCustomerProfileEntity> _result = new ArrayList<ExpandedCustomerProfileEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final CustomerProfileEntity _tmpItem;
              // A profile entity is built only if at least one of its 25 columns is non-NULL; if
              // every column were NULL, the wrapper would hold a null profile instead.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfEmailAddress) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfHomePhoneNumber) && _cursor.isNull(_cursorIndexOfMobilePhoneNumber) && _cursor.isNull(_cursorIndexOfCardBanner) && _cursor.isNull(_cursorIndexOfDateLastPasswordChange) && _cursor.isNull(_cursorIndexOfDateMobilePhoneVerified) && _cursor.isNull(_cursorIndexOfDateRegistrationConfirmed) && _cursor.isNull(_cursorIndexOfIsEmailConfirmed) && _cursor.isNull(_cursorIndexOfMonthOfBirth) && _cursor.isNull(_cursorIndexOfPreferredDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber) && _cursor.isNull(_cursorIndexOfRelevantAdsOptIn) && _cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
                final int _tmpId;
                // The id is read as an int for the entity, even though it was read as a long for
                // the map keys.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                // Any non-zero value counts as active; for example, a stored 2 reads as true, and
                // only 0 reads as false.
                _tmpIsActive = _tmp != 0;
                final String _tmpEmailAddress;
                _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLoyaltyCardNumber;
                _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpHomePhoneNumber;
                _tmpHomePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber);
                final String _tmpMobilePhoneNumber;
                _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
                final String _tmpCardBanner;
                _tmpCardBanner = _cursor.getString(_cursorIndexOfCardBanner);
                final String _tmpDateLastPasswordChange;
                _tmpDateLastPasswordChange = _cursor.getString(_cursorIndexOfDateLastPasswordChange);
                final String _tmpDateMobilePhoneVerified;
                _tmpDateMobilePhoneVerified = _cursor.getString(_cursorIndexOfDateMobilePhoneVerified);
                final String _tmpDateRegistrationConfirmed;
                _tmpDateRegistrationConfirmed = _cursor.getString(_cursorIndexOfDateRegistrationConfirmed);
                final Boolean _tmpIsEmailConfirmed;
                final Integer _tmp_1;
                // The column is checked for NULL before getInt so that a missing confirmation
                // stays null instead of being read as 0 and turned into false.
                if (_cursor.isNull(_cursorIndexOfIsEmailConfirmed)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
                }
                if (_tmp_1 == null) {
                  _tmpIsEmailConfirmed = null;
                } else {
                  _tmpIsEmailConfirmed = _tmp_1 != 0;
                }
                final String _tmpMonthOfBirth;
                _tmpMonthOfBirth = _cursor.getString(_cursorIndexOfMonthOfBirth);
                final String _tmpPreferredDivisionNumber;
                _tmpPreferredDivisionNumber = _cursor.getString(_cursorIndexOfPreferredDivisionNumber);
                final String _tmpPreferredStoreNumber;
                _tmpPreferredStoreNumber = _cursor.getString(_cursorIndexOfPreferredStoreNumber);
                final Boolean _tmpRelevantAdsOptIn;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRelevantAdsOptIn)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfRelevantAdsOptIn);
                }
                if (_tmp_2 == null) {
                  _tmpRelevantAdsOptIn = null;
                } else {
                  _tmpRelevantAdsOptIn = _tmp_2 != 0;
                }
                final BannerSpecificDetailsEntity _tmpBannerSpecificDetails;
                // The embedded banner details are built only when at least one of their seven
                // columns is non-NULL. For example, a row with only banner_banner_key set still
                // gets an object, with the other six fields null.
                if (! (_cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
                  final String _tmpBannerKey;
                  _tmpBannerKey = _cursor.getString(_cursorIndexOfBannerKey);
                  final Boolean _tmpCommunityRewardsEnabled;
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfCommunityRewardsEnabled)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCommunityRewardsEnabled);
                  }
                  if (_tmp_3 == null) {
                    _tmpCommunityRewardsEnabled = null;
                  } else {
                    _tmpCommunityRewardsEnabled = _tmp_3 != 0;
                  }
                  final String _tmpPreferredStoreDivisionNumber;
                  _tmpPreferredStoreDivisionNumber = _cursor.getString(_cursorIndexOfPreferredStoreDivisionNumber);
                  final String _tmpPreferredStoreNumber_1;
                  _tmpPreferredStoreNumber_1 = _cursor.getString(_cursorIndexOfPreferredStoreNumber_1);
                  final String _tmpPreferredStore;
                  _tmpPreferredStore = _cursor.getString(_cursorIndexOfPreferredStore);
                  final Store _tmpPreferredStore_1;
                  // The stored store string is converted back to a Store object with the same
                  // converter the binders used on write.
                  _tmpPreferredStore_1 = __roomConverters.fromStore(_tmpPreferredStore);
                  final String _tmpPickupStoreDivisionNumber;
                  _tmpPickupStoreDivisionNumber = _cursor.getString(_cursorIndexOfPickupStoreDivisionNumber);
                  final String _tmpPickupStoreNumber;
                  _tmpPickupStoreNumber = _cursor.getString(_cursorIndexOfPickupStoreNumber);
                  _tmpBannerSpecificDetails = new BannerSpecificDetailsEntity(_tmpBannerKey,_tmpCommunityRewardsEnabled,_tmpPreferredStoreDivisionNumber,_tmpPreferredStoreNumber_1,_tmpPreferredStore_1,_tmpPickupStoreDivisionNumber,_tmpPickupStoreNumber);
                } else {
                  _tmpBannerSpecificDetails = null;
                }
                // The constructor receives the fields in the table's column order, with the
                // embedded banner object passed last.
                _tmpItem = new CustomerProfileEntity(_tmpId,_tmpIsActive,_tmpEmailAddress,_tmpUserId,_tmpLoyaltyCardNumber,_tmpFirstName,_tmpLastName,_tmpHomePhoneNumber,_tmpMobilePhoneNumber,_tmpCardBanner,_tmpDateLastPasswordChange,_tmpDateMobilePhoneVerified,_tmpDateRegistrationConfirmed,_tmpIsEmailConfirmed,_tmpMonthOfBirth,_tmpPreferredDivisionNumber,_tmpPreferredStoreNumber,_tmpRelevantAdsOptIn,_tmpBannerSpecificDetails);
              } else {
                _tmpItem = null;
              }
              // The lookup uses the row's id as the key. Every id was registered in the first
              // pass, so the empty-list fallback only guards against a missing key, and the result
              // field is never null.
              ArrayList<AddressEntity> _tmpAddressesCollection_1 = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAddressesCollection_1 == null) {
                _tmpAddressesCollection_1 = new ArrayList<AddressEntity>();
              }
              ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection_1 = _collectionAdvertisingPreferences.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAdvertisingPreferencesCollection_1 == null) {
                _tmpAdvertisingPreferencesCollection_1 = new ArrayList<AdvertisingPreferencesEntity>();
              }
              ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection_1 = _collectionAlternateIds.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAlternateIdsCollection_1 == null) {
                _tmpAlternateIdsCollection_1 = new ArrayList<AlternateIdEntity>();
              }
              ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection_1 = _collectionEmailPreference.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpEmailPreferencesCollection_1 == null) {
                _tmpEmailPreferencesCollection_1 = new ArrayList<EmailPreferencesEntity>();
              }
              // The wrapper is created even when the profile part is null, and the four child
              // lists are then assigned to its public fields.
              final ExpandedCustomerProfileEntity _item = new ExpandedCustomerProfileEntity(_tmpItem);
              _item.addresses = _tmpAddressesCollection_1;
              _item.advertisingPreferences = _tmpAdvertisingPreferencesCollection_1;
              _item.alternateIds = _tmpAlternateIdsCollection_1;
              _item.emailPreferences = _tmpEmailPreferencesCollection_1;
              _result.add(_item);
            }
            // Marks the read transaction successful; no data was changed, so commit only ends the
            // transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The shared statement is released only when the Callable is garbage collected, because the
      // LiveData can re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same two-pass load as the LiveData version once, on the calling thread, and returns a
  // list that does not update when the tables change. An empty table gives an empty list, not
  // null.
  @Override
  public List<ExpandedCustomerProfileEntity> getAllCustomerProfilesBlocking() {
    final String _sql = "SELECT * FROM customer_profile;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking-call check runs before the transaction opens, so a forbidden call fails without
    // having started any database work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _cursorIndexOfHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "home_phone_number");
        final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
        final int _cursorIndexOfCardBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "card_banner");
        final int _cursorIndexOfDateLastPasswordChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_password_changed");
        final int _cursorIndexOfDateMobilePhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_mobile_phone_verified");
        final int _cursorIndexOfDateRegistrationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "date_registration_confirmed");
        final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
        final int _cursorIndexOfMonthOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "month_of_birth");
        final int _cursorIndexOfPreferredDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_division_number");
        final int _cursorIndexOfPreferredStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_store_number");
        final int _cursorIndexOfRelevantAdsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "relevant_ads_opt_in");
        final int _cursorIndexOfBannerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_banner_key");
        final int _cursorIndexOfCommunityRewardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_community_rewards_enabled");
        final int _cursorIndexOfPreferredStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_division_number");
        final int _cursorIndexOfPreferredStoreNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_number");
        final int _cursorIndexOfPreferredStore = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store");
        final int _cursorIndexOfPickupStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_division_number");
        final int _cursorIndexOfPickupStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_number");
        final LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray<ArrayList<AddressEntity>>();
        final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _collectionAdvertisingPreferences = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>();
        final LongSparseArray<ArrayList<AlternateIdEntity>> _collectionAlternateIds = new LongSparseArray<ArrayList<AlternateIdEntity>>();
        final LongSparseArray<ArrayList<EmailPreferencesEntity>> _collectionEmailPreference = new LongSparseArray<ArrayList<EmailPreferencesEntity>>();
        // First pass: gather the profile ids into the four maps before any child query runs.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_tmpKey);
          if (_tmpAddressesCollection == null) {
            _tmpAddressesCollection = new ArrayList<AddressEntity>();
            _collectionAddresses.put(_tmpKey, _tmpAddressesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection = _collectionAdvertisingPreferences.get(_tmpKey_1);
          if (_tmpAdvertisingPreferencesCollection == null) {
            _tmpAdvertisingPreferencesCollection = new ArrayList<AdvertisingPreferencesEntity>();
            _collectionAdvertisingPreferences.put(_tmpKey_1, _tmpAdvertisingPreferencesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection = _collectionAlternateIds.get(_tmpKey_2);
          if (_tmpAlternateIdsCollection == null) {
            _tmpAlternateIdsCollection = new ArrayList<AlternateIdEntity>();
            _collectionAlternateIds.put(_tmpKey_2, _tmpAlternateIdsCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection = _collectionEmailPreference.get(_tmpKey_3);
          if (_tmpEmailPreferencesCollection == null) {
            _tmpEmailPreferencesCollection = new ArrayList<EmailPreferencesEntity>();
            _collectionEmailPreference.put(_tmpKey_3, _tmpEmailPreferencesCollection);
          }
        }
        // The cursor is rewound after the id pass so the assembly pass starts from the first row.
        _cursor.moveToPosition(-1);
        __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_collectionAddresses);
        __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_collectionAdvertisingPreferences);
        __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_collectionAlternateIds);
        __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_collectionEmailPreference);
        // One result entry per cursor row, presized to the row count.
        final List<ExpandedCustomerProfileEntity> _result = new ArrayList<ExpandedCustomerProfileEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CustomerProfileEntity _tmpItem;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfEmailAddress) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfHomePhoneNumber) && _cursor.isNull(_cursorIndexOfMobilePhoneNumber) && _cursor.isNull(_cursorIndexOfCardBanner) && _cursor.isNull(_cursorIndexOfDateLastPasswordChange) && _cursor.isNull(_cursorIndexOfDateMobilePhoneVerified) && _cursor.isNull(_cursorIndexOfDateRegistrationConfirmed) && _cursor.isNull(_cursorIndexOfIsEmailConfirmed) && _cursor.isNull(_cursorIndexOfMonthOfBirth) && _cursor.isNull(_cursorIndexOfPreferredDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber) && _cursor.isNull(_cursorIndexOfRelevantAdsOptIn) && _cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpLoyaltyCardNumber;
            _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpHomePhoneNumber;
            _tmpHomePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            final String _tmpCardBanner;
            _tmpCardBanner = _cursor.getString(_cursorIndexOfCardBanner);
            final String _tmpDateLastPasswordChange;
            _tmpDateLastPasswordChange = _cursor.getString(_cursorIndexOfDateLastPasswordChange);
            final String _tmpDateMobilePhoneVerified;
            _tmpDateMobilePhoneVerified = _cursor.getString(_cursorIndexOfDateMobilePhoneVerified);
            final String _tmpDateRegistrationConfirmed;
            _tmpDateRegistrationConfirmed = _cursor.getString(_cursorIndexOfDateRegistrationConfirmed);
            final Boolean _tmpIsEmailConfirmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsEmailConfirmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
            }
            if (_tmp_1 == null) {
              _tmpIsEmailConfirmed = null;
            } else {
              _tmpIsEmailConfirmed = _tmp_1 != 0;
            }
            final String _tmpMonthOfBirth;
            _tmpMonthOfBirth = _cursor.getString(_cursorIndexOfMonthOfBirth);
            final String _tmpPreferredDivisionNumber;
            _tmpPreferredDivisionNumber = _cursor.getString(_cursorIndexOfPreferredDivisionNumber);
            final String _tmpPreferredStoreNumber;
            _tmpPreferredStoreNumber = _cursor.getString(_cursorIndexOfPreferredStoreNumber);
            final Boolean _tmpRelevantAdsOptIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelevantAdsOptIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRelevantAdsOptIn);
            }
            if (_tmp_2 == null) {
              _tmpRelevantAdsOptIn = null;
            } else {
              _tmpRelevantAdsOptIn = _tmp_2 != 0;
            }
            final BannerSpecificDetailsEntity _tmpBannerSpecificDetails;
            if (! (_cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
              final String _tmpBannerKey;
              _tmpBannerKey = _cursor.getString(_cursorIndexOfBannerKey);
              final Boolean _tmpCommunityRewardsEnabled;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCommunityRewardsEnabled)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCommunityRewardsEnabled);
              }
              if (_tmp_3 == null) {
                _tmpCommunityRewardsEnabled = null;
              } else {
                _tmpCommunityRewardsEnabled = _tmp_3 != 0;
              }
              final String _tmpPreferredStoreDivisionNumber;
              _tmpPreferredStoreDivisionNumber = _cursor.getString(_cursorIndexOfPreferredStoreDivisionNumber);
              final String _tmpPreferredStoreNumber_1;
              _tmpPreferredStoreNumber_1 = _cursor.getString(_cursorIndexOfPreferredStoreNumber_1);
              final String _tmpPreferredStore;
              _tmpPreferredStore = _cursor.getString(_cursorIndexOfPreferredStore);
              final Store _tmpPreferredStore_1;
              _tmpPreferredStore_1 = __roomConverters.fromStore(_tmpPreferredStore);
              final String _tmpPickupStoreDivisionNumber;
              _tmpPickupStoreDivisionNumber = _cursor.getString(_cursorIndexOfPickupStoreDivisionNumber);
              final String _tmpPickupStoreNumber;
              _tmpPickupStoreNumber = _cursor.getString(_cursorIndexOfPickupStoreNumber);
              _tmpBannerSpecificDetails = new BannerSpecificDetailsEntity(_tmpBannerKey,_tmpCommunityRewardsEnabled,_tmpPreferredStoreDivisionNumber,_tmpPreferredStoreNumber_1,_tmpPreferredStore_1,_tmpPickupStoreDivisionNumber,_tmpPickupStoreNumber);
            } else {
              _tmpBannerSpecificDetails = null;
            }
            _tmpItem = new CustomerProfileEntity(_tmpId,_tmpIsActive,_tmpEmailAddress,_tmpUserId,_tmpLoyaltyCardNumber,_tmpFirstName,_tmpLastName,_tmpHomePhoneNumber,_tmpMobilePhoneNumber,_tmpCardBanner,_tmpDateLastPasswordChange,_tmpDateMobilePhoneVerified,_tmpDateRegistrationConfirmed,_tmpIsEmailConfirmed,_tmpMonthOfBirth,_tmpPreferredDivisionNumber,_tmpPreferredStoreNumber,_tmpRelevantAdsOptIn,_tmpBannerSpecificDetails);
          } else {
            _tmpItem = null;
          }
          // Each profile gets the list gathered for its id, or an empty list, so callers can
          // iterate the child fields without checking for null.
          ArrayList<AddressEntity> _tmpAddressesCollection_1 = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAddressesCollection_1 == null) {
            _tmpAddressesCollection_1 = new ArrayList<AddressEntity>();
          }
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection_1 = _collectionAdvertisingPreferences.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAdvertisingPreferencesCollection_1 == null) {
            _tmpAdvertisingPreferencesCollection_1 = new ArrayList<AdvertisingPreferencesEntity>();
          }
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection_1 = _collectionAlternateIds.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAlternateIdsCollection_1 == null) {
            _tmpAlternateIdsCollection_1 = new ArrayList<AlternateIdEntity>();
          }
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection_1 = _collectionEmailPreference.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpEmailPreferencesCollection_1 == null) {
            _tmpEmailPreferencesCollection_1 = new ArrayList<EmailPreferencesEntity>();
          }
          final ExpandedCustomerProfileEntity _item = new ExpandedCustomerProfileEntity(_tmpItem);
          _item.addresses = _tmpAddressesCollection_1;
          _item.advertisingPreferences = _tmpAdvertisingPreferencesCollection_1;
          _item.alternateIds = _tmpAlternateIdsCollection_1;
          _item.emailPreferences = _tmpEmailPreferencesCollection_1;
          _result.add(_item);
        }
        // Commits the read transaction before returning; the finally blocks then close the cursor
        // and release the statement.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Unlike the LiveData readers, this statement is used only once, so it is released here as
        // soon as the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Observes the first profile with is_active = 1 together with its child lists. It emits null
  // whenever no active profile exists, such as right after deleteActiveProfile.
  @Override
  public LiveData<ExpandedCustomerProfileEntity> getActiveCustomerProfile() {
    // LIMIT 1 keeps at most one row even if several profiles are active. With no ORDER BY, which
    // of them is returned is left to SQLite.
    final String _sql = "SELECT * FROM customer_profile WHERE is_active = 1 LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same five tables as the list reader, so a change to any child table of any
    // profile re-runs this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"address","advertising_preferences","alternate_id","email_preferences","customer_profile"}, true, new Callable<ExpandedCustomerProfileEntity>() {
      @Override
      public ExpandedCustomerProfileEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
            final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            final int _cursorIndexOfHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "home_phone_number");
            final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
            final int _cursorIndexOfCardBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "card_banner");
            final int _cursorIndexOfDateLastPasswordChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_password_changed");
            final int _cursorIndexOfDateMobilePhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_mobile_phone_verified");
            final int _cursorIndexOfDateRegistrationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "date_registration_confirmed");
            final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
            final int _cursorIndexOfMonthOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "month_of_birth");
            final int _cursorIndexOfPreferredDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_division_number");
            final int _cursorIndexOfPreferredStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_store_number");
            final int _cursorIndexOfRelevantAdsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "relevant_ads_opt_in");
            final int _cursorIndexOfBannerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_banner_key");
            final int _cursorIndexOfCommunityRewardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_community_rewards_enabled");
            final int _cursorIndexOfPreferredStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_division_number");
            final int _cursorIndexOfPreferredStoreNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_number");
            final int _cursorIndexOfPreferredStore = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store");
            final int _cursorIndexOfPickupStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_division_number");
            final int _cursorIndexOfPickupStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_number");
            final LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray<ArrayList<AddressEntity>>();
            final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _collectionAdvertisingPreferences = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>();
            final LongSparseArray<ArrayList<AlternateIdEntity>> _collectionAlternateIds = new LongSparseArray<ArrayList<AlternateIdEntity>>();
            final LongSparseArray<ArrayList<EmailPreferencesEntity>> _collectionEmailPreference = new LongSparseArray<ArrayList<EmailPreferencesEntity>>();
            // With LIMIT 1 this pass registers at most one id, so each child fetch below queries
            // for at most one profile.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_tmpKey);
              if (_tmpAddressesCollection == null) {
                _tmpAddressesCollection = new ArrayList<AddressEntity>();
                _collectionAddresses.put(_tmpKey, _tmpAddressesCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection = _collectionAdvertisingPreferences.get(_tmpKey_1);
              if (_tmpAdvertisingPreferencesCollection == null) {
                _tmpAdvertisingPreferencesCollection = new ArrayList<AdvertisingPreferencesEntity>();
                _collectionAdvertisingPreferences.put(_tmpKey_1, _tmpAdvertisingPreferencesCollection);
              }
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection = _collectionAlternateIds.get(_tmpKey_2);
              if (_tmpAlternateIdsCollection == null) {
                _tmpAlternateIdsCollection = new ArrayList<AlternateIdEntity>();
                _collectionAlternateIds.put(_tmpKey_2, _tmpAlternateIdsCollection);
              }
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection = _collectionEmailPreference.get(_tmpKey_3);
              if (_tmpEmailPreferencesCollection == null) {
                _tmpEmailPreferencesCollection = new ArrayList<EmailPreferencesEntity>();
                _collectionEmailPreference.put(_tmpKey_3, _tmpEmailPreferencesCollection);
              }
            }
            // Rewinds before moveToFirst; moveToFirst would reposition anyway, but the cursor is
            // left in the same state as in the list readers.
            _cursor.moveToPosition(-1);
            __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_collectionAddresses);
            __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_collectionAdvertisingPreferences);
            __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_collectionAlternateIds);
            __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_collectionEmailPreference);
            final ExpandedCustomerProfileEntity _result;
            // moveToFirst returns false on an empty result, and that branch produces a null result
            // instead of an empty wrapper.
            if(_cursor.moveToFirst()) {
              final CustomerProfileEntity _tmpItem;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfEmailAddress) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfHomePhoneNumber) && _cursor.isNull(_cursorIndexOfMobilePhoneNumber) && _cursor.isNull(_cursorIndexOfCardBanner) && _cursor.isNull(_cursorIndexOfDateLastPasswordChange) && _cursor.isNull(_cursorIndexOfDateMobilePhoneVerified) && _cursor.isNull(_cursorIndexOfDateRegistrationConfirmed) && _cursor.isNull(_cursorIndexOfIsEmailConfirmed) && _cursor.isNull(_cursorIndexOfMonthOfBirth) && _cursor.isNull(_cursorIndexOfPreferredDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber) && _cursor.isNull(_cursorIndexOfRelevantAdsOptIn) && _cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final boolean _tmpIsActive;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final String _tmpEmailAddress;
                _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpLoyaltyCardNumber;
                _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                final String _tmpHomePhoneNumber;
                _tmpHomePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber);
                final String _tmpMobilePhoneNumber;
                _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
                final String _tmpCardBanner;
                _tmpCardBanner = _cursor.getString(_cursorIndexOfCardBanner);
                final String _tmpDateLastPasswordChange;
                _tmpDateLastPasswordChange = _cursor.getString(_cursorIndexOfDateLastPasswordChange);
                final String _tmpDateMobilePhoneVerified;
                _tmpDateMobilePhoneVerified = _cursor.getString(_cursorIndexOfDateMobilePhoneVerified);
                final String _tmpDateRegistrationConfirmed;
                _tmpDateRegistrationConfirmed = _cursor.getString(_cursorIndexOfDateRegistrationConfirmed);
                final Boolean _tmpIsEmailConfirmed;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsEmailConfirmed)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
                }
                if (_tmp_1 == null) {
                  _tmpIsEmailConfirmed = null;
                } else {
                  _tmpIsEmailConfirmed = _tmp_1 != 0;
                }
                final String _tmpMonthOfBirth;
                _tmpMonthOfBirth = _cursor.getString(_cursorIndexOfMonthOfBirth);
                final String _tmpPreferredDivisionNumber;
                _tmpPreferredDivisionNumber = _cursor.getString(_cursorIndexOfPreferredDivisionNumber);
                final String _tmpPreferredStoreNumber;
                _tmpPreferredStoreNumber = _cursor.getString(_cursorIndexOfPreferredStoreNumber);
                final Boolean _tmpRelevantAdsOptIn;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfRelevantAdsOptIn)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfRelevantAdsOptIn);
                }
                if (_tmp_2 == null) {
                  _tmpRelevantAdsOptIn = null;
                } else {
                  _tmpRelevantAdsOptIn = _tmp_2 != 0;
                }
                final BannerSpecificDetailsEntity _tmpBannerSpecificDetails;
                if (! (_cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
                  final String _tmpBannerKey;
                  _tmpBannerKey = _cursor.getString(_cursorIndexOfBannerKey);
                  final Boolean _tmpCommunityRewardsEnabled;
                  final Integer _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfCommunityRewardsEnabled)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfCommunityRewardsEnabled);
                  }
                  if (_tmp_3 == null) {
                    _tmpCommunityRewardsEnabled = null;
                  } else {
                    _tmpCommunityRewardsEnabled = _tmp_3 != 0;
                  }
                  final String _tmpPreferredStoreDivisionNumber;
                  _tmpPreferredStoreDivisionNumber = _cursor.getString(_cursorIndexOfPreferredStoreDivisionNumber);
                  final String _tmpPreferredStoreNumber_1;
                  _tmpPreferredStoreNumber_1 = _cursor.getString(_cursorIndexOfPreferredStoreNumber_1);
                  final String _tmpPreferredStore;
                  _tmpPreferredStore = _cursor.getString(_cursorIndexOfPreferredStore);
                  final Store _tmpPreferredStore_1;
                  _tmpPreferredStore_1 = __roomConverters.fromStore(_tmpPreferredStore);
                  final String _tmpPickupStoreDivisionNumber;
                  _tmpPickupStoreDivisionNumber = _cursor.getString(_cursorIndexOfPickupStoreDivisionNumber);
                  final String _tmpPickupStoreNumber;
                  _tmpPickupStoreNumber = _cursor.getString(_cursorIndexOfPickupStoreNumber);
                  _tmpBannerSpecificDetails = new BannerSpecificDetailsEntity(_tmpBannerKey,_tmpCommunityRewardsEnabled,_tmpPreferredStoreDivisionNumber,_tmpPreferredStoreNumber_1,_tmpPreferredStore_1,_tmpPickupStoreDivisionNumber,_tmpPickupStoreNumber);
                } else {
                  _tmpBannerSpecificDetails = null;
                }
                _tmpItem = new CustomerProfileEntity(_tmpId,_tmpIsActive,_tmpEmailAddress,_tmpUserId,_tmpLoyaltyCardNumber,_tmpFirstName,_tmpLastName,_tmpHomePhoneNumber,_tmpMobilePhoneNumber,_tmpCardBanner,_tmpDateLastPasswordChange,_tmpDateMobilePhoneVerified,_tmpDateRegistrationConfirmed,_tmpIsEmailConfirmed,_tmpMonthOfBirth,_tmpPreferredDivisionNumber,_tmpPreferredStoreNumber,_tmpRelevantAdsOptIn,_tmpBannerSpecificDetails);
              } else {
                _tmpItem = null;
              }
              ArrayList<AddressEntity> _tmpAddressesCollection_1 = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAddressesCollection_1 == null) {
                _tmpAddressesCollection_1 = new ArrayList<AddressEntity>();
              }
              ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection_1 = _collectionAdvertisingPreferences.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAdvertisingPreferencesCollection_1 == null) {
                _tmpAdvertisingPreferencesCollection_1 = new ArrayList<AdvertisingPreferencesEntity>();
              }
              ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection_1 = _collectionAlternateIds.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpAlternateIdsCollection_1 == null) {
                _tmpAlternateIdsCollection_1 = new ArrayList<AlternateIdEntity>();
              }
              ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection_1 = _collectionEmailPreference.get(_cursor.getLong(_cursorIndexOfId));
              if (_tmpEmailPreferencesCollection_1 == null) {
                _tmpEmailPreferencesCollection_1 = new ArrayList<EmailPreferencesEntity>();
              }
              // The single active profile is wrapped with its four child lists, just as each list
              // entry is in the list readers.
              _result = new ExpandedCustomerProfileEntity(_tmpItem);
              _result.addresses = _tmpAddressesCollection_1;
              _result.advertisingPreferences = _tmpAdvertisingPreferencesCollection_1;
              _result.alternateIds = _tmpAlternateIdsCollection_1;
              _result.emailPreferences = _tmpEmailPreferencesCollection_1;
            } else {
              // No active row gives null, which the LiveData emits as its value.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the active profile once on the calling thread; returns null when no profile is active.
  @Override
  public ExpandedCustomerProfileEntity getActiveCustomerProfileBlocking() {
    final String _sql = "SELECT * FROM customer_profile WHERE is_active = 1 LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking-call check, followed by a transaction covering the profile query and the four child
    // fetches.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _cursorIndexOfHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "home_phone_number");
        final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
        final int _cursorIndexOfCardBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "card_banner");
        final int _cursorIndexOfDateLastPasswordChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_password_changed");
        final int _cursorIndexOfDateMobilePhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_mobile_phone_verified");
        final int _cursorIndexOfDateRegistrationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "date_registration_confirmed");
        final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
        final int _cursorIndexOfMonthOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "month_of_birth");
        final int _cursorIndexOfPreferredDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_division_number");
        final int _cursorIndexOfPreferredStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_store_number");
        final int _cursorIndexOfRelevantAdsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "relevant_ads_opt_in");
        final int _cursorIndexOfBannerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_banner_key");
        final int _cursorIndexOfCommunityRewardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_community_rewards_enabled");
        final int _cursorIndexOfPreferredStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_division_number");
        final int _cursorIndexOfPreferredStoreNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_number");
        final int _cursorIndexOfPreferredStore = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store");
        final int _cursorIndexOfPickupStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_division_number");
        final int _cursorIndexOfPickupStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_number");
        final LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray<ArrayList<AddressEntity>>();
        final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _collectionAdvertisingPreferences = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>();
        final LongSparseArray<ArrayList<AlternateIdEntity>> _collectionAlternateIds = new LongSparseArray<ArrayList<AlternateIdEntity>>();
        final LongSparseArray<ArrayList<EmailPreferencesEntity>> _collectionEmailPreference = new LongSparseArray<ArrayList<EmailPreferencesEntity>>();
        // With LIMIT 1 this first pass registers at most one id.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_tmpKey);
          if (_tmpAddressesCollection == null) {
            _tmpAddressesCollection = new ArrayList<AddressEntity>();
            _collectionAddresses.put(_tmpKey, _tmpAddressesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection = _collectionAdvertisingPreferences.get(_tmpKey_1);
          if (_tmpAdvertisingPreferencesCollection == null) {
            _tmpAdvertisingPreferencesCollection = new ArrayList<AdvertisingPreferencesEntity>();
            _collectionAdvertisingPreferences.put(_tmpKey_1, _tmpAdvertisingPreferencesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection = _collectionAlternateIds.get(_tmpKey_2);
          if (_tmpAlternateIdsCollection == null) {
            _tmpAlternateIdsCollection = new ArrayList<AlternateIdEntity>();
            _collectionAlternateIds.put(_tmpKey_2, _tmpAlternateIdsCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection = _collectionEmailPreference.get(_tmpKey_3);
          if (_tmpEmailPreferencesCollection == null) {
            _tmpEmailPreferencesCollection = new ArrayList<EmailPreferencesEntity>();
            _collectionEmailPreference.put(_tmpKey_3, _tmpEmailPreferencesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_collectionAddresses);
        __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_collectionAdvertisingPreferences);
        __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_collectionAlternateIds);
        __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_collectionEmailPreference);
        final ExpandedCustomerProfileEntity _result;
        // Only the first row is assembled; an empty cursor leads to a null return.
        if(_cursor.moveToFirst()) {
          final CustomerProfileEntity _tmpItem;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfEmailAddress) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfHomePhoneNumber) && _cursor.isNull(_cursorIndexOfMobilePhoneNumber) && _cursor.isNull(_cursorIndexOfCardBanner) && _cursor.isNull(_cursorIndexOfDateLastPasswordChange) && _cursor.isNull(_cursorIndexOfDateMobilePhoneVerified) && _cursor.isNull(_cursorIndexOfDateRegistrationConfirmed) && _cursor.isNull(_cursorIndexOfIsEmailConfirmed) && _cursor.isNull(_cursorIndexOfMonthOfBirth) && _cursor.isNull(_cursorIndexOfPreferredDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber) && _cursor.isNull(_cursorIndexOfRelevantAdsOptIn) && _cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpLoyaltyCardNumber;
            _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpHomePhoneNumber;
            _tmpHomePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            final String _tmpCardBanner;
            _tmpCardBanner = _cursor.getString(_cursorIndexOfCardBanner);
            final String _tmpDateLastPasswordChange;
            _tmpDateLastPasswordChange = _cursor.getString(_cursorIndexOfDateLastPasswordChange);
            final String _tmpDateMobilePhoneVerified;
            _tmpDateMobilePhoneVerified = _cursor.getString(_cursorIndexOfDateMobilePhoneVerified);
            final String _tmpDateRegistrationConfirmed;
            _tmpDateRegistrationConfirmed = _cursor.getString(_cursorIndexOfDateRegistrationConfirmed);
            final Boolean _tmpIsEmailConfirmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsEmailConfirmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
            }
            if (_tmp_1 == null) {
              _tmpIsEmailConfirmed = null;
            } else {
              _tmpIsEmailConfirmed = _tmp_1 != 0;
            }
            final String _tmpMonthOfBirth;
            _tmpMonthOfBirth = _cursor.getString(_cursorIndexOfMonthOfBirth);
            final String _tmpPreferredDivisionNumber;
            _tmpPreferredDivisionNumber = _cursor.getString(_cursorIndexOfPreferredDivisionNumber);
            final String _tmpPreferredStoreNumber;
            _tmpPreferredStoreNumber = _cursor.getString(_cursorIndexOfPreferredStoreNumber);
            final Boolean _tmpRelevantAdsOptIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelevantAdsOptIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRelevantAdsOptIn);
            }
            if (_tmp_2 == null) {
              _tmpRelevantAdsOptIn = null;
            } else {
              _tmpRelevantAdsOptIn = _tmp_2 != 0;
            }
            final BannerSpecificDetailsEntity _tmpBannerSpecificDetails;
            if (! (_cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
              final String _tmpBannerKey;
              _tmpBannerKey = _cursor.getString(_cursorIndexOfBannerKey);
              final Boolean _tmpCommunityRewardsEnabled;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCommunityRewardsEnabled)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCommunityRewardsEnabled);
              }
              if (_tmp_3 == null) {
                _tmpCommunityRewardsEnabled = null;
              } else {
                _tmpCommunityRewardsEnabled = _tmp_3 != 0;
              }
              final String _tmpPreferredStoreDivisionNumber;
              _tmpPreferredStoreDivisionNumber = _cursor.getString(_cursorIndexOfPreferredStoreDivisionNumber);
              final String _tmpPreferredStoreNumber_1;
              _tmpPreferredStoreNumber_1 = _cursor.getString(_cursorIndexOfPreferredStoreNumber_1);
              final String _tmpPreferredStore;
              _tmpPreferredStore = _cursor.getString(_cursorIndexOfPreferredStore);
              final Store _tmpPreferredStore_1;
              _tmpPreferredStore_1 = __roomConverters.fromStore(_tmpPreferredStore);
              final String _tmpPickupStoreDivisionNumber;
              _tmpPickupStoreDivisionNumber = _cursor.getString(_cursorIndexOfPickupStoreDivisionNumber);
              final String _tmpPickupStoreNumber;
              _tmpPickupStoreNumber = _cursor.getString(_cursorIndexOfPickupStoreNumber);
              _tmpBannerSpecificDetails = new BannerSpecificDetailsEntity(_tmpBannerKey,_tmpCommunityRewardsEnabled,_tmpPreferredStoreDivisionNumber,_tmpPreferredStoreNumber_1,_tmpPreferredStore_1,_tmpPickupStoreDivisionNumber,_tmpPickupStoreNumber);
            } else {
              _tmpBannerSpecificDetails = null;
            }
            _tmpItem = new CustomerProfileEntity(_tmpId,_tmpIsActive,_tmpEmailAddress,_tmpUserId,_tmpLoyaltyCardNumber,_tmpFirstName,_tmpLastName,_tmpHomePhoneNumber,_tmpMobilePhoneNumber,_tmpCardBanner,_tmpDateLastPasswordChange,_tmpDateMobilePhoneVerified,_tmpDateRegistrationConfirmed,_tmpIsEmailConfirmed,_tmpMonthOfBirth,_tmpPreferredDivisionNumber,_tmpPreferredStoreNumber,_tmpRelevantAdsOptIn,_tmpBannerSpecificDetails);
          } else {
            _tmpItem = null;
          }
          ArrayList<AddressEntity> _tmpAddressesCollection_1 = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAddressesCollection_1 == null) {
            _tmpAddressesCollection_1 = new ArrayList<AddressEntity>();
          }
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection_1 = _collectionAdvertisingPreferences.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAdvertisingPreferencesCollection_1 == null) {
            _tmpAdvertisingPreferencesCollection_1 = new ArrayList<AdvertisingPreferencesEntity>();
          }
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection_1 = _collectionAlternateIds.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAlternateIdsCollection_1 == null) {
            _tmpAlternateIdsCollection_1 = new ArrayList<AlternateIdEntity>();
          }
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection_1 = _collectionEmailPreference.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpEmailPreferencesCollection_1 == null) {
            _tmpEmailPreferencesCollection_1 = new ArrayList<EmailPreferencesEntity>();
          }
          _result = new ExpandedCustomerProfileEntity(_tmpItem);
          _result.addresses = _tmpAddressesCollection_1;
          _result.advertisingPreferences = _tmpAdvertisingPreferencesCollection_1;
          _result.alternateIds = _tmpAlternateIdsCollection_1;
          _result.emailPreferences = _tmpEmailPreferencesCollection_1;
        } else {
          // Null tells callers there is no active profile.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closing the cursor and releasing the one-shot statement happen before endTransaction in
        // the outer finally block.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Observes only the id of the first active profile. It watches just customer_profile, because
  // child tables cannot change this value.
  @Override
  public LiveData<Integer> getActiveCustomerProfileDatabaseId() {
    final String _sql = "SELECT id FROM customer_profile WHERE is_active = 1 LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means no transaction: this is a single query with nothing else to keep
    // consistent with.
    return __db.getInvalidationTracker().createLiveData(new String[] {"customer_profile"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // No transaction wraps this query, unlike the full-profile readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Yields null both when no active row exists and when the id column itself is NULL.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the only selected column, id.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when the Callable is finalized, as in the other LiveData
      // readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first active profile's id, or 0 when none is active. Callers therefore cannot tell
  // "no active profile" from an active row whose stored id is 0.
  @Override
  public int getActiveCustomerProfileDatabaseIdBlocking() {
    final String _sql = "SELECT id FROM customer_profile WHERE is_active = 1 LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // A single query with no transaction around it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads the id with getInt; no NULL check is made here, unlike in the LiveData version.
        _result = _cursor.getInt(0);
      } else {
        // Zero is the fallback for an empty result.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the first profile whose user_id equals clkUserId, with its child lists, or null when
  // none matches. A null clkUserId binds NULL, and user_id = NULL never matches, so the result is
  // then null.
  @Override
  public ExpandedCustomerProfileEntity getCustomerProfileBlocking(final String clkUserId) {
    final String _sql = "SELECT * FROM customer_profile WHERE user_id = ?;";
    // The query takes one argument, so the statement is acquired with one bind slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (clkUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clkUserId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
        final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "email_address");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
        final int _cursorIndexOfHomePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "home_phone_number");
        final int _cursorIndexOfMobilePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_phone_number");
        final int _cursorIndexOfCardBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "card_banner");
        final int _cursorIndexOfDateLastPasswordChange = CursorUtil.getColumnIndexOrThrow(_cursor, "date_last_password_changed");
        final int _cursorIndexOfDateMobilePhoneVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "date_mobile_phone_verified");
        final int _cursorIndexOfDateRegistrationConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "date_registration_confirmed");
        final int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_email_confirmed");
        final int _cursorIndexOfMonthOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "month_of_birth");
        final int _cursorIndexOfPreferredDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_division_number");
        final int _cursorIndexOfPreferredStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_store_number");
        final int _cursorIndexOfRelevantAdsOptIn = CursorUtil.getColumnIndexOrThrow(_cursor, "relevant_ads_opt_in");
        final int _cursorIndexOfBannerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_banner_key");
        final int _cursorIndexOfCommunityRewardsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_community_rewards_enabled");
        final int _cursorIndexOfPreferredStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_division_number");
        final int _cursorIndexOfPreferredStoreNumber_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store_number");
        final int _cursorIndexOfPreferredStore = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_preferred_store");
        final int _cursorIndexOfPickupStoreDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_division_number");
        final int _cursorIndexOfPickupStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_pickup_store_number");
        final LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray<ArrayList<AddressEntity>>();
        final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _collectionAdvertisingPreferences = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>();
        final LongSparseArray<ArrayList<AlternateIdEntity>> _collectionAlternateIds = new LongSparseArray<ArrayList<AlternateIdEntity>>();
        final LongSparseArray<ArrayList<EmailPreferencesEntity>> _collectionEmailPreference = new LongSparseArray<ArrayList<EmailPreferencesEntity>>();
        // Every matching row's id is registered here, so when several profiles share the user id,
        // the child rows of all of them are fetched even though only the first is returned.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_tmpKey);
          if (_tmpAddressesCollection == null) {
            _tmpAddressesCollection = new ArrayList<AddressEntity>();
            _collectionAddresses.put(_tmpKey, _tmpAddressesCollection);
          }
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection = _collectionAdvertisingPreferences.get(_tmpKey_1);
          if (_tmpAdvertisingPreferencesCollection == null) {
            _tmpAdvertisingPreferencesCollection = new ArrayList<AdvertisingPreferencesEntity>();
            _collectionAdvertisingPreferences.put(_tmpKey_1, _tmpAdvertisingPreferencesCollection);
          }
          final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection = _collectionAlternateIds.get(_tmpKey_2);
          if (_tmpAlternateIdsCollection == null) {
            _tmpAlternateIdsCollection = new ArrayList<AlternateIdEntity>();
            _collectionAlternateIds.put(_tmpKey_2, _tmpAlternateIdsCollection);
          }
          final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection = _collectionEmailPreference.get(_tmpKey_3);
          if (_tmpEmailPreferencesCollection == null) {
            _tmpEmailPreferencesCollection = new ArrayList<EmailPreferencesEntity>();
            _collectionEmailPreference.put(_tmpKey_3, _tmpEmailPreferencesCollection);
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_collectionAddresses);
        __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_collectionAdvertisingPreferences);
        __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_collectionAlternateIds);
        __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_collectionEmailPreference);
        final ExpandedCustomerProfileEntity _result;
        // Only the first matching row is assembled; with no ORDER BY, which duplicate comes first
        // is not fixed by this query.
        if(_cursor.moveToFirst()) {
          final CustomerProfileEntity _tmpItem;
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfIsActive) && _cursor.isNull(_cursorIndexOfEmailAddress) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfHomePhoneNumber) && _cursor.isNull(_cursorIndexOfMobilePhoneNumber) && _cursor.isNull(_cursorIndexOfCardBanner) && _cursor.isNull(_cursorIndexOfDateLastPasswordChange) && _cursor.isNull(_cursorIndexOfDateMobilePhoneVerified) && _cursor.isNull(_cursorIndexOfDateRegistrationConfirmed) && _cursor.isNull(_cursorIndexOfIsEmailConfirmed) && _cursor.isNull(_cursorIndexOfMonthOfBirth) && _cursor.isNull(_cursorIndexOfPreferredDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber) && _cursor.isNull(_cursorIndexOfRelevantAdsOptIn) && _cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpLoyaltyCardNumber;
            _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpHomePhoneNumber;
            _tmpHomePhoneNumber = _cursor.getString(_cursorIndexOfHomePhoneNumber);
            final String _tmpMobilePhoneNumber;
            _tmpMobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
            final String _tmpCardBanner;
            _tmpCardBanner = _cursor.getString(_cursorIndexOfCardBanner);
            final String _tmpDateLastPasswordChange;
            _tmpDateLastPasswordChange = _cursor.getString(_cursorIndexOfDateLastPasswordChange);
            final String _tmpDateMobilePhoneVerified;
            _tmpDateMobilePhoneVerified = _cursor.getString(_cursorIndexOfDateMobilePhoneVerified);
            final String _tmpDateRegistrationConfirmed;
            _tmpDateRegistrationConfirmed = _cursor.getString(_cursorIndexOfDateRegistrationConfirmed);
            final Boolean _tmpIsEmailConfirmed;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsEmailConfirmed)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsEmailConfirmed);
            }
            if (_tmp_1 == null) {
              _tmpIsEmailConfirmed = null;
            } else {
              _tmpIsEmailConfirmed = _tmp_1 != 0;
            }
            final String _tmpMonthOfBirth;
            _tmpMonthOfBirth = _cursor.getString(_cursorIndexOfMonthOfBirth);
            final String _tmpPreferredDivisionNumber;
            _tmpPreferredDivisionNumber = _cursor.getString(_cursorIndexOfPreferredDivisionNumber);
            final String _tmpPreferredStoreNumber;
            _tmpPreferredStoreNumber = _cursor.getString(_cursorIndexOfPreferredStoreNumber);
            final Boolean _tmpRelevantAdsOptIn;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelevantAdsOptIn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRelevantAdsOptIn);
            }
            if (_tmp_2 == null) {
              _tmpRelevantAdsOptIn = null;
            } else {
              _tmpRelevantAdsOptIn = _tmp_2 != 0;
            }
            final BannerSpecificDetailsEntity _tmpBannerSpecificDetails;
            if (! (_cursor.isNull(_cursorIndexOfBannerKey) && _cursor.isNull(_cursorIndexOfCommunityRewardsEnabled) && _cursor.isNull(_cursorIndexOfPreferredStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPreferredStoreNumber_1) && _cursor.isNull(_cursorIndexOfPreferredStore) && _cursor.isNull(_cursorIndexOfPickupStoreDivisionNumber) && _cursor.isNull(_cursorIndexOfPickupStoreNumber))) {
              final String _tmpBannerKey;
              _tmpBannerKey = _cursor.getString(_cursorIndexOfBannerKey);
              final Boolean _tmpCommunityRewardsEnabled;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfCommunityRewardsEnabled)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfCommunityRewardsEnabled);
              }
              if (_tmp_3 == null) {
                _tmpCommunityRewardsEnabled = null;
              } else {
                _tmpCommunityRewardsEnabled = _tmp_3 != 0;
              }
              final String _tmpPreferredStoreDivisionNumber;
              _tmpPreferredStoreDivisionNumber = _cursor.getString(_cursorIndexOfPreferredStoreDivisionNumber);
              final String _tmpPreferredStoreNumber_1;
              _tmpPreferredStoreNumber_1 = _cursor.getString(_cursorIndexOfPreferredStoreNumber_1);
              final String _tmpPreferredStore;
              _tmpPreferredStore = _cursor.getString(_cursorIndexOfPreferredStore);
              final Store _tmpPreferredStore_1;
              _tmpPreferredStore_1 = __roomConverters.fromStore(_tmpPreferredStore);
              final String _tmpPickupStoreDivisionNumber;
              _tmpPickupStoreDivisionNumber = _cursor.getString(_cursorIndexOfPickupStoreDivisionNumber);
              final String _tmpPickupStoreNumber;
              _tmpPickupStoreNumber = _cursor.getString(_cursorIndexOfPickupStoreNumber);
              _tmpBannerSpecificDetails = new BannerSpecificDetailsEntity(_tmpBannerKey,_tmpCommunityRewardsEnabled,_tmpPreferredStoreDivisionNumber,_tmpPreferredStoreNumber_1,_tmpPreferredStore_1,_tmpPickupStoreDivisionNumber,_tmpPickupStoreNumber);
            } else {
              _tmpBannerSpecificDetails = null;
            }
            _tmpItem = new CustomerProfileEntity(_tmpId,_tmpIsActive,_tmpEmailAddress,_tmpUserId,_tmpLoyaltyCardNumber,_tmpFirstName,_tmpLastName,_tmpHomePhoneNumber,_tmpMobilePhoneNumber,_tmpCardBanner,_tmpDateLastPasswordChange,_tmpDateMobilePhoneVerified,_tmpDateRegistrationConfirmed,_tmpIsEmailConfirmed,_tmpMonthOfBirth,_tmpPreferredDivisionNumber,_tmpPreferredStoreNumber,_tmpRelevantAdsOptIn,_tmpBannerSpecificDetails);
          } else {
            _tmpItem = null;
          }
          ArrayList<AddressEntity> _tmpAddressesCollection_1 = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAddressesCollection_1 == null) {
            _tmpAddressesCollection_1 = new ArrayList<AddressEntity>();
          }
          ArrayList<AdvertisingPreferencesEntity> _tmpAdvertisingPreferencesCollection_1 = _collectionAdvertisingPreferences.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAdvertisingPreferencesCollection_1 == null) {
            _tmpAdvertisingPreferencesCollection_1 = new ArrayList<AdvertisingPreferencesEntity>();
          }
          ArrayList<AlternateIdEntity> _tmpAlternateIdsCollection_1 = _collectionAlternateIds.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpAlternateIdsCollection_1 == null) {
            _tmpAlternateIdsCollection_1 = new ArrayList<AlternateIdEntity>();
          }
          ArrayList<EmailPreferencesEntity> _tmpEmailPreferencesCollection_1 = _collectionEmailPreference.get(_cursor.getLong(_cursorIndexOfId));
          if (_tmpEmailPreferencesCollection_1 == null) {
            _tmpEmailPreferencesCollection_1 = new ArrayList<EmailPreferencesEntity>();
          }
          _result = new ExpandedCustomerProfileEntity(_tmpItem);
          _result.addresses = _tmpAddressesCollection_1;
          _result.advertisingPreferences = _tmpAdvertisingPreferencesCollection_1;
          _result.alternateIds = _tmpAlternateIdsCollection_1;
          _result.emailPreferences = _tmpEmailPreferencesCollection_1;
        } else {
          // No profile with that user id gives null.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads the address rows for every profile id in the map and appends each one to the list stored
  // under its customer_profile_id. It returns nothing; the caller's lists are filled in place. An
  // empty map runs no query.
  private void __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(
      final LongSparseArray<ArrayList<AddressEntity>> _map) {
    // With no ids to look up, the IN list would be empty, so the method returns before building
    // any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Ids beyond the bind-parameter limit cannot go in one IN list, so they are copied into
      // chunk maps of at most the limit each. Each chunk is handled by a recursive call that is
      // always under the limit.
      LongSparseArray<ArrayList<AddressEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map stores the same list objects as the caller's map, so children added
        // through the chunk end up in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk fills up, it is fetched and a new chunk is started. For example, with a
        // limit of 999, 2100 ids are fetched as chunks of 999, 999 and 102.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AddressEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; if the id count is an exact multiple of the limit, nothing
      // is left here and no extra call is made.
      if (_tmpIndex > 0) {
        __fetchRelationshipAddressAsComTaltelinMobileCustomerProfileModelAddressEntity(_tmpInnerMap);
      }
      // Chunked fetching is complete, so the single-query code below must not run on the oversized
      // map.
      return;
    }
    // Builds one SELECT with an IN list of as many placeholders as there are ids; for three ids
    // the clause ends with (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`customer_profile_id`,`street_address`,`address_line_2`,`county`,`city`,`state`,`postal_code`,`country_code`,`label`,`notes`,`first_name`,`last_name`,`phone_number`,`latitude`,`longitude`,`address_type`,`date_address_updated`,`address_id` FROM `address` WHERE `customer_profile_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is acquired with exactly as many bind slots as placeholders were appended
    // above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are bound in the map's key order to positions 1 to n, matching the placeholders one to
    // one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; the caller's read transaction already covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, no row can be matched to a profile, so the
      // lists stay empty and the method returns; the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The tolerant lookup returns -1 for a missing column, and each field below then falls back
      // to 0 or null instead of throwing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCustomerProfileId = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      final int _cursorIndexOfStreetAddress = CursorUtil.getColumnIndex(_cursor, "street_address");
      final int _cursorIndexOfAddressLine2 = CursorUtil.getColumnIndex(_cursor, "address_line_2");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndex(_cursor, "county");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndex(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndex(_cursor, "postal_code");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndex(_cursor, "country_code");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndex(_cursor, "label");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndex(_cursor, "notes");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "first_name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "last_name");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phone_number");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
      final int _cursorIndexOfAddressType = CursorUtil.getColumnIndex(_cursor, "address_type");
      final int _cursorIndexOfDateAddressUpdated = CursorUtil.getColumnIndex(_cursor, "date_address_updated");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndex(_cursor, "address_id");
      // There is no ORDER BY, so addresses are added to each list in whatever order SQLite returns
      // them.
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose key was not asked for finds no list and is skipped. The IN filter makes that
        // unlikely, but the check keeps it from throwing.
        final ArrayList<AddressEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AddressEntity _item_1;
          final int _tmpId;
          // Missing numeric columns default to 0, and missing text columns default to null.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpCustomerProfileId;
          if (_cursorIndexOfCustomerProfileId == -1) {
            _tmpCustomerProfileId = 0;
          } else {
            _tmpCustomerProfileId = _cursor.getInt(_cursorIndexOfCustomerProfileId);
          }
          final String _tmpStreetAddress;
          if (_cursorIndexOfStreetAddress == -1) {
            _tmpStreetAddress = null;
          } else {
            _tmpStreetAddress = _cursor.getString(_cursorIndexOfStreetAddress);
          }
          final String _tmpAddressLine2;
          if (_cursorIndexOfAddressLine2 == -1) {
            _tmpAddressLine2 = null;
          } else {
            _tmpAddressLine2 = _cursor.getString(_cursorIndexOfAddressLine2);
          }
          final String _tmpCounty;
          if (_cursorIndexOfCounty == -1) {
            _tmpCounty = null;
          } else {
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
          }
          final String _tmpCity;
          if (_cursorIndexOfCity == -1) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpState;
          if (_cursorIndexOfState == -1) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpPostalCode;
          if (_cursorIndexOfPostalCode == -1) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
          }
          final String _tmpCountryCode;
          if (_cursorIndexOfCountryCode == -1) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          }
          final String _tmpLabel;
          if (_cursorIndexOfLabel == -1) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
          }
          final String _tmpNotes;
          if (_cursorIndexOfNotes == -1) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          final String _tmpFirstName;
          if (_cursorIndexOfFirstName == -1) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursorIndexOfLastName == -1) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpPhoneNumber;
          if (_cursorIndexOfPhoneNumber == -1) {
            _tmpPhoneNumber = null;
          } else {
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
          }
          // Latitude and longitude are read as strings, matching the String fields the entity
          // constructor takes.
          final String _tmpLatitude;
          if (_cursorIndexOfLatitude == -1) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
          }
          final String _tmpLongitude;
          if (_cursorIndexOfLongitude == -1) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
          }
          final String _tmpAddressType;
          if (_cursorIndexOfAddressType == -1) {
            _tmpAddressType = null;
          } else {
            _tmpAddressType = _cursor.getString(_cursorIndexOfAddressType);
          }
          final Date _tmpDateAddressUpdated;
          if (_cursorIndexOfDateAddressUpdated == -1) {
            _tmpDateAddressUpdated = null;
          } else {
            // NULL is checked before getLong so that an absent timestamp reaches the converter as
            // null rather than as 0.
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDateAddressUpdated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDateAddressUpdated);
            }
            // The converter turns the stored long into a Date; what it returns for null depends on
            // the converter.
            _tmpDateAddressUpdated = __roomConverters.fromTimestamp(_tmp);
          }
          final String _tmpAddressId;
          if (_cursorIndexOfAddressId == -1) {
            _tmpAddressId = null;
          } else {
            _tmpAddressId = _cursor.getString(_cursorIndexOfAddressId);
          }
          // Arguments follow the order of the SELECT list, with the converted date second to last.
          _item_1 = new AddressEntity(_tmpId,_tmpCustomerProfileId,_tmpStreetAddress,_tmpAddressLine2,_tmpCounty,_tmpCity,_tmpState,_tmpPostalCode,_tmpCountryCode,_tmpLabel,_tmpNotes,_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpLatitude,_tmpLongitude,_tmpAddressType,_tmpDateAddressUpdated,_tmpAddressId);
          // Appending to the shared list is what makes the address visible to the caller's
          // assembly loop.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed on every path out of the try, including the early return when the key
      // column is missing.
      _cursor.close();
    }
  }

  // Same approach as the address fetch, for advertising_preferences: chunk oversized maps, run one
  // IN query, and append each row to its profile's list.
  private void __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(
      final LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _map) {
    // An empty map means no profiles, so no query runs.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AdvertisingPreferencesEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects, so recursive fetches fill the caller's lists
        // directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched right away and replaced with a fresh map of the same capacity.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AdvertisingPreferencesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Any ids left over after the last full chunk are fetched here.
      if (_tmpIndex > 0) {
        __fetchRelationshipAdvertisingPreferencesAsComTaltelinMobileCustomerProfileModelAdvertisingPreferencesEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects six columns, with sort_order read later as a string; no ORDER BY is applied, so list
    // order is whatever SQLite returns.
    _stringBuilder.append("SELECT `id`,`customer_profile_id`,`sort_order`,`value`,`web_prompt`,`web_prompt_short` FROM `advertising_preferences` WHERE `customer_profile_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // One long id per placeholder, in map key order.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      // Without the key column, no row can be matched to a profile, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCustomerProfileId = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "sort_order");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
      final int _cursorIndexOfWebPrompt = CursorUtil.getColumnIndex(_cursor, "web_prompt");
      final int _cursorIndexOfWebPromptShort = CursorUtil.getColumnIndex(_cursor, "web_prompt_short");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows for ids not in this map are ignored.
        final ArrayList<AdvertisingPreferencesEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AdvertisingPreferencesEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpCustomerProfileId;
          if (_cursorIndexOfCustomerProfileId == -1) {
            _tmpCustomerProfileId = 0;
          } else {
            _tmpCustomerProfileId = _cursor.getInt(_cursorIndexOfCustomerProfileId);
          }
          // sort_order is kept as a string; this method does not sort by it.
          final String _tmpSortOrder;
          if (_cursorIndexOfSortOrder == -1) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
          }
          final String _tmpValue;
          if (_cursorIndexOfValue == -1) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          final String _tmpWebPrompt;
          if (_cursorIndexOfWebPrompt == -1) {
            _tmpWebPrompt = null;
          } else {
            _tmpWebPrompt = _cursor.getString(_cursorIndexOfWebPrompt);
          }
          final String _tmpWebPromptShort;
          if (_cursorIndexOfWebPromptShort == -1) {
            _tmpWebPromptShort = null;
          } else {
            _tmpWebPromptShort = _cursor.getString(_cursorIndexOfWebPromptShort);
          }
          // The constructor takes the six values in SELECT order.
          _item_1 = new AdvertisingPreferencesEntity(_tmpId,_tmpCustomerProfileId,_tmpSortOrder,_tmpValue,_tmpWebPrompt,_tmpWebPromptShort);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed on every path, including the early return above.
      _cursor.close();
    }
  }

  // Fetches alternate_id rows for the given profile ids and appends each to its profile's list,
  // splitting oversized maps into chunks first.
  private void __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(
      final LongSparseArray<ArrayList<AlternateIdEntity>> _map) {
    // An empty map returns before any SQL is built.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AlternateIdEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AlternateIdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Copies key and list reference into the chunk, so the caller's lists still receive the
        // results.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is fetched recursively; the recursive call is under the limit and so runs
        // the single query below.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AlternateIdEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the final partial chunk, if there is one.
      if (_tmpIndex > 0) {
        __fetchRelationshipAlternateIdAsComTaltelinMobileCustomerProfileModelAlternateIdEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five columns selected; rows come back in whatever order SQLite returns, since no ORDER BY is
    // used.
    _stringBuilder.append("SELECT `id`,`customer_profile_id`,`alternate_id`,`division_number`,`status` FROM `alternate_id` WHERE `customer_profile_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // The placeholders are bound in the same order as the keys are iterated.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      // A missing key column leaves every list empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCustomerProfileId = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      final int _cursorIndexOfAlternateId = CursorUtil.getColumnIndex(_cursor, "alternate_id");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndex(_cursor, "division_number");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only rows whose profile id is in the map are added.
        final ArrayList<AlternateIdEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AlternateIdEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpCustomerProfileId;
          if (_cursorIndexOfCustomerProfileId == -1) {
            _tmpCustomerProfileId = 0;
          } else {
            _tmpCustomerProfileId = _cursor.getInt(_cursorIndexOfCustomerProfileId);
          }
          // The alternate id, division number and status are all read as strings and stay null if
          // their column is missing.
          final String _tmpAlternateId;
          if (_cursorIndexOfAlternateId == -1) {
            _tmpAlternateId = null;
          } else {
            _tmpAlternateId = _cursor.getString(_cursorIndexOfAlternateId);
          }
          final String _tmpDivisionNumber;
          if (_cursorIndexOfDivisionNumber == -1) {
            _tmpDivisionNumber = null;
          } else {
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
          }
          final String _tmpStatus;
          if (_cursorIndexOfStatus == -1) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          // Arguments follow the SELECT order.
          _item_1 = new AlternateIdEntity(_tmpId,_tmpCustomerProfileId,_tmpAlternateId,_tmpDivisionNumber,_tmpStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether or not any row matched.
      _cursor.close();
    }
  }

  // Fetches email_preferences rows for the given profile ids and appends each to its profile's
  // list, using the same chunking and single-query steps as the other three fetches.
  private void __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(
      final LongSparseArray<ArrayList<EmailPreferencesEntity>> _map) {
    // No ids means nothing to fetch.
    if (_map.isEmpty()) {
      return;
    }
    // check if the size is too big, split into multiple smaller sets
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<EmailPreferencesEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<EmailPreferencesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map holds the caller's own lists, so appended rows are visible to the caller.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is flushed through a recursive call and a new chunk is started.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EmailPreferencesEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The remainder chunk is fetched only when it holds at least one id.
      if (_tmpIndex > 0) {
        __fetchRelationshipEmailPreferencesAsComTaltelinMobileCustomerProfileModelEmailPreferencesEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Six columns selected; long and short descriptions, sort order and banner are all read as
    // strings.
    _stringBuilder.append("SELECT `id`,`customer_profile_id`,`long_description`,`sort_order`,`banner`,`short_description` FROM `email_preferences` WHERE `customer_profile_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      // Placeholders 1 to n receive the map keys in order.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      // If the key column is absent, the method returns and the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCustomerProfileId = CursorUtil.getColumnIndex(_cursor, "customer_profile_id");
      final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndex(_cursor, "long_description");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndex(_cursor, "sort_order");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndex(_cursor, "banner");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndex(_cursor, "short_description");
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row whose profile id is not in the map is skipped.
        final ArrayList<EmailPreferencesEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final EmailPreferencesEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpCustomerProfileId;
          if (_cursorIndexOfCustomerProfileId == -1) {
            _tmpCustomerProfileId = 0;
          } else {
            _tmpCustomerProfileId = _cursor.getInt(_cursorIndexOfCustomerProfileId);
          }
          final String _tmpLongDescription;
          if (_cursorIndexOfLongDescription == -1) {
            _tmpLongDescription = null;
          } else {
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
          }
          final String _tmpSortOrder;
          if (_cursorIndexOfSortOrder == -1) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = _cursor.getString(_cursorIndexOfSortOrder);
          }
          final String _tmpBanner;
          if (_cursorIndexOfBanner == -1) {
            _tmpBanner = null;
          } else {
            _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
          }
          final String _tmpShortDescription;
          if (_cursorIndexOfShortDescription == -1) {
            _tmpShortDescription = null;
          } else {
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
          }
          // The constructor takes the values in SELECT order, with the short description last.
          _item_1 = new EmailPreferencesEntity(_tmpId,_tmpCustomerProfileId,_tmpLongDescription,_tmpSortOrder,_tmpBanner,_tmpShortDescription);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in the finally block, so the cursor is released even if building an entity throws.
      _cursor.close();
    }
  }
}
