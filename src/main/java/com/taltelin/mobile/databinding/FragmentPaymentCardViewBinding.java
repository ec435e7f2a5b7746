/*
 * Binds the fragment_payment_card_view layout, a LinearLayout root with seven required children,
 * to typed final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and throws NullPointerException naming the first id it cannot find. Otherwise the
 * private constructor stores the root and the seven views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.KdsMessage;
import com.taltelin.mobile.R;

public final class FragmentPaymentCardViewBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; unlike the order review binding, no field aliases it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final KdsMessage ebtAlertMessage;

    @NonNull
    public final FrameLayout paymentCardEbtCardContainer;

    @NonNull
    public final FrameLayout paymentCardErrorStateContainer;

    @NonNull
    public final FrameLayout paymentCardInformationCardDetails;

    @NonNull
    public final ProgressBar paymentCardLoading;

    @NonNull
    public final FrameLayout paymentEditButtonContainer;

    @NonNull
    public final TextView paymentPaymentOptionHeader;

    /**
     * Private; bind calls it only after all seven lookups return views.
     */
    private FragmentPaymentCardViewBinding(@NonNull LinearLayout rootView,
            @NonNull KdsMessage ebtAlertMessage, @NonNull FrameLayout paymentCardEbtCardContainer,
            @NonNull FrameLayout paymentCardErrorStateContainer,
            @NonNull FrameLayout paymentCardInformationCardDetails,
            @NonNull ProgressBar paymentCardLoading,
            @NonNull FrameLayout paymentEditButtonContainer,
            @NonNull TextView paymentPaymentOptionHeader) {
        this.rootView = rootView;
        this.ebtAlertMessage = ebtAlertMessage;
        this.paymentCardEbtCardContainer = paymentCardEbtCardContainer;
        this.paymentCardErrorStateContainer = paymentCardErrorStateContainer;
        this.paymentCardInformationCardDetails = paymentCardInformationCardDetails;
        this.paymentCardLoading = paymentCardLoading;
        this.paymentEditButtonContainer = paymentEditButtonContainer;
        this.paymentPaymentOptionHeader = paymentPaymentOptionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the LinearLayout root itself; a
        // non-null parent only supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_payment_card_view, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentCardViewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // Each lookup sets id first, so a break out of this block leaves id naming the first
        // missing child; the root is not cast until the final return.
        missingId: {
            id = com.bakersplus.mobile.R.id.ebt_alert_message;
            // A view with this id that is not a KdsMessage throws ClassCastException here rather
            // than breaking out.
            KdsMessage ebtAlertMessage = rootView.findViewById(com.bakersplus.mobile.R.id.ebt_alert_message);
            if (ebtAlertMessage == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.payment_card_ebt_card_container;
            FrameLayout paymentCardEbtCardContainer = rootView.findViewById(com.bakersplus.mobile.R.id.payment_card_ebt_card_container);
            if (paymentCardEbtCardContainer == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.payment_card_error_state_container;
            FrameLayout paymentCardErrorStateContainer = rootView.findViewById(com.bakersplus.mobile.R.id.payment_card_error_state_container);
            if (paymentCardErrorStateContainer == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.payment_card_information_card_details;
            FrameLayout paymentCardInformationCardDetails = rootView.findViewById(com.bakersplus.mobile.R.id.payment_card_information_card_details);
            if (paymentCardInformationCardDetails == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.payment_card_loading;
            ProgressBar paymentCardLoading = rootView.findViewById(com.bakersplus.mobile.R.id.payment_card_loading);
            if (paymentCardLoading == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.payment_edit_button_container;
            FrameLayout paymentEditButtonContainer = rootView.findViewById(com.bakersplus.mobile.R.id.payment_edit_button_container);
            if (paymentEditButtonContainer == null) {
                break missingId;
            }

            // This header id comes from the imported R, while the six lookups before it use the
            // fully named R of another package.
            id = R.id.payment_payment_option_header;
            TextView paymentPaymentOptionHeader = rootView.findViewById(R.id.payment_payment_option_header);
            if (paymentPaymentOptionHeader == null) {
                break missingId;
            }

            // The cast happens only after every child is found, so a root that is not a
            // LinearLayout but holds all children fails with ClassCastException at this point.
            return new FragmentPaymentCardViewBinding((LinearLayout) rootView, ebtAlertMessage, paymentCardEbtCardContainer, paymentCardErrorStateContainer, paymentCardInformationCardDetails, paymentCardLoading, paymentEditButtonContainer, paymentPaymentOptionHeader);
        }
        // Example: with no payment_card_loading view, four lookups pass, id holds its id, and the
        // message ends in id/payment_card_loading; an id that is not a resource makes
        // getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
