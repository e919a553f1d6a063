// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

/**
 * Holds only the registry key.
 */
public class RegisterEvent extends Event {
  private final ResourceKey<?> registryKey;

  public RegisterEvent(ResourceKey<?> registryKey) { this.registryKey = registryKey; }
  public ResourceKey<?> getRegistryKey() { return registryKey; }
}
