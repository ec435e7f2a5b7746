/*
 * Binds a dialog layout with a ConstraintLayout root and four children: a checkbox, a header text,
 * a body text and a dismiss button. inflate creates the tree and passes it to bind, which finds
 * each child by id. bind stops at the first missing child and throws with its resource name, and
 * otherwise builds the binding through the private constructor. Only bind calls that constructor,
 * and only after every lookup has succeeded, so the four public fields are never null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class WhatIsUnresolvedDialogFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox doNotShowThisAgain;

    @NonNull
    public final TextView header;

    @NonNull
    public final TextView whatIsUnresolvedBody;

    @NonNull
    public final Button whatIsUnresolvedDismissButton;

    /**
     * Receives views that bind has already found. It stores them and does no checking of its own.
     */
    private WhatIsUnresolvedDialogFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox doNotShowThisAgain, @NonNull TextView header,
            @NonNull TextView whatIsUnresolvedBody,
            @NonNull Button whatIsUnresolvedDismissButton) {
        this.rootView = rootView;
        this.doNotShowThisAgain = doNotShowThisAgain;
        this.header = header;
        this.whatIsUnresolvedBody = whatIsUnresolvedBody;
        this.whatIsUnresolvedDismissButton = whatIsUnresolvedDismissButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatIsUnresolvedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WhatIsUnresolvedDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.what_is_unresolved_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WhatIsUnresolvedDialogFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order of the lookups decides which id is reported. If both the checkbox and the body
        // are missing, only the checkbox's id reaches the exception, because the first break
        // leaves the block.
        missingId: {
            id = R.id.do_not_show_this_again;
            CheckBox doNotShowThisAgain = rootView.findViewById(id);
            if (doNotShowThisAgain == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.what_is_unresolved_body;
            TextView whatIsUnresolvedBody = rootView.findViewById(id);
            if (whatIsUnresolvedBody == null) {
                break missingId;
            }

            id = R.id.what_is_unresolved_dismiss_button;
            Button whatIsUnresolvedDismissButton = rootView.findViewById(id);
            if (whatIsUnresolvedDismissButton == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass. A root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new WhatIsUnresolvedDialogFragmentBinding((ConstraintLayout) rootView,
                    doNotShowThisAgain, header, whatIsUnresolvedBody, whatIsUnresolvedDismissButton);
        }
        // The message holds the resource name of the id that the failed lookup left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
