package com.taltelin.mobile.krogerpay.data;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.checkout.payment.PaymentCards;
import com.taltelin.mobile.checkout.payment.data.PaymentCard;

/**
 * A card the customer can pay with in store, as the in-store payment service lists it, with the
 * token the store's register takes for it.
 */
public class Payment {

    @Expose
    @SerializedName("id")
    private String cardId;

    /**
     * The card number as the service shows it, only its last digits readable.
     */
    @Expose
    @SerializedName("maskedCardNumber")
    private String cardNumber;

    @Expose
    @SerializedName("cardExpirationMonth")
    private int expirationMonth;

    /**
     * Four digits, e.g. 2027.
     */
    @Expose
    @SerializedName("cardExpirationYear")
    private int expirationYear;

    @Expose
    @SerializedName("isDefault")
    private boolean isDefault;

    @Expose
    @SerializedName("isExpired")
    private boolean isExpired;

    /**
     * Where the service ranks the card in the customer's list, 0 first.
     */
    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("paymentToken")
    private String paymentToken;

    @Expose
    @SerializedName("isNotAllowedForFuelPay")
    private boolean isNotAllowedForFuelPay;

    @Expose
    @SerializedName("extendedDetails")
    private PaymentCard.ExtendedDetails extendedDetails;

    /**
     * Null when the card has no billing address on file.
     */
    @Expose
    @SerializedName("billingAddress")
    @Nullable
    private PaymentCard.BillingAddress billingAddress;

    /**
     * Whether the customer picked this card on the payment screen; kept on the device only.
     */
    private transient boolean isSelected;

    public Payment(@NonNull String cardId, @NonNull String cardNumber, int expirationMonth, int expirationYear,
                   boolean isDefault, boolean isExpired, int position, @NonNull String paymentToken,
                   boolean isNotAllowedForFuelPay, @NonNull PaymentCard.ExtendedDetails extendedDetails,
                   @Nullable PaymentCard.BillingAddress billingAddress) {
        this.cardId = cardId;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.isDefault = isDefault;
        this.isExpired = isExpired;
        this.position = position;
        this.paymentToken = paymentToken;
        this.isNotAllowedForFuelPay = isNotAllowedForFuelPay;
        this.extendedDetails = extendedDetails;
        this.billingAddress = billingAddress;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isExpired() {
        return isExpired;
    }

    public int getPosition() {
        return position;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public boolean isNotAllowedForFuelPay() {
        return isNotAllowedForFuelPay;
    }

    public PaymentCard.ExtendedDetails getExtendedDetails() {
        return extendedDetails;
    }

    @Nullable
    public PaymentCard.BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A card can pay when it has not expired and has a billing address.
     */
    public boolean isValid() {
        return !isExpired && billingAddress != null;
    }

    /**
     * The logo of the card's type.
     */
    @DrawableRes
    public int getImageResource() {
        return PaymentCards.imageResourceFor(extendedDetails.getType());
    }
}
