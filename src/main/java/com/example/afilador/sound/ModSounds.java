/*
 * Registers the mod's sound events in a deferred register under "afiladormod", each created lazily
 * when Forge runs registration after register receives the mod event bus. It also defines a
 * resource key for a jukebox song, which the disc in ModItems uses. That key is not registered
 * here; it only names an entry in the jukebox song registry.
 */
package com.example.afilador.sound;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "afiladormod");

    public static final RegistryObject<SoundEvent> AFILADOR_AMBIENT = registerSoundEvents("afilador_ambient");
    public static final RegistryObject<SoundEvent> SHARPEN_SOUND = registerSoundEvents("sharpen_sound");
    public static final RegistryObject<SoundEvent> ENCHANT_SOUND = registerSoundEvents("enchant_sound");
    public static final RegistryObject<SoundEvent> EL_AFILADOR_THEME = registerSoundEvents("el_afilador_theme");
    /**
     * The key shares its path with the theme sound event, but it points into the jukebox song
     * registry, not the sound event registry.
     */
    public static final ResourceKey<JukeboxSong> EL_AFILADOR_RK = ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("afiladormod", "el_afilador_theme"));

    /**
     * Each name is used both as the registry name and as the sound's location, and the event's
     * audible range scales with its playback volume.
     */
    public static RegistryObject<SoundEvent> registerSoundEvents(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("afiladormod", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
