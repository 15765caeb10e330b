/*
 * Registers one creative tab, "jericho_tab", titled "Jericho System". It uses the targeting
 * console item as its icon and lists four items from ItemInit.
 */
package com.example.jerichomod.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabInit {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "jerichomod");

    public static final RegistryObject<CreativeModeTab> JERICHO_TAB = TABS.register("jericho_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237113_("Jericho System"))
                    .m_257737_(() -> new ItemStack(ItemInit.TARGETING_CONSOLE_ITEM.get()))
                    .m_257501_((parameters, output) -> {
                        // Items are added in this order, so reordering these calls reorders the
                        // tab.
                        output.m_246326_(ItemInit.MISSILE_LAUNCHER_ITEM.get());
                        output.m_246326_(ItemInit.TARGETING_CONSOLE_ITEM.get());
                        output.m_246326_(ItemInit.MISSILE_ITEM.get());
                        output.m_246326_(ItemInit.LINKER_ITEM.get());
                    })
                    .m_257652_());
}
