/*
 * Binds the fragment_payment_review layout, whose root LinearLayout is also its only bound view,
 * so bind does no child lookups and cannot report a missing view.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

public final class FragmentPaymentReviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout paymentReviewCard;

    private FragmentPaymentReviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout paymentReviewCard) {
        this.rootView = rootView;
        this.paymentReviewCard = paymentReviewCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the root itself, which bind needs; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_payment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentReviewBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException whose message is rootView.
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a LinearLayout throws ClassCastException; the same object fills both
        // fields.
        LinearLayout paymentReviewCard = (LinearLayout) rootView;
        return new FragmentPaymentReviewBinding((LinearLayout) rootView, paymentReviewCard);
    }
}
