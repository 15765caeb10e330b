/*
 * Deferred item registry for "jerichomod". Two BlockItems wrap the launcher and console blocks
 * under the same names BlockInit uses, plus a missile item and a linker.
 */
package com.example.jerichomod.init;

import com.example.jerichomod.item.LinkerItem;
import com.example.jerichomod.item.MissileItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jerichomod");

    /**
     * These suppliers call BlockInit get(), so blocks must be registered before items are built.
     */
    public static final RegistryObject<Item> MISSILE_LAUNCHER_ITEM = ITEMS.register("missile_launcher", () -> new BlockItem(BlockInit.MISSILE_LAUNCHER.get(), new Item.Properties()));
    public static final RegistryObject<Item> TARGETING_CONSOLE_ITEM = ITEMS.register("targeting_console", () -> new BlockItem(BlockInit.TARGETING_CONSOLE.get(), new Item.Properties()));
    public static final RegistryObject<Item> MISSILE_ITEM = ITEMS.register("missile", () -> new MissileItem(new Item.Properties()));
    /**
     * Only the linker's properties pass 1 to m_41487_; the other items use default properties.
     */
    public static final RegistryObject<Item> LINKER_ITEM = ITEMS.register("linker", () -> new LinkerItem(new Item.Properties().m_41487_(1)));
}
