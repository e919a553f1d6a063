// Minecraft stand-in: stone and air.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public class BlockState {
  public static final BlockState AIR = new BlockState(false);
  public static final BlockState STONE = new BlockState(true);
  private final boolean solid;

  private BlockState(boolean solid) { this.solid = solid; }
  public boolean isAir() { return !solid; }
  public boolean canOcclude() { return solid; }
  public boolean isSolidRender(Level level, BlockPos pos) { return solid; }
  public boolean canBeReplaced() { return !solid; }
  /**
   * This is always an empty fluid here, while Minecraft gives the block's own fluid, such as water
   * in a waterlogged block.
   */
  public FluidState getFluidState() { return new FluidState(); }
}
