package net.landerex.spectrite.menu;

import net.landerex.spectrite.block.SpectriteAnvilBlock;
import net.landerex.spectrite.combat.SpectriteOrbFusion;
import net.landerex.spectrite.registry.ModMenuTypes;
import net.minecraft.SharedConstants;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeHooks;

/**
 * Spectrite Anvil: vanilla {@link AnvilMenu} behaviour plus an orb mode (see {@link SpectriteOrbFusion}).
 *
 * <h3>Orb mode</h3>
 * When the two input slots hold a pair that {@link SpectriteOrbFusion#applies} to, the normal
 * repair/rename/enchant-merge preview is replaced with the fused result. Taking it spends the xp,
 * may wear the anvil, clears the left slot and leaves
 * {@link SpectriteOrbFusion#remainderOf(ItemStack, int)} of the addition in the right slot.
 * The result can be renamed as usual.
 *
 * <h3>Not orb mode</h3>
 * Everything is identical to vanilla: this class falls through to {@code super} for both
 * {@link #m_6640_} and {@link #m_142365_}.
 */
public class SpectriteAnvilMenu extends AnvilMenu {
    private static final int LEFT_SLOT_X = 17;
    private static final int MIDDLE_SLOT_X = 80;
    private static final int RESULT_SLOT_X = 143;
    private static final int SLOT_Y = 47;

    /** First inventory slot index in an AnvilMenu container: [0]=left, [1]=right, [2]=result, then inv. */
    private static final int FIRST_INVENTORY_SLOT = 3;
    /**
     * Only the 27 slots starting at FIRST_INVENTORY_SLOT are wrapped. Any slots after them keep
     * their original behaviour in orb mode.
     */
    private static final int MAIN_INVENTORY_SIZE = 27;

    /** The fusion computed for the current input (set by {@link #m_6640_}; {@link SpectriteOrbFusion.Result#NONE} otherwise). */
    private SpectriteOrbFusion.Result pendingFusion = SpectriteOrbFusion.Result.NONE;
    /** The name typed into the rename box. {@code null} = untouched. */
    private String typedName;

    public SpectriteAnvilMenu(int containerId, Inventory playerInventory) {
        this(containerId, playerInventory, ContainerLevelAccess.f_39287_);
    }

    public SpectriteAnvilMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(containerId, playerInventory, access);

