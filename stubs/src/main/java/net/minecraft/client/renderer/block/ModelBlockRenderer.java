// Stand-in for the game's model renderer: prints the model, where the pose puts it and where it turns the up axis.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Vector3f;

public class ModelBlockRenderer {
    /**
     * This only prints a line; the game writes the model's quads to the consumer.
     */
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue,
                            int packedLight, int packedOverlay, ModelData data, RenderType renderType) {
        Vector3f at = pose.pose().transformPosition(new Vector3f());
        Vector3f up = pose.pose().transformDirection(new Vector3f(0, 1, 0));
        System.out.println("[draw] " + model.location() + " at " + MinecraftServer.fmt(at.x, at.y, at.z) + " up " + MinecraftServer.fmt(up.x, up.y, up.z));
    }
}
