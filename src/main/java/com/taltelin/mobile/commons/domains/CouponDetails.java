/*
 * Holds a product's coupon data with the load status inherited from ExtraDetail. Gson fills the
 * exposed fields, and the Parcel constructor and writeToParcel move the same fields in the same
 * order between screens. isValid looks only at the most relevant coupon; the count and the full
 * coupon list are kept apart from it.
 */
package com.taltelin.mobile.commons.domains;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.digitalcoupons.domain.Coupon;

import java.util.List;
import java.util.Objects;

/**
 * The coupons of a product: the one most relevant to show, and how many there are.
 */
public class CouponDetails extends ExtraDetail {

    @Expose
    @SerializedName("mostRelevantCoupon")
    @Nullable
    private MostRelevantCoupon mostRelevantCoupon;

    @Expose
    @SerializedName("count")
    private int couponsCount;

    /**
     * Every coupon of the product (the product page lists them); null unless asked for.
     */
    @Expose
    @SerializedName("associatedCoupons")
    @Nullable
    private List<Coupon> associatedCoupons;

    /**
     * Starts with no coupon, a count of 0 and no list.
     */
    public CouponDetails() {
        super();
    }

    /**
     * @param status see {@link ExtraDetail#STATUS_SUCCESS} and {@link ExtraDetail#STATUS_FAILURE}.
     */
    public CouponDetails(int status) {
        // Records a load outcome without any coupon data, as EnrichedProduct.updateCouponDetails
        // does for a product that had none.
        super(status);
    }

    protected CouponDetails(Parcel in) {
        // The order must match writeToParcel: the superclass fields, then the coupon, the count, a
        // presence byte and the list.
        super(in);
        mostRelevantCoupon = in.readParcelable(MostRelevantCoupon.class.getClassLoader());
        couponsCount = in.readInt();
        // The byte tells a null list (0) from an empty one (1 followed by no elements), so null
        // survives the round trip.
        associatedCoupons = in.readByte() != 0 ? in.createTypedArrayList(Coupon.CREATOR) : null;
    }

    @Nullable
    public MostRelevantCoupon getMostRelevantCoupon() {
        return mostRelevantCoupon;
    }

    public void setMostRelevantCoupon(@Nullable MostRelevantCoupon mostRelevantCoupon) {
        this.mostRelevantCoupon = mostRelevantCoupon;
    }

    @Nullable
    public List<Coupon> getAssociatedCoupons() {
        return associatedCoupons;
    }

    public void setAssociatedCoupons(@Nullable List<Coupon> associatedCoupons) {
        this.associatedCoupons = associatedCoupons;
    }

    public int getCouponsCount() {
        return couponsCount;
    }

    public void setCouponsCount(int couponsCount) {
        this.couponsCount = couponsCount;
    }

    /**
     * @return true when there is a coupon to show.
     */
    @Override
    public boolean isValid() {
        // An empty id counts as no coupon: a coupon with id "" is not shown even when the count is
        // above 0.
        return mostRelevantCoupon != null && mostRelevantCoupon.getId() != null
                && !mostRelevantCoupon.getId().isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mostRelevantCoupon, flags);
        dest.writeInt(couponsCount);
        dest.writeByte((byte) (associatedCoupons != null ? 1 : 0));
        if (associatedCoupons != null) {
            dest.writeTypedList(associatedCoupons);
        }
    }

    public static final Creator<CouponDetails> CREATOR = new Creator<CouponDetails>() {
        @Override
        public CouponDetails createFromParcel(Parcel in) {
            return new CouponDetails(in);
        }

        @Override
        public CouponDetails[] newArray(int size) {
            return new CouponDetails[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponDetails)) {
            return false;
        }
        CouponDetails that = (CouponDetails) o;
        // Equality and the hash include the status from ExtraDetail along with all three fields.
        // So the same coupons with different load statuses are unequal.
        return couponsCount == that.couponsCount && getStatus() == that.getStatus()
                && Objects.equals(mostRelevantCoupon, that.mostRelevantCoupon)
                && Objects.equals(associatedCoupons, that.associatedCoupons);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mostRelevantCoupon, couponsCount, getStatus(), associatedCoupons);
    }
}
