/*
 * Binds the create-new-password screen: a header text, two password inputs, a match-alert message
 * and a save button, all under a NonFocusingScrollView root. inflate creates the tree from the
 * layout and forwards it to bind. bind checks each child in a fixed order and returns a binding
 * only once all five are found; otherwise it throws, naming the first absent view. Each local in
 * bind takes its type from the assignment, so findViewById's generic result is cast to that type.
 * A layout view of a different class therefore fails with ClassCastException rather than a
 * missing-view error.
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

import com.taltelin.design.components.KdsMessage;
import com.taltelin.design.components.input.KdsPasswordInput;
import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentCreateNewPasswordBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final TextView createPasswordHeader;

    @NonNull
    public final KdsPasswordInput newPasswordField;

    @NonNull
    public final KdsPasswordInput newPasswordField2;

    @NonNull
    public final KdsMessage passwordMatchAlertMessage;

    @NonNull
    public final Button saveNewPasswordButton;

    /**
     * Private, so each instance comes from bind after every lookup has succeeded, which is what
     * makes the NonNull annotations on the fields hold.
     */
    private FragmentCreateNewPasswordBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull TextView createPasswordHeader, @NonNull KdsPasswordInput newPasswordField,
            @NonNull KdsPasswordInput newPasswordField2,
            @NonNull KdsMessage passwordMatchAlertMessage,
            @NonNull Button saveNewPasswordButton) {
        this.rootView = rootView;
        this.createPasswordHeader = createPasswordHeader;
        this.newPasswordField = newPasswordField;
        this.newPasswordField2 = newPasswordField2;
        this.passwordMatchAlertMessage = passwordMatchAlertMessage;
        this.saveNewPasswordButton = saveNewPasswordButton;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone root: no parent supplies layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the scroll view itself rather than
        // parent. The manual addView below does the attaching, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create_new_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateNewPasswordBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // The lookups run in declaration order, so when several views are missing only the
        // earliest is reported. For example, if both password fields are absent, id still holds
        // new_password_field when the block is left, and the message names that field.
        missingId: {
            id = R.id.create_password_header;
            TextView createPasswordHeader = rootView.findViewById(id);
            if (createPasswordHeader == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.new_password_field;
            KdsPasswordInput newPasswordField = rootView.findViewById(id);
            if (newPasswordField == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.new_password_field_2;
            KdsPasswordInput newPasswordField2 = rootView.findViewById(id);
            if (newPasswordField2 == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.password_match_alert_message;
            KdsMessage passwordMatchAlertMessage = rootView.findViewById(id);
            if (passwordMatchAlertMessage == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.save_new_password_button;
            Button saveNewPasswordButton = rootView.findViewById(id);
            if (saveNewPasswordButton == null) {
                break missingId;
            }

            // The root passed to bind must be a NonFocusingScrollView, or this cast throws
            // ClassCastException after all five lookups have already succeeded.
            return new FragmentCreateNewPasswordBinding((NonFocusingScrollView) rootView,
                    createPasswordHeader, newPasswordField, newPasswordField2,
                    passwordMatchAlertMessage, saveNewPasswordButton);
        }
        // Reached only through a break, with id holding the failed lookup. The numeric id is
        // turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
