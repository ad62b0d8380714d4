// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    protected static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("textures/gui/icons.png");
    protected final Minecraft minecraft;
    protected int tickCount;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
    public void tick() { tickCount++; }
    public int m_93079_() { return tickCount; }

    // The HUD: effect icons, then the health overlay framed by Forge's Pre/Post overlay events.
    public void render(GuiGraphics g, float partialTick) {
        renderEffects(g);
        Window w = minecraft.getWindow();
        NamedGuiOverlay health = VanillaGuiOverlay.PLAYER_HEALTH.type();
        if (!MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(w, g, partialTick, health))) MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(w, g, partialTick, health));
    }

    protected void renderEffects(GuiGraphics g) {
        // Returns for any effect-rendering inventory screen, without the game's canSeeEffects
        // check.
        if (minecraft.f_91074_ == null || minecraft.screen instanceof EffectRenderingInventoryScreen) return;
        int beneficial = 0, harmful = 0;
        // Effects are drawn in the collection's own order rather than the game's reversed natural
        // order, and icons never fade near expiry.
        for (MobEffectInstance inst : minecraft.f_91074_.m_21220_()) {
            IClientMobEffectExtensions ext = IClientMobEffectExtensions.of(inst);
            if (!ext.isVisibleInGui(inst) || !inst.m_19575_()) continue;
            int x = g.guiWidth(), y = 1;
            if (inst.m_19544_().m_19486_()) x -= 25 * ++beneficial; else { x -= 25 * ++harmful; y += 26; }
            g.blit(GUI_ICONS_LOCATION, x, y, inst.m_19571_() ? 165 : 141, 166, 24, 24);
            if (ext.renderGuiIcon(inst, this, g, x, y, 0, 1.0F)) continue;
            TextureAtlasSprite sprite = minecraft.m_91306_().m_118732_(inst.m_19544_());
            g.m_280159_(x + 3, y + 3, 0, 18, 18, sprite);
        }
    }
}
