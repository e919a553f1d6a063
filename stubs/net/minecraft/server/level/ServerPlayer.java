// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.function.*;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
  private int containerCounter;

  public ServerPlayer(ServerLevel level) { super(level); }

  public void openMenu(MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
    containerMenu = menu;
    FriendlyByteBuf extraData = new FriendlyByteBuf(Unpooled.buffer());
    extraDataWriter.accept(extraData);
    Minecraft minecraft = Minecraft.getInstance();
    // Builds the client menu and screen in place with the same id, where the real server sends an
    // open-screen packet.
    AbstractContainerMenu clientMenu = menu.getType().create(containerCounter, minecraft.player.getInventory(), extraData);
    minecraft.player.containerMenu = clientMenu;
    menu.setSynchronizer((m, slot, stack) -> clientMenu.setItem(slot, 0, stack));
    menu.broadcastChanges();
    System.out.println("opened " + menu.getClass().getSimpleName() + " on the server and " + clientMenu.getClass().getSimpleName() + " on the client");
    MenuScreens.create(clientMenu, minecraft, provider.getDisplayName());
  }
}
