/*
 * Holds a customer or store postal address in mutable fields that can travel between screens by
 * Java serialization or as a Parcel. Builder fills one private Address field by field, turning
 * CharSequence input into String, and build() returns that same instance. streetAddress is kept
 * non-null by its field default, its setter (which Builder also uses) and the parcel reader, while
 * every other text field may be null. writeToParcel and CREATOR must handle the fields in the same
 * order, and equals and hashCode must cover the same fields.
 */
package com.taltelin.mobile.store.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A postal address of the customer or of a store.
 *
 * <p>Build one with {@link Builder}; the setters of the builder take any CharSequence, so form
 * fields can be passed as they are.
 */
public class Address implements Serializable, Parcelable {

    /**
     * What the customer uses the address for.
     */
    public enum Type {
        /**
         * The constant names are both what getTypeStr sends and what a parcel carries, so renaming
         * one changes the service value and makes Type.valueOf throw for parcels written with the
         * old name.
         */
        HOME,
        DELIVERY;

        /**
         * @return the type as the address service names it, e.g. "HOME".
         */
        @NonNull
        public String getTypeStr() {
            return name();
        }
    }

    @Nullable
    private String addressId;
    /**
     * Starts as "" so even new Address() meets the non-null street rule that equals and
     * getSingleLineAddress rely on.
     */
    @NonNull
    private String streetAddress = "";
    @Nullable
    private String addressLine2;
    @Nullable
    private String city;
    @Nullable
    private String state;
    @Nullable
    private String postalCode;
    @Nullable
    private String countryCode;
    @Nullable
    private String county;
    @Nullable
    private String notes;
    @Nullable
    private String label;
    @Nullable
    private String firstName;
    @Nullable
    private String lastName;
    @Nullable
    private Type addressType;
    @Nullable
    private GpsCoordinates location;

    /**
     * Used by CREATOR and Builder; everything but streetAddress starts null.
     */
    public Address() {
    }

    /**
     * streetAddress is stored as given, not passed through setStreetAddress, so the caller must
     * supply a non-null street.
     */
    public Address(@NonNull String streetAddress, @Nullable String addressLine2, @Nullable String city,
                   @Nullable String state, @Nullable String postalCode) {
        this.streetAddress = streetAddress;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
    }

    @Nullable
    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(@Nullable String addressId) {
        this.addressId = addressId;
    }

    /**
     * Never null: an address without a street gives "".
     */
    public String getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(String streetAddress) {
        // Null becomes "", so equals can call streetAddress.equals without a null check.
        this.streetAddress = streetAddress == null ? "" : streetAddress;
    }

    /**
     * The second street line (apartment, suite), if any. Left without a nullness annotation so
     * Kotlin callers may treat it as a platform type.
     */
    public String getAddressLine2() {
        return addressLine2;
    }

    /**
     * The whole address on one line: "street[, line 2], city, state postalCode".
     */
    @NonNull
    public String getSingleLineAddress() {
        StringBuilder line = new StringBuilder(streetAddress);
        if (addressLine2 != null && !addressLine2.isEmpty()) {
            line.append(", ").append(addressLine2);
        }
        // StringBuilder appends a null city, state or postal code as the text "null".
        return line.append(", ").append(city).append(", ").append(state).append(' ')
                .append(postalCode).toString();
    }

