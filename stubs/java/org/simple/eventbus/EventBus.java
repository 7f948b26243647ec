// Stand-in for AndroidEventBus' EventBus: finds the @Subscriber methods of a registered object
// (private ones too, in its class and superclasses) and delivers each posted event to the methods
// whose tag and parameter type match, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    /** subscriber -> its @Subscriber methods, in registration order */
    private final Map<Object, List<Method>> subscribers = new IdentityHashMap<>();
    private final List<Object> order = new ArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatform(c.getName()); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        // The map holds each registered object strongly until unregister is called;
        // AndroidEventBus keeps its subscribers through weak references, so it does not keep a
        // forgotten subscriber alive.
        subscribers.put(subscriber, methods);
        order.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        if (subscribers.remove(subscriber) != null) {
            for (int i = 0; i < order.size(); i++) {
                if (order.get(i) == subscriber) {
                    order.remove(i);
                    break;
                }
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
        } else {
            synchronized (this) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(() -> deliver(event, tag));
        }
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(order);
        }
        for (Object target : targets) {
            List<Method> methods;
            synchronized (this) {
                // a subscriber that an earlier delivery unregistered gets nothing more
                methods = subscribers.get(target);
            }
            if (methods == null) {
                continue;
            }
            for (Method m : methods) {
                if (m.getAnnotation(Subscriber.class).tag().equals(tag) && m.getParameterTypes()[0].isInstance(event)) {
                    invoke(m, target, event);
                }
            }
        }
    }

    private static void invoke(Method m, Object target, Object event) {
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A failure inside a subscriber method is rethrown, which ends this delivery and
            // reaches the poster or the main looper; AndroidEventBus prints the stack trace and
            // goes on to the other subscribers.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isPlatform(String className) {
        return className.startsWith("java.") || className.startsWith("javax.") || className.startsWith("android.");
    }
}
