// Forge stand-in.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private final List<Consumer<Event>> listeners = new ArrayList<>();

  public <T extends Event> void addListener(Consumer<T> consumer) {
    listeners.add(event -> {
      try {
        ((Consumer<Event>) consumer).accept(event);
      } catch (ClassCastException e) {
        String thrower = e.getStackTrace()[0].getClassName();
        if (!thrower.equals(EventBus.class.getName()) && !thrower.contains("$$Lambda"))
          throw e;
      }
    });
  }

  public void register(Object target) {
    Class<?> type = target instanceof Class<?> c ? c : target.getClass();
    for (Method method : type.getMethods()) {
      if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != (target instanceof Class))
        continue;
      Class<?> eventType = method.getParameterTypes()[0];
      listeners.add(event -> {
        if (!eventType.isInstance(event))
          return;
        try {
          method.invoke(target instanceof Class ? null : target, event);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      });
    }
  }

  public boolean post(Event event) {
    for (Consumer<Event> listener : List.copyOf(listeners))
      listener.accept(event);
    // Always reports not cancelled, where Forge's bus returns whether a cancelable event was
    // cancelled.
    return false;
  }
}
