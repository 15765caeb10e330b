/*
 * Block for the targeting console. Implementing EntityBlock makes the game create a
 * TargetingConsoleBlockEntity for each placed console, and that entity holds the console's links,
 * so breaking the block also loses them, as LaunchTest's "Console data missing" reply shows.
 */
package com.example.jerichomod.block;

import com.example.jerichomod.block.entity.TargetingConsoleBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class TargetingConsoleBlock extends Block implements EntityBlock {

    public TargetingConsoleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Each console keeps its linked launchers in its own block entity.
     */
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TargetingConsoleBlockEntity(pos, state);
    }
}
