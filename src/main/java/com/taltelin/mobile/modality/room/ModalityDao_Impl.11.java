package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of the modality table into Modality objects, rebuilding the nested destination and
 * store details from their flattened column groups.
 */
public final class ModalityDao_Impl implements ModalityDao {

    private final RoomDatabase __db;

    @Override
    public List<Modality> getDefaultModalities() {
        // Only rows whose is_trusted_source is exactly 0 match. Rows holding 1, any other value or
        // NULL are left out, since a NULL comparison is never true in SQL.
        final String _sql = "SELECT * FROM modality WHERE is_trusted_source = 0";
        // The query has no placeholders, so zero arguments are bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a blocking read, and Room rejects it when called from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if the column is absent, so these names must match the table
            // exactly as written, including the mixed-case country_Code columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfModalityType = CursorUtil.getColumnIndexOrThrow(_cursor, "modality_type");
            final int _cursorIndexOfFallbackFulfillment = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_fulfillment");
            final int _cursorIndexOfFallbackDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_destination");
            final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
            final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_modality");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_modality");
            final int _cursorIndexOfIsTrustedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trusted_source");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
            // location_id is the destination's id; the store's own id is read from locationId
            // further down, and the two must not be swapped.
            final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
            final int _cursorIndexOfAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
            final int _cursorIndexOfCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
            final int _cursorIndexOfStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
            final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
            final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
            final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
            final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
            final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
            // The store address columns join the prefix straight onto the field name with no
            // separator, while the coordinates use store_detail_location_.
            final int _cursorIndexOfAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
            final int _cursorIndexOfCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
            final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
            final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
            final int _cursorIndexOfStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
            final int _cursorIndexOfResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
            final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
            final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
            final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
            final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
            // The list is sized to the row count up front. A query with no rows returns an empty
            // list, never null.
            final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Modality _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedDate;
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final ModalityType _tmpModalityType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfModalityType);
                // The stored text is turned back into the enum by the converter, so any change to
                // how it is written must stay in step with this read.
                _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp);
                final String _tmpFallbackFulfillment;
                _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
                final String _tmpFallbackDestination;
                _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
                final double _tmpDistance;
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final boolean _tmpIsPrimary;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimary);
                // Flags are stored as integers and any nonzero value counts as true, so 0 gives
                // false while 1 and 2 both give true.
                _tmpIsPrimary = _tmp_1 != 0;
                final boolean _tmpActive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                _tmpActive = _tmp_2 != 0;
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
                // The destination is dropped only when all eleven of its columns are NULL. One
                // non-null column, for example a lone location_id, still yields a Destination
                // whose address and location may both be null.
                if (_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
                    _tmpDestination = null;
                } else {
                    final String _tmpId_1;
                    _tmpId_1 = _cursor.getString(_cursorIndexOfId_3);
                    final Address _tmpAddress;
                    // This check covers the eight address columns only. A destination with an id
                    // or coordinates but no address fields gets a null address.
                    if (_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty)) {
                        _tmpAddress = null;
                    } else {
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(_cursorIndexOfAddressLines);
                        final List<String> _tmpAddressLines;
                        // All address lines sit in one text column and are split back into a list
                        // by the converter.
                        _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_5);
                        final String _tmpCityTown;
                        _tmpCityTown = _cursor.getString(_cursorIndexOfCityTown);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpPostalCode;
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                        final String _tmpStateProvince;
                        _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince);
                        final Boolean _tmpResidential;
                        final Integer _tmp_6;
                        // Residential is kept as three states. NULL stays null, 0 becomes false,
                        // and 1 becomes true, so an unknown value is never turned into false.
                        if (_cursor.isNull(_cursorIndexOfResidential)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getInt(_cursorIndexOfResidential);
                        }
                        _tmpResidential = _tmp_6 == null ? null : _tmp_6 != 0;
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                        final String _tmpCounty;
                        _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                        _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
                    }
                    final Location _tmpLocation;
                    // The location is null only when both coordinates are NULL. If just one is
                    // NULL it is still read through getDouble, because it is not checked on its
                    // own.
                    if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
                        _tmpLocation = null;
                    } else {
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        _tmpLocation = new Location(_tmpLat,_tmpLng);
                    }
                    _tmpDestination = new Destination(_tmpId_1,_tmpAddress,_tmpLocation);
                }
                final StoreDetails _tmpStoreDetails;
                // Store details are dropped only when all seventeen columns are NULL, nested
                // address and coordinates included. Any single value, even just store_type, builds
                // a StoreDetails whose other fields may be null.
                if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
                    _tmpStoreDetails = null;
                } else {
                    final String _tmpLocationId;
                    _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
                    final String _tmpBanner;
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                    final String _tmpBrand;
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                    final String _tmpDivisionNumber;
                    _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
                    final String _tmpStoreNumber;
                    _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                    final String _tmpVanityName;
                    _tmpVanityName = _cursor.getString(_cursorIndexOfVanityName);
                    final FacilityType _tmpStoreType;
                    final String _tmp_7;
                    _tmp_7 = _cursor.getString(_cursorIndexOfStoreType);
                    // Store type goes through its own converter, in the same way as modality_type
                    // above.
                    _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_7);
                    final Address _tmpAddress_1;
                    // This is the same all-NULL rule as the destination address, applied to the
                    // store's separately prefixed columns.
                    if (_cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1)) {
                        _tmpAddress_1 = null;
                    } else {
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfAddressLines_1);
                        final List<String> _tmpAddressLines_1;
                        _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_8);
                        final String _tmpCityTown_1;
                        _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown_1);
                        final String _tmpName_1;
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                        final String _tmpPostalCode_1;
                        _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
                        final String _tmpStateProvince_1;
                        _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince_1);
                        final Boolean _tmpResidential_1;
                        final Integer _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfResidential_1)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getInt(_cursorIndexOfResidential_1);
                        }
                        _tmpResidential_1 = _tmp_9 == null ? null : _tmp_9 != 0;
                        final String _tmpCountryCode_1;
                        _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                        final String _tmpCounty_1;
                        _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
                        _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
                    }
                    final Location _tmpLocation_1;
                    if (_cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
                        _tmpLocation_1 = null;
                    } else {
                        final double _tmpLat_1;
                        _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                        final double _tmpLng_1;
                        _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                        _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
                    }
                    // The argument order here differs from the column reads. The address comes
                    // fourth, and location and store type come last.
                    _tmpStoreDetails = new StoreDetails(_tmpLocationId,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
                }
                // Constructor order is not column order: the destination comes before the two
                // fallback fields, and store details sit between distance and the flags. Any
                // reordering must follow the Modality constructor.
                _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimary,_tmpActive,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                _result.add(_item);
            }
            return _result;
        } finally {
            // This runs even when building a row throws, so the cursor is always closed and the
            // statement released.
            _cursor.close();
            // Releasing hands the statement back for reuse, so it must not be touched after this
            // point.
            _statement.release();
        }
    }
}
