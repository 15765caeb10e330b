/*
 * Block entity that keeps an ordered list of launcher positions with no duplicates. It writes the
 * list into its NBT under "LinkedLaunchers". addLauncher calls m_6596_ for each new entry. Loading
 * clears the list first, so stored data replaces the list rather than adding to it.
 */
package com.example.jerichomod.block.entity;

import com.example.jerichomod.init.BlockEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TargetingConsoleBlockEntity extends BlockEntity {
    private final List<BlockPos> linkedLaunchers = new ArrayList<>();

    public TargetingConsoleBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityInit.TARGETING_CONSOLE_BE.get(), pos, state);
    }

    /**
     * For a position already in the list, returns false and changes nothing. The check relies on
     * BlockPos equality in contains.
     */
    public boolean addLauncher(BlockPos pos) {
        if (!this.linkedLaunchers.contains(pos)) {
            this.linkedLaunchers.add(pos);
            this.m_6596_();
            return true;
        }
        return false;
    }

    public List<BlockPos> getLinkedLaunchers() {
        // This is the live list. A caller that adds to it directly skips the duplicate check and
        // the m_6596_ call.
        return this.linkedLaunchers;
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ListTag list = new ListTag();
        for(BlockPos pos : this.linkedLaunchers) {
            list.add(NbtUtils.m_129224_(pos));
        }
        tag.m_128365_("LinkedLaunchers", list);
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.linkedLaunchers.clear();
        // When the key is missing, the list stays empty after the clear above.
        if (tag.m_128425_("LinkedLaunchers", 9)) {
            ListTag list = tag.m_128437_("LinkedLaunchers", 10);
            for(int i = 0; i < list.size(); ++i) {
                this.linkedLaunchers.add(NbtUtils.m_129239_(list.m_128728_(i)));
            }
        }
    }
}
