/*
 * Holds the afilador's three slots in a fixed-size list: slot 0 takes one tool, slot 1 takes
 * emeralds, and slot 2 only receives the finished tool. Setting slot 0 through setStackInSlot
 * reprices the job on the owning entity. insertItem and extractItem change the list directly, so
 * they leave the price as it was. A slot holds a whole stack or nothing, because insert refuses an
 * occupied slot and extract empties it.
 */
package com.example.afilador.entity.afilador;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.NotNull;

public class AfiladorItemHandler implements IItemHandlerModifiable {
    private final NonNullList<ItemStack> slots;
    private final AfiladorEntity owner;


    public AfiladorItemHandler(AfiladorEntity owner, int invSlots) {
        this.owner = owner;
        this.slots = NonNullList.withSize(invSlots, ItemStack.EMPTY);
    }
    @Override
    public int getSlots() {
        return slots.size();
    }
    @Override
    public @NotNull ItemStack getStackInSlot(int slot) {
        if (slot >= 0 && slot < slots.size())
            return slots.get(slot);

        return ItemStack.EMPTY;
    }
    @Override
    public void setStackInSlot(int slot, @NotNull ItemStack stack) {
        if (slot >= 0 && slot < slots.size()) {
            // The price is computed from the incoming stack before it is stored.
            if (slot == 0)
                onToolSlotChanged(stack);

            slots.set(slot, stack);
        }
    }
    @Override
    public @NotNull ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (slot >= 0 && slot < slots.size()) {
            if (!slots.get(slot).isEmpty())
                return stack;

            if (simulate)
                return ItemStack.EMPTY;

            // Stores a copy and returns what the slot held before, which is empty after the check
            // above, so no remainder is reported.
            return slots.set(slot, stack.copy());
        }

        return stack;
    }
    @Override
    public @NotNull ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (slot >= 0 && slot < slots.size()) {
            if (amount <= 0)
                return ItemStack.EMPTY;

            ItemStack extractedItem = slots.get(slot);
            if (extractedItem.isEmpty())
                return ItemStack.EMPTY;

            if (!simulate)
                slots.set(slot, ItemStack.EMPTY);

            // Returns the whole stack even when amount is smaller, so the caller receives
            // everything the slot held.
            return extractedItem.copy();
        }

        return ItemStack.EMPTY;
    }

    private void onToolSlotChanged(ItemStack toolToRepair) {
        // A cost of 0 is what the entity's tick reads as no priced tool, and it cancels any
        // running job.
        if (toolToRepair.is(Items.AIR)) {
            owner.setEmeraldCostOffer(0);
            return;
        }

        boolean isDamaged = toolToRepair.getDamageValue() > 0;
        if (!isDamaged) { // if it's not damaged, price it as if it were 90% worn
            toolToRepair = toolToRepair.copy();
            final int maxDurability = toolToRepair.getMaxDamage();
            // Example: a maximum durability of 59 gives 53.1, which is truncated to a damage of
            // 53.
            final int targetDamage  = (int)(maxDurability * 0.90);
            toolToRepair.setDamageValue(targetDamage);
        }

        float costMultiplier;
        // Matches on the tier's string form, and any name not listed uses multiplier 1.
        Tier tier = ((TieredItem)toolToRepair.getItem()).getTier();
        costMultiplier = switch (tier.toString()) {
            case "STONE" -> 1.2f;
            case "GOLD" -> 9f;
            case "IRON" -> 3.2f;
            case "DIAMOND" -> 3.4f;
            case "NETHERITE" -> 3.6f;
            default -> 1f;
        };
        final float EMERALD_COST = 0.01f;
        // Example: an undamaged gold tool priced at damage 53 gives 53 × 0.09 = 4.77, which rounds
        // to 5 emeralds. An iron tool at damage 100 gives 3.2, which rounds to 3.
        int emeraldCost = Math.round(toolToRepair.getDamageValue() * (EMERALD_COST * costMultiplier));

        // Clamp cost to always be at least 1 emerald and at most 64
        emeraldCost = Math.min(64, Math.max(1, emeraldCost));

        owner.setEmeraldCostOffer(emeraldCost);
    }

    @Override
    public int getSlotLimit(int slot) {
        // Slot 0 takes a single tool, while the emerald and output slots allow 64.
        if (slot == 0)
            return 1;

        return 64;
    }
    @Override
    public boolean isItemValid(int slot, @NotNull ItemStack stack) {
        if (slot == 0)
            return isTool(stack.getItem()); // The first slot only allows tools

        if (slot == 1)
            return stack.getItem() == Items.EMERALD; // The second slot only allows emeralds

        return false; // the third is for receiving only
    }

    /**
     * Limits slot 0 to the five vanilla tool classes, each of which is tiered, which the pricing
     * cast needs.
     */
    public boolean isTool(Item item) {
        return item instanceof PickaxeItem
                || item instanceof AxeItem
                || item instanceof ShovelItem
                || item instanceof HoeItem
                || item instanceof SwordItem;
    }
}
