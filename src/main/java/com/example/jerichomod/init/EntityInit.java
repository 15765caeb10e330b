/*
 * Deferred registry of the two entity types the missile system spawns, "jericho_missile" and
 * "cluster_bomb". Both are in MobCategory.MISC and built from their entity constructors.
 * JerichoMissileEntity reads CLUSTER_BOMB.get() when it releases bombs.
 */
package com.example.jerichomod.init;

import com.example.jerichomod.entity.ClusterBombEntity;
import com.example.jerichomod.entity.JerichoMissileEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "jerichomod");

    /**
     * Each builder passes its own registry key to m_20712_, keeping the built type's name equal to
     * the key.
     */
    public static final RegistryObject<EntityType<JerichoMissileEntity>> JERICHO_MISSILE =
            ENTITIES.register("jericho_missile", () -> EntityType.Builder.<JerichoMissileEntity>m_20704_(
                            JerichoMissileEntity::new, MobCategory.MISC)
                    .m_20699_(1.0F, 3.0F)
                    .m_20702_(32)
                    .m_20717_(1)
                    .m_20712_("jericho_missile"));

    /**
     * Same m_20702_ and m_20717_ values as the missile; only the m_20699_ pair differs.
     */
    public static final RegistryObject<EntityType<ClusterBombEntity>> CLUSTER_BOMB =
            ENTITIES.register("cluster_bomb", () -> EntityType.Builder.<ClusterBombEntity>m_20704_(
                            ClusterBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20702_(32)
                    .m_20717_(1)
                    .m_20712_("cluster_bomb"));
}
