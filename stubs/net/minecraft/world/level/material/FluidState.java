// Minecraft stand-in: the flat world has no fluid.
package net.minecraft.world.level.material;

public class FluidState {
  public boolean isEmpty() { return true; }
}
