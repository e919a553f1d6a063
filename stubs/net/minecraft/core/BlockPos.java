// Minecraft stand-in.
package net.minecraft.core;

/**
 * Lacks equals and hashCode, so same coordinates aren't equal, unlike the real class.
 */
public class BlockPos {
  protected int x, y, z;

  public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

  public static BlockPos containing(double x, double y, double z) {
    return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public int getX() { return x; }
  public int getY() { return y; }
  public int getZ() { return z; }
  public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
  public BlockPos below() { return offset(0, -1, 0); }
  public BlockPos above() { return offset(0, 1, 0); }

  public String toString() { return x + " " + y + " " + z; }

  public static class MutableBlockPos extends BlockPos {
    public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

    public MutableBlockPos move(Direction direction) { y += direction.getStepY(); return this; }
  }
}
