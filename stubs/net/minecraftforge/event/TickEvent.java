// Forge stand-in.
package net.minecraftforge.event;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.*;

public class TickEvent extends Event {
  public static class ServerTickEvent extends TickEvent {
    private final MinecraftServer server;

    public ServerTickEvent(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
  }
}
