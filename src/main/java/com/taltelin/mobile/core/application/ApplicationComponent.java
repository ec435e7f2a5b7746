package com.taltelin.mobile.core.application;

import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.context.TaltelinContext;

/**
 * A [TaltelinComponent] that takes part in the application's start: [BaseApplication] calls
 * onCreate on each one while the application is created.
 */
public interface ApplicationComponent extends TaltelinComponent {

    /**
     * Called once, from Application.onCreate.
     */
    void onCreate(TaltelinContext taltelinContext);

    /**
     * Called when the component's dependencies are loaded.
     */
    void onLoad(TaltelinContext taltelinContext);
}
