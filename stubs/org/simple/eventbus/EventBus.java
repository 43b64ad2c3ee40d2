// Stand-in for AndroidEventBus (org.simple.eventbus) in this project: delivers an event to the
// @Subscriber methods whose parameter type takes it and whose tag matches, on the main thread.
// Sticky events are kept (one per event class and tag) and replayed to registerSticky until removed.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    /**
     * Subscribers stay strongly reachable here until unregister. AndroidEventBus holds them
     * through weak references and skips any that have been collected.
     */
    private final Map<Object, List<Method>> mSubscribers = new IdentityHashMap<>();
    private final Map<Class<?>, Map<String, Object>> mSticky = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        mSubscribers.put(subscriber, methods);
    }

    public void registerSticky(Object subscriber) {
        register(subscriber);
        List<Object[]> sticky = new ArrayList<>();
        synchronized (this) {
            for (Map<String, Object> byTag : mSticky.values()) {
                for (Map.Entry<String, Object> e : byTag.entrySet()) {
                    sticky.add(new Object[]{e.getValue(), e.getKey()});
                }
            }
        }
        for (Object[] s : sticky) {
            deliver(subscriber, s[0], (String) s[1]);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Object> subscribers;
        synchronized (this) {
            subscribers = new ArrayList<>(mSubscribers.keySet());
        }
        for (Object subscriber : subscribers) {
            deliver(subscriber, event, tag);
        }
    }

    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    public void postSticky(Object event, String tag) {
        synchronized (this) {
            Map<String, Object> byTag = mSticky.get(event.getClass());
            if (byTag == null) {
                byTag = new HashMap<>();
                mSticky.put(event.getClass(), byTag);
            }
            byTag.put(tag, event);
        }
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> type) {
        removeStickyEvent(type, DEFAULT_TAG);
    }

    public synchronized void removeStickyEvent(Class<?> type, String tag) {
        Map<String, Object> byTag = mSticky.get(type);
        if (byTag != null) {
            byTag.remove(tag);
        }
    }

    private void deliver(final Object subscriber, final Object event, String tag) {
        List<Method> methods;
        synchronized (this) {
            methods = mSubscribers.get(subscriber);
        }
        if (methods == null) {
            return;
        }
        for (final Method m : methods) {
            if (!m.getAnnotation(Subscriber.class).tag().equals(tag)
                    || !m.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                invoke(m, subscriber, event);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Skips subscribers that left before the main thread got to the event.
                    synchronized (EventBus.this) {
                        if (!mSubscribers.containsKey(subscriber)) {
                            return;
                        }
                    }
                    invoke(m, subscriber, event);
                });
            }
        }
    }

    /**
     * A subscriber method's exception is rethrown here to the poster, or to the main looper when
     * the call was posted from another thread. AndroidEventBus's event handlers catch and print
     * reflection and invocation exceptions instead.
     */
    private static void invoke(Method m, Object subscriber, Object event) {
        try {
            m.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.");
    }
}
