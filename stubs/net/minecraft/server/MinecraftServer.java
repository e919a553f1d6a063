// Minecraft stand-in.
package net.minecraft.server;

import java.nio.file.*;

import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public class MinecraftServer {
  private final ServerLevel overworld;

  public MinecraftServer(Path worldFolder) { this.overworld = new ServerLevel(this, worldFolder); }
  public ServerLevel overworld() { return overworld; }

  /**
   * Overworld only; real servers also have nether and end.
   */
  public ServerLevel getLevel(ResourceKey<Level> key) { return key == Level.OVERWORLD ? overworld : null; }
  public void stopServer() throws java.io.IOException { overworld.getDataStorage().save(); }
}
