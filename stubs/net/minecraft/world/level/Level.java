// Minecraft stand-in: a flat world, stone below y 64.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.storage.*;

public abstract class Level {
  public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(ResourceKey.<Level>createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")), ResourceLocation.withDefaultNamespace("overworld"));
  public final RandomSource random = RandomSource.create();
  private final boolean isClientSide;
  private final Map<Integer, Entity> entities = new LinkedHashMap<>();
  private final RegistryAccess registryAccess = new RegistryAccess() { };
  private long dayTime;

  protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
  public boolean isClientSide() { return isClientSide; }
  public ResourceKey<Level> dimension() { return OVERWORLD; }
  public MinecraftServer getServer() { return null; }
  public RegistryAccess registryAccess() { return registryAccess; }
  public long getDayTime() { return dayTime; }
  public void setDayTime(long dayTime) { this.dayTime = dayTime; }
  public LevelData getLevelData() { return this::getDayTime; }
  public int getMinBuildHeight() { return -64; }
  public int getMaxBuildHeight() { return 320; }
  public BlockState getBlockState(BlockPos pos) { return pos.getY() < 64 ? BlockState.STONE : BlockState.AIR; }

  public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
    for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--)
      if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir())
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    return new BlockPos(pos.getX(), getMinBuildHeight(), pos.getZ());
  }

  public Entity getEntity(int id) { return entities.get(id); }
  public Collection<Entity> getAllEntities() { return entities.values(); }

  /**
   * Always succeeds and replaces any entity with the same id, where Minecraft's server level
   * refuses an entity whose UUID is already present.
   */
  public boolean addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); return true; }
  public void removeEntity(Entity entity) { entities.remove(entity.getId()); }
}
