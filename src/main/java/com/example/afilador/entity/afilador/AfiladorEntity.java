package com.example.afilador.entity.afilador;

import com.example.afilador.AfiladorMod;
import com.example.afilador.data.ModSavedData;
import com.example.afilador.network.ModPacketHandler;
import com.example.afilador.network.SetEmeraldCostOfferPacket;
import com.example.afilador.network.UpdateSharpenTimerPacket;
import com.example.afilador.screen.AfiladorTradeMenu;
import com.example.afilador.sound.ModSounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AfiladorEntity extends AbstractVillager {
    private static final double MAX_HEALTH = 20.0;
    private static final double MOVEMENT_SPEED = 0.3;
    private static final int SHARPEN_TIME = 100;
    private int sharpenTimer = 0;
    private int ambientSoundCooldown = 5;
    private int emeraldCostOffer;
    private final AfiladorItemHandler inventory = new AfiladorItemHandler(this, 3);
    private boolean isNaturallySpawned;

    public AfiladorEntity(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
        // Runs only on the server. It records the UUID this entity holds at construction in the
        // overworld's saved data, whichever dimension the entity is created in.
        if (level instanceof ServerLevel serverLevel) {
            ServerLevel overworld = serverLevel.getServer().overworld();
            ModSavedData modWorldData = ModSavedData.get(overworld);
            modWorldData.setAfiladorUUID(this.getUUID()); // save the UUID
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractVillager.createMobAttributes()
                .add(Attributes.MAX_HEALTH, MAX_HEALTH)
                .add(Attributes.MOVEMENT_SPEED, MOVEMENT_SPEED);
    }

    /**
     * Trades grant no experience.
     */
    @Override
    protected void rewardTradeXp(@NotNull MerchantOffer merchantOffer) { // is called to provide experience reward for the player
        // empty on purpose
    }

    /**
     * No vanilla offers are generated; the price comes from the cost offer set by the item
     * handler.
     */
    @Override
    protected void updateTrades() {
        // empty on purpose
    }

    @Override
    public @NotNull InteractionResult mobInteract(@NotNull Player player, @NotNull InteractionHand interactionHand) {
        // The cast holds because players on the server side are ServerPlayer. The entity id goes
        // into the extra data so the client-side menu can find this entity.
        if (!level().isClientSide()) { // Server-side only
            SimpleMenuProvider smp = new SimpleMenuProvider((i, inv, p) -> new AfiladorTradeMenu(i, inv, this),
                    Component.translatable("screen.afiladormod.afilador_trade_menu"));

            ((ServerPlayer) player).openMenu(smp, extraData -> extraData.writeInt(this.getId()));
        }

        // Gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(this.level().isClientSide());
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Lower numbers take priority: staying afloat beats panicking, which beats strolling and
        // looking around.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.25));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.goalSelector.addGoal(4, new RandomLookAroundGoal(this));
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(@NotNull ServerLevel serverLevel, @NotNull AgeableMob otherParent) { // for breeding
        // Returning null means breeding produces no offspring.
        return null;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        if (!level().isClientSide() && ambientSoundCooldown <= 0) { // Server-side only
            return ModSounds.AFILADOR_AMBIENT.get();
        }
        return null;
    }

    @Override
    public void tick() {
        super.tick();

        // Minecraft seems to check twice if the useless entity will make sound so here we just add a delay :P
        if (ambientSoundCooldown > 0)
            ambientSoundCooldown--;

        // A cost of 0 means slot 0 holds no priced tool, because the handler clears the cost when
        // that slot is emptied and otherwise sets it to at least 1. A running job is then
        // cancelled and the reset broadcast. This check runs on the server.
        if (!level().isClientSide() && this.emeraldCostOffer == 0 && this.sharpenTimer > 0) {
            this.sharpenTimer = 0;
            ModPacketHandler.sendToAllClients(new UpdateSharpenTimerPacket(this.getId(), sharpenTimer));
        }

        if (!level().isClientSide() && sharpenTimer > 0) {
            sharpenTimer--;

            // If the timer is finished sharpen the item
            if (sharpenTimer == 0)
                sharpenTool();

            // Because 0 % 5 is 0, the final value always goes out; starting from 100, clients
            // receive 95, 90, ... 0.
            if (sharpenTimer % 5 == 0) {
                // Broadcast the updated timer every 5 ticks
                ModPacketHandler.sendToAllClients(new UpdateSharpenTimerPacket(this.getId(), sharpenTimer));
            }
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        // An interval of 0 during the cooldown pairs with getAmbientSound returning null until the
        // cooldown ends. After that the wait is 1200 to 11999 ticks, about 1 to 10 minutes at 20
        // ticks per second.
        if (ambientSoundCooldown > 0)
            return 0;

        return random.nextInt(1200, 12000);
    }

    @Nullable
    @Override
    protected SoundEvent getHurtSound(@NotNull DamageSource damageSource) {
        return SoundEvents.PILLAGER_HURT;
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.PILLAGER_DEATH;
    }

    @Override
    public boolean isPersistenceRequired() { // prevent entity despawn when far away or idle for too long
        return false;
    }

    /**
     * super is not called, so vanilla despawn rules never apply. The only removal here is a
     * naturally spawned one at night, and its slots are dropped first so their items are not lost
     * with it.
     */
    @Override
    public void checkDespawn() {
        // despawn naturally spawned Afilador during the night
        if (this.isNaturallySpawned && isNight()) {
            dropInventoryItem();
            discard();
            MinecraftServer server = level().getServer();
            if (server == null) {
                AfiladorMod.LOGGER.warn("--[ CAN'T GET SERVER LEVEL ON DESPAWN!");
                return;
            }

            ModSavedData.get(server.overworld()).setAfiladorUUID(this.getUUID());
        }
    }

    private boolean isNight() {
        // getDayTime keeps counting across days, so the remainder gives the time of day; for
        // example, 37000 becomes 13000, which is night. Java keeps the sign of the dividend, so a
        // negative day time gives a negative remainder, which also counts as night.
        long dayTime = level().getDayTime() % 24000L;
        return dayTime >= 13000L || dayTime < 0L;  // Night time between 13000 and 24000 ticks
    }

    @Override
    public void die(@NotNull DamageSource damageSource) {
        dropInventoryItem();
        super.die(damageSource);
        if (level().isClientSide())
            return;

        MinecraftServer server = level().getServer();
        if (server == null) {
            AfiladorMod.LOGGER.warn("--[ CAN'T GET SERVER LEVEL ON DYING!");
            return;
        }

        ModSavedData.get(server.overworld()).setAfiladorUUID(this.getUUID());
    }

    private void dropInventoryItem() {
        for (int i = 0; i < inventory.getSlots(); i++) {
            // The handler empties the whole slot whatever amount is asked, so each slot drops its
            // full stack. spawnAtLocation spawns nothing on the client, so drops happen only on
            // the server.
            ItemStack stack = inventory.extractItem(i, 1, false);
            if (!stack.isEmpty())
                this.spawnAtLocation(stack, 0.5f);
        }
    }

    /**
     * Does nothing while a job runs, slot 0 is empty or slot 2 is full. If slot 1 holds fewer
     * emeralds than the cost, it plays the no sound and stops. Otherwise it plays the yes sound and
     * the action sound (sharpen if damaged, enchant if not), starts and broadcasts the timer, then
     * takes payment.
     */
    public void startSharpeningTool() {
        ItemStack givenToolStack = inventory.getStackInSlot(0);

        if (sharpenTimer > 0)
            return;

        if (givenToolStack.isEmpty() || !inventory.getStackInSlot(2).isEmpty())
            return;

        ItemStack emeralds = inventory.getStackInSlot(1);
        // Check if there's enough emeralds
        if (emeralds.getCount() < emeraldCostOffer) {
            // If no play no sound
            playSound(SoundEvents.WANDERING_TRADER_NO, 1.0F, 1.0F);
            return;
        }

        // If yes play yes sound
        playSound(SoundEvents.WANDERING_TRADER_YES, 1.0F, 1.0F);

        // Sharpen or enchant sound
        boolean isDamaged = givenToolStack.getDamageValue() > 0;
        SoundEvent actionSound = isDamaged ? ModSounds.SHARPEN_SOUND.get() : ModSounds.ENCHANT_SOUND.get();
        playSound(actionSound, 1.0F, 1.0F);

        // Start sharpening process
        this.sharpenTimer = SHARPEN_TIME;
        ModPacketHandler.sendToAllClients(new UpdateSharpenTimerPacket(this.getId(), sharpenTimer));

        // Consume emeralds
        emeralds.setCount(emeralds.getCount() - emeraldCostOffer);
        // setCount changes the stack already in slot 1, and paying the exact count leaves an empty
        // stack there; the set call writes it back through the handler.
        inventory.setStackInSlot(1, emeralds);
    }

    /**
     * Runs when the timer reaches 0: a damaged tool is fully repaired, and an undamaged one gets
     * Sharpness level 1. The result goes to slot 2, which the start keeps empty, and slot 0
     * is cleared.
     */
    private void sharpenTool() {
        ItemStack givenToolStack = inventory.getStackInSlot(0);
        if (givenToolStack.isEmpty())
            return;

        if (sharpenTimer > 0)
            return;

        // Works on a copy so the stack in slot 0 is never modified before it is moved out.
        givenToolStack = givenToolStack.copy();
        SoundEvent endSound;

        boolean isDamaged = givenToolStack.getDamageValue() > 0;
        if (isDamaged) {
            // Fix items durability
            givenToolStack.setDamageValue(0);
            endSound = SoundEvents.ANVIL_USE;
        } else {
            // Sharpen item
            Registry<Enchantment> registry = level().registryAccess().registryOrThrow(Registries.ENCHANTMENT);
            Holder<Enchantment> sharpness = registry.getHolderOrThrow(Enchantments.SHARPNESS);
            givenToolStack.enchant(sharpness, 1);
            endSound = SoundEvents.ENCHANTMENT_TABLE_USE;
        }

        // Play sound on success
        playSound(endSound, 1.0F, 1.0F);
        playSound(SoundEvents.WANDERING_TRADER_TRADE, 1.0F, 1.0F);

        // Remove the cost since usage
        this.emeraldCostOffer = 0;
        // Clients are told the cost is 0; clearing slot 0 below also sets it to 0 through the
        // handler.
        ModPacketHandler.sendToAllClients(new SetEmeraldCostOfferPacket(this.getId(), emeraldCostOffer));

        // Remove the given stack from the tool slot since the process is done
        inventory.setStackInSlot(0, ItemStack.EMPTY);
        inventory.setStackInSlot(2, givenToolStack);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("SharpenTimer", this.sharpenTimer); // Save the timer
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.sharpenTimer = compound.getInt("SharpenTimer"); // Load the timer
        if (level() instanceof ServerLevel serverLevel) // record the saved UUID, not the one made at construction
            ModSavedData.get(serverLevel.getServer().overworld()).setAfiladorUUID(this.getUUID());
    }

    // Method to update the sharpen timer on the client
    public void setSharpenTimerClient(int newTimer) {
        // Only the client copy is written here; the server timer changes only through tick,
        // startSharpeningTool and loading.
        if (level().isClientSide()) {
            this.sharpenTimer = newTimer;
        }
    }

    public int getSharpenTimer() {
        return sharpenTimer;
    }

    public static int getMaxSharpenTime() {
        return SHARPEN_TIME;
    }

    public int getEmeraldCostOffer() { return this.emeraldCostOffer; }
    public void setEmeraldCostOffer(int emeraldCostOffer) { this.emeraldCostOffer = emeraldCostOffer; }
    public @NotNull AfiladorItemHandler getItemHandler() { return this.inventory; }
    public void setIsNaturallySpawned(boolean isNaturallySpawned) { this.isNaturallySpawned = isNaturallySpawned; }
}
