package com.example.afilador;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The COMMON config that AfiladorMod registers. It holds no values yet.
 */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
