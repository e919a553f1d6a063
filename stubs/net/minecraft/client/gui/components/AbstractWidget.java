// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
  private final Component message;

  protected AbstractWidget(Component message) { this.message = message; }

  public Component getMessage() { return message; }

  /**
   * Draws nothing here, unlike the game's widgets.
   */
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
}
