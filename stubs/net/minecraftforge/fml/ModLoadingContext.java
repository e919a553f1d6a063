// Forge stand-in.
package net.minecraftforge.fml;

import java.util.*;

import net.minecraftforge.common.*;
import net.minecraftforge.fml.config.*;

public class ModLoadingContext {
  private static final ModLoadingContext CURRENT = new ModLoadingContext();
  public final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();

  public static ModLoadingContext get() { return CURRENT; }
  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }
}
