/*
 * Moves a coupon between three forms: the object, a row of the coupon table, and a Parcel. READER
 * turns a cursor row into a Coupon, and toInsertContentValue turns a Coupon back into row values.
 * Both follow the same conventions: list fields are joined with commas, dates are stored as epoch
 * milliseconds, and nullable numbers stay null. The Parcel constructor and writeToParcel must read
 * and write the fields in the same order. The sort arrays pair each ORDER BY clause with its label
 * by position, so both arrays must keep the same length and order.
 */
package com.taltelin.mobile.digitalcoupons.domain;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.commons.domains.MonetizationDetails;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.provider.util.CursorReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A digital coupon or cash back deal as the coupon service returns it and as the coupon table
 * (see {@link com.taltelin.mobile.digitalcoupons.sql.CouponSQLSchema}) stores it.
 */
public class Coupon extends BaseCoupon implements Parcelable {

    // Columns of the coupon table.
    public static final String COLUMN_ID = "_id";
    /**
     * Holds BaseCoupon.id. It differs from COLUMN_ID, which neither READER nor
     * toInsertContentValue reads or writes.
     */
    public static final String COLUMN_COUPON_ID = "couponId";
    public static final String COLUMN_TALTELIN_ID = "couponTaltelinId";
    public static final String COLUMN_TITLE = "couponTitle";
    public static final String COLUMN_DESCRIPTION = "couponDescription";
    public static final String COLUMN_LONG_DESCRIPTION = "couponLongDescription";
    /**
     * Written from getSearchSpace on every insert but never read back by READER.
     */
    public static final String COLUMN_SEARCH_SPACE = "coupon_search_space";
    public static final String COLUMN_CATEGORY = "couponCategory";
    /**
     * The hash of the comma-joined category text, so order matters: "Dairy,Snacks" and
     * "Snacks,Dairy" hash differently. It is written on insert and never read back.
     */
    public static final String COLUMN_CATEGORY_HASH = "categoryHash";
    public static final String COLUMN_ADDED_TO_CARD = "addedToCard";
    public static final String COLUMN_CAN_BE_ADDED = "couponCanBeAdded";
    public static final String COLUMN_IMAGE = "couponImage";
    public static final String COLUMN_EXPIRATION_DATE = "couponExpirationDate";
    public static final String COLUMN_BRAND_NAME = "couponBrandName";
    public static final String COLUMN_PROCESSING = "couponProcessing";
    public static final String COLUMN_POPULARITY = "couponPopularity";
    public static final String COLUMN_VALUE = "couponValue";
    public static final String COLUMN_START_DATE = "couponStartDate";
    public static final String COLUMN_CAN_BE_REMOVED = "couponCanBeRemoved";
    /**
     * Sorted ascending by the first sort option, with COLUMN_RELEVANCE_SCORE descending breaking
     * ties.
     */
    public static final String COLUMN_RELEVANCE_SCORE = "couponRelevanceScore";
    public static final String COLUMN_RELEVANCE_RANK = "couponRelevanceRank";
    public static final String COLUMN_CLICKLIST_COUPON = "isClicklistCoupon";
    /**
     * This and the next two columns are nullable numbers. READER checks each one for SQL NULL
     * itself, so null stays distinct from 0.
     */
    public static final String COLUMN_SAVINGS = "savings";
    public static final String COLUMN_REQUIREMENT_QUANTITY = "requirementQuantity";
    public static final String COLUMN_REDEMPTIONS_ALLOWED = "redemptionsAllowed";
    public static final String COLUMN_DISPLAY_POSITION = "displayPosition";
    public static final String COLUMN_PLACEMENT_ID = "placementId";
    /**
     * Stored as comma-joined text. A NULL column reads back as a null list, while an empty text
     * reads back as an empty list.
     */
    public static final String COLUMN_UPCS = "upcs";
    public static final String COLUMN_MODALITIES = "modalities";
    public static final String COLUMN_LAST_REDEMPTION_DATE = "lastRedemptionDate";
    /**
     * Holds CouponType.name(), which is written on insert and read back through
     * CouponType.fromName.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_STATUS = "couponStatus";
    public static final String COLUMN_MASTERBRAND_TITLE = "couponMasterbrandTitle";

    /** Separator of the list columns (categories, upcs, modalities). */
    private static final String LIST_SEPARATOR = ",";

