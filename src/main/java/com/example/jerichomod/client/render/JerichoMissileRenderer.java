/*
 * Draws each missile entity as a separately registered baked model, turned so that its local +Y
 * axis points along the entity's direction vector. When that vector is nearly zero, the model is
 * drawn in its default orientation. m_5478_ returns the same atlas constant that the draw call
 * uses.
 */
package com.example.jerichomod.client.render;

import com.example.jerichomod.entity.JerichoMissileEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Quaternionf;

public class JerichoMissileRenderer extends EntityRenderer<JerichoMissileEntity> {
    public static final ResourceLocation MODEL_LOCATION = new ResourceLocation("jerichomod", "entity/missile_body");

    public JerichoMissileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    public void m_7392_(JerichoMissileEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        Vec3 dir = entity.getDir();
        // The size test skips near-zero vectors, which cannot be normalised into a direction.
        // Below the threshold, no rotation is applied.
        if (dir.m_82556_() > 1.0E-6) {
            Vec3 norm = dir.m_82541_();
            // rotationTo builds the rotation that carries (0, 1, 0) onto the normalised direction,
            // so the model's up axis becomes its nose. Example: a direction of (0, 0, 1) tips the
            // model 90 degrees so its top faces +Z.
            poseStack.m_252781_((new Quaternionf()).rotationTo(0.0F, 1.0F, 0.0F, (float)norm.f_82479_, (float)norm.f_82480_, (float)norm.f_82481_));
        }

        // Fetched on every draw from the location registered in ClientModEvents. The 1, 1, 1
        // colour arguments leave the model's colours unchanged.
        BakedModel model = Minecraft.m_91087_().m_91304_().getModel(MODEL_LOCATION);
        Minecraft.m_91087_().m_91289_().m_110937_().renderModel(poseStack.m_85850_(), buffer.m_6299_(RenderType.m_110452_(TextureAtlas.f_118259_)), null, model, 1.0F, 1.0F, 1.0F, packedLight, OverlayTexture.f_118083_, ModelData.EMPTY, null);
        // Popping before super keeps the rotation out of anything the base class draws.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    public ResourceLocation m_5478_(JerichoMissileEntity entity) {
        return TextureAtlas.f_118259_;
    }
}
