/*
 * Deferred registration of one block entity type, "targeting_console" in the "jerichomod"
 * namespace. It is built from the TargetingConsoleBlockEntity constructor for the block in
 * BlockInit.TARGETING_CONSOLE.
 */
package com.example.jerichomod.init;

import com.example.jerichomod.block.entity.TargetingConsoleBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityInit {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "jerichomod");

    /**
     * The supplier calls BlockInit.TARGETING_CONSOLE.get(), so blocks must already be registered
     * when this runs.
     */
    public static final RegistryObject<BlockEntityType<TargetingConsoleBlockEntity>> TARGETING_CONSOLE_BE =
            BLOCK_ENTITIES.register("targeting_console", () -> BlockEntityType.Builder.m_155273_(
                    TargetingConsoleBlockEntity::new, BlockInit.TARGETING_CONSOLE.get()
            ).m_58966_(null));
}
