// Minecraft stand-in.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  public final List<Slot> slots = new ArrayList<>();
  private final List<ItemStack> remoteSlots = new ArrayList<>();
  private final MenuType<?> menuType;
  public final int containerId;
  private ContainerSynchronizer synchronizer;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    this.containerId = containerId;
  }

  public MenuType<?> getType() { return menuType; }

  protected Slot addSlot(Slot slot) {
    slot.index = slots.size();
    slots.add(slot);
    remoteSlots.add(ItemStack.EMPTY);
    return slot;
  }

  public Slot getSlot(int index) { return slots.get(index); }
  public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }

  /**
   * Only slots sync here; real menus also sync carried item and data.
   */
  public void broadcastChanges() {
    for (int i = 0; i < slots.size(); i++) {
      ItemStack stack = slots.get(i).getItem();
      if (!ItemStack.matches(remoteSlots.get(i), stack)) {
        remoteSlots.set(i, stack.copy());
        if (synchronizer != null)
          synchronizer.sendSlotChange(this, i, stack.copy());
      }
    }
  }

  /**
   * Ignores stateId, which the real menu stores for syncing.
   */
  public void setItem(int slotId, int stateId, ItemStack stack) { getSlot(slotId).set(stack); }

  public abstract ItemStack quickMoveStack(Player player, int index);

  public abstract boolean stillValid(Player player);
}
