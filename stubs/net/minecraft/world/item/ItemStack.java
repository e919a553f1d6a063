// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
  public static final ItemStack EMPTY = new ItemStack(null, 0);
  private final Item item;
  private int count;
  private int damage;
  private final Map<ResourceLocation, Integer> enchantments = new LinkedHashMap<>();

  public ItemStack(Item item) { this(item, 1); }
  public ItemStack(Item item, int count) { this.item = item; this.count = count; }

  public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
  public Item getItem() { return isEmpty() ? Items.AIR : item; }
  public boolean is(Item other) { return getItem() == other; }
  public int getCount() { return isEmpty() ? 0 : count; }
  public void setCount(int count) { this.count = count; }
  public int getMaxStackSize() { return getItem().getMaxStackSize(); }
  public int getMaxDamage() { return getItem().getMaxDamage(); }
  public int getDamageValue() { return damage; }
  public void setDamageValue(int damage) { this.damage = Math.max(0, Math.min(damage, getMaxDamage())); }

  public void enchant(Holder<Enchantment> enchantment, int level) {
    // Replaces any earlier level, even a higher one, where Minecraft keeps the higher level and
    // ignores levels below 1.
    enchantments.put(ForgeRegistry.of(Registries.ENCHANTMENT).getKey(enchantment.value()), level);
  }

  public ItemStack copy() {
    if (isEmpty())
      return EMPTY;
    ItemStack copy = new ItemStack(item, count);
    copy.damage = damage;
    copy.enchantments.putAll(enchantments);
    return copy;
  }

  public ItemStack split(int amount) {
    ItemStack part = copy();
    int taken = Math.min(amount, getCount());
    part.setCount(taken);
    count -= taken;
    return part;
  }

  public static boolean matches(ItemStack a, ItemStack b) { return a.toString().equals(b.toString()); }

  public String toString() {
    if (isEmpty())
      return "empty";
    return count + " " + item + (damage > 0 ? " damage " + damage : "") + (enchantments.isEmpty() ? "" : " enchanted " + enchantments);
  }
}
