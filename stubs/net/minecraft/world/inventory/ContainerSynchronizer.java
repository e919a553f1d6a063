// Minecraft stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.item.*;

public interface ContainerSynchronizer {
  void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack);
}
