package com.taltelin.mobile.user;

import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials;

/**
 * Knows the current user and whether they are signed in.
 */
public interface TaltelinUserManagerComponent extends TaltelinComponent {

    /**
     * @return true when a user with credentials is set.
     */
    boolean isAuthenticated();

    /**
     * Sets the current user; null signs the user out.
     */
    void updateUser(@Nullable TaltelinUser user);

    @Nullable
    TaltelinUser getUser();

    /**
     * @return the credentials of the current user, or null when signed out.
     */
    @Nullable
    OAuthCredentials getCredentials();
}
