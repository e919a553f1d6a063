/*
 * Sets up the mod's single network channel, main in the mod's namespace at protocol version 1, and
 * routes three message records through it. Each message is written by its encode method, rebuilt
 * from the buffer by its constructor on the receiving side, and handed to its handle method on the
 * game's main thread. Messages go either to the server or to every connected client.
 */
package com.example.afilador.network;

import com.example.afilador.AfiladorMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * register runs while the mod loads, before any packet is sent.
 */
public class ModPacketHandler {
    private static final SimpleChannel INSTANCE = ChannelBuilder.named(ResourceLocation.fromNamespaceAndPath(AfiladorMod.MODID, "main"))
            .networkProtocolVersion(1)
            .simpleChannel();

    public static void register() {
        // Message indices follow the order of these calls, so both sides must register the
        // messages in this same order.
        INSTANCE.messageBuilder(TradeWithAfiladorPacket.class).encoder(TradeWithAfiladorPacket::encode).decoder(TradeWithAfiladorPacket::new)
                .consumerMainThread(TradeWithAfiladorPacket::handle).add();
        INSTANCE.messageBuilder(SetEmeraldCostOfferPacket.class).encoder(SetEmeraldCostOfferPacket::encode).decoder(SetEmeraldCostOfferPacket::new)
                .consumerMainThread(SetEmeraldCostOfferPacket::handle).add();
        INSTANCE.messageBuilder(UpdateSharpenTimerPacket.class).encoder(UpdateSharpenTimerPacket::encode).decoder(UpdateSharpenTimerPacket::new)
                .consumerMainThread(UpdateSharpenTimerPacket::handle).add();
    }

    public static void sendToServer(Object message) {
        INSTANCE.send(message, PacketDistributor.SERVER.noArg());
    }

    public static void sendToAllClients(Object message) {
        INSTANCE.send(message, PacketDistributor.ALL.noArg());
    }
}
