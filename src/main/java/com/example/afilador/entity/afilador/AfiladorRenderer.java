/*
 * Draws the afilador on the client with the game's villager model, baked from the vanilla villager
 * model layer. It uses a single texture in the afiladormod namespace, which getTextureLocation
 * returns for every entity whatever its state.
 */
package com.example.afilador.entity.afilador;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class AfiladorRenderer extends MobRenderer<AfiladorEntity, VillagerModel<AfiladorEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("afiladormod", "textures/entity/afilador/afilador.png");

    public AfiladorRenderer(EntityRendererProvider.Context context) {
        // The last argument, 0.5, sets the radius of the mob's shadow.
        super(context, new VillagerModel<>(context.bakeLayer(ModelLayers.VILLAGER)), 0.5f);
    }

    @Override
    public @NotNull ResourceLocation getTextureLocation(@NotNull AfiladorEntity entity) {
        return TEXTURE;
    }
}
