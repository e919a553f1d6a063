// Minecraft stand-in: <world>/data/<name>.dat, in the stand-in's own format.
package net.minecraft.world.level.storage;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
  private final Map<String, SavedData> cache = new LinkedHashMap<>();
  private final Path dataFolder;
  private final HolderLookup.Provider registries;

  public DimensionDataStorage(Path dataFolder, HolderLookup.Provider registries) { this.dataFolder = dataFolder; this.registries = registries; }

  public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
    return (T) cache.computeIfAbsent(name, n -> {
      try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(dataFolder.resolve(n + ".dat")))) {
        return factory.deserializer().apply((CompoundTag) in.readObject(), registries);
      } catch (NoSuchFileException e) {
        return factory.constructor().get();
      } catch (IOException | ClassNotFoundException e) {
        // Fails here on an unreadable file, where Minecraft logs the error and starts from a new
        // instance.
        throw new IllegalStateException(e);
      }
    });
  }

  public void save() throws IOException {
    Files.createDirectories(dataFolder);
    for (Map.Entry<String, SavedData> data : cache.entrySet())
      if (data.getValue().isDirty())
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(dataFolder.resolve(data.getKey() + ".dat")))) {
          CompoundTag tag = data.getValue().save(new CompoundTag(), registries);
          out.writeObject(tag);
          data.getValue().setDirty(false);
          // Prints each saved tag to standard output, which Minecraft does not do.
          System.out.println("saved " + data.getKey() + " " + tag);
        }
  }
}
