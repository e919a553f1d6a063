/*
 * Declares the mod's items in a deferred register under the "afiladormod" namespace, so each item
 * is only constructed when Forge runs registration after register is called with the mod event
 * bus. The static fields are RegistryObject handles, and addItemsToTab resolves them with get, so
 * it relies on registration having completed.
 */
package com.example.afilador.item;

import com.example.afilador.entity.ModEntities;
import com.example.afilador.sound.ModSounds;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "afiladormod");

    /**
     * The music disc plays the jukebox song named by ModSounds.EL_AFILADOR_RK and stacks to at
     * most one per slot.
     */
    public static final RegistryObject<Item> EL_AFILADOR_DISC = ITEMS.register("el_afilador_disco_musica", () -> new Item(new Item.Properties().jukeboxPlayable(ModSounds.EL_AFILADOR_RK).stacksTo(1)));
    
    /**
     * The spawn egg is given the entity's RegistryObject as a supplier rather than a resolved
     * entity type, and both egg colours are plain white.
     */
    public static final RegistryObject<Item> AFILADOR_SPAWN_EGG = ITEMS.register("el_afilador_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.AFILADOR_MOB, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * Adds the items to a creative tab's output in this order, disc first and then egg.
     */
    public static void addItemsToTab(CreativeModeTab.Output output) {
        output.accept(EL_AFILADOR_DISC.get());
        output.accept(AFILADOR_SPAWN_EGG.get());
    }
}
