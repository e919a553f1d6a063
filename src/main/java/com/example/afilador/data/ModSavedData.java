/*
 * Keeps, in the world's saved data, the UUID of the naturally spawned Afilador and the three-day
 * cycle of its last spawn, so spawn checks survive restarts. get loads or creates the instance,
 * setters change fields and mark it dirty, and save writes them back.
 */
package com.example.afilador.data;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;

public class ModSavedData extends SavedData {
    private static final String afiladorUUIDTag = "afiladorUUID";
    /**
     * Null on a fresh instance until a setter stores an id.
     */
    private UUID afiladorUUID;

    private static final String lastAfiladorSpawnTag = "lastAfiladorSpawn";

    /**
     * Holds a cycle index, not a day: day time 150000 is day 6, so cycle 2.
     */
    private int lastAfiladorSpawn;


    @Override
    public @NotNull CompoundTag save(@NotNull CompoundTag compoundTag, HolderLookup.@NotNull Provider provider) {
        compoundTag.putUUID(afiladorUUIDTag, this.afiladorUUID);
        compoundTag.putInt(lastAfiladorSpawnTag, this.lastAfiladorSpawn);

        return compoundTag;
    }
    /**
     * Data storage caches the instance, so each call returns the same object; the first reads the
     * saved file or builds an empty one.
     */
    public static ModSavedData get(ServerLevel level) {
        SavedData.Factory<ModSavedData> sdFactory = new SavedData.Factory<>(
                ModSavedData::new,
                (compoundTag, provider) -> {
                    ModSavedData data = new ModSavedData();
                    data.afiladorUUID = compoundTag.getUUID(afiladorUUIDTag);
                    data.lastAfiladorSpawn = compoundTag.getInt(lastAfiladorSpawnTag);
                    return data;
                },
                DataFixTypes.LEVEL
        );

        return level.getDataStorage().computeIfAbsent(sdFactory, "afiladormodworld_data");
    }

    public UUID getAfiladorUUID() {
        return this.afiladorUUID;
    }

    public int getLastAfiladorSpawn() {
        return this.lastAfiladorSpawn;
    }

    public void setAfiladorUUID(@NotNull UUID afiladorUUID) {
        this.afiladorUUID = afiladorUUID;
        setDirty(); // This is required to update the data
    }

    /**
     * Sets both fields together and marks the data dirty once, so the next save writes them.
     */
    public void updateAfiladorData(@NotNull UUID afiladorUUID, int lastAfiladorSpawn) {
        this.afiladorUUID = afiladorUUID;
        this.lastAfiladorSpawn = lastAfiladorSpawn;
        setDirty();
    }

}
