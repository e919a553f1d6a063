// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public ClientLevel level;
  public Player player;
  public Screen screen;
  public MinecraftServer singleplayerServer;

  public static Minecraft getInstance() { return INSTANCE; }
  public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

  public void setScreen(Screen screen) {
    this.screen = screen;
    // Screens get a fixed 427 by 240 size here, where the game uses the window's scaled size.
    if (screen != null)
      screen.init(this, 427, 240);
  }
}
