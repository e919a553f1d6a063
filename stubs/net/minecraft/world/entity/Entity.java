// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;

import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public abstract class Entity {
  private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
  protected final RandomSource random = RandomSource.create();
  private final EntityType<?> type;
  private final Level level;
  private int id = ENTITY_COUNTER.incrementAndGet();
  private UUID uuid = UUID.randomUUID();
  private double x, y, z;
  private boolean removed;

  public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
  public EntityType<?> getType() { return type; }
  public Level level() { return level; }
  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public UUID getUUID() { return uuid; }
  public void setUUID(UUID uuid) { this.uuid = uuid; }
  public double getX() { return x; }
  public double getY() { return y; }
  public double getZ() { return z; }
  public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
  public boolean isRemoved() { return removed; }
  public boolean isAlive() { return !removed; }
  public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

  /**
   * Empty, where the real tick runs baseTick.
   */
  public void tick() { }
  public void checkDespawn() { }

  public void discard() { removed = true; level.removeEntity(this); }
  /**
   * Hands the sound to Main, ignoring volume and pitch; the real entity plays it at its position
   * through the level.
   */
  public void playSound(SoundEvent sound, float volume, float pitch) { Main.playSound(sound); }

  public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
    if (stack.isEmpty() || level.isClientSide())
      return null;
    ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
    level.addFreshEntity(item);
    return item;
  }

  public void addAdditionalSaveData(CompoundTag tag) { }
  public void readAdditionalSaveData(CompoundTag tag) { }

  public String toString() { return ForgeRegistries.ENTITY_TYPES.getKey(type) + " #" + id + " at " + x + " " + y + " " + z; }
}
