// Forge stand-in.
package net.minecraftforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
  private final IItemHandler itemHandler;
  private final int index;

  public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
    super(null, index, xPosition, yPosition);
    this.itemHandler = itemHandler;
    this.index = index;
  }

  public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }
  public ItemStack getItem() { return itemHandler.getStackInSlot(index); }

  public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); setChanged(); }
  /**
   * The per-stack limit is inherited here, where Forge's class computes it by a simulated insert.
   */
  public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }

  public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
