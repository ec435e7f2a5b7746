/*
 * Holds one wallet card as Gson fills it from the payment service and carries it between Android
 * components as a Parcelable. The nested ExtendedDetails and BillingAddress are written into the
 * same parcel. Gson sets the fields directly by their serialized names. The public constructor
 * builds a card in code and leaves the fuel flag at false. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them, or every later value shifts. isACHCard and
 * isExpired derive their answers from the type code and from the stored expiry against the current
 * calendar month.
 */
package com.taltelin.mobile.checkout.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.checkout.payment.PaymentCardType;

import java.util.Calendar;

/**
 * A payment card of the customer's wallet as the payment service returns it. The card number is
 * only ever held masked.
 */
public class PaymentCard implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("maskedCardNumber")
    private String maskedCardNumber;

    /** Month of expiry, 1 to 12, as text. */
    @Expose
    @SerializedName("cardExpirationMonth")
    private String cardExpirationMonth;

    /** Four-digit year of expiry, as text. */
    @Expose
    @SerializedName("cardExpirationYear")
    private String cardExpirationYear;

    /**
     * CardResponse.getDefaultCard returns the first card with this flag set, so if several cards
     * are marked, only the earliest in the list counts.
     */
    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Holds the raw type code; it is turned into a PaymentCardType only when getType is called.
     */
    @Expose
    @SerializedName("extendedDetails")
    private ExtendedDetails extendedDetails;

    /** Null when the card has no billing address on file; such a card cannot be used. */
    @Expose
    @SerializedName("billingAddress")
    private BillingAddress billingAddress;

    /** True for cards the fuel center does not take; false when the service leaves it out. */
    @Expose
    @SerializedName("isNotAllowedForFuelPay")
    private boolean isNotAllowedForFuelPay;

    /**
     * The constructor has no parameter for isNotAllowedForFuelPay, so cards built this way are
     * always allowed for fuel payments.
     */
    public PaymentCard(@NonNull String id, @NonNull String maskedCardNumber,
            @Nullable String cardExpirationMonth, @Nullable String cardExpirationYear,
            boolean isDefault, @NonNull ExtendedDetails extendedDetails,
            @Nullable BillingAddress billingAddress) {
        this.id = id;
        this.maskedCardNumber = maskedCardNumber;
        this.cardExpirationMonth = cardExpirationMonth;
        this.cardExpirationYear = cardExpirationYear;
        this.isDefault = isDefault;
        this.extendedDetails = extendedDetails;
        this.billingAddress = billingAddress;
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Booleans travel as one byte each,
     * and any non-zero byte reads as true.
     */
    protected PaymentCard(Parcel in) {
        id = in.readString();
        maskedCardNumber = in.readString();
        cardExpirationMonth = in.readString();
        cardExpirationYear = in.readString();
        isDefault = in.readByte() != 0;
        // The nested class's own class loader is used to recreate the nested Parcelable. A null
        // that was written with writeParcelable reads back as null.
        extendedDetails = in.readParcelable(ExtendedDetails.class.getClassLoader());
        billingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
        // The fuel flag comes last, matching its position in writeToParcel.
        isNotAllowedForFuelPay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the parcel
        // constructor.
        dest.writeString(id);
        dest.writeString(maskedCardNumber);
        dest.writeString(cardExpirationMonth);
        dest.writeString(cardExpirationYear);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        // The flags are passed on unchanged to the nested Parcelables.
        dest.writeParcelable(extendedDetails, flags);
        dest.writeParcelable(billingAddress, flags);
        dest.writeByte((byte) (isNotAllowedForFuelPay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero, because the card holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild cards and arrays of cards from
     * a parcel.
     */
    public static final Creator<PaymentCard> CREATOR = new Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel in) {
            return new PaymentCard(in);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    @Nullable
    public String getCardExpirationMonth() {
        return cardExpirationMonth;
    }

    @Nullable
    public String getCardExpirationYear() {
        return cardExpirationYear;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @NonNull
    public ExtendedDetails getExtendedDetails() {
        return extendedDetails;
    }

    @Nullable
    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Whether the fuel center refuses this card for fuel payments.
     */
    public boolean isNotAllowedForFuelPay() {
        return isNotAllowedForFuelPay;
    }

    public boolean isACHCard() {
        // A missing extendedDetails gives false rather than an exception. Because getType ignores
        // case, both "KA" and "ka" count as ACH.
        return extendedDetails != null && extendedDetails.getType() == PaymentCardType.ACH;
    }

    /**
     * True once the month of expiry has passed. A card whose expiry cannot be read counts as not
     * expired, since the payment service decides in the end.
     */
    public boolean isExpired() {
        try {
            // trim lets padded text such as " 07 " parse as 7. A null month or year throws a
            // NullPointerException, which the catch below turns into false.
            int month = Integer.parseInt(cardExpirationMonth.trim());
            int year = Integer.parseInt(cardExpirationYear.trim());
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to compare against the service's 1 to 12
            // month.
            int currentMonth = now.get(Calendar.MONTH) + 1;
            // A card expiring in month 3 of the current year is not expired during month 3, but is
            // expired from month 4 on. Any earlier year counts as expired whatever its month. The
            // month is not range checked, so "13" parses and is compared as is.
            return year < currentYear || (year == currentYear && month < currentMonth);
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * The card's brand, name and type.
     */
    public static class ExtendedDetails implements Parcelable {

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("brand")
        private String brand;

        /**
         * Gson fills these fields directly, so this constructor is only used when a card is built
         * in code.
         */
        public ExtendedDetails(@NonNull String name, @Nullable String type,
                @Nullable String brand) {
            this.name = name;
            this.type = type;
            this.brand = brand;
        }

        /**
         * Reads name, type and brand in the order writeToParcel writes them.
         */
        protected ExtendedDetails(Parcel in) {
            name = in.readString();
            type = in.readString();
            brand = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(brand);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Required for the whole card to unparcel, since PaymentCard reads this object with
         * readParcelable.
         */
        public static final Creator<ExtendedDetails> CREATOR = new Creator<ExtendedDetails>() {
            @Override
            public ExtendedDetails createFromParcel(Parcel in) {
                return new ExtendedDetails(in);
            }

            @Override
            public ExtendedDetails[] newArray(int size) {
                return new ExtendedDetails[size];
            }
        };

        @NonNull
        public String getName() {
            return name;
        }

        /**
         * The card type, from the service's type code.
         */
        @NonNull
        public PaymentCardType getType() {
            // The code is looked up on every call. A null or unrecognised code gives UNKNOWN, so
            // the result is never null, and "vs" gives VISA.
            return PaymentCardType.getTypeByString(type);
        }

        @Nullable
        public String getBrand() {
            return brand;
        }
    }

    /**
     * The billing address on file for the card.
     */
    public static class BillingAddress implements Parcelable {

        @Expose
        @SerializedName("addressLine1")
        private String addressLine1;

        @Expose
        @SerializedName("addressLine2")
        private String addressLine2;

        @Expose
        @SerializedName("city")
        private String city;

        @Expose
        @SerializedName("state")
        private String state;

        @Expose
        @SerializedName("zip")
        private String zip;

        /**
         * Every part may be null, so callers showing the address must handle missing lines.
         */
        public BillingAddress(@Nullable String addressLine1, @Nullable String addressLine2,
                @Nullable String city, @Nullable String state, @Nullable String zip) {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.city = city;
            this.state = state;
            this.zip = zip;
        }

        /**
         * The five parts are read in the order writeToParcel writes them; changing one side alone
         * shifts the others.
         */
        protected BillingAddress(Parcel in) {
            addressLine1 = in.readString();
            addressLine2 = in.readString();
            city = in.readString();
            state = in.readString();
            zip = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(addressLine1);
            dest.writeString(addressLine2);
            dest.writeString(city);
            dest.writeString(state);
            dest.writeString(zip);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * PaymentCard reads the billing address through readParcelable, which needs this CREATOR
         * to rebuild it.
         */
        public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
            @Override
            public BillingAddress createFromParcel(Parcel in) {
                return new BillingAddress(in);
            }

            @Override
            public BillingAddress[] newArray(int size) {
                return new BillingAddress[size];
            }
        };

        @Nullable
        public String getAddressLine1() {
            return addressLine1;
        }

        @Nullable
        public String getAddressLine2() {
            return addressLine2;
        }

        @Nullable
        public String getCity() {
            return city;
        }

        @Nullable
        public String getState() {
            return state;
        }

        @Nullable
        public String getZip() {
            return zip;
        }
    }
}
