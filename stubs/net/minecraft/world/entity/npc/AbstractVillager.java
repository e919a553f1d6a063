// Minecraft stand-in.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.*;
import net.minecraft.world.level.*;

public abstract class AbstractVillager extends AgeableMob {
  public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

  protected abstract void rewardTradeXp(MerchantOffer offer);

  protected abstract void updateTrades();
}
