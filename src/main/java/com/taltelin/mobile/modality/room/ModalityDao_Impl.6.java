package com.taltelin.mobile.modality.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  @SuppressWarnings("unused")
  @Override
  public LiveData<Modality> getActiveModalityLiveData() {
    // If more than one row is marked active, LIMIT 1 without ORDER BY returns whichever row SQLite
    // reaches first.
    final String _sql = "SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This watches only the modality table. Each change to that table runs the query again and
    // posts a fresh result. Changes to other tables never trigger it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"modality"}, false, new Callable<Modality>() {
      @Override
      public Modality call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column name is missing.
          // Every name here must match the table schema exactly, including case.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfModalityType = CursorUtil.getColumnIndexOrThrow(_cursor, "modality_type");
          // The fulfillment type is read from fallback_fulfillment, and the location id from
          // fallback_destination.
          final int _cursorIndexOfFulfillmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_fulfillment");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_destination");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfIsPrimaryModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_modality");
          final int _cursorIndexOfIsActiveModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_modality");
          final int _cursorIndexOfIsTrustedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trusted_source");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
          // The destination's location id is stored as location_id, and the store details' id as
          // locationId. These are two separate columns.
          final int _cursorIndexOfDestinationAddressLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
          final int _cursorIndexOfDestinationAddressAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
          final int _cursorIndexOfDestinationAddressAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
          final int _cursorIndexOfDestinationAddressAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
          final int _cursorIndexOfDestinationAddressAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
          final int _cursorIndexOfDestinationAddressAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
          final int _cursorIndexOfDestinationAddressAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
          // The capital C in country_Code is part of the column name and must match the schema.
          final int _cursorIndexOfDestinationAddressAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
          final int _cursorIndexOfDestinationAddressAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
          final int _cursorIndexOfDestinationAddressLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfDestinationAddressLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfDetailsLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfDetailsBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfDetailsBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfDetailsDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
          final int _cursorIndexOfDetailsStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
          final int _cursorIndexOfDetailsVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
          final int _cursorIndexOfDetailsStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          // Store detail address columns join the prefix straight onto the field name with no
          // separator, as in store_detail_addressaddress_lines.
          final int _cursorIndexOfDetailsAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
          final int _cursorIndexOfDetailsAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
          final int _cursorIndexOfDetailsAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
          final int _cursorIndexOfDetailsAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
          final int _cursorIndexOfDetailsAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
          final int _cursorIndexOfDetailsAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
          final int _cursorIndexOfDetailsAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
          final int _cursorIndexOfDetailsAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
          final int _cursorIndexOfDetailsAddressLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
          final int _cursorIndexOfDetailsAddressLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
          final Modality _result;
          // An empty result emits null and does not throw. Only the first row is ever read.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final ModalityType _tmpModalityType;
            // The modality type is stored as a string and mapped back to the enum by the
            // converter.
            _tmpModalityType = ModalityRoomConverters.stringToModalityType(_cursor.getString(_cursorIndexOfModalityType));
            final String _tmpFulfillmentType;
            _tmpFulfillmentType = _cursor.getString(_cursorIndexOfFulfillmentType);
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final boolean _tmpIsPrimary;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
            // Any nonzero integer reads as true, so -1 and 2 both count. Only 0 gives false.
            _tmpIsPrimary = _tmp != 0;
            final boolean _tmpIsActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveModality);
            _tmpIsActive = _tmp_1 != 0;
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
            // A Destination is null only when all eleven of its columns are NULL. If any one of
            // them holds a value, a Destination is built and the other fields come out null or
            // default.
            if (_cursor.isNull(_cursorIndexOfDestinationAddressLocationId) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCounty) && _cursor.isNull(_cursorIndexOfDestinationAddressLocationLat) && _cursor.isNull(_cursorIndexOfDestinationAddressLocationLng)) {
              _tmpDestination = null;
            } else {
              final String _tmpLocationId_1;
              _tmpLocationId_1 = _cursor.getString(_cursorIndexOfDestinationAddressLocationId);
              final Address _tmpAddress;
              // The address check leaves out location_id, lat and lng. So a Destination can carry
              // a location id or coordinates together with a null Address.
              if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressCounty)) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
                // Address lines are stored as one string and split back into a list by the
                // converter.
                _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfDestinationAddressAddressAddressLines));
                final String _tmpCityTown;
                _tmpCityTown = _cursor.getString(_cursorIndexOfDestinationAddressAddressCityTown);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfDestinationAddressAddressName);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfDestinationAddressAddressPostalCode);
                final String _tmpStateProvince;
                _tmpStateProvince = _cursor.getString(_cursorIndexOfDestinationAddressAddressStateProvince);
                final Boolean _tmpResidential;
                final Integer _tmp_4;
                // Residential has three states: NULL gives null, 0 gives false, and any other
                // integer gives true. For example, a stored 2 reads as true.
                _tmp_4 = _cursor.isNull(_cursorIndexOfDestinationAddressAddressResidential) ? null : _cursor.getInt(_cursorIndexOfDestinationAddressAddressResidential);
                _tmpResidential = _tmp_4 == null ? null : _tmp_4 != 0;
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressAddressCountryCode);
                final String _tmpCounty;
                _tmpCounty = _cursor.getString(_cursorIndexOfDestinationAddressAddressCounty);
                _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
              }
              final Location _tmpLocation;
              // The Location is skipped only when both lat and lng are NULL. If just one is NULL,
              // that coordinate is still read with getDouble, which does not return null.
              if (_cursor.isNull(_cursorIndexOfDestinationAddressLocationLat) && _cursor.isNull(_cursorIndexOfDestinationAddressLocationLng)) {
                _tmpLocation = null;
              } else {
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfDestinationAddressLocationLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfDestinationAddressLocationLng);
                _tmpLocation = new Location(_tmpLat,_tmpLng);
              }
              _tmpDestination = new Destination(_tmpLocationId_1,_tmpAddress,_tmpLocation);
            }
            final StoreDetails _tmpDetails;
            // StoreDetails is null only when all seventeen of its columns are NULL, including the
            // nested address and location columns.
            if (_cursor.isNull(_cursorIndexOfDetailsLocationId) && _cursor.isNull(_cursorIndexOfDetailsBanner) && _cursor.isNull(_cursorIndexOfDetailsBrand) && _cursor.isNull(_cursorIndexOfDetailsDivisionNumber) && _cursor.isNull(_cursorIndexOfDetailsStoreNumber) && _cursor.isNull(_cursorIndexOfDetailsVanityName) && _cursor.isNull(_cursorIndexOfDetailsStoreType) && _cursor.isNull(_cursorIndexOfDetailsAddressAddressLines) && _cursor.isNull(_cursorIndexOfDetailsAddressCityTown) && _cursor.isNull(_cursorIndexOfDetailsAddressName) && _cursor.isNull(_cursorIndexOfDetailsAddressPostalCode) && _cursor.isNull(_cursorIndexOfDetailsAddressStateProvince) && _cursor.isNull(_cursorIndexOfDetailsAddressResidential) && _cursor.isNull(_cursorIndexOfDetailsAddressCountryCode) && _cursor.isNull(_cursorIndexOfDetailsAddressCounty) && _cursor.isNull(_cursorIndexOfDetailsAddressLocationLat) && _cursor.isNull(_cursorIndexOfDetailsAddressLocationLng)) {
              _tmpDetails = null;
            } else {
              final String _tmpLocationId_2;
              _tmpLocationId_2 = _cursor.getString(_cursorIndexOfDetailsLocationId);
              final String _tmpBanner;
              _tmpBanner = _cursor.getString(_cursorIndexOfDetailsBanner);
              final String _tmpBrand;
              _tmpBrand = _cursor.getString(_cursorIndexOfDetailsBrand);
              final String _tmpDivisionNumber;
              _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDetailsDivisionNumber);
              final String _tmpStoreNumber;
              _tmpStoreNumber = _cursor.getString(_cursorIndexOfDetailsStoreNumber);
              final String _tmpVanityName;
              _tmpVanityName = _cursor.getString(_cursorIndexOfDetailsVanityName);
              final FacilityType _tmpStoreType;
              // The store type is stored as a string and turned into a FacilityType by the
              // converter.
              _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfDetailsStoreType));
              final Address _tmpAddress_1;
              if (_cursor.isNull(_cursorIndexOfDetailsAddressAddressLines) && _cursor.isNull(_cursorIndexOfDetailsAddressCityTown) && _cursor.isNull(_cursorIndexOfDetailsAddressName) && _cursor.isNull(_cursorIndexOfDetailsAddressPostalCode) && _cursor.isNull(_cursorIndexOfDetailsAddressStateProvince) && _cursor.isNull(_cursorIndexOfDetailsAddressResidential) && _cursor.isNull(_cursorIndexOfDetailsAddressCountryCode) && _cursor.isNull(_cursorIndexOfDetailsAddressCounty)) {
                _tmpAddress_1 = null;
              } else {
                final List<String> _tmpAddressLines_1;
                _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfDetailsAddressAddressLines));
                final String _tmpCityTown_1;
                _tmpCityTown_1 = _cursor.getString(_cursorIndexOfDetailsAddressCityTown);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfDetailsAddressName);
                final String _tmpPostalCode_1;
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfDetailsAddressPostalCode);
                final String _tmpStateProvince_1;
                _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfDetailsAddressStateProvince);
                final Boolean _tmpResidential_1;
                final Integer _tmp_5;
                _tmp_5 = _cursor.isNull(_cursorIndexOfDetailsAddressResidential) ? null : _cursor.getInt(_cursorIndexOfDetailsAddressResidential);
                _tmpResidential_1 = _tmp_5 == null ? null : _tmp_5 != 0;
                final String _tmpCountryCode_1;
                _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfDetailsAddressCountryCode);
                final String _tmpCounty_1;
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfDetailsAddressCounty);
                _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
              }
              final Location _tmpLocation_1;
              if (_cursor.isNull(_cursorIndexOfDetailsAddressLocationLat) && _cursor.isNull(_cursorIndexOfDetailsAddressLocationLng)) {
                _tmpLocation_1 = null;
              } else {
                final double _tmpLat_1;
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfDetailsAddressLocationLat);
                final double _tmpLng_1;
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfDetailsAddressLocationLng);
                _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
              }
              // In StoreDetails the address comes before the division and store numbers, and the
              // location comes before the store type.
              _tmpDetails = new StoreDetails(_tmpLocationId_2,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
            }
            // The constructor's argument order is not the order the columns were read. Destination
            // comes before fulfillment type, and details come before the flags, so keep them
            // aligned when fields change.
            _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFulfillmentType,_tmpLocationId,_tmpDistance,_tmpDetails,_tmpIsPrimary,_tmpIsActive,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a converter throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The one statement is reused every time the query reruns, so it goes back to the pool
        // only when this callable is finalized. It is never released after a single run.
        _statement.release();
      }
    });
  }
}
