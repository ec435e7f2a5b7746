/*
 * Binds a list layout with a FrameLayout root that holds a RecyclerView found by id. inflate
 * creates the tree and passes it to bind, which looks up the list. If the list is absent, bind
 * throws NullPointerException with the id's resource name, and otherwise it builds the binding
 * from both views.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class YellowtagItemsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView yellowTagList;

    private YellowtagItemsListBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView yellowTagList) {
        this.rootView = rootView;
        this.yellowTagList = yellowTagList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YellowtagItemsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YellowtagItemsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters at this point. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.yellowtag_items_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YellowtagItemsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.yellow_tag_list;
            // findViewById searches the root and all of its descendants, so the list may sit at
            // any depth under the FrameLayout.
            RecyclerView yellowTagList = rootView.findViewById(id);
            if (yellowTagList == null) {
                break missingId;
            }

            // The root is cast only after the list is found. A root that is not a FrameLayout
            // throws ClassCastException.
            return new YellowtagItemsListBinding((FrameLayout) rootView, yellowTagList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
