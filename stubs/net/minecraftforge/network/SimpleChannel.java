// Forge stand-in: messages go through bytes to their consumer.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.event.network.*;

public class SimpleChannel {
  private final ResourceLocation name;
  private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

  SimpleChannel(ResourceLocation name) { this.name = name; }

  public <MSG> MessageBuilder<MSG> messageBuilder(Class<MSG> type) { return new MessageBuilder<>(this, type); }

  public void send(Object message, PacketDistributor.PacketTarget target) {
    MessageBuilder<Object> codec = (MessageBuilder<Object>) messages.get(message.getClass());
    if (codec == null)
      throw new IllegalArgumentException(message.getClass().getName() + " is not registered on " + name);
    FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
    codec.encoder.accept(message, buffer);
    // Runs the consumer at once on the calling thread with the decoded copy, where Forge sends the
    // bytes across the connection and calls it on the receiving side.
    codec.consumer.accept(codec.decoder.apply(buffer), new CustomPayloadEvent.Context(target.sender()));
  }

  public static class MessageBuilder<MSG> {
    private final SimpleChannel channel;
    private final Class<MSG> type;
    private BiConsumer<MSG, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, MSG> decoder;
    private BiConsumer<MSG, CustomPayloadEvent.Context> consumer;

    private MessageBuilder(SimpleChannel channel, Class<MSG> type) { this.channel = channel; this.type = type; }

    public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
    public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }
    public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, CustomPayloadEvent.Context> consumer) { this.consumer = consumer; return this; }
    public SimpleChannel add() { channel.messages.put(type, this); return channel; }
  }
}
