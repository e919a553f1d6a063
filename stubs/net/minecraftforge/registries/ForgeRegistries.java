// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraft.core.registries.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

/**
 * Exposes three registries; Forge itself has many more.
 */
public class ForgeRegistries {
  public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = ForgeRegistry.of(Registries.SOUND_EVENT);
  public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = ForgeRegistry.of(Registries.ENTITY_TYPE);
  public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.of(Registries.ITEM);
}
