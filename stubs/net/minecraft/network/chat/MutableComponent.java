// Minecraft stand-in: translates through the en_us.json of each namespace that has registered ids.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import net.minecraftforge.registries.*;

public class MutableComponent implements Component {
  private static Map<String, String> language;
  private final String key;

  MutableComponent(String key) { this.key = key; }

  public String getString() {
    // Reads en_us once, from namespaces registered by then; the game uses its loaded language
    // instead.
    if (language == null) {
      language = new HashMap<>();
      ForgeRegistry.all().stream().flatMap(registry -> registry.getKeys().stream()).map(id -> id.getNamespace()).distinct().forEach(namespace -> {
        InputStream lang = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (lang != null)
          language.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(lang), Map.class));
      });
    }
    return language.getOrDefault(key, key);
  }
}
