package com.taltelin.mobile.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method of a {@link ServiceEventHandler} that receives posted {@link ServiceEvent}s. The
 * method takes one parameter; it gets every posted event of that parameter's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HandleService {

    /**
     * Also deliver the last event of the type posted before the handler registered.
     */
    boolean PersistEvent() default false;

    /**
     * Deliver on the main thread instead of the posting thread.
     */
    boolean RunOnUiThread() default false;
}
