// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = register("player", Builder.of((type, level) -> null, MobCategory.MISC));
  public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC));
  private final EntityFactory<T> factory;

  private EntityType(EntityFactory<T> factory) { this.factory = factory; }

  private static <T extends Entity> EntityType<T> register(String id, Builder<T> builder) {
    EntityType<T> type = builder.build(id);
    ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.withDefaultNamespace(id), type);
    return type;
  }

  /**
   * No feature-flag check; the real create returns null for disabled types.
   */
  public T create(Level level) { return factory.create(this, level); }

  public interface EntityFactory<T extends Entity> {
    T create(EntityType<T> type, Level level);
  }

  public static class Builder<T extends Entity> {
    private final EntityFactory<T> factory;

    private Builder(EntityFactory<T> factory) { this.factory = factory; }

    /**
     * Drops category, which the real type keeps and reports through getCategory.
     */
    public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
      return new Builder<>(factory);
    }

    public EntityType<T> build(String id) { return new EntityType<>(factory); }
  }
}
