// Forge stand-in: one map of id to value.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Keeps one instance per key in a static map, each holding id-to-value entries in insertion order.
 */
public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
  private static final Map<ResourceKey<?>, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
  private final ResourceKey<Registry<V>> key;
  private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

  private ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

  public static <V> ForgeRegistry<V> of(ResourceKey<Registry<V>> key) {
    return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(key, k -> new ForgeRegistry<>(key));
  }

  public static Collection<ForgeRegistry<?>> all() { return REGISTRIES.values(); }
  public ResourceKey<Registry<V>> getRegistryKey() { return key; }

  /**
   * A reused id overwrites here; Forge throws.
   */
  public void register(ResourceLocation id, V value) { entries.put(id, value); }
  public V getValue(ResourceLocation id) { return entries.get(id); }

  public ResourceLocation getKey(V value) {
    return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
  }

  public Collection<ResourceLocation> getKeys() { return entries.keySet(); }

  public Holder<V> getHolderOrThrow(ResourceKey<V> id) {
    V value = getValue(id.location());
    if (value == null)
      throw new IllegalStateException("Missing key in " + key + ": " + id);
    return Holder.direct(value);
  }
}
