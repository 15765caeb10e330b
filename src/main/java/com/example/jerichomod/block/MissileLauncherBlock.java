/*
 * Defines a launcher block whose state holds a facing direction and a missile count from 0 to 3. A
 * new block starts with 3 missiles and faces north. Clicking it while holding the registered
 * missile item adds one missile, up to 3. The item is taken unless m_7500_ is true for the player.
 * The two static helpers use a position and a state to work out where a missile appears in the
 * world and which way the launch ramp points.
 */
package com.example.jerichomod.block;

import com.example.jerichomod.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MissileLauncherBlock extends Block {

    /**
     * Ranges from 0 to 3. The interaction handler refuses to go past 3, so 3 also means the
     * launcher is full.
     */
    public static final IntegerProperty MISSILES = IntegerProperty.m_61631_("missiles", 0, 3);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    // Missile spawn position relative to the block origin, before rotation
    private static final double SPAWN_X = 0.5;
    /**
     * These offsets lie outside the 1x1x1 block. With SPAWN_Z = 2.2153 the point sits about 1.7
     * blocks past the centre on the unrotated z axis, and almost 4 blocks up.
     */
    private static final double SPAWN_Y = 3.9753;
    private static final double SPAWN_Z = 2.2153;

    /**
     * Pitch above horizontal used by getRampDirection. At 35 degrees the horizontal part is cos
     * 35° ≈ 0.819 and the vertical part is sin 35° ≈ 0.574.
     */
    public static final double RAMP_PITCH_DEG = 35.0;

    // Blocking shape: full block
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 16, 16);

    public MissileLauncherBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0f, 1200.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60955_());
        // The default state is full (3 missiles) and faces north. m_5573_ starts from this default
        // and replaces only FACING, so a placed launcher begins loaded.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(MISSILES, 3)
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, or the m_61124_ calls on MISSILES and FACING in
        // the constructor would name properties the state definition does not have.
        builder.m_61104_(MISSILES, FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        int currentMissiles = state.m_61143_(MISSILES);

        // Only a missile-item stack with room left (count 0 to 2) is handled; anything else
        // returns PASS. Example: count 2 with a missile in hand becomes 3 and one item is taken; a
        // further click at 3 passes.
        if (stack.m_150930_(ItemInit.MISSILE_ITEM.get()) && currentMissiles < 3) {
            // The state change, sound and item removal run only when level.f_46443_ is false. The
            // return value below uses the same flag on both sides.
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(MISSILES, currentMissiles + 1), 3);
                level.m_5594_(null, pos, SoundEvents.f_12055_, SoundSource.BLOCKS, 1.0F, 0.6F);
                // The stack is left untouched when m_7500_ is true for the player.
                if (!player.m_7500_()) {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    /**
     * Rotates (x, z) around the block center (0.5, 0.5) according to the facing direction.
     */
    private static double[] rotate(Direction facing, double x, double z) {
        // Shifts to centre-relative coordinates so each case is a quarter or half turn about (0.5,
        // 0.5). Example: SOUTH with the spawn point (0.5, 2.2153) gives cx = 0 and cz = 1.7153,
        // which returns (0.5, -1.2153), so the offset moves to the other side of the block.
        double cx = x - 0.5, cz = z - 0.5;
        double rx, rz;
        switch (facing) {
            case EAST  -> { rx = -cz;  rz = cx;  }
            case SOUTH -> { rx = -cx;  rz = -cz; }
            case WEST  -> { rx = cz;   rz = -cx; }
            // Any facing not listed above leaves the point unchanged.
            default    -> { rx = cx;   rz = cz;  } // NORTH
        }
        return new double[]{rx + 0.5, rz + 0.5};
    }

    /**
     * Returns the world position where a missile spawns.
     * Accounts for block rotation.
     */
    public static Vec3 getMissileSpawn(BlockPos pos, BlockState state) {
        Direction facing = state.m_61143_(FACING);
        double[] r = rotate(facing, SPAWN_X, SPAWN_Z);
        // Only x and z are rotated. SPAWN_Y is added as is, so the spawn height is the same for
        // every facing.
        return new Vec3(
                pos.m_123341_() + r[0],
                pos.m_123342_() + SPAWN_Y,
                pos.m_123343_() + r[1]
        );
    }

    /**
     * Unit vector along the launch ramp — tilted upward in the facing direction.
     */
    public static Vec3 getRampDirection(BlockState state) {
        Direction facing = state.m_61143_(FACING);
        double pitch = Math.toRadians(RAMP_PITCH_DEG);
        // The horizontal part scales the facing's m_122429_ and m_122431_ values by cos(pitch),
        // and the vertical part is sin(pitch). When those values form a step such as (1, 0), the
        // result is about (0.819, 0.574, 0), a unit vector.
        return new Vec3(
                facing.m_122429_() * Math.cos(pitch),
                Math.sin(pitch),
                facing.m_122431_() * Math.cos(pitch)
        );
    }
}
