// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Item {
  final Properties properties;

  public Item(Properties properties) { this.properties = properties; }

  public int getMaxStackSize() { return properties.maxStackSize; }
  public int getMaxDamage() { return properties.maxDamage; }
  public ItemStack getDefaultInstance() { return new ItemStack(this); }
  public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

  public static class Properties {
    private int maxStackSize = 64;
    private int maxDamage;
    ResourceKey<JukeboxSong> jukeboxSong;

    public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

    public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return stacksTo(1); }

    public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) { this.jukeboxSong = song; return this; }
  }
}
