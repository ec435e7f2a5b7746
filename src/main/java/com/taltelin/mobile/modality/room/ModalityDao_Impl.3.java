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
import java.util.List;

// Implementation of ModalityDao backed by a RoomDatabase.
// Reads the primary modality of a given type from the database and maps the row to a Modality.
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  @Override
  public Modality getPrimaryModalityForType(ModalityType modalityType) {
    // Only rows flagged primary are considered. Without an ORDER BY, if several primary rows share
    // a type, SQLite may return any one of them.
    final String _sql = "SELECT * FROM modality WHERE is_primary_modality = 1 AND modality_type = ? LIMIT 1";
    // The argument count of 1 must match the single placeholder in the SQL above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = ModalityRoomConverters.modalityTypeToString(modalityType);
    // When the converter yields null, SQL NULL is bound. In SQL, "modality_type = NULL" is never
    // true, so that call finds no row and returns null.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Room rejects this blocking query if the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied. It must be read fully before the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All column indexes are resolved before any row is read. A renamed or missing column throws
      // here even when the table is empty.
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
      // Names are matched exactly as spelled, including the camelCase "isCrossBanner".
      final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
      // "location_id" holds the destination's id. It is a different column from "locationId"
      // further down, which belongs to the store details.
      final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfDestinationAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfDestinationAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfDestinationAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfDestinationAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfDestinationAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfDestinationAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      // The capital C in "country_Code" is part of the column name and must be kept.
      final int _cursorIndexOfDestinationAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfDestinationAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      // The unprefixed "lat" and "lng" are the destination coordinates. The store coordinates use
      // the store_detail_location_ prefix.
      final int _cursorIndexOfDestinationLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfDestinationLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // The store address columns join "store_detail_address" directly to the field name with no
      // separator. Lookups must keep that spelling.
      final int _cursorIndexOfStoreDetailsAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfStoreDetailsAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfStoreDetailsAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfStoreDetailsAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfStoreDetailsAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfStoreDetailsAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfStoreDetailsAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfStoreDetailsAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfStoreDetailsLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfStoreDetailsLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      final Modality _result;
      // Only the first row is read. The LIMIT 1 in the query means there is at most one.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfModalityType);
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp_1);
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
        // Any nonzero stored value counts as true. For example, 1 and 2 both give true, and 0
        // gives false.
        _tmpIsPrimaryModality = _tmp_2 != 0;
        final boolean _tmpIsActiveModality;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveModality);
        _tmpIsActiveModality = _tmp_3 != 0;
        final boolean _tmpIsTrustedSource;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
        _tmpIsTrustedSource = _tmp_4 != 0;
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final boolean _tmpIsCrossBanner;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
        _tmpIsCrossBanner = _tmp_5 != 0;
        final Destination _tmpDestination;
        // Destination is null only when all eleven of its columns are null. If even one column has
        // a value, a Destination is built, and its other fields may be null.
        if (_cursor.isNull(_cursorIndexOfDestinationLocationId) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty) && _cursor.isNull(_cursorIndexOfDestinationLocationLat) && _cursor.isNull(_cursorIndexOfDestinationLocationLng)) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
          final Address _tmpAddress;
          // The same all-null rule applies one level down. All eight address columns null gives a
          // null Address, while a Destination can still exist.
          if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            final String _tmp_6;
            _tmp_6 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
            // Address lines are stored as a single string and split back into a list by the
            // converter.
            _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_6);
            final String _tmpCityTown;
            _tmpCityTown = _cursor.getString(_cursorIndexOfDestinationAddressCityTown);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfDestinationAddressName);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfDestinationAddressPostalCode);
            final String _tmpStateProvince;
            _tmpStateProvince = _cursor.getString(_cursorIndexOfDestinationAddressStateProvince);
            final Boolean _tmpResidential;
            final Integer _tmp_7;
            // Residential is kept tri-state. NULL stays null instead of turning into false.
            if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
            }
            // For example, 1 gives true, 0 gives false, and a NULL column gives null.
            _tmpResidential = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
          // Location is dropped only when both lat and lng are null. If just one is null, a
          // Location is still built from both columns.
          if (_cursor.isNull(_cursorIndexOfDestinationLocationLat) && _cursor.isNull(_cursorIndexOfDestinationLocationLng)) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfDestinationLocationLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfDestinationLocationLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          // The location id is read even when the Address and Location are null. That column alone
          // can account for a non-null Destination.
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation);
        }
        final StoreDetails _tmpStoreDetails;
        // StoreDetails follows the same all-null rule across its seventeen columns, including its
        // nested address and coordinates.
        if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCounty) && _cursor.isNull(_cursorIndexOfStoreDetailsLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailsLocationLng)) {
          _tmpStoreDetails = null;
        } else {
          final String _tmpLocationId_1;
          _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId);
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
          final String _tmp_8;
          _tmp_8 = _cursor.getString(_cursorIndexOfStoreType);
          // The stored store type text is turned into a FacilityType by the converter.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_8);
          final Address _tmpAddress_1;
          // The nested store address can be null while StoreDetails is not, for example when only
          // banner or store number are set.
          if (_cursor.isNull(_cursorIndexOfStoreDetailsAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailsAddressCounty)) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfStoreDetailsAddressAddressLines);
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_9);
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressCityTown);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressName);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressPostalCode);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressStateProvince);
            final Boolean _tmpResidential_1;
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStoreDetailsAddressResidential)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfStoreDetailsAddressResidential);
            }
            _tmpResidential_1 = _tmp_10 == null ? null : _tmp_10 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressCountryCode);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfStoreDetailsAddressCounty);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation_1;
          if (_cursor.isNull(_cursorIndexOfStoreDetailsLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailsLocationLng)) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfStoreDetailsLocationLat);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfStoreDetailsLocationLng);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          // Constructor order differs from column order: the address comes before division and
          // store numbers, and the store type comes last.
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        // Argument order follows the Modality constructor, not the column list. The destination
        // sits between the type and the fallback fields, and the store details follow distance.
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
      } else {
        // No matching row gives null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool on every path, including
      // when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
