package com.taltelin.mobile.context;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;

/**
 * Holds the app's [TaltelinComponent]s and looks them up by class.
 */
public interface TaltelinComponentManager {

    /**
     * Loads every registered component for the given context.
     *
     * @return the loaded components, in load order.
     */
    @NonNull
    List<TaltelinComponent> loadComponents(@NonNull TaltelinContext taltelinContext);

    /**
     * @return the component that is an instance of componentClass.
     * @throws IllegalArgumentException when no such component is registered.
     */
    @NonNull
    <T extends TaltelinComponent> T getComponent(@NonNull Class<T> componentClass);

    /**
     * @return every component registered under a class assignable to interfaceClass.
     */
    @NonNull
    <T extends TaltelinComponent> Set<T> getComponentsForInterface(@NonNull Class<T> interfaceClass);

    boolean isLoaded(@NonNull Class<? extends TaltelinComponent> componentClass);

    /**
     * Registers componentClass, throwing when it cannot be registered.
     */
    void registerComponentOrThrow(@NonNull Class<? extends TaltelinComponent> componentClass);

    void registerComponent(@NonNull Class<? extends TaltelinComponent> componentClass);

    /**
     * Replaces the component registered for interfaceClass with a new instance of componentClass.
     */
    <T extends TaltelinComponent> void replaceInterfaceComponent(@NonNull Class<T> interfaceClass,
                                                                 @NonNull Class<? extends T> componentClass);

    @NonNull
    List<TaltelinComponent> getLoadedComponents();
}
