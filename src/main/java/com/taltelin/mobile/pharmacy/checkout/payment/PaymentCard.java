package com.taltelin.mobile.pharmacy.checkout.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A payment card of the pharmacy wallet: the same card, with the same JSON and parcel form, as the
 * app's checkout payment card. Its own type keeps pharmacy cards apart in intents and lists.
 */
public class PaymentCard extends com.taltelin.mobile.checkout.payment.data.PaymentCard {

    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {
        @Override
        public PaymentCard createFromParcel(Parcel in) {
            return new PaymentCard(in);
        }

        @Override
        public PaymentCard[] newArray(int size) {
            return new PaymentCard[size];
        }
    };

    public PaymentCard(@NonNull String id, @NonNull String maskedCardNumber,
                       @Nullable String cardExpirationMonth, @Nullable String cardExpirationYear,
                       boolean isDefault, @NonNull ExtendedDetails extendedDetails,
                       @Nullable BillingAddress billingAddress) {
        super(id, maskedCardNumber, cardExpirationMonth, cardExpirationYear, isDefault, extendedDetails,
                billingAddress);
    }

    protected PaymentCard(Parcel in) {
        super(in);
    }
}
