/*
 * Registers the afilador entity type under the afiladormod namespace as an ambient mob and gives
 * it its attributes. register must receive the event bus so that the deferred entries are created
 * and the attribute listener is added.
 */
package com.example.afilador.entity;

import com.example.afilador.entity.afilador.AfiladorEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "afiladormod");

    public static final RegistryObject<EntityType<AfiladorEntity>> AFILADOR_MOB = ENTITY_TYPES.register("afilador",
            () -> EntityType.Builder.of(AfiladorEntity::new, MobCategory.AMBIENT)
                    .build("afilador"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
        // The attribute map comes from AfiladorEntity.createAttributes, so changes to health and
        // speed belong there.
        eventBus.addListener((EntityAttributeCreationEvent event) ->
                event.put(AFILADOR_MOB.get(), AfiladorEntity.createAttributes().build()));
    }
}
