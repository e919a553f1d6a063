// Forge stand-in.
package net.minecraftforge.event.network;

import net.minecraft.server.level.*;
import net.minecraftforge.eventbus.api.*;

public class CustomPayloadEvent extends Event {
  // The stand-in has one thread, so queued work runs at once.
  public record Context(ServerPlayer getSender) {
    public void enqueueWork(Runnable work) { work.run(); }
  }
}