    /**
     * ORDER BY clauses of the sort options, in the order of {@link #COUPON_SORT_OPTIONS_LABEL}:
     * relevance, expiring soonest, highest value, newest, and brand name.
     */
    public static final String[] COUPON_SORT_ORDER_BY = {
            COLUMN_RELEVANCE_RANK + " ASC, " + COLUMN_RELEVANCE_SCORE + " DESC",
            COLUMN_EXPIRATION_DATE + " ASC",
            COLUMN_VALUE + " DESC",
            COLUMN_START_DATE + " DESC",
            COLUMN_BRAND_NAME + " COLLATE NOCASE ASC"
    };

    /** Names of the sort options, in the order of {@link #COUPON_SORT_ORDER_BY}. */
    public static final String[] COUPON_SORT_OPTIONS_LABEL = {
            "Relevance",
            "Expiring Soon",
            "Value",
            "Newest",
            "Brand"
    };

    /** The coupon service's number for the coupon, used by deep links and product look-ups. */
    public String taltelinId;

    /**
     * Starts as "", and READER maps a NULL column to "". A Parcel can still restore null here,
     * which is why getLongDescription guards against it.
     */
    public String longDescription = "";

    /** The coupon's image. */
    public String imageLocation;

    /** The title with the savings amount, e.g. "$1.00 off", read for the price display. */
    private String masterbrandTitle;

    /**
     * Stored as epoch milliseconds. A NULL or missing column gives null.
     */
    @Nullable
    public Date couponExpirationDate;

    @Nullable
    public Date startDate;

    @Nullable
    public Date lastRedemptionDate;

    /**
     * A coupon made with new Coupon() starts addable. One read by READER gets false when the
     * column is missing or NULL, because getBoolean falls back to false.
     */
    public boolean canBeAdded = true;

    /**
     * Read from the cursor as a long and cast to int.
     */
    public int popularity;

    /** The coupon's value in dollars, used for sorting. */
    public double value;

    /**
     * Used together with relevanceRank by the first entry of COUPON_SORT_ORDER_BY.
     */
    public double relevanceScore;

    public int relevanceRank;

    /** Whether the coupon applies to online (pickup and delivery) orders. */
    public boolean clicklistCoupon;

    /**
     * Read with an explicit NULL check, so "no position" stays null instead of becoming 0.
     */
    @Nullable
    public Integer displayPosition;

    @Nullable
    public String placementId;

    /** The products the coupon applies to. */
    @Nullable
    public List<String> upcs;

    /** The ways to shop the coupon can be used with. */
    @Nullable
    public List<ModalityType> modalities;

    /** The special savings programs of the coupon; loaded separately from the coupon table. */
    @Nullable
    public List<Program> programs;

    /** Set for a sponsored coupon. */
    @Nullable
    public MonetizationDetails monetizationDetails;

    /**
     * Ids of the filter sub groups the coupon matches; the ways to shop are added to them after
     * loading.
     */
    @NonNull
    public List<String> filterGroups = new ArrayList<>();

    public Coupon() {
    }

    @Nullable
    @Override
    public Date getExpirationDate() {
        return couponExpirationDate;
    }

    public String getTaltelinId() {
        return taltelinId;
    }

