// Forge stand-in.
package net.minecraftforge.common;

public class ForgeConfigSpec {
  public static class Builder {
    public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
  }
}
