// Forge stand-in: fills its entries on its RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

/**
 * On a matching RegisterEvent, builds each queued supplier's value in order and fills its
 * RegistryObject.
 */
public class DeferredRegister<T> {
  private final ForgeRegistry<T> registry;
  private final String modid;
  private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(ResourceKey<Registry<T>> key, String modid) {
    this.registry = ForgeRegistry.of(key);
    this.modid = modid;
  }

  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
    return new DeferredRegister<>(registry.getRegistryKey(), modid);
  }

  public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
    return new DeferredRegister<>((ResourceKey<Registry<B>>) key, modid);
  }

  /**
   * Duplicate names pass here, unlike Forge, which throws.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
    RegistryObject<I> object = new RegistryObject<>(ResourceLocation.fromNamespaceAndPath(modid, name));
    entries.put(object, supplier);
    return object;
  }

  public void register(IEventBus bus) {
    bus.addListener((RegisterEvent event) -> {
      if (!event.getRegistryKey().equals(registry.getRegistryKey()))
        return;
      entries.forEach((object, supplier) -> {
        T value = supplier.get();
        registry.register(object.getId(), value);
        ((RegistryObject<T>) object).value = value;
      });
    });
  }
}
