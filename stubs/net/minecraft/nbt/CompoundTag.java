// Minecraft stand-in.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Serializable {
  private final Map<String, Serializable> tags = new LinkedHashMap<>();

  public void putInt(String key, int value) { tags.put(key, value); }
  public int getInt(String key) { return tags.get(key) instanceof Integer i ? i : 0; }

  /**
   * Kept whole; the real tag stores four ints.
   */
  public void putUUID(String key, UUID value) { tags.put(key, value); }
  public UUID getUUID(String key) { return (UUID) tags.get(key); }

  public String toString() { return tags.toString(); }
}
