// Minecraft stand-in, with Forge's create from extra data.
package net.minecraft.world.inventory;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.network.*;

public record MenuType<T extends AbstractContainerMenu>(MenuSupplier<T> constructor) {
  public T create(int windowId, Inventory playerInv, FriendlyByteBuf extraData) {
    return constructor instanceof IContainerFactory<T> factory ? factory.create(windowId, playerInv, extraData) : constructor.create(windowId, playerInv);
  }

  public interface MenuSupplier<T extends AbstractContainerMenu> {
    T create(int windowId, Inventory inv);
  }
}
