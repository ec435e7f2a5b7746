package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

import java.util.Objects;

/**
 * ViewBinding implementation for item_welcome_rotator.xml.
 */
public final class ItemWelcomeRotatorBinding implements ViewBinding {
    /**
     * Holds the same object as rotatorTextView, since the layout's root is the text view itself.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView rotatorTextView;

    private ItemWelcomeRotatorBinding(@NonNull TextView rootView, @NonNull TextView rotatorTextView) {
        this.rootView = rootView;
        this.rotatorTextView = rotatorTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@code ItemWelcomeRotatorBinding} by inflating
     * {@code R.layout.item_welcome_rotator} without a parent and binding the newly inflated
     * root.
     *
     * @param inflater The inflater to use.
     * @return A new instance of {@code ItemWelcomeRotatorBinding} with the root set to a newly
     * inflated
     *     {@link TextView}.
     */
    @NonNull
    public static ItemWelcomeRotatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemWelcomeRotatorBinding} by inflating
     * {@code R.layout.item_welcome_rotator}, then binding the result.
     *
     * @param inflater The inflater to use.
     * @param parent Optional parent view to attach the root to.
     * @param attachToParent Whether to attach the root to the parent.
     * @return A new instance of {@link ItemWelcomeRotatorBinding} with the root set to a newly
     * inflated
     *     {@link View}.
     */
    @NonNull
    public static ItemWelcomeRotatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. addView attaches when requested, and a
        // null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.item_welcome_rotator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to an instance of {@link ItemWelcomeRotatorBinding}.
     * The root itself is the rotator text view.
     *
     * @param rootView The view to bind the layout to. This should be the root of the layout.
     * @return A binding containing the root view.
     * @throws NullPointerException If {@code rootView} is {@code null}.
     * @throws ClassCastException   If {@code rootView} is not a {@link TextView}.
     */
    @NonNull
    public static ItemWelcomeRotatorBinding bind(@NonNull View rootView) {
        // Fails with a named NullPointerException before the cast below could fail without one.
        Objects.requireNonNull(rootView, "rootView");

        // No id lookup: the root view is the rotator text view itself.
        TextView rotatorTextView = (TextView) rootView;

        // The same view is passed as both root and rotatorTextView.
        return new ItemWelcomeRotatorBinding(rotatorTextView, rotatorTextView);
    }
}
