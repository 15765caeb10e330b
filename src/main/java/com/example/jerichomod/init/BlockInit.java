/*
 * Deferred block registry for the "jerichomod" namespace with two entries. The launcher comes from
 * its own constructor; the console gets properties set through m_284310_, m_60978_(3.0F) and
 * m_60955_.
 */
package com.example.jerichomod.init;

import com.example.jerichomod.block.MissileLauncherBlock;
import com.example.jerichomod.block.TargetingConsoleBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "jerichomod");

    /**
     * ItemInit and BlockEntityInit reach these blocks through their RegistryObject fields;
     * ItemInit reuses both registry names.
     */
    public static final RegistryObject<Block> MISSILE_LAUNCHER = BLOCKS.register("missile_launcher", MissileLauncherBlock::new);
    public static final RegistryObject<Block> TARGETING_CONSOLE = BLOCKS.register("targeting_console", () -> new TargetingConsoleBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_60955_()));
}
