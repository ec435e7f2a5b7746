package com.taltelin.mobile.context;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * A unit of app-wide state or behaviour that the [TaltelinComponentManager] holds and hands out by
 * class.
 */
public interface TaltelinComponent {

    /**
     * @return the components this one needs loaded before it, or null when it needs none.
     */
    @Nullable
    List<? extends Class<? extends TaltelinComponent>> getComponentDependencies();
}
