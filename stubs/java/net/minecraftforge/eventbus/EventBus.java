// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

/** Dispatches events to listeners by event type (subclasses included), priority and registration order. */
public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer, boolean typed) {}

    private final List<Listener> listeners = new ArrayList<>();
    /** What register(Object) was given, in order (classes or instances). */
    public final List<Object> subscribers = new ArrayList<>();

    @Override
    public synchronized void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        // Only methods declared on this class are scanned, private ones included, while Forge's
        // bus takes the class's public methods, inherited ones too.
        for (Method m : cls.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            Object owner = statics ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> invoke(m, owner, e), true));
        }
        subscribers.add(target);
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            if (ex.getCause() instanceof RuntimeException r) throw r;
            if (ex.getCause() instanceof Error r) throw r;
            throw new RuntimeException(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** The event type is erased here: events the consumer's own cast rejects are skipped at post time. */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge's bus instead works out T from the consumer and passes it only events of that
        // type.
        add(new Listener(EventPriority.NORMAL, false, Event.class, (Consumer<Event>) consumer, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCancelled, eventType, (Consumer<Event>) consumer, true));
    }

    private synchronized void add(Listener l) {
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority().ordinal() > l.priority().ordinal()) i--;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) { snapshot = new ArrayList<>(listeners); }
        for (Listener l : snapshot) {
            if (!l.type().isInstance(event) || (event.isCanceled() && !l.receiveCanceled())) continue;
            try {
                l.consumer().accept(event);
            } catch (ClassCastException ex) {
                if (l.typed() || !rejectedByLambda(ex, event)) throw ex;
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    // The lambda's cast frame is hidden, so its ClassCastException appears thrown right here.
    private static boolean rejectedByLambda(ClassCastException ex, Event event) {
        StackTraceElement[] st = ex.getStackTrace();
        return st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName()) || st[0].getClassName().contains("$$Lambda"))
            && String.valueOf(ex.getMessage()).startsWith("class " + event.getClass().getName() + " cannot be cast");
    }
}
