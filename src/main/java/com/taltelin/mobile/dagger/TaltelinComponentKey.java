package com.taltelin.mobile.dagger;

import com.taltelin.mobile.context.TaltelinComponent;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Map key of the component map that DaggerTaltelinComponentManager serves: the class a component is
 * looked up by.
 */
@Documented
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface TaltelinComponentKey {
    Class<? extends TaltelinComponent> value();
}
