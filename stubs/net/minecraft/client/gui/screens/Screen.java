// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
  protected final Component title;
  protected Minecraft minecraft;
  protected Font font;
  public int width, height;
  private final List<AbstractWidget> renderables = new ArrayList<>();
  private AbstractWidget focused;

  protected Screen(Component title) { this.title = title; }
  public Component getTitle() { return title; }

  public final void init(Minecraft minecraft, int width, int height) {
    this.minecraft = minecraft;
    this.font = new Font();
    this.width = width;
    this.height = height;
    renderables.clear();
    init();
  }

  protected void init() { }
  protected <T extends AbstractWidget> T addRenderableWidget(T widget) { renderables.add(widget); return widget; }

  public List<AbstractWidget> children() { return renderables; }

  /**
   * Only the widgets are drawn here; the game's render draws the background first.
   */
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    for (AbstractWidget widget : renderables)
      widget.render(graphics, mouseX, mouseY, partialTick);
  }

  public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { }
  public void tick() { }

  public AbstractWidget getFocused() { return focused; }
  public void setFocused(AbstractWidget focused) { this.focused = focused; }
}
