// Forge stand-in.
package net.minecraftforge.network;

import net.minecraft.resources.*;

public record ChannelBuilder(ResourceLocation name) {
  public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }
  /**
   * Ignores the version, which Forge checks against the other side.
   */
  public ChannelBuilder networkProtocolVersion(int version) { return this; }
  public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
