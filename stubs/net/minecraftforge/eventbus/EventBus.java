// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer, Map<Class<?>, Boolean> accepts) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = null;
        for (Type t : consumer.getClass().getGenericInterfaces())
            if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class && p.getActualTypeArguments()[0] instanceof Class<?> c) type = c;
        add(EventPriority.NORMAL, false, type, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) { add(priority, receiveCanceled, type, consumer); }

    @SuppressWarnings("unchecked")
    private void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.compareTo(priority) <= 0) i++;
        listeners.add(i, new Listener(priority, receiveCanceled, type, (Consumer<Event>) consumer, new HashMap<>()));
    }

    @Override
    public void register(Object target) {
        Object receiver = target instanceof Class<?> ? null : target;
        for (Method m : (receiver == null ? (Class<?>) target : target.getClass()).getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // Static methods on an instance, or instance methods on a class, are skipped silently
            // here; Forge throws on such a mismatch.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != (receiver == null)) continue;
            m.setAccessible(true);
            add(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], (Consumer<Event>) e -> {
                try {
                    m.invoke(receiver, e);
                } catch (ReflectiveOperationException x) {
                    if (x.getCause() instanceof RuntimeException r) throw r;
                    if (x.getCause() instanceof Error r) throw r;
                    throw new IllegalStateException(x);
                }
            });
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (event.isCanceled() && !l.receiveCanceled || l.type != null && !l.type.isInstance(event)
                    || Boolean.FALSE.equals(l.accepts.get(event.getClass()))) continue;
            try {
                dispatch(l, event);
                l.accepts.put(event.getClass(), true);
            } catch (ClassCastException x) {
                // A listener of unknown type rejects the event at the lambda's own cast (its frame is hidden or is the proxy's).
                StackTraceElement top = x.getStackTrace().length > 0 ? x.getStackTrace()[0] : null;
                if (l.type != null || l.accepts.containsKey(event.getClass()) || top == null || !top.getClassName().contains("$$Lambda")
                        && !(top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("dispatch"))) throw x;
                l.accepts.put(event.getClass(), false);
            }
        }
        return event.isCanceled();
    }

    private static void dispatch(Listener l, Event event) { l.consumer.accept(event); }
}
