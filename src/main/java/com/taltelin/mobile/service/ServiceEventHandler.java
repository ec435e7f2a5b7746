/*
 * Dispatches posted ServiceEvents through a static list of registered handler objects, matching
 * each event to handler methods by their parameter type through reflection. The constructor
 * collects a subclass's annotated methods once. register and unregister add the instance to the
 * shared list and remove it. dispatch, called from ServiceEvent.post, records the event as the
 * last of its class and then walks the registered handlers. A method runs on the posting thread,
 * or is posted to the main looper when it asks for the UI thread.
 */
package com.taltelin.mobile.service;

import android.os.Handler;
import android.os.Looper;

import com.taltelin.mobile.util.log.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives {@link ServiceEvent}s while registered: each posted event goes to the handler's
 * {@link HandleService} methods whose one parameter accepts it. Handlers register when their
 * screen starts and unregister when it stops.
 */
public abstract class ServiceEventHandler {

    private static final String LOG_TAG = ServiceEventHandler.class.getSimpleName();

    /**
     * A copy-on-write list lets handlers register or unregister while dispatch iterates; each
     * dispatch walks a snapshot of the list.
     */
    private static final List<ServiceEventHandler> registeredHandlers = new CopyOnWriteArrayList<>();

    /**
     * The last event posted of each event class, for {@link HandleService#PersistEvent()}.
     */
    private static final Map<Class<?>, ServiceEvent> lastEvents = new ConcurrentHashMap<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final List<Method> handlerMethods = new ArrayList<>();

    /**
     * Volatile because register and unregister may run on a different thread from the main-thread
     * runnable in deliver that reads it.
     */
    private volatile boolean registered;

    protected ServiceEventHandler() {
        // Walks from the runtime subclass up to, but not including, this class, so annotated
        // methods of intermediate superclasses count too; setAccessible lets private handler
        // methods be invoked.
        for (Class<?> type = getClass(); type != null && type != ServiceEventHandler.class;
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(HandleService.class)
                        && method.getParameterTypes().length == 1
                        && ServiceEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    method.setAccessible(true);
                    handlerMethods.add(method);
                }
            }
        }
    }

    /**
     * Starts receiving events. Methods marked {@link HandleService#PersistEvent()} get the last
     * event of their type at once, when one was posted before.
     */
    public void register() {
        // A second register would add the instance twice and replay the persisted events again.
        if (registered) {
            return;
        }
        registered = true;
        registeredHandlers.add(this);
        for (Method method : handlerMethods) {
            if (method.getAnnotation(HandleService.class).PersistEvent()) {
                // A method whose parameter is a common supertype matches several kept events: one
                // taking ServiceEvent itself gets the last event of every posted class, in the
                // map's iteration order.
                for (ServiceEvent event : lastEvents.values()) {
                    if (method.getParameterTypes()[0].isInstance(event)) {
                        deliver(method, event);
                    }
                }
            }
        }
    }

    /**
     * Stops receiving events, also those already on their way to the main thread.
     */
    public void unregister() {
        registered = false;
        registeredHandlers.remove(this);
    }

    public boolean isRegistered() {
        return registered;
    }

    static void dispatch(ServiceEvent event) {
        // Keyed by the exact runtime class, so a later event of the same class replaces the
        // earlier one.
        lastEvents.put(event.getClass(), event);
        for (ServiceEventHandler handler : registeredHandlers) {
            handler.handle(event);
        }
    }

    private void handle(ServiceEvent event) {
        for (Method method : handlerMethods) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                deliver(method, event);
            }
        }
    }

    private void deliver(final Method method, final ServiceEvent event) {
        if (method.getAnnotation(HandleService.class).RunOnUiThread()
                && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (registered) {
                        invoke(method, event);
                    }
                }
            });
        } else {
            invoke(method, event);
        }
    }

    private void invoke(Method method, ServiceEvent event) {
        try {
            method.invoke(this, event);
        } catch (IllegalAccessException e) {
            // An access failure is only logged, and the event goes on to the next method.
            Log.e(LOG_TAG, "Cannot call " + method.getName(), e);
        } catch (InvocationTargetException e) {
            // Runtime exceptions and errors from the handler method are rethrown as they are, and
            // checked ones are wrapped in IllegalStateException; either way they leave dispatch
            // before any later handler in the list is reached.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
