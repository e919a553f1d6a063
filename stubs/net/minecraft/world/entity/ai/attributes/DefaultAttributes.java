// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public class DefaultAttributes {
  /**
   * Player only; the real table covers vanilla living types.
   */
  public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS =
      new HashMap<>(Map.of(EntityType.PLAYER, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).build()));

  public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
    AttributeSupplier supplier = SUPPLIERS.get(type);
    if (supplier == null)
      throw new IllegalStateException("Entity type has no attributes");
    return supplier;
  }
}
