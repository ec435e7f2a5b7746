package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;

import java.util.ArrayList;
import java.util.List;

// Database operations for modalities: inserts, deletes, updates, bulk replacement and the
// query that reads every stored modality with its destination and store details.
public final class ModalityDao_Impl implements ModalityDao {

    /**
     * Every method below runs its SQL on this one database, and each blocking method checks the
     * calling context before it touches it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Modality> __insertionAdapterOfModality;

    private final EntityDeletionOrUpdateAdapter<Modality> __deletionAdapterOfModality;

    private final EntityDeletionOrUpdateAdapter<Modality> __updateAdapterOfModality;

    /**
     * These two statements are shared across calls; each use acquires one and must release it when
     * done, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonActive;

    @Override
    public void insertAll(final List<Modality> list) {
        // This method blocks, so it refuses to run inside a suspending transaction on this thread
        // and throws instead of taking part in it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any row rolls back the rows
            // already inserted in this call. An empty list commits a transaction that changed
            // nothing.
            __insertionAdapterOfModality.insert(list);
            // The success mark is set only after the insert returns. If the insert throws, this
            // line is skipped and endTransaction below rolls everything back.
            __db.setTransactionSuccessful();
        } finally {
            // This sits in finally so the transaction is always closed. It commits only if it was
            // marked successful above.
            __db.endTransaction();
        }
    }

    @Override
    public void insertSingle(final Modality modality) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One row, with the same commit-or-rollback rule as insertAll.
            __insertionAdapterOfModality.insert(modality);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Modality modality) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The change is committed only if handle returns without throwing.
            __deletionAdapterOfModality.handle(modality);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateModality(final Modality modality) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The change is committed only if handle returns without throwing; otherwise the row
            // keeps its previous values.
            __updateAdapterOfModality.handle(modality);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAndInsertAll(final List<Modality> list) {
        // Runs the interface's default implementation inside a single transaction
        __db.beginTransaction();
        try {
            // Every write the interface's default implementation makes happens inside this outer
            // transaction. It all commits together or rolls back together, so readers never see a
            // table that has been cleared but not yet refilled.
            ModalityDao.DefaultImpls.deleteAndInsertAll(this, list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released after it ends. Both
        // happen in finally, so the statement goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting from an empty table is not an
            // error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release must come after endTransaction. Releasing first would let another call reuse
            // the statement while this transaction is still open.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteAllNonActive() {
        __db.assertNotSuspendingTransaction();
        // This uses the same acquire, execute, end, release order as deleteAll. Which rows count
        // as non-active is decided by this statement's SQL, not by the code here.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonActive.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNonActive.release(_stmt);
        }
    }

    @Override
    public List<Modality> getAllModalities() {
        // DISTINCT compares whole rows, so only rows that are identical in every column collapse
        // into one. ORDER BY distance sorts ascending, and in SQLite rows with a NULL distance
        // sort first.
        final String _sql = "SELECT DISTINCT * FROM modality ORDER BY distance";
        // The query has no placeholders, so zero bind arguments are declared.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is looked up once, before the loop. getColumnIndexOrThrow throws
            // if a column is missing, so renaming a column breaks this query at once instead of
            // returning wrong values.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfModalityType = CursorUtil.getColumnIndexOrThrow(_cursor, "modality_type");
            final int _cursorIndexOfFallbackFulfillment = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_fulfillment");
            final int _cursorIndexOfFallbackDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_destination");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsPrimaryModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_modality");
            final int _cursorIndexOfIsActiveModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_modality");
            final int _cursorIndexOfIsTrustedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trusted_source");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
            // location_id holds the destination's location id, and locationId at the store-details
            // lookup below is a separate column. The two names differ only in spelling, and mixing
            // them up would swap the ids.
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
            final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
            final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
            final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
            final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
            final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
            final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
            final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
            // lat and lng without a prefix are the destination's coordinates. The store's
            // coordinates are in the store_detail_location_ columns.
            final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
            final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
            final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
            // The store address column names have no separator between "address" and the field
            // name. The lookup strings must match them exactly as written.
            final int _cursorIndexOfAddressAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
            final int _cursorIndexOfAddressCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
            final int _cursorIndexOfAddressName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
            final int _cursorIndexOfAddressPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
            final int _cursorIndexOfAddressStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
            final int _cursorIndexOfAddressResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
            final int _cursorIndexOfAddressCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
            final int _cursorIndexOfAddressCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
            final int _cursorIndexOfLocationLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
            final int _cursorIndexOfLocationLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
            // The list is presized to the row count so it does not grow while rows are added.
            final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Modality _item;
                final String _tmpId;
                // The id is read with no null check, unlike the embedded fields below.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final ModalityType _tmpModalityType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfModalityType);
                // The stored text is turned back into a ModalityType by the shared converter, so
                // it must be the same converter used when writing.
                _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp);
                final String _tmpFallbackFulfillment;
                _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
                final String _tmpFallbackDestination;
                _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final boolean _tmpIsPrimaryModality;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
                // Booleans are stored as integers: 0 means false and any other value means true.
                // For example, 2 reads as true.
                _tmpIsPrimaryModality = _tmp_1 != 0;
                final boolean _tmpIsActiveModality;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveModality);
                _tmpIsActiveModality = _tmp_2 != 0;
                final boolean _tmpIsTrustedSource;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
                _tmpIsTrustedSource = _tmp_3 != 0;
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                final boolean _tmpIsCrossBanner;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
                _tmpIsCrossBanner = _tmp_4 != 0;
                final Destination _tmpDestination;
                final boolean _tmp_5;
                // Destination is null only when all eleven of its columns are NULL: location_id,
                // the eight destination address columns, lat and lng. Each step runs only if the
                // previous columns were all NULL. If any one column has a value, a Destination is
                // built and the other fields are left null.
                if (_cursor.isNull(_cursorIndexOfLocationId)) {
                    _tmp_5 = _cursor.isNull(_cursorIndexOfAddressAddressLines);
                } else {
                    _tmp_5 = false;
                }
                final boolean _tmp_6;
                if (_tmp_5) {
                    _tmp_6 = _cursor.isNull(_cursorIndexOfAddressCityTown);
                } else {
                    _tmp_6 = false;
                }
                final boolean _tmp_7;
                if (_tmp_6) {
                    _tmp_7 = _cursor.isNull(_cursorIndexOfAddressName);
                } else {
                    _tmp_7 = false;
                }
                final boolean _tmp_8;
                if (_tmp_7) {
                    _tmp_8 = _cursor.isNull(_cursorIndexOfAddressPostalCode);
                } else {
                    _tmp_8 = false;
                }
                final boolean _tmp_9;
                if (_tmp_8) {
                    _tmp_9 = _cursor.isNull(_cursorIndexOfAddressStateProvince);
                } else {
                    _tmp_9 = false;
                }
                final boolean _tmp_10;
                if (_tmp_9) {
                    _tmp_10 = _cursor.isNull(_cursorIndexOfAddressResidential);
                } else {
                    _tmp_10 = false;
                }
                final boolean _tmp_11;
                if (_tmp_10) {
                    _tmp_11 = _cursor.isNull(_cursorIndexOfAddressCountryCode);
                } else {
                    _tmp_11 = false;
                }
                final boolean _tmp_12;
                if (_tmp_11) {
                    _tmp_12 = _cursor.isNull(_cursorIndexOfAddressCounty);
                } else {
                    _tmp_12 = false;
                }
                final boolean _tmp_13;
                if (_tmp_12) {
                    _tmp_13 = _cursor.isNull(_cursorIndexOfLocationLat);
                } else {
                    _tmp_13 = false;
                }
                final boolean _tmp_14;
                if (_tmp_13) {
                    _tmp_14 = _cursor.isNull(_cursorIndexOfLocationLng);
                } else {
                    _tmp_14 = false;
                }
                if (_tmp_14) {
                    _tmpDestination = null;
                } else {
                    final String _tmpLocationId;
                    // Within a Destination that exists, each part is null-checked on its own, so a
                    // destination can have an id and no address, or the reverse.
                    if (_cursor.isNull(_cursorIndexOfLocationId)) {
                        _tmpLocationId = null;
                    } else {
                        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    }
                    final Address _tmpAddress;
                    final boolean _tmp_15;
                    // Address is null only when all eight of its columns are NULL. A single
                    // non-NULL column, such as the county alone, yields an Address whose other
                    // fields are null.
                    if (_cursor.isNull(_cursorIndexOfAddressAddressLines)) {
                        _tmp_15 = _cursor.isNull(_cursorIndexOfAddressCityTown);
                    } else {
                        _tmp_15 = false;
                    }
                    final boolean _tmp_16;
                    if (_tmp_15) {
                        _tmp_16 = _cursor.isNull(_cursorIndexOfAddressName);
                    } else {
                        _tmp_16 = false;
                    }
                    final boolean _tmp_17;
                    if (_tmp_16) {
                        _tmp_17 = _cursor.isNull(_cursorIndexOfAddressPostalCode);
                    } else {
                        _tmp_17 = false;
                    }
                    final boolean _tmp_18;
                    if (_tmp_17) {
                        _tmp_18 = _cursor.isNull(_cursorIndexOfAddressStateProvince);
                    } else {
                        _tmp_18 = false;
                    }
                    final boolean _tmp_19;
                    if (_tmp_18) {
                        _tmp_19 = _cursor.isNull(_cursorIndexOfAddressResidential);
                    } else {
                        _tmp_19 = false;
                    }
                    final boolean _tmp_20;
                    if (_tmp_19) {
                        _tmp_20 = _cursor.isNull(_cursorIndexOfAddressCountryCode);
                    } else {
                        _tmp_20 = false;
                    }
                    final boolean _tmp_21;
                    if (_tmp_20) {
                        _tmp_21 = _cursor.isNull(_cursorIndexOfAddressCounty);
                    } else {
                        _tmp_21 = false;
                    }
                    if (_tmp_21) {
                        _tmpAddress = null;
                    } else {
                        final List<String> _tmpAddressLines;
                        final String _tmp_22;
                        // Address lines are read with no null check, so the converter gets
                        // whatever getString returns for this column, including for a NULL column
                        // when another address field is set.
                        _tmp_22 = _cursor.getString(_cursorIndexOfAddressAddressLines);
                        _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_22);
                        final String _tmpCityTown;
                        if (_cursor.isNull(_cursorIndexOfAddressCityTown)) {
                            _tmpCityTown = null;
                        } else {
                            _tmpCityTown = _cursor.getString(_cursorIndexOfAddressCityTown);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfAddressName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfAddressName);
                        }
                        final String _tmpPostalCode;
                        if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
                            _tmpPostalCode = null;
                        } else {
                            _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
                        }
                        final String _tmpStateProvince;
                        if (_cursor.isNull(_cursorIndexOfAddressStateProvince)) {
                            _tmpStateProvince = null;
                        } else {
                            _tmpStateProvince = _cursor.getString(_cursorIndexOfAddressStateProvince);
                        }
                        final Boolean _tmpResidential;
                        final Integer _tmp_23;
                        if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
                            _tmp_23 = null;
                        } else {
                            _tmp_23 = _cursor.getInt(_cursorIndexOfAddressResidential);
                        }
                        // Residential has three states: NULL reads as null, 0 as false, and any
                        // other value as true.
                        if (_tmp_23 == null) {
                            _tmpResidential = null;
                        } else {
                            _tmpResidential = _tmp_23 != 0;
                        }
                        final String _tmpCountryCode;
                        if (_cursor.isNull(_cursorIndexOfAddressCountryCode)) {
                            _tmpCountryCode = null;
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfAddressCountryCode);
                        }
                        final String _tmpCounty;
                        if (_cursor.isNull(_cursorIndexOfAddressCounty)) {
                            _tmpCounty = null;
                        } else {
                            _tmpCounty = _cursor.getString(_cursorIndexOfAddressCounty);
                        }
                        _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
                    }
                    final Location _tmpLocation;
                    final boolean _tmp_24;
                    // Location is null only when both lat and lng are NULL.
                    if (_cursor.isNull(_cursorIndexOfLocationLat)) {
                        _tmp_24 = _cursor.isNull(_cursorIndexOfLocationLng);
                    } else {
                        _tmp_24 = false;
                    }
                    if (_tmp_24) {
                        _tmpLocation = null;
                    } else {
                        final double _tmpLat;
                        // If only one coordinate is NULL, it is still read with getDouble rather
                        // than as null. With SQLite cursors that gives 0.0, so lat 39.1 with a
                        // NULL lng becomes Location(39.1, 0.0).
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLocationLng);
                        _tmpLocation = new Location(_tmpLat,_tmpLng);
                    }
                    _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation);
                }
                final StoreDetails _tmpStore;
                final boolean _tmp_25;
                // StoreDetails is null only when all fifteen of its columns are NULL: locationId,
                // banner, brand, division_number, store_number, vanity_name, store_type, the eight
                // store address columns and the two store coordinates. Any one non-NULL column
                // yields a StoreDetails object.
                if (_cursor.isNull(_cursorIndexOfLocationId_1)) {
                    _tmp_25 = _cursor.isNull(_cursorIndexOfBanner);
                } else {
                    _tmp_25 = false;
                }
                final boolean _tmp_26;
                if (_tmp_25) {
                    _tmp_26 = _cursor.isNull(_cursorIndexOfBrand);
                } else {
                    _tmp_26 = false;
                }
                final boolean _tmp_27;
                if (_tmp_26) {
                    _tmp_27 = _cursor.isNull(_cursorIndexOfDivisionNumber);
                } else {
                    _tmp_27 = false;
                }
                final boolean _tmp_28;
                if (_tmp_27) {
                    _tmp_28 = _cursor.isNull(_cursorIndexOfStoreNumber);
                } else {
                    _tmp_28 = false;
                }
                final boolean _tmp_29;
                if (_tmp_28) {
                    _tmp_29 = _cursor.isNull(_cursorIndexOfVanityName);
                } else {
                    _tmp_29 = false;
                }
                final boolean _tmp_30;
                if (_tmp_29) {
                    _tmp_30 = _cursor.isNull(_cursorIndexOfStoreType);
                } else {
                    _tmp_30 = false;
                }
                final boolean _tmp_31;
                if (_tmp_30) {
                    _tmp_31 = _cursor.isNull(_cursorIndexOfAddressAddressLines_1);
                } else {
                    _tmp_31 = false;
                }
                final boolean _tmp_32;
                if (_tmp_31) {
                    _tmp_32 = _cursor.isNull(_cursorIndexOfAddressCityTown_1);
                } else {
                    _tmp_32 = false;
                }
                final boolean _tmp_33;
                if (_tmp_32) {
                    _tmp_33 = _cursor.isNull(_cursorIndexOfAddressName_1);
                } else {
                    _tmp_33 = false;
                }
                final boolean _tmp_34;
                if (_tmp_33) {
                    _tmp_34 = _cursor.isNull(_cursorIndexOfAddressPostalCode_1);
                } else {
                    _tmp_34 = false;
                }
                final boolean _tmp_35;
                if (_tmp_34) {
                    _tmp_35 = _cursor.isNull(_cursorIndexOfAddressStateProvince_1);
                } else {
                    _tmp_35 = false;
                }
                final boolean _tmp_36;
                if (_tmp_35) {
                    _tmp_36 = _cursor.isNull(_cursorIndexOfAddressResidential_1);
                } else {
                    _tmp_36 = false;
                }
                final boolean _tmp_37;
                if (_tmp_36) {
                    _tmp_37 = _cursor.isNull(_cursorIndexOfAddressCountryCode_1);
                } else {
                    _tmp_37 = false;
                }
                final boolean _tmp_38;
                if (_tmp_37) {
                    _tmp_38 = _cursor.isNull(_cursorIndexOfAddressCounty_1);
                } else {
                    _tmp_38 = false;
                }
                final boolean _tmp_39;
                if (_tmp_38) {
                    _tmp_39 = _cursor.isNull(_cursorIndexOfLocationLat_1);
                } else {
                    _tmp_39 = false;
                }
                final boolean _tmp_40;
                if (_tmp_39) {
                    _tmp_40 = _cursor.isNull(_cursorIndexOfLocationLng_1);
                } else {
                    _tmp_40 = false;
                }
                if (_tmp_40) {
                    _tmpStore = null;
                } else {
                    final String _tmpLocationId_1;
                    if (_cursor.isNull(_cursorIndexOfLocationId_1)) {
                        _tmpLocationId_1 = null;
                    } else {
                        _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId_1);
                    }
                    final String _tmpBanner;
                    if (_cursor.isNull(_cursorIndexOfBanner)) {
                        _tmpBanner = null;
                    } else {
                        _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                    }
                    final String _tmpBrand;
                    if (_cursor.isNull(_cursorIndexOfBrand)) {
                        _tmpBrand = null;
                    } else {
                        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                    }
                    final String _tmpDivisionNumber;
                    if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
                        _tmpDivisionNumber = null;
                    } else {
                        _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
                    }
                    final String _tmpStoreNumber;
                    if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
                        _tmpStoreNumber = null;
                    } else {
                        _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                    }
                    final String _tmpVanityName;
                    if (_cursor.isNull(_cursorIndexOfVanityName)) {
                        _tmpVanityName = null;
                    } else {
                        _tmpVanityName = _cursor.getString(_cursorIndexOfVanityName);
                    }
                    final FacilityType _tmpStoreType;
                    final String _tmp_41;
                    if (_cursor.isNull(_cursorIndexOfStoreType)) {
                        _tmp_41 = null;
                    } else {
                        _tmp_41 = _cursor.getString(_cursorIndexOfStoreType);
                    }
                    // The converter is called even when store_type is NULL, so it receives null in
                    // that case.
                    _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_41);
                    final Address _tmpAddress_1;
                    final boolean _tmp_42;
                    // This follows the same all-NULL rule as the destination address, applied to
                    // the store_detail_address columns.
                    if (_cursor.isNull(_cursorIndexOfAddressAddressLines_1)) {
                        _tmp_42 = _cursor.isNull(_cursorIndexOfAddressCityTown_1);
                    } else {
                        _tmp_42 = false;
                    }
                    final boolean _tmp_43;
                    if (_tmp_42) {
                        _tmp_43 = _cursor.isNull(_cursorIndexOfAddressName_1);
                    } else {
                        _tmp_43 = false;
                    }
                    final boolean _tmp_44;
                    if (_tmp_43) {
                        _tmp_44 = _cursor.isNull(_cursorIndexOfAddressPostalCode_1);
                    } else {
                        _tmp_44 = false;
                    }
                    final boolean _tmp_45;
                    if (_tmp_44) {
                        _tmp_45 = _cursor.isNull(_cursorIndexOfAddressStateProvince_1);
                    } else {
                        _tmp_45 = false;
                    }
                    final boolean _tmp_46;
                    if (_tmp_45) {
                        _tmp_46 = _cursor.isNull(_cursorIndexOfAddressResidential_1);
                    } else {
                        _tmp_46 = false;
                    }
                    final boolean _tmp_47;
                    if (_tmp_46) {
                        _tmp_47 = _cursor.isNull(_cursorIndexOfAddressCountryCode_1);
                    } else {
                        _tmp_47 = false;
                    }
                    final boolean _tmp_48;
                    if (_tmp_47) {
                        _tmp_48 = _cursor.isNull(_cursorIndexOfAddressCounty_1);
                    } else {
                        _tmp_48 = false;
                    }
                    if (_tmp_48) {
                        _tmpAddress_1 = null;
                    } else {
                        final List<String> _tmpAddressLines_1;
                        final String _tmp_49;
                        _tmp_49 = _cursor.getString(_cursorIndexOfAddressAddressLines_1);
                        _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_49);
                        final String _tmpCityTown_1;
                        if (_cursor.isNull(_cursorIndexOfAddressCityTown_1)) {
                            _tmpCityTown_1 = null;
                        } else {
                            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfAddressCityTown_1);
                        }
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfAddressName_1)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfAddressName_1);
                        }
                        final String _tmpPostalCode_1;
                        if (_cursor.isNull(_cursorIndexOfAddressPostalCode_1)) {
                            _tmpPostalCode_1 = null;
                        } else {
                            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfAddressPostalCode_1);
                        }
                        final String _tmpStateProvince_1;
                        if (_cursor.isNull(_cursorIndexOfAddressStateProvince_1)) {
                            _tmpStateProvince_1 = null;
                        } else {
                            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfAddressStateProvince_1);
                        }
                        final Boolean _tmpResidential_1;
                        final Integer _tmp_50;
                        if (_cursor.isNull(_cursorIndexOfAddressResidential_1)) {
                            _tmp_50 = null;
                        } else {
                            _tmp_50 = _cursor.getInt(_cursorIndexOfAddressResidential_1);
                        }
                        if (_tmp_50 == null) {
                            _tmpResidential_1 = null;
                        } else {
                            _tmpResidential_1 = _tmp_50 != 0;
                        }
                        final String _tmpCountryCode_1;
                        if (_cursor.isNull(_cursorIndexOfAddressCountryCode_1)) {
                            _tmpCountryCode_1 = null;
                        } else {
                            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfAddressCountryCode_1);
                        }
                        final String _tmpCounty_1;
                        if (_cursor.isNull(_cursorIndexOfAddressCounty_1)) {
                            _tmpCounty_1 = null;
                        } else {
                            _tmpCounty_1 = _cursor.getString(_cursorIndexOfAddressCounty_1);
                        }
                        _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
                    }
                    final Location _tmpLocation_1;
                    final boolean _tmp_51;
                    // Both store coordinates must be NULL for a null Location. If only one is
                    // NULL, it is read through getDouble as with the destination.
                    if (_cursor.isNull(_cursorIndexOfLocationLat_1)) {
                        _tmp_51 = _cursor.isNull(_cursorIndexOfLocationLng_1);
                    } else {
                        _tmp_51 = false;
                    }
                    if (_tmp_51) {
                        _tmpLocation_1 = null;
                    } else {
                        final double _tmpLat_1;
                        _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLocationLat_1);
                        final double _tmpLng_1;
                        _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLocationLng_1);
                        _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
                    }
                    _tmpStore = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
                }
                // The constructor order differs from the column order. Destination comes before
                // the fallback fields, and store comes after distance. Match arguments by name,
                // not by their position in the query.
                _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStore,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps are in finally, so the cursor is closed and the query object released
            // even if reading a row throws part-way through.
            _cursor.close();
            _statement.release();
        }
    }
}
