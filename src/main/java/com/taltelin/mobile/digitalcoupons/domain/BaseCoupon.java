package com.taltelin.mobile.digitalcoupons.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What every coupon shown in the app has: its id and texts, its savings, and whether it is on the
 * customer's card.
 */
public abstract class BaseCoupon {

    /** The coupon's id at the coupon service. */
    public String id;

    /** The coupon's headline, e.g. "Save $1.00". */
    public String title;

    /** What the coupon applies to, e.g. "on any 2 boxes of cereal". */
    public String description;

    public String brandName;

    /** The names of the categories the coupon is listed under. */
    @NonNull
    public List<String> categories = new ArrayList<>();

    /** How often the coupon can be used, as the service words it, e.g. "1" or "Unlimited". */
    @Nullable
    public String redemptionsAllowed;

    /** The number of items the coupon needs. */
    @Nullable
    public Integer requirementQuantity;

    /** The amount saved, in dollars. */
    @Nullable
    public Double savings;

    /** Whether the coupon is on the customer's card. */
    public boolean addedToCard;

    /** Whether the customer may take the coupon off the card again. */
    public boolean canBeRemoved = true;

    /** Set while the coupon is being added to or removed from the card. */
    public boolean processing;

    /** "Redeemed" once the coupon was used up; otherwise the service's status or null. */
    @Nullable
    public String couponStatus;

    @NonNull
    public CouponType type = CouponType.STANDARD;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBrandName() {
        return brandName;
    }

    @NonNull
    public List<String> getCategories() {
        return categories;
    }

    @Nullable
    public String getRedemptionsAllowed() {
        return redemptionsAllowed;
    }

    @Nullable
    public Integer getRequirementQuantity() {
        return requirementQuantity;
    }

    @Nullable
    public Double getSavings() {
        return savings;
    }

    public boolean isAddedToCard() {
        return addedToCard;
    }

    public void setAddedToCard(boolean addedToCard) {
        this.addedToCard = addedToCard;
    }

    public boolean isCanBeRemoved() {
        return canBeRemoved;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    @Nullable
    public String getCouponStatus() {
        return couponStatus;
    }

    @NonNull
    public CouponType getType() {
        return type;
    }

    /**
     * @return the last day the coupon can be used, or null when it doesn't expire.
     */
    @Nullable
    public abstract Date getExpirationDate();
}
