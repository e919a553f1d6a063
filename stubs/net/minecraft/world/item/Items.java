// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
  public static final Item AIR = register("air", new Item(new Item.Properties()));
  public static final Item EMERALD = register("emerald", new Item(new Item.Properties()));
  public static final Item STICK = register("stick", new Item(new Item.Properties()));
  public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, new Item.Properties()));
  public static final Item STONE_AXE = register("stone_axe", new AxeItem(Tiers.STONE, new Item.Properties()));
  public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, new Item.Properties()));
  public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new ShovelItem(Tiers.DIAMOND, new Item.Properties()));
  public static final Item GOLDEN_HOE = register("golden_hoe", new HoeItem(Tiers.GOLD, new Item.Properties()));
  public static final Item NETHERITE_SWORD = register("netherite_sword", new SwordItem(Tiers.NETHERITE, new Item.Properties()));

  private static Item register(String id, Item item) {
    ForgeRegistries.ITEMS.register(ResourceLocation.withDefaultNamespace(id), item);
    return item;
  }
}
