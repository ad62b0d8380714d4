// Stand-in for the host (Minecraft 1.20.1 / Forge 47): only what the mod uses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.MobEffectTextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

// The stand-in client: made on first getInstance(), with a level and a local player in it.
public class Minecraft {
    private static Minecraft instance;

    public final Options f_91066_ = new Options();
    public final Font font = new Font();
    public final Gui f_91065_;
    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public Screen screen;
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window();
    private final TextureManager textureManager = new TextureManager();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ModelManager modelManager = new ModelManager();
    private final ItemColors itemColors = new ItemColors();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(font, entityModels);
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemRenderer itemRenderer;
    private final RenderBuffers renderBuffers;
    private final SoundManager soundManager = new SoundManager();
    private final MobEffectTextureManager mobEffectTextures = new MobEffectTextureManager();

    private Minecraft() {
        instance = this;
        f_91065_ = new Gui(this);
        // Item colours start empty here, while the game builds them with its default colours for
        // vanilla items.
        itemRenderer = new ItemRenderer(itemColors, new BlockEntityWithoutLevelRenderer(blockEntityRenderDispatcher, entityModels));
        renderBuffers = new RenderBuffers();
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer(f_91073_);
    }

    public static synchronized Minecraft m_91087_() { return instance != null ? instance : new Minecraft(); }
    /**
     * Only the option is compared; the game also returns false while its renderer is in panoramic
     * mode.
     */
    public static boolean m_91085_() { return m_91087_().f_91066_.graphicsMode().m_231551_() == GraphicsStatus.FABULOUS; }

    public Window getWindow() { return window; }
    public TextureManager m_91097_() { return textureManager; }
    public EntityModelSet m_167973_() { return entityModels; }
    public ModelManager getModelManager() { return modelManager; }
    public ItemColors getItemColors() { return itemColors; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public RenderBuffers m_91269_() { return renderBuffers; }
    public SoundManager getSoundManager() { return soundManager; }
    public MobEffectTextureManager m_91306_() { return mobEffectTextures; }

    /**
     * A null screen just clears the current one here; the game puts up the title screen when there
     * is no level and the death screen when the player is dead.
     */
    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    // One client tick: Forge's ClientTickEvent START and END around the gui, screen, particles and sounds.
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        f_91065_.tick();
        if (screen != null) screen.tick();
        particleEngine.tick();
        // Always false here, where the game passes its paused state.
        soundManager.tick(false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
