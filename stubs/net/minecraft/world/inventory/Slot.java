// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Slot {
  private final Container container;
  private final int slot;
  public int index;

  public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; }
  public ItemStack getItem() { return container.getItem(slot); }
  public boolean hasItem() { return !getItem().isEmpty(); }
  public boolean mayPlace(ItemStack stack) { return true; }
  public int getMaxStackSize() { return container.getMaxStackSize(); }
  public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
  public ItemStack remove(int amount) { return container.removeItem(slot, amount); }
  public void set(ItemStack stack) { container.setItem(slot, stack); setChanged(); }

  /**
   * Does nothing in this stub, unlike Minecraft, where it calls the container's setChanged.
   */
  public void setChanged() { }
}
