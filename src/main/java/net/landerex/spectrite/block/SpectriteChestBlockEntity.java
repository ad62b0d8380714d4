package net.landerex.spectrite.block;

import net.landerex.spectrite.enchantment.SuperchromaticityEnchantment;
import net.landerex.spectrite.registry.ModBlockEntities;
import net.landerex.spectrite.registry.ModEnchantments;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The Spectrite chest's inventory: thirty-six slots over four rows.
 *
 * On the server it now and then enchants a single item inside with Superchromaticity, marking it
 * with particles and a sound.
 */
public class SpectriteChestBlockEntity extends ChestBlockEntity {

  public SpectriteChestBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlockEntities.SPECTRITE_CHEST.get(), pos, state);
    // The list is sized to SLOTS so storage matches m_6643_. Four rows of nine make 36.
    m_6520_(NonNullList.m_122780_(SLOTS, ItemStack.f_41583_));
  }

  @Override
  public int m_6643_() {
    return SLOTS;
  }

  @Override
  protected Component m_6820_() {
    return Component.m_237115_("container.spectrite.spectrite_chest");
  }

  @Override
  protected AbstractContainerMenu m_6555_(int id, Inventory player) {
    // ROWS of nine columns must cover all SLOTS: 4 × 9 = 36.
    return new ChestMenu(MenuType.f_39960_, id, player, this, ROWS);
  }

  /**
   * Once every ENHANCE_INTERVAL ticks, staggered by position so chests don't all fire on the same
   * tick, the chest makes one enhancement attempt.
   */
  public static void serverTick(Level level, BlockPos pos, BlockState state, SpectriteChestBlockEntity entity) {
    // The sum rises by one each tick, so every chest fires once per 200 ticks, even with negative
    // coordinates. A chest at (1, 2, 3) fires when the game time plus 6 is a multiple of 200.
    if ((level.m_46467_() + pos.m_123341_() + pos.m_123342_() + pos.m_123343_()) % ENHANCE_INTERVAL != 0) return;
    if (entity.tryEnhance(level)) celebrate(level, pos);
  }

  // Rolls the chance, then enchants whatever sits in one random slot if it qualifies.
  private boolean tryEnhance(Level level) {
    // The cast drops any fraction, so 1.0 passes when the roll is 0, one time in 100. Together
    // with the interval, that is on average one attempt per 20,000 ticks.
    if (level.f_46441_.m_188503_(100) >= (int) ENHANCE_RATE_PERCENT) return false;
    // Only one random slot is tried. An empty or unsuitable slot fails the attempt without trying
    // another.
    ItemStack stack = m_8020_(level.f_46441_.m_188503_(m_6643_()));
    if (!canEnhance(stack)) return false;
    stack.m_41663_(ModEnchantments.SUPERCHROMATICITY.get(), 1);
    // Marks the chest changed so the new enchantment is kept.
    m_6596_();
    return true;
  }

  /**
   * Only a non-empty stack of exactly one item that Superchromaticity may be applied to at the
   * Spectrite anvil.
   */
  private static boolean canEnhance(ItemStack stack) {
    // Stacks of two or more are never enhanced.
    if (stack.m_41619_() || stack.m_41613_() != 1) return false;
    SuperchromaticityEnchantment chroma =
        (SuperchromaticityEnchantment) ModEnchantments.SUPERCHROMATICITY.get();
    // The cast requires the registered Superchromaticity to be this class.
    return chroma.canApplyAtSpectriteAnvil(stack);
  }

  /** Particles above the chest and a quiet sound mark a successful enhancement. */
  private static void celebrate(Level level, BlockPos pos) {
    if (level instanceof ServerLevel server) {
      // Seven particles are centred over the block, 1.5 blocks above its base.
      server.m_8767_(ParticleTypes.f_123815_,
          pos.m_123341_() + 0.5, pos.m_123342_() + 1.5, pos.m_123343_() + 0.5, 7, 0.125, 0.125, 0.125, 0.1);
    }
    // The pitch falls between 1.0 and 1.4.
    level.m_5594_(null, pos, SoundEvents.f_12275_, SoundSource.BLOCKS, 0.5f, level.f_46441_.m_188501_() * 0.4f + 1.0f);
  }

  public static final int ROWS = 4;
  /**
   * Must equal ROWS × 9, since the item list, the slot count and the menu all use these two
   * values.
   */
  public static final int SLOTS = 36;

  // Ticks between attempts, and the percent chance that an attempt goes ahead.
  private static final int ENHANCE_INTERVAL = 200;
  /**
   * This is cast to int before use, so only whole percents take effect.
   */
  private static final double ENHANCE_RATE_PERCENT = 1.0;
}
