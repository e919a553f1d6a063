package com.example.afilador.screen;

import com.example.afilador.entity.afilador.AfiladorEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Slots 0 to 2 are the afilador's tool, emeralds and result, in a row at SLOTS_HEIGHT around the
 * progress bar; the player's inventory follows.
 */
public class AfiladorTradeMenu extends AbstractContainerMenu {
    private static final int SLOT_0_X = 35;
    private static final int SLOT_1_X = 59;
    private static final int SLOT_2_X = 121;
    private static final int SLOTS_HEIGHT = 28;
    private final AfiladorEntity afiladorEntity;

    // Client side: the extra data holds the afilador's id in the player's level.
    public AfiladorTradeMenu(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        this(containerId, inventory, (AfiladorEntity) inventory.player.level().getEntity(extraData.readInt()));
    }

    public AfiladorTradeMenu(int containerId, Inventory inventory, AfiladorEntity afiladorEntity) {
        super(ModMenus.AFILADOR_TRADE_MENU.get(), containerId);
        this.afiladorEntity = afiladorEntity;

        // An item is drawn one pixel inside its slot's frame.
        addSlot(new SlotItemHandler(afiladorEntity.getItemHandler(), 0, SLOT_0_X + 1, SLOTS_HEIGHT + 1));
        addSlot(new SlotItemHandler(afiladorEntity.getItemHandler(), 1, SLOT_1_X + 1, SLOTS_HEIGHT + 1));
        addSlot(new SlotItemHandler(afiladorEntity.getItemHandler(), 2, SLOT_2_X + 1, SLOTS_HEIGHT + 1));
        for (int i = 0; i < 36; i++)
            addSlot(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
    }

    // Shift-clicking moves nothing.
    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        return afiladorEntity.isAlive();
    }

    public AfiladorEntity getAfiladorEntity() { return afiladorEntity; }
    public int getSlot1X() { return SLOT_1_X; }
    public int getSlotsHeight() { return SLOTS_HEIGHT; }
}