    public void setAddressLine2(@Nullable String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(@Nullable String countryCode) {
        this.countryCode = countryCode;
    }

    @Nullable
    public String getCounty() {
        return county;
    }

    public void setCounty(@Nullable String county) {
        this.county = county;
    }

    @Nullable
    public String getNotes() {
        return notes;
    }

    public void setNotes(@Nullable String notes) {
        this.notes = notes;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(@Nullable String firstName) {
        this.firstName = firstName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    public void setLastName(@Nullable String lastName) {
        this.lastName = lastName;
    }

    @Nullable
    public Type getAddressType() {
        return addressType;
    }

    public void setAddressType(@Nullable Type addressType) {
        this.addressType = addressType;
    }

    @Nullable
    public GpsCoordinates getLocation() {
        return location;
    }

    public void setLocation(@Nullable GpsCoordinates location) {
        this.location = location;
    }

    /**
     * Written and read in field order; the coordinates go as Serializable.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(addressId);
        dest.writeString(streetAddress);
        dest.writeString(addressLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postalCode);
        dest.writeString(countryCode);
        dest.writeString(county);
        dest.writeString(notes);
        dest.writeString(label);
        dest.writeString(firstName);
        dest.writeString(lastName);
        // The type goes by name rather than by ordinal, so reordering the constants does not
        // change parcels; null stays null.
        dest.writeString(addressType == null ? null : addressType.name());
        // Works because GpsCoordinates is Serializable.
        dest.writeSerializable(location);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            Address address = new Address();
            address.addressId = source.readString();
            String streetAddress = source.readString();
            // Same null-to-"" rule as setStreetAddress, so a parcelled address keeps a non-null
            // street.
            address.streetAddress = streetAddress == null ? "" : streetAddress;
            address.addressLine2 = source.readString();
            address.city = source.readString();
            address.state = source.readString();
            address.postalCode = source.readString();
            address.countryCode = source.readString();
            address.county = source.readString();
            address.notes = source.readString();
            address.label = source.readString();
            address.firstName = source.readString();
            address.lastName = source.readString();
            String type = source.readString();
            // valueOf throws IllegalArgumentException for a name that is not a constant.
            address.addressType = type == null ? null : Type.valueOf(type);
            address.location = (GpsCoordinates) source.readSerializable();
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Two addresses are equal when every field is.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Address)) {
            return false;
        }
        Address other = (Address) o;
        // The street is compared directly because it is never null; addressType uses == because
        // each enum constant is a single instance.
        return Objects.equals(addressId, other.addressId)
                && streetAddress.equals(other.streetAddress)
                && Objects.equals(addressLine2, other.addressLine2)
                && Objects.equals(city, other.city)
                && Objects.equals(state, other.state)
                && Objects.equals(postalCode, other.postalCode)
                && Objects.equals(countryCode, other.countryCode)
                && Objects.equals(county, other.county)
                && Objects.equals(notes, other.notes)
                && Objects.equals(label, other.label)
                && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName)
                && addressType == other.addressType
                && Objects.equals(location, other.location);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal addresses get equal hashes.
        return Objects.hash(addressId, streetAddress, addressLine2, city, state, postalCode, countryCode,
                county, notes, label, firstName, lastName, addressType, location);
    }

    /**
     * Builds an {@link Address}; text setters trim nothing and take null as "no value".
     */
    public static class Builder {
        /**
         * The one instance build() hands out; calling a setter after build() changes the address
         * already returned.
         */
        private final Address address = new Address();

        public Builder setAddressId(@Nullable CharSequence addressId) {
            address.addressId = text(addressId);
            return this;
        }

        public Builder setStreetAddress(@Nullable CharSequence streetAddress) {
            // Goes through the Address setter, so a null street becomes "" rather than null.
            address.setStreetAddress(text(streetAddress));
            return this;
        }

        public Builder setAddressLine2(@Nullable CharSequence addressLine2) {
            address.addressLine2 = text(addressLine2);
            return this;
        }

        public Builder setCity(@Nullable CharSequence city) {
            address.city = text(city);
            return this;
        }

        public Builder setState(@Nullable CharSequence state) {
            address.state = text(state);
            return this;
        }

        public Builder setPostalCode(@Nullable CharSequence postalCode) {
            address.postalCode = text(postalCode);
            return this;
        }

        public Builder setCountryCode(@Nullable CharSequence countryCode) {
            address.countryCode = text(countryCode);
            return this;
        }

        public Builder setCounty(@Nullable CharSequence county) {
            address.county = text(county);
            return this;
        }

        public Builder setNotes(@Nullable CharSequence notes) {
            address.notes = text(notes);
            return this;
        }

        public Builder setLabel(@Nullable CharSequence label) {
            address.label = text(label);
            return this;
        }

        public Builder setFirstName(@Nullable CharSequence firstName) {
            address.firstName = text(firstName);
            return this;
        }

        public Builder setLastName(@Nullable CharSequence lastName) {
            address.lastName = text(lastName);
            return this;
        }

        public Builder setAddressType(@Nullable Type addressType) {
            address.addressType = addressType;
            return this;
        }

        public Builder setLocation(@Nullable GpsCoordinates location) {
            address.location = location;
            return this;
        }

        @NonNull
        public Address build() {
            return address;
        }

        @Nullable
        private static String text(@Nullable CharSequence value) {
            // Stores a String rather than the caller's CharSequence, so later edits to an editable
            // form field do not reach the address.
            return value == null ? null : value.toString();
        }
    }
}
