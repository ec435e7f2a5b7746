package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO over the modality table. Each row is rebuilt into a Modality along with its nested
 * Destination, StoreDetails, Address and Location values.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  // Database that every query runs against. It is captured by the Callable, so reads happen on the
  // coroutine dispatcher rather than the calling thread.
  private final RoomDatabase __db;

  /**
   * Loads modalities of the given types whose store has a location, ordered by squared
   * distance from the given latitude and longitude.
   */
  @Override
  public Object getModalityByLatLong(final double lat, final double lng,
      final List<? extends ModalityType> modalityTypes,
      Continuation<? super List<Modality>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The NOT NULL filters guarantee that every returned row has both store coordinates. As a
    // result, StoreDetails and its Location are never null in this method's results.
    _stringBuilder.append(" FROM modality WHERE store_detail_location_lat IS NOT NULL AND store_detail_location_lng IS NOT NULL AND modality_type IN (");
    final int _inputSize = modalityTypes.size();
    // Emits one "?" per type, comma separated, so the IN list always matches the size of
    // modalityTypes.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The ordering key is the squared planar difference in degrees, with no square root. Skipping
    // the root leaves the order unchanged. For example, a store at (1, 2) queried from (0, 0)
    // scores 1 + 4 = 5.
    _stringBuilder.append(") ORDER BY ((store_detail_location_lat - ");
    _stringBuilder.append("?");
    _stringBuilder.append(")*(store_detail_location_lat - ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) + ((store_detail_location_lng - ");
    _stringBuilder.append("?");
    _stringBuilder.append(")*(store_detail_location_lng - ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) ASC");
    final String _sql = _stringBuilder.toString();
    // Four coordinate placeholders plus one per type. With three types the total is 2 + 2 + 3 = 7.
    // With an empty list it is 4, and the latitude lands at index 1.
    final int _argCount = 2 + 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Types must be bound first because their placeholders come before the ORDER BY ones in the
    // SQL text. Indices start at 1 as SQLite requires.
    for (ModalityType _item : modalityTypes) {
      final String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
      // A type the converter maps to null is bound as SQL NULL. A NULL inside IN never compares
      // equal, so such a type matches no rows.
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Coordinates follow the type list in textual order: lat, lat, lng, lng. With three types they
    // occupy indices 4, 5, 6 and 7. Reordering the SQL requires changing these offsets to match.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + 1 + _inputSize;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + 2 + _inputSize;
    _statement.bindDouble(_argIndex, lng);
    _argIndex = 1 + 3 + _inputSize;
    _statement.bindDouble(_argIndex, lng);
    // Runs outside a transaction. The statement is bound once before the Callable, so each call of
    // this method builds and owns its own statement.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Modality>>() {
      @Override
      public List<Modality> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once, before the row loop. A column missing from the
          // table throws here instead of producing wrong reads later.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfModalityType = CursorUtil.getColumnIndexOrThrow(_cursor, "modality_type");
          final int _cursorIndexOfFallbackFulfillment = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_fulfillment");
          final int _cursorIndexOfFallbackDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_destination");
          // This reads the stored distance column as is. The ordering key computed in the SQL is
          // not returned.
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIsPrimaryModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_modality");
          final int _cursorIndexOfIsActiveModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_modality");
          final int _cursorIndexOfIsTrustedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trusted_source");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
          final int _cursorIndexOfCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
          final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
          final int _cursorIndexOfStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
          final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
          final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
          // The bare "lat", "lng" and "locationId" columns belong to the destination. Their store
          // counterparts carry the store_detail_ prefix or the _1 suffix.
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
          final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
          final int _cursorIndexOfCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
          final int _cursorIndexOfAddressName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
          final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
          final int _cursorIndexOfStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
          final int _cursorIndexOfResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
          final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
          final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
          final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
          final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
          // Sized to the row count so the list does not grow while rows are added. Result order
          // follows the ORDER BY.
          final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Modality _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final ModalityType _tmpModalityType;
            _tmpModalityType = ModalityRoomConverters.stringToModalityType(_cursor.getString(_cursorIndexOfModalityType));
            final String _tmpFallbackFulfillment;
            _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
            final String _tmpFallbackDestination;
            _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final boolean _tmpIsPrimaryModality;
            final int _tmp;
            // Boolean flags are stored as integers. Any nonzero value reads as true, so 2 becomes
            // true and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
            _tmpIsPrimaryModality = _tmp != 0;
            final boolean _tmpIsActiveModality;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveModality);
            _tmpIsActiveModality = _tmp_1 != 0;
            final boolean _tmpIsTrustedSource;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
            _tmpIsTrustedSource = _tmp_2 != 0;
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            final boolean _tmpIsCrossBanner;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
            _tmpIsCrossBanner = _tmp_3 != 0;
            final Destination _tmpDestination;
            // Destination is null only when every one of its columns is null. A single non-null
            // column builds a Destination whose other fields may be null.
            if ((((((((((((_cursor.isNull(_cursorIndexOfLocationId)) && (_cursor.isNull(_cursorIndexOfAddressLines))) && (_cursor.isNull(_cursorIndexOfCityTown))) && (_cursor.isNull(_cursorIndexOfAddressName))) && (_cursor.isNull(_cursorIndexOfPostalCode))) && (_cursor.isNull(_cursorIndexOfStateProvince))) && (_cursor.isNull(_cursorIndexOfResidential))) && (_cursor.isNull(_cursorIndexOfCountryCode))) && (_cursor.isNull(_cursorIndexOfCounty))) && (_cursor.isNull(_cursorIndexOfLat))) && (_cursor.isNull(_cursorIndexOfLng)))) {
              _tmpDestination = null;
            } else {
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              final Address _tmpAddress;
              // The same all-null rule applies to the nested Address, independently of the
              // Destination check above.
              if (((((((((_cursor.isNull(_cursorIndexOfAddressLines)) && (_cursor.isNull(_cursorIndexOfCityTown))) && (_cursor.isNull(_cursorIndexOfAddressName))) && (_cursor.isNull(_cursorIndexOfPostalCode))) && (_cursor.isNull(_cursorIndexOfStateProvince))) && (_cursor.isNull(_cursorIndexOfResidential))) && (_cursor.isNull(_cursorIndexOfCountryCode))) && (_cursor.isNull(_cursorIndexOfCounty)))) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfAddressLines);
                // Address lines are stored as one string, and the converter turns them back into a
                // list.
                _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_4);
                final String _tmpCityTown;
                _tmpCityTown = _cursor.getString(_cursorIndexOfCityTown);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfAddressName);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                final String _tmpStateProvince;
                _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince);
                final Boolean _tmpResidential;
                final Integer _tmp_5;
                // Residential is tri-state. NULL stays null rather than collapsing to false.
                if (_cursor.isNull(_cursorIndexOfResidential)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfResidential);
                }
                _tmpResidential = _tmp_5 == null ? null : _tmp_5 != 0;
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                final String _tmpCounty;
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
              }
              final Location _tmpLocation;
              // Location is dropped only when both coordinates are null. If just one is null, the
              // Location is still built and the missing value comes from getDouble on a NULL
              // column.
              if (((_cursor.isNull(_cursorIndexOfLat)) && (_cursor.isNull(_cursorIndexOfLng)))) {
                _tmpLocation = null;
              } else {
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                _tmpLocation = new Location(_tmpLat,_tmpLng);
              }
              _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation);
            }
            final StoreDetails _tmpStoreDetails;
            // StoreDetails uses the same all-null rule across all seventeen of its columns. The
            // WHERE clause keeps this branch from ever being taken here.
            if ((((((((((((((((((_cursor.isNull(_cursorIndexOfLocationId_1)) && (_cursor.isNull(_cursorIndexOfBanner))) && (_cursor.isNull(_cursorIndexOfBrand))) && (_cursor.isNull(_cursorIndexOfDivisionNumber))) && (_cursor.isNull(_cursorIndexOfStoreNumber))) && (_cursor.isNull(_cursorIndexOfVanityName))) && (_cursor.isNull(_cursorIndexOfStoreType))) && (_cursor.isNull(_cursorIndexOfAddressLines_1))) && (_cursor.isNull(_cursorIndexOfCityTown_1))) && (_cursor.isNull(_cursorIndexOfAddressName_1))) && (_cursor.isNull(_cursorIndexOfPostalCode_1))) && (_cursor.isNull(_cursorIndexOfStateProvince_1))) && (_cursor.isNull(_cursorIndexOfResidential_1))) && (_cursor.isNull(_cursorIndexOfCountryCode_1))) && (_cursor.isNull(_cursorIndexOfCounty_1))) && (_cursor.isNull(_cursorIndexOfLat_1))) && (_cursor.isNull(_cursorIndexOfLng_1)))) {
              _tmpStoreDetails = null;
            } else {
              final String _tmpLocationId_1;
              _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId_1);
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
              final FacilityType _tmpFacilityType;
              // The store type is converted to FacilityType by the converter. The raw string is
              // not kept.
              _tmpFacilityType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
              final Address _tmpAddress_1;
              if (((((((((_cursor.isNull(_cursorIndexOfAddressLines_1)) && (_cursor.isNull(_cursorIndexOfCityTown_1))) && (_cursor.isNull(_cursorIndexOfAddressName_1))) && (_cursor.isNull(_cursorIndexOfPostalCode_1))) && (_cursor.isNull(_cursorIndexOfStateProvince_1))) && (_cursor.isNull(_cursorIndexOfResidential_1))) && (_cursor.isNull(_cursorIndexOfCountryCode_1))) && (_cursor.isNull(_cursorIndexOfCounty_1)))) {
                _tmpAddress_1 = null;
              } else {
                final List<String> _tmpAddressLines_1;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfAddressLines_1);
                _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_6);
                final String _tmpCityTown_1;
                _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown_1);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfAddressName_1);
                final String _tmpPostalCode_1;
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
                final String _tmpStateProvince_1;
                _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince_1);
                final Boolean _tmpResidential_1;
                final Integer _tmp_7;
                if (_cursor.isNull(_cursorIndexOfResidential_1)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = _cursor.getInt(_cursorIndexOfResidential_1);
                }
                _tmpResidential_1 = _tmp_7 == null ? null : _tmp_7 != 0;
                final String _tmpCountryCode_1;
                _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                final String _tmpCounty_1;
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
                _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
              }
              final Location _tmpLocation_1;
              // Always non-null here, because the query excludes rows with either store coordinate
              // missing.
              if (((_cursor.isNull(_cursorIndexOfLat_1)) && (_cursor.isNull(_cursorIndexOfLng_1)))) {
                _tmpLocation_1 = null;
              } else {
                final double _tmpLat_1;
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                final double _tmpLng_1;
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
              }
              _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpFacilityType);
            }
            // Argument order must match the Modality constructor. Several neighbouring parameters
            // share a type, so a swap would still compile.
            _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when a read or converter throws.
          // After release, the statement must not be bound or executed again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
