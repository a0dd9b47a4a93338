// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.*;

import net.jodah.typetools.TypeResolver;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Object owner = statics ? null : target;
        for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            // Ignores @SubscribeEvent priority and runs listeners in registration order; Forge
            // runs higher priorities first.
            listeners.add(new Listener(m.getParameterTypes()[0], e -> invoke(m, owner, e)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalArgumentException("Cannot resolve the event type of " + listener);
        listeners.add(new Listener(type, (Consumer<Event>) (Consumer<?>) listener));
    }

    @Override
    public boolean post(Event event) {
        // Stops once the event is canceled; Forge still calls listeners set to receive canceled
        // events.
        for (Listener l : new ArrayList<>(listeners))
            if (!event.isCanceled() && l.type.isInstance(event)) l.call.accept(event);
        return event.isCanceled();
    }

    private static void invoke(Method m, Object owner, Event event) {
        try {
            m.invoke(owner, event);
        } catch (ReflectiveOperationException e) {
            EventBus.<RuntimeException>rethrow(e instanceof InvocationTargetException t ? t.getCause() : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> void rethrow(Throwable t) throws X {
        throw (X) t;
    }
}
