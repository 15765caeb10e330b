// Stand-in for the game's block placement: the click it comes from and the player's facing.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    /**
     * This keeps the clicked position; the game uses the block beside it.
     */
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_8083_());
    }

    public Direction m_8125_() {
        return m_43723_().facing;
    }
}
