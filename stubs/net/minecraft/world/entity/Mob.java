// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
  public final GoalSelector goalSelector = new GoalSelector();
  private int ambientSoundTime;

  /**
   * Calls registerGoals on clients too; real Mob skips that there.
   */
  protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }

  public static AttributeSupplier.Builder createMobAttributes() {
    // Real mob attributes add follow range, armour and others.
    return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
  }

  protected void registerGoals() { }

  public void tick() {
    super.tick();
    if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
      ambientSoundTime = -getAmbientSoundInterval();
      SoundEvent sound = getAmbientSound();
      if (sound != null)
        playSound(sound, 1.0F, 1.0F);
    }
  }

  protected SoundEvent getAmbientSound() { return null; }
  public int getAmbientSoundInterval() { return 80; }

  public boolean isPersistenceRequired() { return false; }
  public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
