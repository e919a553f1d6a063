// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;

public record FriendlyByteBuf(ByteBuf source) {
  public int readInt() { return source.readInt(); }
  public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
}
