/*
 * A record that carries an entity id and a sharpen timer value as two ints, encoded and decoded in
 * the same order. handle queues work onto the client thread, where the value is given to the
 * matching entity in the client level.
 */
package com.example.afilador.network;

import com.example.afilador.entity.afilador.AfiladorEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

public record UpdateSharpenTimerPacket(int afiladorId, int timerValue) {
    public UpdateSharpenTimerPacket(final FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readInt());
    }

    public void encode(final FriendlyByteBuf buffer) {
        buffer.writeInt(afiladorId);
        buffer.writeInt(timerValue);
    }

    public void handle(final CustomPayloadEvent.Context context) {
        context.enqueueWork(() -> {
            final var level = Minecraft.getInstance().level;
            // With no client level loaded the packet has no effect.
            if (level != null) {
                final var entity = level.getEntity(afiladorId);
                // Unknown ids, or ids of other entity kinds, are dropped.
                if (entity instanceof AfiladorEntity afilador) {
                    afilador.setSharpenTimerClient(timerValue);
                }
            }
        });
    }
}
