package com.taltelin.mobile.modality.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;

/**
 * DAO implementation for the modality table. The constructor builds the insert, delete and
 * update adapters for the table and the two prepared delete statements.
 */
public final class ModalityDao_Impl implements ModalityDao {
  /**
   * Database every adapter and prepared statement below is bound to.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Modality> __insertionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __deletionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __updateAdapterOfModality;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonActive;

  /**
   * Builds the adapters once per DAO instance. All three row adapters bind the same 39 modality
   * columns in the same order, so the insert and update bindings must be changed together.
   */
  public ModalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModality = new EntityInsertionAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique or primary key is deleted and
        // the new row takes its place, rather than the insert failing. The column list and the 39
        // placeholders must stay in the same order as the indexes used in bind().
        return "INSERT OR REPLACE INTO `modality` (`id`,`created_date`,`modality_type`,`fallback_fulfillment`,`fallback_destination`,`distance`,`is_primary_modality`,`is_active_modality`,`is_trusted_source`,`source`,`isCrossBanner`,`location_id`,`destination_address_address_lines`,`destination_address_city_town`,`destination_address_name`,`destination_address_postal_code`,`destination_address_state_province`,`destination_address_residential`,`destination_address_country_Code`,`destination_address_county`,`lat`,`lng`,`locationId`,`banner`,`brand`,`division_number`,`store_number`,`vanity_name`,`store_type`,`store_detail_addressaddress_lines`,`store_detail_addresscity_town`,`store_detail_addressname`,`store_detail_addresspostal_code`,`store_detail_addressstate_province`,`store_detail_addressresidential`,`store_detail_addresscountry_Code`,`store_detail_addresscounty`,`store_detail_location_lat`,`store_detail_location_lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Index map: 1 id, 2 created_date, 3 modality_type, 4–5 fallbacks, 6 distance, 7–9 flags, 10
      // source, 11 isCrossBanner, 12–22 destination, 23–39 store details. Every index from 1 to 39
      // is bound on every path, with NULL where a value or parent object is missing.
      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // createdDate and distance come from primitive getters, so they are always written and
        // never NULL.
        stmt.bindLong(2, value.getCreatedDate());
        final String _tmp;
        // The converter result is checked for null and then written as SQL NULL, so a missing
        // modality type never reaches bindString.
        _tmp = ModalityRoomConverters.modalityTypeToString(value.getModalityType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFallbackFulfillment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFallbackFulfillment());
        }
        if (value.getFallbackDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFallbackDestination());
        }
        stmt.bindDouble(6, value.getDistance());
        final int _tmp_1;
        // Booleans are stored as integers 1 and 0. The delete-all-non-active query depends on
        // false being stored as 0.
        _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        final int _tmp_4;
        _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // Destination fills indexes 12–22. A null Destination writes NULL to all eleven columns.
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          // location_id (index 12) belongs to the destination. It is a separate column from
          // locationId (index 23), which belongs to the store details.
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
            final String _tmp_5;
            // The address lines are flattened into a single text column by the converter. A null
            // result is stored as NULL.
            _tmp_5 = ModalityRoomConverters.stringArrayToString(_tmpAddress.getAddressLines());
            if (_tmp_5 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmp_5);
            }
            if (_tmpAddress.getCityTown() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpAddress.getCityTown());
            }
            if (_tmpAddress.getName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpAddress.getName());
            }
            if (_tmpAddress.getPostalCode() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAddress.getPostalCode());
            }
            if (_tmpAddress.getStateProvince() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpAddress.getStateProvince());
            }
            final Integer _tmp_6;
            // Residential is a nullable Boolean, so the column holds three states: NULL for
            // unknown, 1 for true and 0 for false.
            if (_tmpAddress.getResidential() == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmpAddress.getResidential() ? 1 : 0;
            }
            if (_tmp_6 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindLong(18, _tmp_6);
            }
            if (_tmpAddress.getCountryCode() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAddress.getCountryCode());
            }
            if (_tmpAddress.getCounty() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpAddress.getCounty());
            }
          } else {
            // A destination without an address still keeps its location id (index 12) and its
            // lat/lng (indexes 21–22). Only the address columns 13–20 become NULL.
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            // Lat and lng are primitive getters. A present Location always writes both values, and
            // an absent one writes both as NULL, so the pair is never half filled.
            stmt.bindDouble(21, _tmpLocation.getLat());
            stmt.bindDouble(22, _tmpLocation.getLng());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          // No destination at all: indexes 12 through 22 are all written as NULL.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // StoreDetails fills indexes 23–39 and follows the same nullable rules as the destination
        // block.
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
          if (_tmpStoreDetails.getLocationId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpStoreDetails.getLocationId());
          }
          if (_tmpStoreDetails.getBanner() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpStoreDetails.getBanner());
          }
          if (_tmpStoreDetails.getBrand() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStoreDetails.getBrand());
          }
          if (_tmpStoreDetails.getDivisionNumber() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpStoreDetails.getDivisionNumber());
          }
          if (_tmpStoreDetails.getStoreNumber() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStoreDetails.getStoreNumber());
          }
          if (_tmpStoreDetails.getVanityName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpStoreDetails.getVanityName());
          }
          final String _tmp_7;
          // The store type goes through its own converter. A null result is stored as NULL.
          _tmp_7 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_7 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_7);
          }
          // The store address columns use the store_detail_address prefix without a separating
          // underscore. The names must match the table exactly as spelled.
          final Address _tmpAddress_1 = _tmpStoreDetails.getAddress();
          if (_tmpAddress_1 != null) {
            final String _tmp_8;
            _tmp_8 = ModalityRoomConverters.stringArrayToString(_tmpAddress_1.getAddressLines());
            if (_tmp_8 == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmp_8);
            }
            if (_tmpAddress_1.getCityTown() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpAddress_1.getCityTown());
            }
            if (_tmpAddress_1.getName() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpAddress_1.getName());
            }
            if (_tmpAddress_1.getPostalCode() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAddress_1.getPostalCode());
            }
            if (_tmpAddress_1.getStateProvince() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAddress_1.getStateProvince());
            }
            final Integer _tmp_9;
            if (_tmpAddress_1.getResidential() == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmpAddress_1.getResidential() ? 1 : 0;
            }
            if (_tmp_9 == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindLong(35, _tmp_9);
            }
            if (_tmpAddress_1.getCountryCode() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAddress_1.getCountryCode());
            }
            if (_tmpAddress_1.getCounty() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAddress_1.getCounty());
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(38, _tmpLocation_1.getLat());
            stmt.bindDouble(39, _tmpLocation_1.getLng());
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          // No store details: indexes 23 through 39 are all written as NULL. That is 17 columns,
          // including the store location.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    this.__deletionAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id only; the other fields of the entity are ignored. A null id is bound as
        // NULL, and `id` = NULL is never true in SQL, so no row is deleted.
        return "DELETE FROM `modality` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // 39 SET placeholders plus a 40th in the WHERE clause. UPDATE OR ABORT stops on a
        // constraint violation and undoes this statement's changes, unlike the insert, which
        // replaces.
        return "UPDATE OR ABORT `modality` SET `id` = ?,`created_date` = ?,`modality_type` = ?,`fallback_fulfillment` = ?,`fallback_destination` = ?,`distance` = ?,`is_primary_modality` = ?,`is_active_modality` = ?,`is_trusted_source` = ?,`source` = ?,`isCrossBanner` = ?,`location_id` = ?,`destination_address_address_lines` = ?,`destination_address_city_town` = ?,`destination_address_name` = ?,`destination_address_postal_code` = ?,`destination_address_state_province` = ?,`destination_address_residential` = ?,`destination_address_country_Code` = ?,`destination_address_county` = ?,`lat` = ?,`lng` = ?,`locationId` = ?,`banner` = ?,`brand` = ?,`division_number` = ?,`store_number` = ?,`vanity_name` = ?,`store_type` = ?,`store_detail_addressaddress_lines` = ?,`store_detail_addresscity_town` = ?,`store_detail_addressname` = ?,`store_detail_addresspostal_code` = ?,`store_detail_addressstate_province` = ?,`store_detail_addressresidential` = ?,`store_detail_addresscountry_Code` = ?,`store_detail_addresscounty` = ?,`store_detail_location_lat` = ?,`store_detail_location_lng` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // Indexes 1–39 mirror the insert binding exactly. Any column added, removed or reordered
        // here must be changed in both places and in both queries.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedDate());
        final String _tmp;
        _tmp = ModalityRoomConverters.modalityTypeToString(value.getModalityType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFallbackFulfillment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFallbackFulfillment());
        }
        if (value.getFallbackDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFallbackDestination());
        }
        stmt.bindDouble(6, value.getDistance());
        final int _tmp_1;
        _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        final int _tmp_4;
        _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
            final String _tmp_5;
            _tmp_5 = ModalityRoomConverters.stringArrayToString(_tmpAddress.getAddressLines());
            if (_tmp_5 == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmp_5);
            }
            if (_tmpAddress.getCityTown() == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpAddress.getCityTown());
            }
            if (_tmpAddress.getName() == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmpAddress.getName());
            }
            if (_tmpAddress.getPostalCode() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAddress.getPostalCode());
            }
            if (_tmpAddress.getStateProvince() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpAddress.getStateProvince());
            }
            final Integer _tmp_6;
            if (_tmpAddress.getResidential() == null) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _tmpAddress.getResidential() ? 1 : 0;
            }
            if (_tmp_6 == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindLong(18, _tmp_6);
            }
            if (_tmpAddress.getCountryCode() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAddress.getCountryCode());
            }
            if (_tmpAddress.getCounty() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpAddress.getCounty());
            }
          } else {
            stmt.bindNull(13);
            stmt.bindNull(14);
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
          }
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            stmt.bindDouble(21, _tmpLocation.getLat());
            stmt.bindDouble(22, _tmpLocation.getLng());
          } else {
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
          if (_tmpStoreDetails.getLocationId() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpStoreDetails.getLocationId());
          }
          if (_tmpStoreDetails.getBanner() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpStoreDetails.getBanner());
          }
          if (_tmpStoreDetails.getBrand() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStoreDetails.getBrand());
          }
          if (_tmpStoreDetails.getDivisionNumber() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpStoreDetails.getDivisionNumber());
          }
          if (_tmpStoreDetails.getStoreNumber() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStoreDetails.getStoreNumber());
          }
          if (_tmpStoreDetails.getVanityName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpStoreDetails.getVanityName());
          }
          final String _tmp_7;
          _tmp_7 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_7 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_7);
          }
          final Address _tmpAddress_1 = _tmpStoreDetails.getAddress();
          if (_tmpAddress_1 != null) {
            final String _tmp_8;
            _tmp_8 = ModalityRoomConverters.stringArrayToString(_tmpAddress_1.getAddressLines());
            if (_tmp_8 == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmp_8);
            }
            if (_tmpAddress_1.getCityTown() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpAddress_1.getCityTown());
            }
            if (_tmpAddress_1.getName() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpAddress_1.getName());
            }
            if (_tmpAddress_1.getPostalCode() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAddress_1.getPostalCode());
            }
            if (_tmpAddress_1.getStateProvince() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAddress_1.getStateProvince());
            }
            final Integer _tmp_9;
            if (_tmpAddress_1.getResidential() == null) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _tmpAddress_1.getResidential() ? 1 : 0;
            }
            if (_tmp_9 == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindLong(35, _tmp_9);
            }
            if (_tmpAddress_1.getCountryCode() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAddress_1.getCountryCode());
            }
            if (_tmpAddress_1.getCounty() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpAddress_1.getCounty());
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
          }
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(38, _tmpLocation_1.getLat());
            stmt.bindDouble(39, _tmpLocation_1.getLng());
          } else {
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // Index 40 selects the row to update. It is bound to the same id as index 1, so the id
        // column is rewritten with its own value. A null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every modality row is removed, active ones included.
        final String _query = "DELETE FROM modality";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNonActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the 0 written for a false active flag. Rows whose flag is NULL are not matched,
        // but the adapters above always write 0 or 1.
        final String _query = "DELETE FROM modality WHERE is_active_modality = 0";
        return _query;
      }
    };
  }
}
