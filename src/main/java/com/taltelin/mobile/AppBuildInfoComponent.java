/*
 * Reports build details by returning constants from BuildConfig, while isInternalRelease is fixed
 * to false. The injected constructor takes no arguments, so Dagger can build it without other
 * bindings.
 */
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
        return BuildConfig.BUILD_NUMBER;
    }

    @Override
    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION;
    }

    @Override
    public boolean isInternalRelease() {
        return false;
    }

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
        // Returns null rather than a list, so callers walking the dependencies must check for null
        // first.
        return null;
    }

}
