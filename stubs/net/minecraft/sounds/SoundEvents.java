// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
  public static final SoundEvent PILLAGER_HURT = create("entity.pillager.hurt");
  public static final SoundEvent PILLAGER_DEATH = create("entity.pillager.death");
  public static final SoundEvent WANDERING_TRADER_NO = create("entity.wandering_trader.no");
  public static final SoundEvent WANDERING_TRADER_YES = create("entity.wandering_trader.yes");
  public static final SoundEvent WANDERING_TRADER_TRADE = create("entity.wandering_trader.trade");
  public static final SoundEvent ANVIL_USE = create("block.anvil.use");
  public static final SoundEvent ENCHANTMENT_TABLE_USE = create("block.enchantment_table.use");

  /**
   * Not registered, unlike the real constants, which go into the sound event registry.
   */
  private static SoundEvent create(String id) {
    return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));
  }
}
