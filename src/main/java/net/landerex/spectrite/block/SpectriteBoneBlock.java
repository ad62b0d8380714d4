package net.landerex.spectrite.block;

import javax.annotation.Nullable;

import net.landerex.spectrite.combat.SpectriteTierTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Spectrite bone block: a pillar block carrying the odd/even pattern property, kept in step with its
 * position when placed or updated, that only gives way to strong tools.
 */
public class SpectriteBoneBlock extends RotatedPillarBlock {
  public SpectriteBoneBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // The default is the Y axis with ODD false. Placement and updates then set ODD from the
    // position.
    m_49959_(m_49966_().m_61124_(f_55923_, Direction.Axis.Y).m_61124_(SpectriteOdd.ODD, false));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    super.m_7926_(builder);
    // Calling super first keeps the pillar's properties alongside ODD, which the constructor's
    // default state relies on.
    builder.m_61104_(SpectriteOdd.ODD);
  }

  @Nullable
  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    BlockState placed = super.m_5573_(context);
    // A refused placement stays null. Otherwise ODD is fixed for the target position.
    return placed == null ? null : SpectriteOdd.fix(placed, context.m_8083_());
  }

  @Override
  public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState previous, boolean movedByPiston) {
    super.m_6807_(state, level, pos, previous, movedByPiston);
    // Runs after the parent's placement handling, so the correction sees the placed state.
    SpectriteOdd.correctOnPlace(state, level, pos);
  }

  @Override
  public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
    // Whatever state the parent returns after a neighbour change gets ODD fixed again, so the
    // pattern can't drift.
    return SpectriteOdd.fix(super.m_7417_(state, direction, neighborState, level, pos, neighborPos), pos);
  }

  /**
   * No breaking progress unless the main-hand item is a digging tool with a speed of at least 10
   * on this block, or a pickaxe of any Spectrite tier.
   */
  @Override
  public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
    ItemStack tool = player.m_21205_();
    // Either rule alone is enough. A digging tool with speed 9 passes only if it is also a pickaxe
    // of a Spectrite tier.
    boolean canMine = (tool.m_41720_() instanceof DiggerItem && tool.m_41691_(state) >= 10f)
        || (tool.m_41720_() instanceof PickaxeItem && SpectriteTierTags.isAnyTier(tool));
    // Zero means no breaking progress at all, so other tools can't mine the block however long
    // they swing.
    return canMine ? super.m_5880_(state, player, level, pos) : 0f;
  }

}
