/*
 * Binds thirteen component implementations into the TaltelinComponent map, and also exposes two of
 * them, the build info and user manager components, under their own interface types. Every method
 * is an abstract binding with no body, so each parameter type must implement the return type and
 * be constructible by the graph. Adding a component means one more annotated method here with a
 * key class not already used.
 */
package com.taltelin.mobile.dagger;

import com.taltelin.mobile.AppBuildInfoComponent;
import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.FeatureSetComponent;
import com.taltelin.mobile.analyticsmanager.HttpServiceErrorEventComponent;
import com.taltelin.mobile.configuration.ConfigurationClient;
import com.taltelin.mobile.context.TaltelinComponent;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.dumplog.components.DumpLogManagerComponent;
import com.taltelin.mobile.itemcache.dagger.ItemCacheModule;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.polygongeofences.di.PolygonGeofenceModule;
import com.taltelin.mobile.preferredstore.UserStoreManagerComponent;
import com.taltelin.mobile.search.category.di.SearchCategoryModule;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.BootstrapNotifier;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * Registers app components in a map keyed by class, so each key can be looked up as a
 * TaltelinComponent. The included modules add their own bindings to the same graph.
 */
@dagger.Module(includes = {
    SearchCategoryModule.class,
    ItemCacheModule.class,
    PolygonGeofenceModule.class
})
interface TaltelinComponentModule {

    // BuildInfoComponent is the key while AppBuildInfoComponent is the implementation, so map
    // lookups use the interface class, as with the user manager entry below.
    @Binds @IntoMap @TaltelinComponentKey(BuildInfoComponent.class)
    TaltelinComponent bindBuildInfoComponent(AppBuildInfoComponent component);

    // This separate direct binding lets BuildInfoComponent be injected as itself, since the map
    // entry alone exposes it only as a TaltelinComponent value.
    @Binds
    BuildInfoComponent bindBuildInfoComponent2(AppBuildInfoComponent component);

    // Key and bound type are the same class here, so StoreManagerComponent itself must implement
    // TaltelinComponent, and the same holds for each self-keyed entry that follows.
    @Binds @IntoMap @TaltelinComponentKey(StoreManagerComponent.class)
    TaltelinComponent bindStoreManagerComponent(StoreManagerComponent component);

    // Keyed by the TaltelinUserManagerComponent interface, not by the DefaultUserManagerComponent
    // implementation, so lookups must use the interface class.
    @Binds @IntoMap @TaltelinComponentKey(TaltelinUserManagerComponent.class)
    TaltelinComponent bindUserManagerComponent(DefaultUserManagerComponent component);
    // Lets code inject TaltelinUserManagerComponent directly, backed by the same implementation as
    // the map entry above.
    @Binds TaltelinUserManagerComponent bindTaltelinUserManagerComponent(
            DefaultUserManagerComponent component
    );

    // Two methods using the same key class would make the map binding fail when the graph is
    // built, so each key in this module must stay unique.
    @Binds @IntoMap @TaltelinComponentKey(UserPidComponent.class)
    TaltelinComponent bindUserPidComponent(UserPidComponent component);

    @Binds @IntoMap @TaltelinComponentKey(DumpLogManagerComponent.class)
    TaltelinComponent bindDumpLogManagerComponent(DumpLogManagerComponent component);

    @Binds @IntoMap @TaltelinComponentKey(ApplicationEnvironmentComponent.class)
    TaltelinComponent bindAppEnvironmentComponent(ApplicationEnvironmentComponent component);

    // This class name lacks the Component suffix, yet it is bound the same way and must still
    // implement TaltelinComponent.
    @Binds @IntoMap @TaltelinComponentKey(UserModalityManager.class)
    TaltelinComponent bindUserModalityManagerComponent(UserModalityManager component);

    @Binds @IntoMap @TaltelinComponentKey(UserStoreManagerComponent.class)
    TaltelinComponent bindUserStoreManagerComponent(UserStoreManagerComponent component);

    // A client class can sit in this map as well, because the binding only requires the bound type
    // to be a TaltelinComponent.
    @Binds @IntoMap @TaltelinComponentKey(ConfigurationClient.class)
    TaltelinComponent bindConfigurationClient(ConfigurationClient component);

    @Binds @IntoMap @TaltelinComponentKey(HttpServiceErrorEventComponent.class)
    TaltelinComponent bindHttpServiceErrorEventComponent(HttpServiceErrorEventComponent component);

    @Binds @IntoMap @TaltelinComponentKey(FeatureSetComponent.class)
    TaltelinComponent bindFeatureSetComponent(FeatureSetComponent component);

    @Binds @IntoMap @TaltelinComponentKey(CrashlyticsConfigComponent.class)
    TaltelinComponent bindCrashlyticsConfigComponent(CrashlyticsConfigComponent component);

    // Any new entry follows this same pattern: a key class, the @Binds and @IntoMap annotations,
    // and a parameter whose type implements TaltelinComponent.
    @Binds @IntoMap @TaltelinComponentKey(BootstrapNotifier.class)
    TaltelinComponent bindBootstrapNotifier(BootstrapNotifier component);

}
