// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Carries messages in-process: encoded to bytes, decoded, then handled on the receiving side. */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        MessageBuilder<MSG> m = (MessageBuilder<MSG>) messages.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        if (m.direction != null && m.direction != target.direction) throw new IllegalStateException("Message " + m.type + " may not go " + target.direction);
        // Forge writes the packet to a connection and decodes and handles it later on the
        // receiving side; this stub encodes, decodes and runs the handler in-process before send
        // returns, so a handler's exception reaches the caller of send.
        FriendlyByteBuf out = new FriendlyByteBuf();
        out.m_130130_(m.id);
        m.encoder.accept(message, out);
        FriendlyByteBuf in = new FriendlyByteBuf(out.array());
        if (in.m_130242_() != m.id) throw new IllegalStateException("Bad discriminator");
        MSG received = m.decoder.apply(in);
        NetworkEvent.Context context = new NetworkEvent.Context(target.direction);
        m.consumer.accept(received, () -> context);
    }

    public static class MessageBuilder<MSG> {
        private final SimpleChannel channel;
        private final Class<MSG> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<MSG, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, MSG> decoder;
        private BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<MSG> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<MSG> encoder(BiConsumer<MSG, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<MSG> decoder(Function<FriendlyByteBuf, MSG> decoder) { this.decoder = decoder; return this; }

        /** The handler runs on the receiver's main thread, and the packet counts as handled. */
        public MessageBuilder<MSG> consumerMainThread(BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = (msg, ctx) -> {
                ctx.get().enqueueWork(() -> handler.accept(msg, ctx));
                ctx.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            if (channel.messages.values().stream().anyMatch(m -> m.id == id)) throw new IllegalStateException("Duplicate discriminator " + id);
            channel.messages.put(type, this);
        }
    }
}
