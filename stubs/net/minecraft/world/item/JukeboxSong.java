// Minecraft stand-in: read from data/<ns>/jukebox_song/<path>.json.
package net.minecraft.world.item;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraftforge.registries.*;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
  /**
   * Ignores the registries argument and reads the song's JSON from the classpath on each call,
   * where Minecraft resolves the song through the given registries.
   */
  public static Optional<Holder<JukeboxSong>> fromStack(HolderLookup.Provider registries, ItemStack stack) {
    ResourceKey<JukeboxSong> key = stack.getItem().properties.jukeboxSong;
    if (key == null)
      return Optional.empty();
    String path = "data/" + key.location().getNamespace() + "/jukebox_song/" + key.location().getPath() + ".json";
    JsonObject json = JsonParser.parseReader(new InputStreamReader(JukeboxSong.class.getClassLoader().getResourceAsStream(path))).getAsJsonObject();
    SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse(json.get("sound_event").getAsString()));
    Component description = Component.translatable(json.getAsJsonObject("description").get("translate").getAsString());
    return Optional.of(Holder.direct(new JukeboxSong(Holder.direct(sound), description,
        json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt())));
  }
}
