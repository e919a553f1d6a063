/*
 * Client screen for the trade menu. renderBg draws a faded background, a progress bar driven by
 * the entity's sharpen timer and, only while that timer is zero, a washed-out preview of the
 * emerald cost. The one button sends a trade packet holding the entity id to the server, then has
 * keyboard focus cleared on the next container tick.
 */
package com.example.afilador.screen;

import com.example.afilador.entity.afilador.AfiladorEntity;
import com.example.afilador.network.ModPacketHandler;
import com.example.afilador.network.TradeWithAfiladorPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class AfiladorTradeScreen extends AbstractContainerScreen<AfiladorTradeMenu> {
    private final AfiladorEntity afiladorEntity;
    private static final ResourceLocation GUI_TEXTURE = ResourceLocation.fromNamespaceAndPath("afiladormod", "textures/gui/afilador/afilador_gui.png");
    private static final ResourceLocation PROGRESS_FILL_TEXTURE = ResourceLocation.fromNamespaceAndPath("afiladormod", "textures/gui/afilador/progress_fill.png");

    /**
     * Offsets of the progress bar from the GUI's top-left corner, plus the fill texture's size in
     * pixels.
     */
    private static final int PROGRESS_BAR_X = 86;
    private static final int PROGRESS_BAR_Y = 29;
    private static final int PROGRESS_BAR_WIDTH = 29;
    private static final int PROGRESS_BAR_HEIGHT = 15;

    private boolean clearFocusNextTick = false;

    /**
     * The incoming title is ignored and a fixed translatable title is used instead.
     */
    public AfiladorTradeScreen(AfiladorTradeMenu menu, Inventory playerInv, Component ignoredTitle) {
        super(menu, playerInv, Component.translatable("screen.afiladormod.afilador_trade_menu"));
        this.afiladorEntity = menu.getAfiladorEntity();
    }

    @Override
    protected void renderBg(final GuiGraphics guiGraphics, final float partialTick, final int mouseX, final int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 0.4F);
        RenderSystem.setShaderTexture(0, GUI_TEXTURE);
        final int x = (this.width - this.imageWidth) / 2;
        final int y = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(GUI_TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        final int timer = menu.getAfiladorEntity().getSharpenTimer();
        final int maxTime = AfiladorEntity.getMaxSharpenTime();

        if (timer > 0) {
            // The bar grows as the timer shrinks: width is (int)(31 * (1 - timer / max)). With a
            // max of 100 and a timer of 25 this gives (int)(31 * 0.75) = 23 pixels; a timer equal
            // to the max gives 0, so nothing is drawn.
            final float progress = (float) timer / maxTime;
            final int widthToRender = (int) ((PROGRESS_BAR_WIDTH + 2) * (1.0F - progress));
            if (widthToRender > 0) {
                guiGraphics.blit(PROGRESS_FILL_TEXTURE, x + PROGRESS_BAR_X, y + PROGRESS_BAR_Y, 0.0F, 0.0F, widthToRender, PROGRESS_BAR_HEIGHT, PROGRESS_BAR_WIDTH, PROGRESS_BAR_HEIGHT);
            }
        }

        final int emeraldCostOffer = afiladorEntity.getEmeraldCostOffer();
        // The cost preview appears only when a cost is set and no sharpening is running. The count
        // decoration shows the number, and the 0x66 white fill then lays a translucent wash over
        // the icon.
        if (emeraldCostOffer > 0 && timer == 0) {
            // Positions are shifted one pixel from the menu's first slot coordinates.
            final int slotX = x + menu.getSlot1X() + 1;
            final int slotY = y + menu.getSlotsHeight() + 1;
            final ItemStack emeralds = new ItemStack(Items.EMERALD);
            emeralds.setCount(emeraldCostOffer);
            guiGraphics.renderItem(emeralds, slotX, slotY, 0, 0);
            guiGraphics.renderItemDecorations(this.font, emeralds, slotX, slotY, null);
            guiGraphics.fill(slotX, slotY, slotX + 16, slotY + 16, 0x66FFFFFF);
        }
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: dimmed background first, then the container contents, and the tooltip
        // last so it sits on top.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void init() {
        super.init();
        final MutableComponent textComp = Component.translatable("screen.afiladormod.afilador_trade_menu");
        final int btnWidth = 150;
        final int btnHeight = 15;
        // The button is centred horizontally in the GUI, 50 pixels below its top.
        final int btnX = this.leftPos + (this.imageWidth - btnWidth) / 2;
        final int btnY = this.topPos + 50;

        this.addRenderableWidget(Button.builder(textComp, btn -> {
            // The id is read when clicked, and only the id is sent; the screen changes nothing
            // locally.
            final int afiladorId = menu.getAfiladorEntity().getId();
            ModPacketHandler.sendToServer(new TradeWithAfiladorPacket(afiladorId));
            this.clearFocusNextTick = true;
        }).pos(btnX, btnY).size(btnWidth, btnHeight).build());
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        // Focus is dropped a tick after the click rather than inside the button callback, so the
        // button does not keep keyboard focus.
        if (this.clearFocusNextTick) {
            this.setFocused(null);
            this.clearFocusNextTick = false;
        }
    }
}
