/*
 * Registers a subcomponent that injects the members of ImportantAlertDetailsActivity. Its factory
 * is bound into a map keyed by the activity's class, so a dispatching injector can look up an
 * activity instance by its class and get the matching factory. Objects marked with ActivityScope
 * live as long as one instance of this subcomponent.
 */
package com.taltelin.mobile.alerts.di;

import com.taltelin.mobile.alerts.view.ImportantAlertDetailsActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger 2 subcomponent injection code to inject into the activity {@link
 * ImportantAlertDetailsActivity}.
 */
@dagger.Module(
        subcomponents = ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity.ImportantAlertDetailsActivitySubcomponent.class
)
public abstract class ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity {
    /**
     * The private constructor keeps this abstract holder of bindings from being instantiated or
     * subclassed elsewhere.
     */
    private ImportantAlertDetailsModule_ContributeAmpAlertDetailsActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ImportantAlertDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ImportantAlertDetailsActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent
    public interface ImportantAlertDetailsActivitySubcomponent
            extends AndroidInjector<ImportantAlertDetailsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ImportantAlertDetailsActivity> {
        }
    }
}
