// Minecraft stand-in.
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Registry<T> {
  Holder<T> getHolderOrThrow(ResourceKey<T> key);
}
