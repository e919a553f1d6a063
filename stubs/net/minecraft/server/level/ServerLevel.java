// Minecraft stand-in: the overworld, its villages, players and saved data.
package net.minecraft.server.level;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.level.storage.*;

public class ServerLevel extends Level {
  private final MinecraftServer server;
  private final DimensionDataStorage dataStorage;
  private final List<ServerPlayer> players = new ArrayList<>();
  public final List<BlockPos> villages = new ArrayList<>();

  public ServerLevel(MinecraftServer server, Path worldFolder) {
    super(false);
    this.server = server;
    this.dataStorage = new DimensionDataStorage(worldFolder.resolve("data"), registryAccess());
  }

  public MinecraftServer getServer() { return server; }
  public DimensionDataStorage getDataStorage() { return dataStorage; }

  public List<ServerPlayer> players() { return players; }

  public Entity getEntity(UUID uuid) {
    return getAllEntities().stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
  }

  /**
   * Only the village tag, from villages, within radius chunks per axis, ignoring
   * skipKnownStructures; real levels ask the chunk generator.
   */
  public BlockPos findNearestMapStructure(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnownStructures) {
    if (!tag.location().toString().equals("minecraft:village"))
      return null;
    return villages.stream()
        .filter(v -> Math.abs((v.getX() >> 4) - (pos.getX() >> 4)) <= radius && Math.abs((v.getZ() >> 4) - (pos.getZ() >> 4)) <= radius)
        .min(Comparator.comparingDouble(v -> Math.hypot(v.getX() - pos.getX(), v.getZ() - pos.getZ()))).orElse(null);
  }

  public boolean addFreshEntity(Entity entity) {
    super.addFreshEntity(entity);
    System.out.println("spawned " + entity);
    // Copies the entity into the client level with its id and UUID, where real servers send
    // packets.
    Entity copy = entity.getType().create(Minecraft.getInstance().level);
    copy.setId(entity.getId());
    copy.setUUID(entity.getUUID());
    copy.setPos(entity.getX(), entity.getY(), entity.getZ());
    Minecraft.getInstance().level.addFreshEntity(copy);
    return true;
  }

  public void removeEntity(Entity entity) {
    super.removeEntity(entity);
    System.out.println("removed " + entity);
    Entity copy = Minecraft.getInstance().level.getEntity(entity.getId());
    if (copy != null)
      copy.discard();
  }
}
