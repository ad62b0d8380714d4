/*
 * Draws and drives an anvil-style combining screen with a rename box and, while the menu reports
 * orb mode, a set of colour slots for each orb or armour piece sitting in the first three menu
 * slots. Typing in the box sends a rename packet whenever the menu accepts the name, and the box
 * is refilled each time slot 0 changes. The background pass draws the wide panel, either the
 * colour slots or three plain rows, the name field, an overlay and a looping hammer animation. The
 * foreground pass draws the title and the cost. The colour slots are rebuilt from the slot
 * contents by colourSlots on every call, so the background and the tooltip code always agree.
 */
package net.landerex.spectrite.client;

import java.util.ArrayList;
import java.util.List;

import net.landerex.spectrite.combat.OrbColor;
import net.landerex.spectrite.combat.SpectriteOrbFusion;
import net.landerex.spectrite.combat.SpectriteOrbs;
import net.landerex.spectrite.menu.SpectriteAnvilMenu;
import net.landerex.spectrite.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.ItemCombinerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class SpectriteAnvilScreen extends ItemCombinerScreen<SpectriteAnvilMenu> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("spectrite", "textures/gui/container/spectrite_anvil.png");

    /**
     * The sheet is 256x300, so every blit passes these sizes and all u/v values are pixels on that
     * sheet; the panel is drawn PANEL_OFFSET pixels left of the screen's left position and
     * PANEL_WIDTH wide.
     */
    private static final int SHEET_WIDTH = 256;
    private static final int SHEET_HEIGHT = 300;
    private static final int PANEL_WIDTH = 196;
    private static final int PANEL_OFFSET = 10;

    private static final Component TITLE = Component.m_237115_("container.repair");
    private static final Component TOO_EXPENSIVE = Component.m_237115_("container.repair.expensive");

    /** Left edge of each slot cluster. */
    private static final int[] CLUSTER_X = new int[] {-1, 62, 125};

    /**
     * The seven orb colour slot positions, as {@code x, y} offsets; x is
     * relative to the cluster's left edge.
     */
    private static final int[][] RING = {
            {0, 90},  {0, 108},
            {18, 117},
            {36, 108}, {36, 90},
            {18, 81}, {18, 99},
    };

    /**
     * The one rename box. It is read by the resize handler, refilled on slot 0 changes and drawn
     * in the foreground pass.
     */
    private EditBox name;

    public SpectriteAnvilScreen(SpectriteAnvilMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, TEXTURE);
    }

    @Override
    protected void m_5653_() {
        // The box sits 52 px right of the screen's left position and 24 px below the top, 103x12,
        // holds at most 35 characters, and is editable only while slot 0 holds an item.
        this.name = new EditBox(this.f_96547_, this.f_97735_ + 62 - PANEL_OFFSET,
                this.f_97736_ + 24, 103, 12, TITLE);
        this.name.m_94190_(false);
        this.name.m_94202_(-1);
        this.name.m_94205_(-1);
        this.name.m_94182_(false);
        this.name.m_94199_(35);
        this.name.m_94151_(this::onNameChanged);
        this.name.m_94144_("");
        this.m_7787_(this.name);
        this.m_264313_(this.name);
        this.name.m_94186_(this.f_97732_.m_38853_(0).m_6657_());
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        this.name.m_94120_();
    }

    @Override
    public void m_6574_(Minecraft minecraft, int width, int height) {
        // The text is read before m_6575_ and written back after it, so what the player typed
        // survives that call even if the box is rebuilt.
        String text = this.name.m_94155_();
        this.m_6575_(minecraft, width, height);
        this.name.m_94144_(text);
    }

    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
        }

        // The key goes to the box first; if the box did not use it but m_94204_ is true, the key
        // is still consumed, and only otherwise does the base class see it.
        return this.name.m_7933_(key, scanCode, modifiers) || this.name.m_94204_()
                || super.m_7933_(key, scanCode, modifiers);
    }

    private void onNameChanged(String name) {
        Slot slot = this.f_97732_.m_38853_(0);
        // With slot 0 empty there is nothing to rename, so nothing is sent.
        if (!slot.m_6657_()) return;

        String sent = name;
        // On an item without a custom name (m_41788_ false), typing back its own displayed name
        // sends "", so the name stays the default; for example "Diamond Sword" on a plain sword
        // sends an empty name.
        if (!slot.m_7993_().m_41788_() && name.equals(slot.m_7993_().m_41786_().getString())) {
            sent = "";
        }

        // The packet goes out only when the menu's m_39020_ accepts the name, so the server sees
        // the same names the client-side menu took.
        if (this.f_97732_.m_39020_(sent)) {
            this.f_96541_.f_91074_.f_108617_.m_104955_(new ServerboundRenameItemPacket(sent));
        }
    }

    @Override
    public void m_7934_(AbstractContainerMenu menu, int index, ItemStack stack) {
        // Only slot 0 matters: the box shows the new item's name, or nothing when the slot was
        // emptied, and it is editable only while the stack is non-empty.
        if (index == 0) {
            this.name.m_94144_(stack.m_41619_() ? "" : stack.m_41786_().getString());
            this.name.m_94186_(!stack.m_41619_());
            this.m_7522_(this.name);
        }
    }

    @Override
    protected boolean m_7467_(double mouseX, double mouseY, int left, int top, int button) {
        // A click counts as outside when it falls off the wide panel, which starts PANEL_OFFSET
        // left of left and is PANEL_WIDTH wide. With left 100 the inside x range is 90 to 285, and
        // the inside y range is top up to the image height.
        return mouseX < left - PANEL_OFFSET
                || mouseX >= left - PANEL_OFFSET + PANEL_WIDTH
                || mouseY < top
                || mouseY >= top + this.f_97727_;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Tooltip for a filled colour slot under the cursor, while nothing is carried.
        if (this.f_97732_.isOrbMode()
                && this.f_97732_.m_142621_().m_41619_()) {
            // Each filled colour slot under the cursor draws its own orb's tooltip; empty colour
            // slots show none.
            for (ColourSlot slot : colourSlots()) {
                if (!slot.stack().m_41619_()
                        && this.m_6774_(slot.x(), slot.y(), 16, 16, mouseX, mouseY)) {
                    graphics.m_280153_(this.f_96547_, slot.stack(), mouseX, mouseY);
                }
            }
        }
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // x is the wide panel's left edge. Colour slot offsets are added to the unshifted left
        // position instead.
        int x = this.f_97735_ - PANEL_OFFSET;
        int y = this.f_97736_;

        // The wide panel.
        blit(graphics, x, y, 0, 0, PANEL_WIDTH, this.f_97727_);

        if (this.f_97732_.isOrbMode()) {
            for (ColourSlot slot : colourSlots()) {
                int sx = this.f_97735_ + slot.x();
                int sy = this.f_97736_ + slot.y();
                // An 18x18 slot frame from (26,46), drawn one pixel up and left so the 16x16 item
                // sits inside its border.
                blit(graphics, sx - 1, sy - 1, 26, 46, 18, 18);

                if (!slot.stack().m_41619_()) {
                    graphics.m_280480_(slot.stack(), sx, sy);

                    if (this.m_6774_(slot.x(), slot.y(), 16, 16, mouseX, mouseY)) {
                        m_280359_(graphics, sx, sy, 0);
                    }
                }
            }
        } else {
            // Outside orb mode, three plain 162x18 rows from (17,141) are drawn at panel y 83, 101
            // and 119.
            for (int i = 0; i < 3; i++) {
                blit(graphics, x + 17, y + 83 + i * 18, 17, 141, 162, 18);
            }
        }

        // Name field background, in its dimmed form while the first slot is empty.
        boolean hasInput = this.f_97732_.m_38853_(0).m_6657_();
        // Both field variants start at the sheet row equal to the image height; the dimmed one is
        // the 16 px strip below the normal one.
        blit(graphics, x + 59, y + 20, 0, this.f_97727_ + (hasInput ? 0 : 16), 110, 16);

        // The 28x21 overlay from (196,0) shows while either input slot is filled but slot 2 is
        // still empty.
        if ((hasInput || this.f_97732_.m_38853_(1).m_6657_())
                && !this.f_97732_.m_38853_(2).m_6657_()) {
            blit(graphics, x + 117, y + 45, 196, 0, 28, 21);
        }

        this.renderHammer(graphics, x + 17, y + 7);
    }

    /**
     * Draws the current frame of the hammer animation, a 36-frame cycle that
     * advances every two game ticks. Each branch maps its range of frames to a
     * column and row of 30x30 cells on the sheet.
     */
    private void renderHammer(GuiGraphics graphics, int x, int y) {
        // World time is halved and taken mod 36; with no level loaded the frame stays 0.
        int frame = this.f_96541_.f_91073_ == null
                ? 0 : (int) ((this.f_96541_.f_91073_.m_46467_() >> 1) % 36);

        int u;
        int v;
        if (frame < 10) {
            u = PANEL_WIDTH + 30;
            v = frame * 30;
        } else if (frame < 19) {
            u = PANEL_WIDTH;
            v = 30 + (frame - 10) * 30;
        } else if (frame < 27) {
            // Frames 19 to 26 fill two columns of four cells, right to left; for example frame 23
            // gives u = 196-30-30 = 136 and v = 180.
            u = PANEL_WIDTH - 30 - (frame - 19) / 4 * 30;
            v = 180 + (frame - 19) % 4 * 30;
        } else {
            // Frames 27 to 35 fill three columns of three cells; for example frame 30 gives u =
            // 196-90-30 = 76 and v = 210.
            u = PANEL_WIDTH - 90 - (frame - 27) / 3 * 30;
            v = 210 + (frame - 27) % 3 * 30;
        }

        blit(graphics, x, y, u, v, 30, 30);
    }

    private static void blit(GuiGraphics graphics, int x, int y, int u, int v, int width, int height) {
        graphics.m_280163_(TEXTURE, x, y, u, v, width, height, SHEET_WIDTH, SHEET_HEIGHT);
    }

    /**
     * Where a colour slot is shown, and the orb shown in it, or an empty stack
     * if none.
     */
    private record ColourSlot(int x, int y, ItemStack stack) {}

    /**
     * The colour slots for the orbs and armour in the input slots: seven per
     * orb, and one per colour that fits the armour's slot.
     */
    private List<ColourSlot> colourSlots() {
        List<ColourSlot> result = new ArrayList<>();

        // The cluster index is also the menu slot index, so slots 0, 1 and 2 sit at cluster x -1,
        // 62 and 125.
        for (int cluster = 0; cluster < CLUSTER_X.length; cluster++) {
            ItemStack stack = this.f_97732_.m_38853_(cluster).m_7993_();
            if (stack.m_41619_()) continue;

            if (SpectriteOrbFusion.isOrb(stack)) {
                int mask = SpectriteOrbs.maskOf(stack);
                // A single-colour orb shows no colour slots filled.
                List<OrbColor> colours = Integer.bitCount(mask) > 1 ? OrbColor.fromMask(mask) : List.of();

                // An orb always gets all seven ring positions, and positions past its colour count
                // hold empty stacks; an orb whose mask has three bits set shows three filled and
                // four empty.
                for (int i = 0; i < RING.length; i++) {
                    result.add(new ColourSlot(CLUSTER_X[cluster] + RING[i][0], RING[i][1],
                            orbOf(colours, i)));
                }
            } else if (stack.m_41720_() instanceof ArmorItem armor) {
                // Capacity counts the colours whose slot matches the armour's m_40402_ value; the
                // armour's mask only fills the first of those positions.
                int capacity = 0;
                for (OrbColor colour : OrbColor.VALUES) {
                    if (colour.slot() == armor.m_40402_()) capacity++;
                }
                List<OrbColor> colours = OrbColor.fromMask(SpectriteOrbs.armorMaskOf(stack));

                // A vertical column, centred on the space of three slots.
                for (int i = 0; i < capacity; i++) {
                    // Capacity 1 gives y 99, capacity 2 gives 90 and 108, and capacity 3 gives 81,
                    // 99 and 117.
                    result.add(new ColourSlot(CLUSTER_X[cluster] + 18,
                            81 + i * 18 + (3 - capacity) * 9, orbOf(colours, i)));
                }
            }
        }

        return result;
    }

    private static ItemStack orbOf(List<OrbColor> colours, int index) {
        // Past the end of the list, the shared ItemStack.f_41583_ is returned, which the callers
        // treat as an empty slot.
        if (index >= colours.size()) return ItemStack.f_41583_;

        // Every call builds a fresh orb carrying just the one colour's mask, even when the same
        // colour is asked for again.
        ItemStack orb = new ItemStack(ModItems.SPECTRITE_ORB.get());
        SpectriteOrbs.setMask(orb, colours.get(index).mask());
        return orb;
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, TITLE, 50, 6, 0x404040, false);

        // With a cost of zero or less, only the title is drawn.
        int cost = this.f_97732_.m_39028_();

        // No cost, no cost label.
        if (cost <= 0) return;

        int colour = 0x80FF20;
        Component text;

        // A cost of 40 or more shows TOO_EXPENSIVE in red, even with slot 2 empty, unless the
        // player's abilities flag f_35937_ is set. Below that, nothing shows until slot 2 holds a
        // result.
        if (cost >= 40 && !this.f_96541_.f_91074_.m_150110_().f_35937_) {
            text = TOO_EXPENSIVE;
            colour = 0xFF6060;
        } else if (!this.f_97732_.m_38853_(2).m_6657_()) {
            return;
        } else {
            text = Component.m_237110_("container.repair.cost", cost);
            // The price turns red when the player cannot take the result from slot 2.
            if (!this.f_97732_.m_38853_(2).m_8010_(this.f_96541_.f_91074_)) {
                colour = 0xFF6060;
            }
        }

        // Each channel loses its two low bits so the shift cannot carry into the channel below,
        // then is quartered, with opaque alpha; 0x80FF20 becomes 0x80FC20, then 0x203F08, giving
        // 0xFF203F08.
        int shadow = 0xFF000000 | (colour & 0xFCFCFC) >> 2;
        // The text is right-aligned so it ends at x = 170.
        int textX = 170 - this.f_96547_.m_92852_(text);
        // Three shadow copies offset down, right and diagonally, then the coloured text on top.
        graphics.m_280614_(this.f_96547_, text, textX, 68, shadow, false);
        graphics.m_280614_(this.f_96547_, text, textX + 1, 67, shadow, false);
        graphics.m_280614_(this.f_96547_, text, textX + 1, 68, shadow, false);
        graphics.m_280614_(this.f_96547_, text, textX, 67, colour, false);
    }

    @Override
    protected void m_6691_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only the name box is drawn in this pass, over the slots and labels.
        this.name.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void m_266390_(GuiGraphics graphics, int x, int y) {
    }
}