    @NonNull
    public String getLongDescription() {
        // Maps a null left by the Parcel constructor to "", so callers never see null.
        return longDescription == null ? "" : longDescription;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    @NonNull
    public String getMasterbrandTitle() {
        // masterbrandTitle can be null after READER or unparcelling; "" is returned in that case.
        return masterbrandTitle == null ? "" : masterbrandTitle;
    }

    @Nullable
    public Date getLastRedemptionDate() {
        return lastRedemptionDate;
    }

    @Nullable
    public List<String> getUpcs() {
        return upcs;
    }

    @Nullable
    public List<ModalityType> getModalities() {
        return modalities;
    }

    @Nullable
    public List<Program> getPrograms() {
        return programs;
    }

    /**
     * Programs do not come from the coupon table, so a coupon read by READER has null programs
     * until they are set here.
     */
    public void setPrograms(@Nullable List<Program> programs) {
        this.programs = programs;
    }

    @Nullable
    public MonetizationDetails getMonetizationDetails() {
        return monetizationDetails;
    }

    public void setMonetizationDetails(@Nullable MonetizationDetails monetizationDetails) {
        this.monetizationDetails = monetizationDetails;
    }

    @NonNull
    public List<String> getFilterGroups() {
        // Returns the list itself, so anything added to it, such as the ways to shop, changes this
        // coupon.
        return filterGroups;
    }

    /**
     * Reads a row of the coupon table. Programs and monetization are not stored there and stay
     * null.
     */
    public static final CursorReader<Coupon> READER = new CursorReader<Coupon>() {
        // Looks each column up by name, so a projection without a column leaves that field at
        // null, false or 0 instead of failing.
        @Override
        public Coupon readFromCursor(Cursor cursor) {
            Coupon coupon = new Coupon();
            coupon.id = getString(cursor, COLUMN_COUPON_ID);
            coupon.taltelinId = getString(cursor, COLUMN_TALTELIN_ID);
            coupon.title = getString(cursor, COLUMN_TITLE);
            coupon.description = getString(cursor, COLUMN_DESCRIPTION);
            String longDescription = getString(cursor, COLUMN_LONG_DESCRIPTION);
            coupon.longDescription = longDescription == null ? "" : longDescription;
            // split turns NULL or "" into an empty mutable list. For example, "Dairy,Snacks"
            // becomes ["Dairy", "Snacks"].
            coupon.categories = split(getString(cursor, COLUMN_CATEGORY));
            coupon.addedToCard = getBoolean(cursor, COLUMN_ADDED_TO_CARD);
            coupon.canBeAdded = getBoolean(cursor, COLUMN_CAN_BE_ADDED);
            coupon.imageLocation = getString(cursor, COLUMN_IMAGE);
            coupon.couponExpirationDate = getDate(cursor, COLUMN_EXPIRATION_DATE);
            coupon.brandName = getString(cursor, COLUMN_BRAND_NAME);
            coupon.processing = getBoolean(cursor, COLUMN_PROCESSING);
            coupon.popularity = (int) getLong(cursor, COLUMN_POPULARITY, 0L);
            coupon.value = getDouble(cursor, COLUMN_VALUE, 0.0);
            coupon.startDate = getDate(cursor, COLUMN_START_DATE);
            coupon.canBeRemoved = getBoolean(cursor, COLUMN_CAN_BE_REMOVED);
            coupon.relevanceScore = getDouble(cursor, COLUMN_RELEVANCE_SCORE, 0.0);
            coupon.relevanceRank = (int) getLong(cursor, COLUMN_RELEVANCE_RANK, 0L);
            coupon.clicklistCoupon = getBoolean(cursor, COLUMN_CLICKLIST_COUPON);
            // A direct read rather than getDouble, whose fallback would replace null with a
            // number.
            int savingsIndex = cursor.getColumnIndex(COLUMN_SAVINGS);
            coupon.savings = savingsIndex < 0 || cursor.isNull(savingsIndex) ? null : cursor.getDouble(savingsIndex);
            int quantityIndex = cursor.getColumnIndex(COLUMN_REQUIREMENT_QUANTITY);
            coupon.requirementQuantity =
                    quantityIndex < 0 || cursor.isNull(quantityIndex) ? null : cursor.getInt(quantityIndex);
            coupon.redemptionsAllowed = getString(cursor, COLUMN_REDEMPTIONS_ALLOWED);
            int positionIndex = cursor.getColumnIndex(COLUMN_DISPLAY_POSITION);
            coupon.displayPosition =
                    positionIndex < 0 || cursor.isNull(positionIndex) ? null : cursor.getInt(positionIndex);
            coupon.placementId = getString(cursor, COLUMN_PLACEMENT_ID);
            String upcs = getString(cursor, COLUMN_UPCS);
            // A NULL column keeps upcs null, unlike categories, which always become a list.
            coupon.upcs = upcs == null ? null : split(upcs);
            String modalities = getString(cursor, COLUMN_MODALITIES);
            // Names that match no ModalityType are dropped by toModalities.
            coupon.modalities = modalities == null ? null : toModalities(split(modalities));
            coupon.lastRedemptionDate = getDate(cursor, COLUMN_LAST_REDEMPTION_DATE);
            coupon.type = CouponType.fromName(getString(cursor, COLUMN_TYPE));
            coupon.couponStatus = getString(cursor, COLUMN_STATUS);
            coupon.masterbrandTitle = getString(cursor, COLUMN_MASTERBRAND_TITLE);
            return coupon;
        }
    };

    /**
     * The values of a coupon table row for {@code coupon}. Its title, description, image and
     * brand, which the table requires, are stored as empty texts when missing.
     */
    @NonNull
    public static ContentValues toInsertContentValue(@NonNull Coupon coupon) {
        // Writes the same columns READER reads, except COLUMN_SEARCH_SPACE and
        // COLUMN_CATEGORY_HASH, which are derived here and only stored.
        ContentValues values = new ContentValues();
        values.put(COLUMN_COUPON_ID, coupon.id);
        values.put(COLUMN_TALTELIN_ID, coupon.taltelinId);
        // nonNull turns a missing title into "" for the table. READER then reads back "", not
        // null.
        values.put(COLUMN_TITLE, nonNull(coupon.title));
        values.put(COLUMN_DESCRIPTION, nonNull(coupon.description));
        values.put(COLUMN_LONG_DESCRIPTION, coupon.longDescription);
        // Computed from the coupon at insert time, so a later change to the title or categories is
        // searchable only after the row is written again.
        values.put(COLUMN_SEARCH_SPACE, coupon.getSearchSpace());
        // The categories are joined once so that the stored text and its hash always agree.
        String categories = TextUtils.join(LIST_SEPARATOR, coupon.categories);
        values.put(COLUMN_CATEGORY, categories);
        values.put(COLUMN_CATEGORY_HASH, categories.hashCode());
        // The booleans are bound as 1 or 0, which getBoolean reads back through getInt != 0.
        values.put(COLUMN_ADDED_TO_CARD, coupon.addedToCard);
        values.put(COLUMN_CAN_BE_ADDED, coupon.canBeAdded);
        values.put(COLUMN_IMAGE, nonNull(coupon.imageLocation));
        // Dates go in as epoch milliseconds and null stays NULL; getDate reverses this.
        values.put(COLUMN_EXPIRATION_DATE, coupon.couponExpirationDate == null ? null : coupon.couponExpirationDate.getTime());
        values.put(COLUMN_BRAND_NAME, nonNull(coupon.brandName));
        values.put(COLUMN_PROCESSING, coupon.processing);
        values.put(COLUMN_POPULARITY, coupon.popularity);
        values.put(COLUMN_VALUE, coupon.value);
        values.put(COLUMN_START_DATE, coupon.startDate == null ? null : coupon.startDate.getTime());
        values.put(COLUMN_CAN_BE_REMOVED, coupon.canBeRemoved);
        values.put(COLUMN_RELEVANCE_SCORE, coupon.relevanceScore);
        values.put(COLUMN_RELEVANCE_RANK, coupon.relevanceRank);
        values.put(COLUMN_CLICKLIST_COUPON, coupon.clicklistCoupon);
        values.put(COLUMN_SAVINGS, coupon.savings);
        values.put(COLUMN_REQUIREMENT_QUANTITY, coupon.requirementQuantity);
        values.put(COLUMN_REDEMPTIONS_ALLOWED, coupon.redemptionsAllowed);
        values.put(COLUMN_DISPLAY_POSITION, coupon.displayPosition);
        values.put(COLUMN_PLACEMENT_ID, coupon.placementId);
        // Null stays NULL, so READER can tell "no UPCs" apart from an empty list.
        values.put(COLUMN_UPCS, coupon.upcs == null ? null : TextUtils.join(LIST_SEPARATOR, coupon.upcs));
        // Modalities are stored by enum name, which toModalities matches exactly when reading.
        values.put(COLUMN_MODALITIES, coupon.modalities == null ? null : TextUtils.join(LIST_SEPARATOR, modalityNames(coupon.modalities)));
        values.put(COLUMN_LAST_REDEMPTION_DATE, coupon.lastRedemptionDate == null ? null : coupon.lastRedemptionDate.getTime());
        values.put(COLUMN_TYPE, coupon.type.name());
        values.put(COLUMN_STATUS, coupon.couponStatus);
        values.put(COLUMN_MASTERBRAND_TITLE, coupon.masterbrandTitle);
        return values;
    }

    /**
     * The lower-case text a coupon search matches against: title, description, brand and
     * categories.
     */
    @NonNull
    public String getSearchSpace() {
        // Missing parts become "", which leaves a double space. For example, title "Save $1",
        // description "On Cereal", a null brand and ["Breakfast"] give "save $1 on cereal
        // breakfast". Lower-casing uses the device's default locale.
        return (nonNull(title) + " " + nonNull(description) + " " + nonNull(brandName) + " "
                + TextUtils.join(" ", categories)).toLowerCase(Locale.getDefault());
    }

    private static String nonNull(@Nullable String value) {
        return value == null ? "" : value;
    }

    @NonNull
    private static List<String> split(@Nullable String joined) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        // Arrays.asList is fixed-size, so the result is copied into an ArrayList that callers can
        // grow. String.split drops trailing empty parts: "a,b," gives ["a", "b"], while "a,,b"
        // keeps the empty middle entry.
        return new ArrayList<>(Arrays.asList(joined.split(LIST_SEPARATOR)));
    }