        // Wrap the main player inventory slots so they are inactive while in orb mode.
        for (int i = FIRST_INVENTORY_SLOT; i < FIRST_INVENTORY_SLOT + MAIN_INVENTORY_SIZE; i++) {
            Slot old = this.f_38839_.get(i);
            // The replacement reuses the old slot's container, container index and position, so
            // only the active check differs. It reads the input slots live on every call.
            Slot hideable = new Slot(old.f_40218_, old.m_150661_(), old.f_40220_, old.f_40221_) {
                @Override
                public boolean m_6659_() {
                    return !SpectriteAnvilMenu.this.isOrbMode();
                }
            };
            hideable.f_40219_ = i; // keep the replaced slot's menu index
            // Replaced in place, so every slot keeps the index the superclass assigned it.
            this.f_38839_.set(i, hideable);
        }
    }

    /** Positions of the left, middle and result slots. */
    @Override
    protected ItemCombinerMenuSlotDefinition m_266183_() {
        // Both inputs accept any stack. Which pairs fuse is decided by isOrbMode and m_6640_, not
        // by slot filters.
        return ItemCombinerMenuSlotDefinition.m_266303_()
                .m_266197_(0, LEFT_SLOT_X, SLOT_Y, stack -> true)
                .m_266197_(1, MIDDLE_SLOT_X, SLOT_Y, stack -> true)
                .m_266198_(2, RESULT_SLOT_X, SLOT_Y)
                .m_266441_();
    }

    @Override
    public MenuType<?> m_6772_() {
        return ModMenuTypes.SPECTRITE_ANVIL.get();
    }

    /** The menu is only valid at a Spectrite anvil. */
    @Override
    protected boolean m_8039_(BlockState state) {
        return state.m_60734_() instanceof SpectriteAnvilBlock;
    }

    /** Whether the two input slots currently hold an orb fusion. */
    public boolean isOrbMode() {
        // Recomputed from the slot contents on every call, with no cached flag. The take step
        // relies on pendingFusion instead.
        return SpectriteOrbFusion.applies(this.f_39769_.m_8020_(0), this.f_39769_.m_8020_(1));
    }

    /** Records the requested name (incl. "untouched") before vanilla handles it. */
    @Override
    public boolean m_39020_(String name) {
        String filtered = SharedConstants.m_136190_(name);
        // A filtered name over 50 characters is not recorded, so typedName keeps its previous
        // value even though super still receives the name.
        if (filtered.length() <= 50) {
            this.typedName = filtered;
        }
        return super.m_39020_(name);
    }

    @Override
    public void m_6640_() {
        if (!isOrbMode()) {
            // This must be cleared here. m_142365_ takes the orb path whenever pendingFusion is
            // not NONE, so a stale fusion would hijack a vanilla take.
            this.pendingFusion = SpectriteOrbFusion.Result.NONE;
            super.m_6640_(); // vanilla repair / rename / enchant-merge, untouched
            return;
        }

        ItemStack input = this.f_39769_.m_8020_(0);
        ItemStack addition = this.f_39769_.m_8020_(1);
        this.pendingFusion = SpectriteOrbFusion.fuse(input, addition);

        // A blank name clears the custom name; an unchanged name is not a rename.
        boolean blankName = this.typedName == null || Util.m_288217_(this.typedName);
        // A blank name counts as a rename only if the input has a custom name, which is then
        // removed. A typed name equal to the current display name is not a rename.
        boolean renamed = blankName ? input.m_41788_() : !this.typedName.equals(input.m_41786_().getString());
        int renameCost = renamed ? 1 : 0;
        // Example: 2 + 1 from the two stacks, plus fusion cost 3, plus rename 1, gives a maximum
        // cost of 7.
        int cost = input.m_41610_() + addition.m_41610_() + this.pendingFusion.cost() + renameCost;

        ItemStack output = this.pendingFusion.output().m_41777_();
        // An empty fusion output leaves the result slot empty, but the cost is still set.
        if (!output.m_41619_()) {
            if (renamed) {
                if (blankName) {
                    output.m_41787_();
                } else {
                    output.m_41714_(Component.m_237113_(this.typedName));
                }
            }
            int repairCost = Math.max(output.m_41610_(), addition.m_41610_());
            // When renamed, the larger value is stored as is, without passing through m_39025_.
            if (renameCost == 0) {
                repairCost = m_39025_(repairCost);
            }
            output.m_41742_(repairCost);
        }

        this.f_39768_.m_6836_(0, output);
        this.setMaximumCost(cost);
        this.m_38946_(); // broadcastChanges
    }

    @Override
    protected void m_142365_(Player player, ItemStack stack) {
        // The branch checks pendingFusion rather than isOrbMode, so the take uses the fusion
        // computed at preview time.
        if (this.pendingFusion == SpectriteOrbFusion.Result.NONE) {
            super.m_142365_(player, stack); // vanilla take-flow (repair/rename/merge), untouched
            return;
        }

        // Takes the fused result: clears the left slot and leaves the unused part of the addition.
        if (!player.m_150110_().f_35937_) { // creative never spends xp
            player.m_6749_(-this.m_39028_());
        }
        Container input = this.f_39769_;
        // Both calls read the inputs before they are cleared. The hook needs both stacks, and the
        // remainder is computed from the addition before slot 1 is overwritten.
        float breakChance = ForgeHooks.onAnvilRepair(player, stack, input.m_8020_(0), input.m_8020_(1));
        ItemStack remainder = SpectriteOrbFusion.remainderOf(input.m_8020_(1), this.pendingFusion.addedMask());

        // Reset before the slots change, so a later take with no new preview falls through to
        // vanilla.
        this.pendingFusion = SpectriteOrbFusion.Result.NONE;
        input.m_6836_(0, ItemStack.f_41583_);
        input.m_6836_(1, remainder);
        this.setMaximumCost(0);

        this.f_39770_.m_39292_((level, pos) -> {
            BlockState state = level.m_8055_(pos);
            // Creative players never wear the anvil. If the block at the position is not a
            // Spectrite anvil, only the "used" event fires.
            if (!player.m_150110_().f_35937_
                    && state.m_60734_() instanceof SpectriteAnvilBlock
                    && player.m_217043_().m_188501_() < breakChance) {
                BlockState worn = SpectriteAnvilBlock.wear(state);
                // A null from wear means there is no further stage. The block is removed, and the
                // destroyed event replaces the used event.
                if (worn == null) {
                    level.m_7471_(pos, false);
                    level.m_46796_(1029, pos, 0); // anvil destroyed
                    return;
                }
                level.m_7731_(pos, worn, 2);
            }
            level.m_46796_(1030, pos, 0); // anvil used
        });
    }
}
