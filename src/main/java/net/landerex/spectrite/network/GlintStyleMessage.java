/*
 * On each server login, sends that player a one-int message naming the glint style to draw. The
 * int is the index of Config.glintStyle in STYLES, or, when the name is not in the list, an index
 * kept once per world in saved data. The client handler passes that int to
 * GlintStyles.setWorldStyle. register() must run before any send so the channel can encode the
 * message, and both sides must report the same PROTOCOL.
 */
package net.landerex.spectrite.network;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import net.landerex.spectrite.Config;
import net.landerex.spectrite.client.glint.GlintStyles;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "spectrite")
public record GlintStyleMessage(int style) {

    /**
     * Only the index into this list is sent and saved, so reordering it changes what existing
     * numbers mean; for example, 1 selects "spiral".
     */
    public static final List<String> STYLES = List.of("circle", "spiral", "rectangle");

    private static final String PROTOCOL = "1";
    /**
     * The same PROTOCOL::equals check guards both client and server, so a change to PROTOCOL makes
     * sides with different values reject each other.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("spectrite", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Message id 0 goes server to client only, and the encoder and decoder must write and read
        // the single style field in the same form.
        CHANNEL.messageBuilder(GlintStyleMessage.class, 0, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((message, buffer) -> buffer.m_130130_(message.style))
                .decoder(buffer -> new GlintStyleMessage(buffer.m_130242_()))
                .consumerMainThread(GlintStyleMessage::handle)
                .add();
    }

    private static void handle(GlintStyleMessage message, Supplier<NetworkEvent.Context> context) {
        // DistExecutor runs the inner lambda only on the client, so a dedicated server never loads
        // GlintStyles.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> GlintStyles.setWorldStyle(message.style));
        context.get().setPacketHandled(true);
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern both filters and casts, because the send below needs a ServerPlayer target.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // indexOf yields -1 for any name outside STYLES: "circle" gives 0, while an unknown name
        // falls through to the saved-data branch.
        int style = STYLES.indexOf(Config.glintStyle);
        if (style < 0) {
            // No configured style: use the one picked once per world and stored in the overworld's saved data
            WorldStyle world = player.f_8924_.m_129783_().m_8895_().m_164861_(
                    WorldStyle::load,
                    WorldStyle::pick,
                    "spectrite_glint_style"
            );
            style = world.style;
        }
        // The message goes only to the player who just logged in.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new GlintStyleMessage(style));
    }

    /**
     * Saved-data holder for the world's style index, kept under the "Style" tag key.
     */
    private static final class WorldStyle extends SavedData {

        private final int style;

        private WorldStyle(int style) {
            this.style = style;
        }

        static WorldStyle pick() {
            // nextInt(3) yields 0, 1 or 2, one valid index per entry in STYLES.
            WorldStyle picked = new WorldStyle(ThreadLocalRandom.current().nextInt(STYLES.size()));
            picked.m_77762_();
            return picked;
        }

        static WorldStyle load(CompoundTag tag) {
            // The key must match the one written in m_7176_, or a reload reads a different value
            // than was saved.
            return new WorldStyle(tag.m_128451_("Style"));
        }

        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128405_("Style", style);
            return tag;
        }
    }
}
