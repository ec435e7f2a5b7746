/*
 * Registers an injector for MyAccountActivity. The module declares a child subcomponent and binds
 * that subcomponent's factory into a map keyed by the activity class. A dispatching
 * AndroidInjector looks up that factory when the activity asks to be injected. Each injection
 * builds a fresh subcomponent carrying the listed fragment, view-model and service modules.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.accounts.service.AccountsServiceModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.config.MyAccountViewModelModule;
import com.taltelin.mobile.myaccount.ui.MyAccountActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.user.di.UserServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyAccountFeatureModule_ContributeMyAccountActivity.MyAccountActivitySubcomponent.class)
public abstract class MyAccountFeatureModule_ContributeMyAccountActivity {
    /**
     * The class only carries declarations for Dagger and is never instantiated.
     */
    private MyAccountFeatureModule_ContributeMyAccountActivity() {
    }

    /**
     * ActivityScope bindings here live once per subcomponent instance, which means once per
     * injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {MyAccountFeatureModule.MyAccountFragmentModule.class, MyAccountViewModelModule.class, CustomerProfileModule.class, UserServiceModule.class, AccountsServiceModule.class})
    public interface MyAccountActivitySubcomponent extends AndroidInjector<MyAccountActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MyAccountActivity> {
        }
    }

    @Binds
    @IntoMap
    @ClassKey(MyAccountActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAccountActivitySubcomponent.Factory factory);
}
