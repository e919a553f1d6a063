// Forge stand-in: SERVER reaches the client's server player, ALL the client.
package net.minecraftforge.network;

import net.minecraft.client.*;
import net.minecraft.server.level.*;

public record PacketDistributor(boolean toServer) {
  public static final PacketDistributor SERVER = new PacketDistributor(true);
  public static final PacketDistributor ALL = new PacketDistributor(false);

  public PacketTarget noArg() { return new PacketTarget(toServer); }

  public record PacketTarget(boolean toServer) {
    ServerPlayer sender() {
      if (!toServer)
        return null;
      Minecraft minecraft = Minecraft.getInstance();
      // Searches only the overworld; real packets carry their sender from any dimension.
      return minecraft.getSingleplayerServer().overworld().players().stream()
          .filter(p -> p.getUUID().equals(minecraft.player.getUUID())).findFirst().orElse(null);
    }
  }
}
