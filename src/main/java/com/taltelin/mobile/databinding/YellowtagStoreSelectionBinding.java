/*
 * Binds a store-selection layout with a LinearLayout root and one Button looked up by id. Both
 * inflate overloads end in bind. bind throws a NullPointerException naming the button's resource
 * when the button is absent, and otherwise builds the binding through the private constructor, so
 * changeStore is never null.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class YellowtagStoreSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button changeStore;

    private YellowtagStoreSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull Button changeStore) {
        this.rootView = rootView;
        this.changeStore = changeStore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YellowtagStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YellowtagStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation. The view is attached
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.yellowtag_store_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YellowtagStoreSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.change_store;
            Button changeStore = rootView.findViewById(id);
            if (changeStore == null) {
                break missingId;
            }

            return new YellowtagStoreSelectionBinding((LinearLayout) rootView, changeStore);
        }
        // Reached only when the button lookup fails, so id still holds the button's id and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
