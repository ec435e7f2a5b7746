package com.taltelin.mobile.fragments.common;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltelin.mobile.R;

/**
 * Adds, replaces, finds and removes the fragments an activity shows, by tag. Without a container
 * id, fragments go in the menu layouts' content container ({@code R.id.content_container}).
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    /**
     * Adds the fragment to the activity's content container under the tag.
     */
    public static void addFragmentToActivity(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @Nullable String tag) {
        addFragmentToActivity(R.id.content_container, activity, fragment, tag);
    }

    /**
     * Adds the fragment to the given container of the activity under the tag.
     */
    public static void addFragmentToActivity(@IdRes int containerId, @NonNull FragmentActivity activity,
                                             @NonNull Fragment fragment, @Nullable String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces whatever the activity's content container shows with the fragment, under the tag.
     */
    public static void replaceFragmentInActivity(@NonNull FragmentActivity activity, @NonNull Fragment fragment, @Nullable String tag) {
        replaceFragmentInActivity(R.id.content_container, activity, fragment, tag);
    }

    /**
     * Replaces whatever the given container of the activity shows with the fragment, under the
     * tag.
     */
    public static void replaceFragmentInActivity(@IdRes int containerId, @NonNull FragmentActivity activity,
                                                 @NonNull Fragment fragment, @Nullable String tag) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Removes every fragment of the activity shown under one of the tags; tags without a fragment
     * are skipped.
     */
    public static void removeFragmentsByTag(@NonNull FragmentActivity activity, @NonNull String... tags) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = null;
        for (String tag : tags) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                if (transaction == null) {
                    transaction = fragmentManager.beginTransaction();
                }
                transaction.remove(fragment);
            }
        }
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The activity's fragment shown under the tag, or null.
     */
    @Nullable
    public static Fragment getFragmentByTag(@NonNull FragmentActivity activity, @Nullable String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
