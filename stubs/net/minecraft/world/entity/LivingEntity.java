// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
  private final AttributeSupplier attributes;
  private float health;

  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
    super(type, level);
    this.attributes = DefaultAttributes.getSupplier(type);
    this.health = (float) getAttributeValue(Attributes.MAX_HEALTH);
  }

  public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
  public float getHealth() { return health; }

  public boolean hurt(DamageSource source, float amount) {
    if (level().isClientSide() || !isAlive())
      return false;
    // Raw amount: no armour or hurt cooldown as in real hurt.
    health = Math.max(0, health - amount);
    SoundEvent hurtSound = getHurtSound(source);
    if (hurtSound != null)
      playSound(hurtSound, 1.0F, 1.0F);
    if (health <= 0) {
      die(source);
      SoundEvent deathSound = getDeathSound();
      if (deathSound != null)
        playSound(deathSound, 1.0F, 1.0F);
      // Removed at once, not after the real twenty-tick death animation.
      discard();
    }
    return true;
  }

  public void die(DamageSource source) { }
  protected SoundEvent getHurtSound(DamageSource source) { return null; }

  protected SoundEvent getDeathSound() { return null; }
}
