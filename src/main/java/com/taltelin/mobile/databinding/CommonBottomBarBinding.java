/*
 * Binds the bottom bar layout, whose root is the app's BottomBar view and which must contain a
 * FrameLayout with the bottom-sheet id. Callers either inflate the layout here or pass an already
 * inflated root to bind, which checks for the FrameLayout before building the binding; getRoot
 * returns the BottomBar itself.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;
import com.taltelin.mobile.ui.navigation.bottom.BottomBar;

/**
 * A view binding for the view {@code common_bottom_bar.xml}, whose root is a {@link BottomBar}.
 */
public final class CommonBottomBarBinding implements ViewBinding {
    @NonNull
    private final BottomBar rootView;

    /**
     * Child frame found by id under the BottomBar root; never null once the binding exists, since
     * bind throws otherwise.
     */
    @NonNull
    public final FrameLayout bottomSheetBottomBar;

    private CommonBottomBarBinding(
            @NonNull BottomBar rootView,
            @NonNull FrameLayout bottomSheetBottomBar) {
        this.rootView = rootView;
        this.bottomSheetBottomBar = bottomSheetBottomBar;
    }

    @Override
    @NonNull
    public BottomBar getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no
        // parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonBottomBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonBottomBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_sheet_bottom_bar;
            FrameLayout bottomSheetBottomBar = (FrameLayout) rootView.findViewById(id);
            if (bottomSheetBottomBar == null) {
                break missingId;
            }

            // The root is cast to BottomBar, so bind accepts only a view tree whose root is that
            // class or a subclass.
            return new CommonBottomBarBinding((BottomBar) rootView, bottomSheetBottomBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
