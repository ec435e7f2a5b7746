/*
 * Registers the injector for ModifyOrderActivity. Unlike the fragment modules here, its
 * subcomponent is annotated ActivityScope, so scoped bindings in ModifyModule are held per
 * activity graph. The dispatching injector finds the Factory by the activity's class, creates the
 * subcomponent with the activity instance, and injects it.
 */
package com.taltelin.mobile.modifyorder.di;

import com.taltelin.mobile.modifyorder.view.ModifyOrderActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                ModifyAndroidModule_ContributeModifyOrderActivityInjector.ModifyOrderActivitySubcomponent.class
        }
)
public abstract class ModifyAndroidModule_ContributeModifyOrderActivityInjector {

    // Private constructor: the class exists only as annotation metadata for Dagger.
    private ModifyAndroidModule_ContributeModifyOrderActivityInjector() {}

    @Binds
    @ClassKey(ModifyOrderActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModifyOrderActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            ModifyModule.class
    })
    public interface ModifyOrderActivitySubcomponent extends AndroidInjector<ModifyOrderActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ModifyOrderActivity> { }
    }
}
