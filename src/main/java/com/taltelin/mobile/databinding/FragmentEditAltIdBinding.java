/*
 * Binds a screen built around a RecyclerView plus an add button, an edit button, a legal-notes
 * text and a no-alt-id message, all under a NonFocusingScrollView root. inflate produces the view
 * tree, and bind resolves the five children in declaration order. bind returns a binding only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.components.NonFocusingScrollView;

public final class FragmentEditAltIdBinding implements ViewBinding {
    @NonNull
    private final NonFocusingScrollView rootView;

    @NonNull
    public final Button addAltIdButton;

    @NonNull
    public final Button editAltIdButton;

    @NonNull
    public final TextView editAltIdLegalNotes;

    @NonNull
    public final RecyclerView editAltIdRecyclerView;

    @NonNull
    public final TextView noAltIdMessage;

    /**
     * Private, so each instance is made by bind after its null checks, keeping the NonNull fields
     * truthful.
     */
    private FragmentEditAltIdBinding(@NonNull NonFocusingScrollView rootView,
            @NonNull Button addAltIdButton, @NonNull Button editAltIdButton,
            @NonNull TextView editAltIdLegalNotes, @NonNull RecyclerView editAltIdRecyclerView,
            @NonNull TextView noAltIdMessage) {
        this.rootView = rootView;
        this.addAltIdButton = addAltIdButton;
        this.editAltIdButton = editAltIdButton;
        this.editAltIdLegalNotes = editAltIdLegalNotes;
        this.editAltIdRecyclerView = editAltIdRecyclerView;
        this.noAltIdMessage = noAltIdMessage;
    }

    @Override
    @NonNull
    public NonFocusingScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditAltIdBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the view is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditAltIdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the return value is the scroll view, not parent. The
        // manual addView then attaches it, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_alt_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditAltIdBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // For example, if edit_alt_id_legal_notes is missing, the two button lookups succeed, and
        // id holds edit_alt_id_legal_notes when the break happens. The two later lookups never
        // run, so a second missing view goes unreported.
        missingId: {
            id = com.bakersplus.mobile.R.id.add_alt_id_button;
            Button addAltIdButton = rootView.findViewById(id);
            if (addAltIdButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.edit_alt_id_button;
            Button editAltIdButton = rootView.findViewById(id);
            if (editAltIdButton == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.edit_alt_id_legal_notes;
            TextView editAltIdLegalNotes = rootView.findViewById(id);
            if (editAltIdLegalNotes == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.edit_alt_id_recycler_view;
            RecyclerView editAltIdRecyclerView = rootView.findViewById(id);
            if (editAltIdRecyclerView == null) {
                break missingId;
            }

            id = com.bakersplus.mobile.R.id.no_alt_id_message;
            TextView noAltIdMessage = rootView.findViewById(id);
            if (noAltIdMessage == null) {
                break missingId;
            }

            // The root view must be a NonFocusingScrollView; otherwise this cast throws
            // ClassCastException even though every child was found.
            return new FragmentEditAltIdBinding((NonFocusingScrollView) rootView, addAltIdButton,
                    editAltIdButton, editAltIdLegalNotes, editAltIdRecyclerView, noAltIdMessage);
        }
        // Only reached via break. The numeric id left in id becomes a readable resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
