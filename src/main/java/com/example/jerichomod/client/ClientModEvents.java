/*
 * Client-only listener on the mod event bus for the mod id "jerichomod". It registers renderers
 * for the missile and cluster-bomb entity types. It also adds the two extra models that those
 * renderers look up by resource location. openTargetingScreen is a static helper that replaces the
 * current screen with a targeting console screen for a given position.
 */
package com.example.jerichomod.client;

import com.example.jerichomod.client.gui.TargetingConsoleScreen;
import com.example.jerichomod.client.render.ClusterBombRenderer;
import com.example.jerichomod.client.render.JerichoMissileRenderer;
import com.example.jerichomod.init.EntityInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "jerichomod",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = {Dist.CLIENT}
)
public class ClientModEvents {

    public static void openTargetingScreen(BlockPos pos) {
        Minecraft.m_91087_().m_91152_(new TargetingConsoleScreen(pos));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(EntityInit.JERICHO_MISSILE.get(), JerichoMissileRenderer::new);
        event.registerEntityRenderer(EntityInit.CLUSTER_BOMB.get(), ClusterBombRenderer::new);
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // These strings must match MODEL_LOCATION in JerichoMissileRenderer and
        // ClusterBombRenderer. Those renderers fetch the models by location each time they draw,
        // so both sides have to change together.
        event.register(new ResourceLocation("jerichomod", "entity/missile_body"));
        event.register(new ResourceLocation("jerichomod", "entity/cluster_bomb"));
    }
}
