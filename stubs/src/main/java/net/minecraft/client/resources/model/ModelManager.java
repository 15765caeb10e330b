// Stand-in for the game's model manager: resolves a registered location that has a model file.
package net.minecraft.client.resources.model;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    public static final BakedModel MISSING = new BakedModel(new ResourceLocation("minecraft", "builtin/missing"));
    public final Set<ResourceLocation> registered = new HashSet<>();

    public BakedModel getModel(ResourceLocation location) {
        String file = "assets/" + location.namespace() + "/models/" + location.path() + ".json";
        boolean found = registered.contains(location) && ModelManager.class.getClassLoader().getResource(file) != null;
        return found ? new BakedModel(location) : MISSING;
    }
}
