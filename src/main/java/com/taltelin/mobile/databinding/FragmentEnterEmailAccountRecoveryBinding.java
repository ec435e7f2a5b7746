/*
 * Binds an account-recovery step with an email input, a header text and a continue button, under a
 * NonFocusingScrollView root. inflate builds the tree and calls bind. bind looks up the three
 * children in a fixed order and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.design.components.input.KdsEmailInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentEnterEmailAccountRecoveryBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final KdsEmailInput accountRecoveryEmailField;

    @NonNull
    public final TextView accountRecoveryHeader;

    @NonNull
    public final Button enterEmailAccountRecoveryContinue;

    /**
     * Private, so instances come only from bind, which has already rejected any null view.
     */
    private FragmentEnterEmailAccountRecoveryBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull KdsEmailInput accountRecoveryEmailField,
            @NonNull TextView accountRecoveryHeader,
            @NonNull Button enterEmailAccountRecoveryContinue) {
        this.rootView = rootView;
        this.accountRecoveryEmailField = accountRecoveryEmailField;
        this.accountRecoveryHeader = accountRecoveryHeader;
        this.enterEmailAccountRecoveryContinue = enterEmailAccountRecoveryContinue;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root takes layout params only from its own layout and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the scroll view rather than
        // parent. The addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_enter_email_account_recovery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterEmailAccountRecoveryBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Lookup order decides which id is reported. If the email field and the continue button
        // are both missing, id still holds account_recovery_email_field at the break, so the
        // message names that one.
        missingId: {
            id = com.bakersplus.mobile.R.id.account_recovery_email_field;
            // The result is cast to KdsEmailInput by the assignment, so a view of another class at
            // this id throws ClassCastException instead of a missing-view error.
            KdsEmailInput accountRecoveryEmailField = rootView.findViewById(id);
            if (accountRecoveryEmailField == null) {
                break missingId;
            }

            id = R.id.account_recovery_header;
            TextView accountRecoveryHeader = rootView.findViewById(id);
            if (accountRecoveryHeader == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.enter_email_account_recovery_continue;
            Button enterEmailAccountRecoveryContinue = rootView.findViewById(id);
            if (enterEmailAccountRecoveryContinue == null) {
                break missingId;
            }

            // The root must be a NonFocusingScrollView, or this cast throws after all three
            // lookups have passed.
            return new FragmentEnterEmailAccountRecoveryBinding((NonFocusingScrollView) rootView,
                    accountRecoveryEmailField, accountRecoveryHeader, enterEmailAccountRecoveryContinue);
        }
        // id holds the failed lookup here, and getResourceName turns it into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
