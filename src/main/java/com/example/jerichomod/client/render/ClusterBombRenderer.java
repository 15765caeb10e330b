/*
 * Draws each cluster bomb entity as a separately registered baked model that spins as the entity
 * ages. The model comes from the model manager at the location registered in ClientModEvents.
 * m_5478_ returns the same atlas constant that the draw call uses.
 */
package com.example.jerichomod.client.render;

import com.example.jerichomod.entity.ClusterBombEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.data.ModelData;

public class ClusterBombRenderer extends EntityRenderer<ClusterBombEntity> {
    public static final ResourceLocation MODEL_LOCATION = new ResourceLocation("jerichomod", "entity/cluster_bomb");

    public ClusterBombRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public void m_7392_(ClusterBombEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pushing here and popping after the draw keeps the offset and rotations out of
        // super.m_7392_ and out of other entities drawn later.
        poseStack.m_85836_();
        // The lift of 0.25 comes before the rotations, so the model turns about a point above the
        // entity's position.
        poseStack.m_85837_(0.0, 0.25, 0.0);
        // The angle grows by 20 degrees per tick, blended by partialTicks for smooth motion. At
        // tick 9 it is 180 degrees, so one full turn takes 18 ticks.
        float rotation = (entity.f_19797_ + partialTicks) * 20.0F;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
        // A fixed 180 degree turn about Axis.f_252529_, applied after the spin. It is the same on
        // every frame.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        BakedModel model = Minecraft.m_91087_().m_91304_().getModel(MODEL_LOCATION);
        Minecraft.m_91087_().m_91289_().m_110937_().renderModel(poseStack.m_85850_(), buffer.m_6299_(RenderType.m_110452_(TextureAtlas.f_118259_)), null, model, 1.0F, 1.0F, 1.0F, packedLight, OverlayTexture.f_118083_, ModelData.EMPTY, null);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    public ResourceLocation m_5478_(ClusterBombEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
