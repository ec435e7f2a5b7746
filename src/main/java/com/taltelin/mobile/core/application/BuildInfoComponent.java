package com.taltelin.mobile.core.application;

import com.taltelin.mobile.context.TaltelinComponent;

/**
 * Describes the running build: its numbers and whether it is a debug or internal build.
 */
public interface BuildInfoComponent extends TaltelinComponent {

    /**
     * @return the CI build number, e.g. "3581723".
     */
    String getBuildNumber();

    /**
     * @return the dotted version, e.g. "31.2.1".
     */
    String getVersion();

    /**
     * @return the version as shown to the user, e.g. "Version 31.2.1".
     */
    String getVersionName();

    boolean isInternalRelease();

    int getVersionCode();

    boolean isDebug();
}
