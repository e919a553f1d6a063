// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Enchantments {
  public static final ResourceKey<Enchantment> SHARPNESS = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness"));

  static {
    // Registered in code here, where Minecraft loads enchantments from data packs.
    ForgeRegistry.of(Registries.ENCHANTMENT).register(SHARPNESS.location(), new Enchantment());
  }
}
