package com.example.afilador.network;

import com.example.afilador.entity.afilador.AfiladorEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Sent by the trade screen's button; handled on the server, in the sender's level.
 */
public record TradeWithAfiladorPacket(int afiladorId) {
    public TradeWithAfiladorPacket(final FriendlyByteBuf buffer) {
        this(buffer.readInt());
    }

    public void encode(final FriendlyByteBuf buffer) {
        buffer.writeInt(afiladorId);
    }

    public void handle(final CustomPayloadEvent.Context context) {
        // If there is no sender, or the id isn't an AfiladorEntity, the packet is dropped.
        context.enqueueWork(() -> {
            final var sender = context.getSender();
            if (sender != null && sender.level().getEntity(afiladorId) instanceof AfiladorEntity afilador) {
                afilador.startSharpeningTool();
            }
        });
    }
}
