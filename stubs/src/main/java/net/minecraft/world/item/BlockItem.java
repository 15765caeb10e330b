// Stand-in for the game's block item: on the server it places its block above the clicked one.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (!level.f_46443_) {
            // Places above the clicked block whatever face was hit, unlike the game, which places
            // against that face.
            level.m_7731_(context.m_8083_().m_7918_(0, 1, 0), block.m_5573_(new BlockPlaceContext(context)), 3);
            if (!context.m_43723_().m_7500_()) {
                context.m_43722_().m_41774_(1);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
