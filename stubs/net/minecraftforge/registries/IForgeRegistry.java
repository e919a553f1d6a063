// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

/**
 * Carries five of Forge's many registry methods.
 */
public interface IForgeRegistry<V> {
  ResourceKey<Registry<V>> getRegistryKey();

  void register(ResourceLocation key, V value);

  V getValue(ResourceLocation key);

  ResourceLocation getKey(V value);

  Collection<ResourceLocation> getKeys();
}
