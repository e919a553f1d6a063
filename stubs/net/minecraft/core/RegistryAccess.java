// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public interface RegistryAccess extends HolderLookup.Provider {
  default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
    return (Registry<E>) ForgeRegistry.of((ResourceKey) key);
  }
}