    @NonNull
    private static List<ModalityType> toModalities(@NonNull List<String> names) {
        // Keeps the order of names. Duplicate names give duplicate entries, and unknown names add
        // nothing.
        List<ModalityType> modalities = new ArrayList<>();
        for (String name : names) {
            for (ModalityType type : ModalityType.values()) {
                if (type.name().equals(name)) {
                    modalities.add(type);
                }
            }
        }
        return modalities;
    }

    @NonNull
    private static List<String> modalityNames(@NonNull List<ModalityType> modalities) {
        // The inverse of toModalities, used for both table text and Parcel lists.
        List<String> names = new ArrayList<>();
        for (ModalityType type : modalities) {
            names.add(type.name());
        }
        return names;
    }

    @Nullable
    private static String getString(Cursor cursor, String column) {
        // getColumnIndex returns -1 for a column that is not in the cursor. That case and SQL NULL
        // both give null.
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static boolean getBoolean(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing or NULL column gives false, and any nonzero integer gives true.
        return index >= 0 && !cursor.isNull(index) && cursor.getInt(index) != 0;
    }

    private static long getLong(Cursor cursor, String column, long fallback) {
        int index = cursor.getColumnIndex(column);
        // The fallback covers both a missing column and NULL. The same rule holds in getDouble.
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getLong(index);
    }

    private static double getDouble(Cursor cursor, String column, double fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getDouble(index);
    }

    @Nullable
    private static Date getDate(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // The column holds epoch milliseconds, as written by toInsertContentValue.
        return index < 0 || cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A mismatch shifts every
     * later field, and reading stops matching the byte layout.
     */
    protected Coupon(Parcel in) {
        id = in.readString();
        taltelinId = in.readString();
        title = in.readString();
        description = in.readString();
        longDescription = in.readString();
        brandName = in.readString();
        List<String> categoryList = new ArrayList<>();
        // Reads into a fresh list, so categories never shares a list with the Parcel.
        in.readStringList(categoryList);
        categories = categoryList;
        redemptionsAllowed = in.readString();
        // readValue pairs with writeValue, which records null, so null boxed numbers survive the
        // round trip.
        requirementQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        savings = (Double) in.readValue(Double.class.getClassLoader());
        addedToCard = in.readByte() != 0;
        canBeRemoved = in.readByte() != 0;
        canBeAdded = in.readByte() != 0;
        processing = in.readByte() != 0;
        couponStatus = in.readString();
        type = CouponType.fromName(in.readString());
        imageLocation = in.readString();
        masterbrandTitle = in.readString();
        // readDate maps the -1 written for a null date back to null.
        couponExpirationDate = readDate(in);
        startDate = readDate(in);
        lastRedemptionDate = readDate(in);
        popularity = in.readInt();
        value = in.readDouble();
        relevanceScore = in.readDouble();
        relevanceRank = in.readInt();
        clicklistCoupon = in.readByte() != 0;
        displayPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        placementId = in.readString();
        // The presence byte comes first, so a null list and an empty list round-trip differently.
        upcs = in.readByte() != 0 ? in.createStringArrayList() : null;
        modalities = in.readByte() != 0 ? toModalities(in.createStringArrayList()) : null;
        // Program.CREATOR rebuilds each entry written by writeTypedList.
        programs = in.readByte() != 0 ? in.createTypedArrayList(Program.CREATOR) : null;
        monetizationDetails = in.readParcelable(MonetizationDetails.class.getClassLoader());
        List<String> filterGroupList = new ArrayList<>();
        in.readStringList(filterGroupList);
        filterGroups = filterGroupList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(taltelinId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(longDescription);
        dest.writeString(brandName);
        dest.writeStringList(categories);
        dest.writeString(redemptionsAllowed);
        dest.writeValue(requirementQuantity);
        dest.writeValue(savings);
        dest.writeByte((byte) (addedToCard ? 1 : 0));
        dest.writeByte((byte) (canBeRemoved ? 1 : 0));
        dest.writeByte((byte) (canBeAdded ? 1 : 0));
        dest.writeByte((byte) (processing ? 1 : 0));
        dest.writeString(couponStatus);
        // type is non-null, so name() always has a value here for CouponType.fromName to read.
        dest.writeString(type.name());
        dest.writeString(imageLocation);
        dest.writeString(masterbrandTitle);
        writeDate(dest, couponExpirationDate);
        writeDate(dest, startDate);
        writeDate(dest, lastRedemptionDate);
        dest.writeInt(popularity);
        dest.writeDouble(value);
        dest.writeDouble(relevanceScore);
        dest.writeInt(relevanceRank);
        dest.writeByte((byte) (clicklistCoupon ? 1 : 0));
        dest.writeValue(displayPosition);
        dest.writeString(placementId);
        // Each nullable list is preceded by a 1 or 0 flag, and its contents are written only when
        // the flag is 1. The constructor reads the flag before deciding whether to read a list.
        dest.writeByte((byte) (upcs != null ? 1 : 0));
        if (upcs != null) {
            dest.writeStringList(upcs);
        }
        dest.writeByte((byte) (modalities != null ? 1 : 0));
        if (modalities != null) {
            dest.writeStringList(modalityNames(modalities));
        }
        dest.writeByte((byte) (programs != null ? 1 : 0));
        if (programs != null) {
            dest.writeTypedList(programs);
        }
        // writeParcelable also accepts null, which readParcelable returns as null.
        dest.writeParcelable(monetizationDetails, flags);
        dest.writeStringList(filterGroups);
    }

    private static void writeDate(Parcel dest, @Nullable Date date) {
        // Writes -1 in place of a null date, since a Parcel long cannot be null.
        dest.writeLong(date == null ? -1L : date.getTime());
    }

    @Nullable
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == -1L ? null : new Date(time);
    }

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild a Coupon from a Parcel through the protected constructor.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
