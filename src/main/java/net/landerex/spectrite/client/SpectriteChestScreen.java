/*
 * Draws a chest screen whose height follows the menu's row count. The constructor sizes the frame
 * from that count, and the background pass draws two pieces of one tall texture: first the lid and
 * as many container rows as the menu has, then a fixed player-inventory section placed directly
 * beneath them.
 */
package net.landerex.spectrite.client;

import net.landerex.spectrite.block.SpectriteChestBlock;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Chest screen drawn from the 256×512 {@code spectrite:textures/gui/container/spectrite_chest_double.png}
 * texture, 114 + rows*18 tall.
 */
@OnlyIn(Dist.CLIENT)
public class SpectriteChestScreen extends AbstractContainerScreen<ChestMenu> {
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath(
            "spectrite", "textures/gui/container/spectrite_chest_double.png");
    private static final int TEXTURE_WIDTH = 256;
    private static final int TEXTURE_HEIGHT = 512;
    private static final int PLAYER_SECTION_HEIGHT = 96;
    /**
     * The texture v of the player section is fixed. It sits below the texture's full DOUBLE_ROWS
     * container rows plus the 17-pixel header, so it does not move when the opened chest has fewer
     * rows.
     */
    private static final int PLAYER_SECTION_V = SpectriteChestBlock.DOUBLE_ROWS * 18 + 17;

    private final int containerRows;

    public SpectriteChestScreen(ChestMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.containerRows = menu.m_39265_();
        // Height grows by 18 per row. Three rows give 114 + 54 = 168, and six rows give 114 + 108
        // = 222.
        this.f_97727_ = 114 + this.containerRows * 18;
        // This stays 94 pixels above the bottom edge for any row count. With 3 rows it is 168 - 94
        // = 74.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Subtracting the image size from the window size and halving the rest centers the image
        // on both axes.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;

        // Two blits: top = lid and container slots, bottom = player inventory.
        int contentH = this.containerRows * 18 + 17;
        // Drawing from v = 0 for exactly contentH pixels shows only the menu's own rows. Three
        // rows draw 3 * 18 + 17 = 71 pixels of the top section.
        guiGraphics.m_280398_(BACKGROUND, left, top, 0, 0.0f, 0.0f, this.f_97726_, contentH,
                TEXTURE_WIDTH, TEXTURE_HEIGHT);
        // Screen y starts at contentH, so the two sections line up without a seam; texture v is the
        // player section's fixed place below the texture's eight rows.
        guiGraphics.m_280398_(BACKGROUND, left, top + contentH, 0, 0.0f, PLAYER_SECTION_V, this.f_97726_,
                PLAYER_SECTION_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }
}
