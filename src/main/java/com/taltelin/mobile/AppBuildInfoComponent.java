package com.taltelin.mobile;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.core.application.BuildInfoComponent;

import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("PMD")
public class AppBuildInfoComponent implements BuildInfoComponent {

    @Inject
    public AppBuildInfoComponent() {
        // Dagger
    }

    @Override
    public String getBuildNumber() {
        // These literals repeat the BuildConfig values rather than reading them, so editing one
        // does not update the other.
        return "3581723";
    }

    @Override
    public String getVersion() {
        return "31.2.1";
    }

    @Override
    public String getVersionName() {
        return "Version 31.2.1";
    }

    @Override
    public boolean isInternalRelease() {
        return false;
    }

    /**
     * Unlike the build number and version strings, the version code and debug flag come from
     * BuildConfig.
     */
    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public List<? extends Class<? extends TaltelinComponent>> getComponentDependencies() {
        return null;
    }

}
