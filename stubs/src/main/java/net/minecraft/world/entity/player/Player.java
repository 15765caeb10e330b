// Stand-in for the game's player: its level, position, facing, sneaking, game mode and main hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Player {
    public final Level level;
    public double x;
    public double y;
    public double z;
    public Direction facing = Direction.NORTH;
    public boolean sneaking;
    public boolean creative;
    public ItemStack mainHand = ItemStack.EMPTY;

    protected Player(Level level) {
        this.level = level;
    }

    /**
     * The off hand always gives an empty stack here, unlike the game, which returns the item held
     * there.
     */
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : ItemStack.EMPTY;
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(new Vec3(x, y, z));
    }

    public boolean m_6047_() {
        return sneaking;
    }

    public boolean m_7500_() {
        return creative;
    }

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.text());
    }
}
