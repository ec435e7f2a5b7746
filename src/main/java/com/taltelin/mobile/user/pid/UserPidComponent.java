package com.taltelin.mobile.user.pid;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The PID of this install: the id the app presents as its client to the OAuth service and reports
 * in analytics. It is made on first use and kept in the preferences; once a signed-in account has
 * used it, it is linked, and signing out resets it so the next account gets a new one.
 */
@Singleton
public class UserPidComponent implements TaltelinComponent {

    private static final String PREF_USER_PID = "PREF_USER_PID";
    private static final String PREF_USER_PID_LINKED = "PREF_USER_PID_LINKED";

    private final TaltelinPreferencesManager preferencesManager;

    @Inject
    public UserPidComponent(@NonNull TaltelinPreferencesManager preferencesManager) {
        this.preferencesManager = preferencesManager;
    }

    /**
     * The PID, made and stored when there is none yet.
     */
    @NonNull
    public synchronized String getPid() {
        String pid = preferencesManager.getString(PREF_USER_PID, null);
        if (pid == null || pid.isEmpty()) {
            pid = UUID.randomUUID().toString();
            preferencesManager.setString(PREF_USER_PID, pid);
        }
        return pid;
    }

    /**
     * @return true once a signed-in account has used the PID.
     */
    public boolean isPidLinked() {
        return preferencesManager.getBoolean(PREF_USER_PID_LINKED, false);
    }

    /**
     * Marks the PID as used by the signed-in account.
     */
    public void setIsPidLinked() {
        preferencesManager.setBoolean(PREF_USER_PID_LINKED, true);
    }

    /**
     * Drops the PID and its link; the next read makes a new one.
     */
    public synchronized void resetUserPid() {
        preferencesManager.remove(PREF_USER_PID);
        preferencesManager.remove(PREF_USER_PID_LINKED);
    }

    @Nullable
    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        return null;
    }
}
