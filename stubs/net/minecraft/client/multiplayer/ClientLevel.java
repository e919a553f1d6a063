// Minecraft stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.client.main.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  public ClientLevel() { super(true); }
  public boolean addFreshEntity(Entity entity) { super.addFreshEntity(entity); Main.appeared(entity); return true; }
}
