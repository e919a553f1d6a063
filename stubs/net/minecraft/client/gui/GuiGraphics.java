// Minecraft stand-in: records what is drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.main.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

/**
 * Calls record text lines in drawn instead of drawing, unlike the game; item decorations are
 * ignored.
 */
public class GuiGraphics {
  public final List<String> drawn = new ArrayList<>();

  public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    drawn.add("texture " + Main.texture(texture) + " at " + x + "," + y + " size " + width + "x" + height);
  }

  public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    blit(texture, x, y, (int) u, (int) v, width, height);
  }

  public void renderItem(ItemStack stack, int x, int y, int seed, int guiOffset) {
    drawn.add("item " + stack + " at " + x + "," + y);
  }

  public void renderItemDecorations(Font font, ItemStack stack, int x, int y, String text) { }

  public void fill(int minX, int minY, int maxX, int maxY, int color) {
    drawn.add("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " color " + Integer.toHexString(color));
  }
}
