package com.taltelin.mobile.yellowtag.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.taltelin.mobile.commons.domains.EnrichedProduct;

/**
 * A product on yellow tag (on sale) at a store, with its rank in the store's yellow tag list:
 * the list's products are ranked from 1 in the order the service returns them.
 */
public class YellowTag extends EnrichedProduct {

    private String divisionNumber;

    private String storeNumber;

    private int rankOrder;

    public YellowTag() {
    }

    /**
     * @param product the product on yellow tag
     * @param divisionNumber the division of the store the tag is for
     * @param storeNumber the store the tag is for
     * @param rankOrder the product's rank in the store's list, from 1
     */
    public YellowTag(@NonNull EnrichedProduct product, String divisionNumber, String storeNumber, int rankOrder) {
        super(product);
        this.divisionNumber = divisionNumber;
        this.storeNumber = storeNumber;
        this.rankOrder = rankOrder;
    }

    protected YellowTag(Parcel in) {
        super(in);
        divisionNumber = in.readString();
        storeNumber = in.readString();
        rankOrder = in.readInt();
    }

    public String getDivisionNumber() {
        return divisionNumber;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public int getRankOrder() {
        return rankOrder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(divisionNumber);
        dest.writeString(storeNumber);
        dest.writeInt(rankOrder);
    }

    public static final Parcelable.Creator<YellowTag> CREATOR = new Parcelable.Creator<YellowTag>() {
        @Override
        public YellowTag createFromParcel(Parcel in) {
            return new YellowTag(in);
        }

        @Override
        public YellowTag[] newArray(int size) {
            return new YellowTag[size];
        }
    };
}
