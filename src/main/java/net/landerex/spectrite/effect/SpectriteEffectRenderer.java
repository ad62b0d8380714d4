package net.landerex.spectrite.effect;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

/**
 * Spectrite effects render with a 36-frame animated background instead of the default frame:
 * a 24x24 ambient frame behind the effect icon in the HUD, and in the inventory's effect list
 * either a 120x32 large frame when there is room for it or the 24x24 ambient frame otherwise.
 * The effect icon is drawn on top of the frame.
 */
public final class SpectriteEffectRenderer implements IClientMobEffectExtensions {
	public static final SpectriteEffectRenderer INSTANCE = new SpectriteEffectRenderer();

	private SpectriteEffectRenderer() {
	}

	/** Frames in each animation strip. */
	private static final int FRAME_COUNT = 36;
	/** Game ticks each frame stays on screen. */
	private static final int TICKS_PER_FRAME = 2;

	/** Frame size of the ambient strip, used as-is behind the HUD icon. */
	private static final int HUD_SIZE = 24;
	/** Size the effect icon is drawn at. */
	private static final int ICON_SIZE = 18;

	/** Frame size of the large strip. */
	private static final int LARGE_WIDTH = 120;
	private static final int LARGE_HEIGHT = 32;

    private static final ResourceLocation[] AMBIENT_FRAMES = frames("effect_background_ambient");
    private static final ResourceLocation[] LARGE_FRAMES = frames("effect_background_large");

	private static ResourceLocation[] frames(String name) {
		ResourceLocation[] frames = new ResourceLocation[FRAME_COUNT];
		for (int i = 0; i < FRAME_COUNT; i++) {
        // Textures must exist as <name>_0.png through <name>_35.png, one per frame, matching
        // FRAME_COUNT.
        frames[i] = ResourceLocation.fromNamespaceAndPath("spectrite", "textures/gui/" + name + "_" + i + ".png");
		}
		return frames;
	}

	/** The animation frame for the current game tick, from the client level's clock. */
    private static ResourceLocation currentFrame(ResourceLocation[] frames) {
		Level level = Minecraft.m_91087_().f_91073_;
		long gameTime = level == null ? 0L : level.m_46467_();
		// Each frame lasts 2 ticks, so a full loop takes 72 ticks. For example, game time 75 gives
		// 75 / 2 = 37, and 37 % 36 = 1, so frame 1. With no level loaded, frame 0 is shown.
		return frames[(int) ((gameTime / TICKS_PER_FRAME) % FRAME_COUNT)];
	}

    private static TextureAtlasSprite iconOf(MobEffectInstance instance) {
		return Minecraft.m_91087_().m_91306_().m_118732_(instance.m_19544_());
	}

	@Override
	public boolean renderGuiIcon(MobEffectInstance instance, Gui gui, GuiGraphics graphics, int x, int y, float z, float alpha) {
		// The frame is drawn before the icon so that the icon sits on top of it.
		graphics.m_280163_(SpectriteEffectRenderer.currentFrame(AMBIENT_FRAMES), x, y, 0, 0, HUD_SIZE, HUD_SIZE, HUD_SIZE, HUD_SIZE);
		TextureAtlasSprite icon = SpectriteEffectRenderer.iconOf(instance);
		if (icon != null) {
			// A (24 - 18) / 2 = 3 pixel inset centers the icon in the frame.
			int offset = (HUD_SIZE - ICON_SIZE) / 2;
			// Only the icon takes the alpha; the color is reset afterwards.
			graphics.m_280246_(1.0F, 1.0F, 1.0F, alpha);
			graphics.m_280159_(x + offset, y + offset, 0, ICON_SIZE, ICON_SIZE, icon);
			graphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);
		}
		// This returns true in every case, including when the icon sprite is null.
		return true;
	}

	@Override
	public boolean renderInventoryIcon(MobEffectInstance instance, EffectRenderingInventoryScreen<?> screen, GuiGraphics graphics, int x, int y, int blitOffset) {
		// The large frame starts 6 pixels left of x and needs 120 pixels from there to the
		// screen's right edge.
		if (screen.f_96543_ - (x - 6) >= LARGE_WIDTH) {
			// Enough room on screen for the large frame.
			graphics.m_280163_(SpectriteEffectRenderer.currentFrame(LARGE_FRAMES), x - 6, y, 0, 0, LARGE_WIDTH, LARGE_HEIGHT, LARGE_WIDTH, LARGE_HEIGHT);
		} else {
			// A (32 - 24) / 2 = 4 pixel offset centers the small frame within the 32-pixel row
			// height.
			int frameY = y + (LARGE_HEIGHT - HUD_SIZE) / 2;
			graphics.m_280163_(SpectriteEffectRenderer.currentFrame(AMBIENT_FRAMES), x - 7, frameY, 0, 0, HUD_SIZE, HUD_SIZE, HUD_SIZE, HUD_SIZE);
		}
		TextureAtlasSprite icon = SpectriteEffectRenderer.iconOf(instance);
		if (icon != null) {
			// Vertically centered within the large frame's height.
			int iconY = y + (LARGE_HEIGHT - ICON_SIZE) / 2;
			// The icon is drawn at x in both branches, and here without an alpha tint.
			graphics.m_280159_(x, iconY, 0, ICON_SIZE, ICON_SIZE, icon);
		}
		return true;
	}
}
